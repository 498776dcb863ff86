/*
 * Routes many unrelated callbacks through one class: each instance pairs an integer tag with a
 * payload, and the callback that fires casts the payload to the type that tag or method expects.
 * Method a handles results for several screens, picking the branch by tag and mostly acting only
 * on RESULT_OK (-1). The camera path starts in analyze, which sends each frame to the barcode
 * scanner held by BarcodeScannerActivity and attaches two more instances of this class to the
 * returned task: one passes a successful result to an ActionHandler, the other closes the frame
 * when the task completes. Method h refreshes an AccountsFragment after a successful transfer.
 */
package app.handlers;

import app.tasks.ActionCoroutine2;
import com.google.android.material.snackbar.Snackbar;
import app.tasks.ActionHandler;
import app.tasks.TextFieldUtils;
import app.ui.BalanceRefresher;
import app.ui.ReportChartTask;
import app.ui.SaleReturnErrorHandler;
import app.ui2.FormBinding;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.q0_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.internal.CheckableImageButton;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;




import ir.tortaren.savinhesab.AccountsFragment;
import ir.tortaren.savinhesab.BackupRestoreActivity;
import ir.tortaren.savinhesab.BankAccountsActivity;
import ir.tortaren.savinhesab.BarcodeScannerActivity;
import ir.tortaren.savinhesab.InvoiceDetailActivity;
import ir.tortaren.savinhesab.InvoiceSettingsActivity;
import ir.tortaren.savinhesab.ProductsActivity;
import ir.tortaren.savinhesab.PurchaseInvoicesFragment;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.SaleInvoicesFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;


import app.ui2.BankAccountDialogBinding;


import app.util.CurrencyUtils;

import app.binding.ProductsBinding;

import va.h0_2;
import va.y_2;



// One callback class for many call sites: tag selects the behaviour, payload is the object it acts on.
public final class CallbackDispatcher
        implements d.b_2, OnSuccessListener, OnCompleteListener, ImageAnalysis.Analyzer {

    /**
     * Object the callback acts on; its real type depends on tag and on which callback fires, and a
     * mismatch surfaces as a ClassCastException only when the callback runs.
     */
    public final Object payload;
    /**
     * Selects the branch in a and analyze; onSuccess, onComplete and h ignore it and always cast
     * payload the same way.
     */
    public final int tag;

    /**
     * Construction only stores the pair, so the tag/payload match is checked only at callback
     * time.
     */
    public CallbackDispatcher(final int tag, final Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public void a(final Object obj) {
        // Tags 12, 13, 17, 18, 19 and 20 have branches; any other tag falls to default and treats
        // payload as a SaleInvoicesFragment.
        switch (tag) {
            case 12: {
                // Activity result — BackupRestoreActivity
                final BackupRestoreActivity activity = (BackupRestoreActivity) payload;
                final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                ka.h.e("result", result);
                // -1 is Activity.RESULT_OK; any other code, such as a cancel, leaves the activity
                // untouched.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    Uri uri = intent != null ? intent.getData() : null;
                    if (uri != null) {
                        androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner = q0_2.e(activity);
                        kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = h0_2.a;
                        // The picked uri and the activity go into an ActionCoroutine2 built with
                        // tag 14, along with the activity's lifecycle scope; a missing intent or
                        // uri skips this.
                        y_2.s(lifecycleOwner, cb.d_2.X, null, new ActionCoroutine2(activity, uri, 14), 2);
                    }
                }
                return;
            }
            case 13: {
                // Activity result — BankAccountsActivity
                final BankAccountsActivity activity = (BankAccountsActivity) payload;
                final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                ka.h.e("result", result);
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    String stringExtra = intent != null ? intent.getStringExtra("SELECTED_LOGO_NAME") : null;
                    if (stringExtra != null) {
                        // getIdentifier returns 0 when no drawable has that name, which is why 0
                        // selects the error toast below.
                        final int identifier = activity.getResources().getIdentifier(stringExtra, "drawable", activity.getPackageName());
                        if (identifier != 0) {
                            // The dialog binding must already be set when this result arrives; if
                            // it is null this path ends in an exception instead of updating the
                            // logo.
                            BankAccountDialogBinding binding = activity.w0;
                            if (binding == null) {
                                ka.h.k("dialogBinding");
                                throw null;
                            }
                            binding.logoImage.setImageResource(identifier);
                            // The chosen resource id is stored only after a successful lookup, so
                            // a bad name leaves the earlier choice in z0.
                            activity.z0 = identifier;
                        } else {
                            Toast.makeText(activity, "خطا: منبع لوگوی '" + stringExtra + "' یافت نشد!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            }
            case 17: {
                // Activity result — InvoiceDetailActivity
                final InvoiceDetailActivity activity = (InvoiceDetailActivity) payload;
                final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                ka.h.e("result", result);
                if (result.getResultCode() == -1) {
                    // Passes RESULT_OK on to whatever screen opened this activity, then closes it.
                    activity.setResult(-1);
                    activity.finish();
                }
                return;
            }
            case 18: {
                // Activity result — InvoiceSettingsActivity
                // the callback receives the selected image URI
                final InvoiceSettingsActivity activity = (InvoiceSettingsActivity) payload;
                // Unlike the other branches, this result is a content Uri rather than an
                // ActivityResult; a null uri does nothing.
                final Uri uri = (Uri) obj;
                if (uri != null) {
                    // Scales the selected image, saves it and stores its path
                    activity.getClass();
                    String savedPath = null;
                    try {
                        InputStream input = activity.getContentResolver().openInputStream(uri);
                        Bitmap original = BitmapFactory.decodeStream(input);
                        if (input != null) {
                            input.close();
                        }
                        if (original != null) {
                            int w = original.getWidth();
                            int h = original.getHeight();
                            int maxSize = 500;
                            Bitmap scaled;
                            // Images no larger than 500 pixels on either side are saved unscaled.
                            if (w > maxSize || h > maxSize) {
                                float ratio = (float) w / (float) h;
                                int scaledWidth = maxSize;
                                int scaledHeight = maxSize;
                                // The left side is always 1, so this tests for a portrait image
                                // (width below height); e.g. 1000x2000 gives ratio 0.5, width 250
                                // and height 500, while 2000x1000 gives ratio 2.0, width 500 and
                                // height 250.
                                if ((float) maxSize / (float) maxSize > ratio) {
                                    scaledWidth = (int) ((float) maxSize * ratio);
                                } else {
                                    scaledHeight = (int) ((float) maxSize / ratio);
                                }
                                scaled = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true);
                            } else {
                                scaled = original;
                            }
                            // The file name is fixed, so each new logo replaces the previous file
                            // in app storage.
                            File destFile = new File(activity.getFilesDir(), "invoice_logo.jpg");
                            FileOutputStream fos = new FileOutputStream(destFile);
                            scaled.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                            fos.flush();
                            fos.close();
                            savedPath = destFile.getAbsolutePath();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        savedPath = null;
                    }

                    if (savedPath != null) {
                        SharedPreferences prefs = activity.getSharedPreferences("app_settings", 0);
                        ka.h.d("getSharedPreferences(...)", prefs);
                        SharedPreferences.Editor editor = prefs.edit();
                        // Stores the absolute path under shop_logo_path in app_settings; apply
                        // writes asynchronously.
                        editor.putString("shop_logo_path", savedPath);
                        editor.apply();
                        FormBinding formBinding = activity.v0;
                        if (formBinding == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        // The view is updated from the saved file rather than the source uri, so
                        // it shows the scaled JPEG copy.
                        formBinding.avatar.setImageURI(Uri.parse(savedPath));
                        Toast.makeText(activity, "لوگو با موفقیت ذخیره شد", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 19: {
                // Activity result — ProductsActivity
                final ProductsActivity activity = (ProductsActivity) payload;
                final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                ka.h.e("result", result);
                if (result.getResultCode() == -1) {
                    // If the binding is unset, this path ends in an exception and no snackbar is
                    // shown.
                    ProductsBinding binding = activity.v0;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    Snackbar.make((ConstraintLayout) binding.root, "عملیات با موفقیت انجام شد", Snackbar.LENGTH_SHORT).show();
                }
                return;
            }
            case 20: {
                // Activity result — PurchaseInvoicesFragment
                final PurchaseInvoicesFragment fragment = (PurchaseInvoicesFragment) payload;
                final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                ka.h.e("result", result);
                if (result.getResultCode() == -1) {
                    // Paging state is reset before P is called, so P sees an empty list, offset 0
                    // and cleared loading and end flags; clearing reachedEnd is what lets further
                    // pages load again.
                    fragment.invoices.clear();
                    fragment.offset = 0;
                    fragment.loading = false;
                    fragment.reachedEnd = false;
                    k3.j0_2 itemAdapter = fragment.adapter;
                    if (itemAdapter == null) {
                        ka.h.k("adapter");
                        throw null;
                    }
                    // The adapter also gets null here, alongside the cleared invoice list, before
                    // the reload.
                    itemAdapter.n(null);
                    fragment.P();
                }
                return;
            }
            default: {
                // Activity result — SaleInvoicesFragment
                final SaleInvoicesFragment fragment = (SaleInvoicesFragment) payload;
                final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                ka.h.e("result", result);
                if (result.getResultCode() == -1) {
                    // Same reset as the purchase branch, but on SaleInvoicesFragment, whose end
                    // flag is named endReached.
                    fragment.invoices.clear();
                    fragment.offset = 0;
                    fragment.loading = false;
                    fragment.endReached = false;
                    k3.j0_2 itemAdapter = fragment.adapter;
                    if (itemAdapter == null) {
                        ka.h.k("adapter");
                        throw null;
                    }
                    itemAdapter.n(null);
                    fragment.P();
                }
                return;
            }
        }
    }

    @Override
    public void onComplete(final Task task) {
        // Used with tag 15 from analyze; complete listeners fire on both success and failure, so
        // the frame is closed whatever the scanner returned.
        final ImageProxy imageProxy = (ImageProxy) payload;
        final int n = BarcodeScannerActivity.x0;
        ka.h.e("it", task);
        // CameraX delivers no further frames to the analyzer until the current ImageProxy is
        // closed.
        imageProxy.close();
    }

    @Override
    public void onSuccess(final Object value) {
        // Used with tag 14 from analyze; the scanner's result value goes unchanged to an
        // ActionHandler built with tag 19 for the scanning activity.
        final ActionHandler handler = (ActionHandler) payload;
        final int n = BarcodeScannerActivity.x0;
        handler.invoke(value);
    }

    @Override
    public void analyze(final ImageProxy imageProxy) {
        switch (tag) {
            // Tag 5 wraps another dispatcher as payload and forwards the frame to its analyze, so
            // the wrapped instance's tag decides the handling.
            case 5: {
                ((CallbackDispatcher) payload).analyze(imageProxy);
                return;
            }
            default: {
                // Passes the camera frame to the barcode detector of BarcodeScannerActivity
                final BarcodeScannerActivity activity = (BarcodeScannerActivity) payload;
                final int n = BarcodeScannerActivity.x0;
                final Image image = imageProxy.getImage();
                if (image != null) {
                    // The rotation is passed along so the detector reads the frame upright for the
                    // current orientation.
                    final int rotation = imageProxy.getImageInfo().getRotationDegrees();
                    final InputImage inputImage = InputImage.fromMediaImage(image, rotation);
                    final BarcodeScanner detector = activity.w0;
                    final Task resultTask = detector.process(inputImage);
                    final ActionHandler resultHandler = new ActionHandler(19, activity);
                    // Both listeners run on the main thread; the success listener gets the
                    // detector result, while the separate complete listener owns closing the
                    // frame, so the ImageProxy stays open until detection ends.
                    resultTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CallbackDispatcher(14, resultHandler));
                    final CallbackDispatcher closeListener = new CallbackDispatcher(15, imageProxy);
                    resultTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, closeListener);
                } else {
                    // With no underlying image there is nothing to process, so the frame is closed
                    // at once to keep frames flowing.
                    imageProxy.close();
                }
                return;
            }
        }
    }

    /**
     * Runs only when the bundle's transfer_successful flag is true; a missing key counts as false
     * and the method does nothing.
     */
    public void h(final Bundle bundle) {
        final AccountsFragment accountsFragment = (AccountsFragment) payload;
        if (bundle.getBoolean("transfer_successful", false)) {
            accountsFragment.Q();
            // The currency unit comes from CurrencyUtils.d on the fragment's I() result and is
            // handed to the chart task started next.
            final String currencyUnit = CurrencyUtils.d(accountsFragment.I());
            final androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner = q0_2.e(accountsFragment);
            // ReportChartTask and BalanceRefresher are each paired with the fragment's lifecycle
            // scope, with P called between them.
            y_2.s(lifecycleOwner, null, null, new ReportChartTask(accountsFragment, currencyUnit, null), 3);
            accountsFragment.P();
            y_2.s(q0_2.e(accountsFragment), null, null, new BalanceRefresher(accountsFragment, null), 3);
            // The snackbar is tied to the fragment's J() view; its anchor and tint are set before
            // show, so it appears styled from the start.
            final Snackbar snackbar = Snackbar.make(accountsFragment.J(), "انتقال با موفقیت انجام شد", Snackbar.LENGTH_LONG);
            final android.app.Activity host = accountsFragment.getActivity();
            android.app.Activity hostActivity;
            // A fragment detached from its activity yields a null host, and then the anchor below
            // is null too.
            if (host == null) {
                hostActivity = null;
            }
            else {
                hostActivity = host;
            }
            View findViewById;
            if (hostActivity != null) {
                findViewById = hostActivity.findViewById(R.id.bottomNavigation);
            }
            else {
                findViewById = null;
            }
            // Keeps the snackbar above the bottom navigation
            snackbar.setAnchorView(findViewById);
            // The tint comes from the I() result's color resources.
            snackbar.setBackgroundTint(accountsFragment.I().getColor(R.color.green_primary));
            snackbar.show();
        }
    }
}
