package ir.tortaren.savinhesab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.print.PrintManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.ui.InvoicePrintAdapter;
import app.ui.InvoicePrintStart;
import ir.tortaren.savinhesab.data.AppDatabase;

/**
 * Printable invoice: shows the shop logo and the invoice as text, writes them to a PDF file and
 * hands that file to the system print dialog through InvoicePrintAdapter.
 */
public final class InvoicePrintActivity extends AppCompatActivity {
    public AppDatabase database;
    public long invoiceId;
    public ImageView printLogo;
    public TextView printText;
    public File printFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = AppDatabase.Companion.getInstance(this);
        invoiceId = getIntent().getLongExtra("invoice_id", 0L);
        ScrollView scroll = new ScrollView(this);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        printLogo = new ImageView(this);
        printLogo.setVisibility(View.GONE);
        page.addView(printLogo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (96 * getResources().getDisplayMetrics().density)));
        printText = new TextView(this);
        printText.setId(R.id.description);
        page.addView(printText);
        scroll.addView(page);
        setContentView(scroll);
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new InvoicePrintStart(this), 3);
    }

    /**
     * Shows the logo (null when none is set) and the lines, writes them into a PDF page and opens
     * the print dialog.
     */
    public final void showAndPrint(String title, List<String> lines, Bitmap logo) {
        // A null logo leaves the image hidden.
        if (logo != null) {
            printLogo.setImageBitmap(logo);
            printLogo.setVisibility(View.VISIBLE);
        }
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            text.append(line).append('\n');
        }
        printText.setText(text.toString());
        // There is one file per invoice id in the cache directory, so printing the same invoice
        // again overwrites it.
        printFile = new File(getCacheDir(), "invoice_" + invoiceId + ".pdf");
        PdfDocument document = new PdfDocument();
        try (FileOutputStream out = new FileOutputStream(printFile)) {
            // 595 x 842 points is A4 at 72 points per inch. This is page number 1.
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, 1).create());
            drawPage(page.getCanvas(), lines, logo);
            document.finishPage(page);
            document.writeTo(out);
        } catch (Exception e) {
            // No PDF backend (a host without Skia): the invoice stays on screen only.
            printText.append("\n" + e.getMessage());
            // Returns without printing because there is no complete file to hand over.
            return;
        } finally {
            // Runs on both paths, after try-with-resources has already closed the output stream.
            document.close();
        }
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        try {
            printManager.print(title, new InvoicePrintAdapter(title, printFile, this), null);
        } catch (RuntimeException e) {
            // No print service on this device: the invoice stays on screen.
            printText.append("\n" + e.getMessage());
        }
    }

    /** The printed page: the logo (when set) at the head, then the lines one per row. */
    public static void drawPage(Canvas canvas, List<String> lines, Bitmap logo) {
        Paint paint = new Paint();
        paint.setTextSize(12f);
        float y = 40f;
        if (logo != null) {
            // The logo is drawn 80 points high, keeping its aspect ratio. A 200 x 100 bitmap gets
            // 160 points of width, from x 40 to 200.
            canvas.drawBitmap(logo, null, new RectF(40f, 20f, 40f + 80f * logo.getWidth() / logo.getHeight(), 100f), null);
            // Text starts below the logo band, at 120 instead of 40.
            y = 120f;
        }
        for (String line : lines) {
            canvas.drawText(line, 40f, y, paint);
            // Rows are 18 points apart with 12-point text. Lines are not wrapped, and from y 40
            // about 45 rows fit. Rows past that are drawn off the single page.
            y += 18f;
        }
    }
}
