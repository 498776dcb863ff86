/*
 * Feeds a finished invoice file to the Android print framework. onLayout reports one document
 * under the given title, and onWrite copies the file's bytes unchanged into the descriptor the
 * framework supplies. onFinish closes the invoice print activity once the print job ends, however
 * it ended.
 */
package app.ui;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import ir.tortaren.savinhesab.InvoicePrintActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import support.StreamUtils;

// Prints a ready-made invoice file and closes the print screen when done
public final class InvoicePrintAdapter extends PrintDocumentAdapter {
    public final String title;
    /**
     * The file must already hold the printable output; onWrite reads it on every call and never
     * changes it.
     */
    public final File file;
    public final InvoicePrintActivity activity;

    public InvoicePrintAdapter(String str, File file, InvoicePrintActivity invoicePrintActivity) {
        this.title = str;
        this.file = file;
        this.activity = invoicePrintActivity;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        this.activity.finish();
    }

    @Override
    public final void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes2, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // A cancelled layout reports cancellation and builds no document info.
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            if (layoutResultCallback != null) {
                layoutResultCallback.onLayoutCancelled();
            }
        } else {
            // Content type 0 is CONTENT_TYPE_DOCUMENT, and the page count is left unset, so it
            // stays unknown to the framework.
            PrintDocumentInfo printDocumentInfoBuild = new PrintDocumentInfo.Builder(this.title).setContentType(0).build();
            if (layoutResultCallback != null) {
                // Passing true reports the layout as changed, so the framework asks for content
                // through onWrite.
                layoutResultCallback.onLayoutFinished(printDocumentInfoBuild, true);
            }
        }
    }

    @Override
    public final void onWrite(PageRange[] pageRangeArr, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileInputStream = new FileInputStream(this.file);
                // A null descriptor makes this constructor throw, which the catch below reports
                // through onWriteFailed.
                fileOutputStream = new FileOutputStream(parcelFileDescriptor != null ? parcelFileDescriptor.getFileDescriptor() : null);
                StreamUtils.copy(fileInputStream, fileOutputStream);
                // Cancellation is checked only after the whole copy, so a cancel during copying
                // still writes everything before reporting cancelled.
                if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                    if (writeResultCallback != null) {
                        writeResultCallback.onWriteCancelled();
                    }
                } else if (writeResultCallback != null) {
                    // Reports all pages as written, because the whole file is sent whatever ranges
                    // were requested.
                    writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                }
            } catch (Exception e) {
                if (writeResultCallback != null) {
                    writeResultCallback.onWriteFailed(e.getMessage());
                }
            } finally {
                // Both streams are closed on success and on failure, the input first.
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        } catch (IOException e) {
            // failures while closing are passed on unchanged
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to the type variable lets a checked IOException pass through a method
     * that declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
