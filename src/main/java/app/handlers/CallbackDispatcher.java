package app.handlers;

import app.tasks.ActionCoroutine2;
import app.tasks.ActionHandler;
import app.tasks.SwitchingTask;
import app.tasks.TextFieldUtils;
import app.ui.BalanceRefresher;
import app.ui.ReportChartTask;
import app.ui.SaleReturnErrorHandler;
import app.ui2.FormBinding;
import app.ui2.ObjectHolder;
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
import androidx.lifecycle.q0_2;

import com.google.android.material.internal.CheckableImageButton;

import d1.z_2;

import g0.a1_2;
import g0.n1_2;
import g0.p1_2;
import g0.v0_2;

import h2.b2_2;
import h2.y1_2;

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

import k3.ItemAdapter;

import l.SubscriptionBinding;

import m0.c0_2;
import m0.d1_2;
import m0.e1_2;
import m0.m0_2;
import m0.t_2;

import t9.CurrencyUtils;

import u7.ProductsBinding;

import va.h0_2;
import va.k1_2;
import va.y_2;

import y5.fb_2;
import y5.la_2;
import y5.lb_2;
import y5.nd;
import y5.ub_2;
import y5.zc;

import app.codec.e7_2;
import app.codec.f7_2;
import app.codec.ja_2;
import app.codec.k7_2;
import app.codec.ma;
import app.codec.oa_2;
import app.codec.z6_2;

// One callback class for many call sites: tag selects the behaviour, payload is the object it acts on.
public final class CallbackDispatcher
        implements r0.a_2, o.a_2, l1.j_2, d1_2, z6.n_2, x6.a_2,
        d.b_2, d6.e_2, d6.c_2, h2.q_2 {

    /**
     * Object the selected behaviour acts on; its runtime type depends on tag, and each branch
     * casts it without checking, so a mismatched pair fails with ClassCastException.
     */
    public final Object payload;
    /**
     * Selects the branch in every callback method; values not matched by an explicit case fall to
     * that method's default branch.
     */
    public final int tag;

    public CallbackDispatcher(final int tag, final Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    /**
     * Attaches the completer for the future selected by the tag and returns the future's debug tag.
     */
    @Override
    public Object B(final l1.i completer) {
        // Tags 3, 4, 24, 26 and 27 have their own branches; every other tag treats the payload as
        // a future to wrap.
        switch (tag) {
            case 3: {
                z_2 textureViewImpl = (z_2) payload;
                // The completer is only stored here; whoever reads this reference completes it
                // when the next frame arrives.
                textureViewImpl.k.set(completer);
                return "textureViewImpl_waitForNextFrame";
            }
            case 4: {
                final g0.v_2 cameraX = (g0.v_2) payload;
                // Shutdown steps run in a fixed order, with stored state cleared first, then
                // cameras released, then the completer chained to the release future.
                cameraX.n.f();
                if (cameraX.o.a()) {
                    n1_2 n1Var = (n1_2) cameraX.o.getValue();
                    synchronized (n1Var.a) {
                        n1Var.b.disable();
                        n1Var.c.clear();
                        // Cleared under the same lock other users take on this object, so no
                        // reader sees the cleared collections together with the old value of d.
                        n1Var.d = -1;
                    }
                }
                final m0_2 m0Var = cameraX.a;
                m7.a_2 preShutdownFuture;
                synchronized (m0Var.a) {
                    // With cameras still registered, a single deinit future is created or reused,
                    // so repeated shutdown calls share one future instead of creating several.
                    if (!m0Var.b.isEmpty()) {
                        m7.a_2 existingFuture = m0Var.d;
                        if (existingFuture == null) {
                            // Tag 24 below stores the completer of this new future on the
                            // repository.
                            existingFuture = ub_2.a(new CallbackDispatcher(24, m0Var));
                            m0Var.d = existingFuture;
                        }
                        // Cameras are moved into c before b is cleared, so each one stays tracked
                        // until its own release listener runs.
                        m0Var.c.addAll(m0Var.b.values());
                        Iterator iterator = m0Var.b.values().iterator();

                        while (iterator.hasNext()) {
                            final c0_2 camera = (c0_2) iterator.next();
                            DispatchRunnable listener = new DispatchRunnable(16, m0Var, camera);
                            camera.d().a(listener, nd.a());
                        }

                        // Cleared only after every camera has a listener attached, so none is
                        // missed.
                        m0Var.b.clear();
                        preShutdownFuture = existingFuture;
                    } else {
                        // With no cameras registered, the earlier deinit future is reused if one
                        // exists; if none exists, r0.h.X is used.
                        preShutdownFuture = m0Var.d;
                        if (preShutdownFuture == null) {
                            preShutdownFuture = r0.h.X;
                        }
                    }
                }

                DispatchRunnable shutdownListener = new DispatchRunnable(7, cameraX, completer);
                // The completer is only wired after the pre-shutdown future finishes, and the
                // listener runs on cameraX.d.
                preShutdownFuture.a(shutdownListener, cameraX.d);
                return "CameraX shutdownInternal";
            }
            case 24: {
                final m0_2 cameraRepository = (m0_2) payload;
                synchronized (cameraRepository.a) {
                    // Stored under the repository lock so the shutdown path above, which takes the
                    // same lock, sees it consistently.
                    cameraRepository.e = completer;
                }
                return "CameraRepository-deinit";
            }
            case 26: {
                k1_2 job = (k1_2) payload;
                app.ui.ActionHandler listener = new app.ui.ActionHandler(9, completer);
                // The listener is registered on the job, so the completer only reacts when the job
                // does.
                job.H(listener);
                return "Job.asListenableFuture";
            }
            case 27: {
                final r.z_2 presence = (r.z_2) payload;
                // Launches the fetch as a coroutine on presence.b0; the completer is passed into
                // the coroutine body.
                y_2.s(presence.b0, null, null, new SaleReturnErrorHandler(presence, completer, null, 8), 3);
                return "FetchData for PipeCameraPresence0";
            }
            default: {
                m7.a_2 future = (m7.a_2) payload;
                // The false argument and the debug name show that cancelling the returned future
                // is not passed on to the wrapped one.
                r0.f_2.e(false, future, completer, nd.a());
                return "nonCancellationPropagating[" + future + "]";
            }
        }
    }

    @Override
    public void a(final Object obj) {
        // Activity-result callbacks; every branch except 18 checks for a result code of -1, which
        // is Activity.RESULT_OK.
        switch (tag) {
            case 12: {
                // Activity result — BackupRestoreActivity
                final BackupRestoreActivity activity = (BackupRestoreActivity) payload;
                final d.a_2 result = (d.a_2) obj;
                int i = BackupRestoreActivity.z0;
                ka.h.e("result", result);
                // Cancelled or failed picks fall through without doing anything.
                if (result.V == -1) {
                    Intent intent = result.W;
                    Uri uri = intent != null ? intent.getData() : null;
                    if (uri != null) {
                        androidx.lifecycle.p_2 lifecycleOwner = q0_2.e(activity);
                        cb.e_2 dispatcher = h0_2.a;
                        // Restoring from the chosen URI runs as a coroutine tied to the activity
                        // lifecycle, so it stops when the activity is destroyed.
                        y_2.s(lifecycleOwner, cb.d_2.X, null, new ActionCoroutine2(activity, uri, null, 14), 2);
                    }
                }
                return;
            }
            case 13: {
                // Activity result — BankAccountsActivity
                final BankAccountsActivity activity = (BankAccountsActivity) payload;
                final d.a_2 result = (d.a_2) obj;
                int i = BankAccountsActivity.B0;
                ka.h.e("result", result);
                if (result.V == -1) {
                    Intent intent = result.W;
                    String stringExtra = intent != null ? intent.getStringExtra("SELECTED_LOGO_NAME") : null;
                    if (stringExtra != null) {
                        // Resolves the returned logo name to a drawable id; an unknown name gives
                        // 0, and a toast is shown instead of changing the logo.
                        final int identifier = activity.getResources().getIdentifier(stringExtra, "drawable", activity.getPackageName());
                        if (identifier != 0) {
                            SubscriptionBinding binding = activity.w0;
                            if (binding == null) {
                                ka.h.k("dialogBinding");
                                // ka.h.k throws for an uninitialised binding; the throw only makes
                                // this branch end for the compiler.
                                throw null;
                            }
                            ((ImageView) binding.g).setImageResource(identifier);
                            // Saved so the chosen logo id outlives this callback.
                            activity.z0 = identifier;
                        } else {
                            Toast.makeText(activity, "خطا: منبع لوگوی '" + stringExtra + "' یافت نشد!", 0).show();
                        }
                    }
                }
                return;
            }
            case 17: {
                // Activity result — InvoiceDetailActivity
                final InvoiceDetailActivity activity = (InvoiceDetailActivity) payload;
                final d.a_2 result = (d.a_2) obj;
                int i = InvoiceDetailActivity.C0;
                ka.h.e("result", result);
                if (result.V == -1) {
                    activity.setResult(-1);
                    activity.finish();
                }
                return;
            }
            case 18: {
                // Activity result — InvoiceSettingsActivity
                // the callback receives the selected image URI
                final InvoiceSettingsActivity activity = (InvoiceSettingsActivity) payload;
                final Uri uri = (Uri) obj;
                int i = InvoiceSettingsActivity.x0;
                // A null URI means the user picked nothing, and the stored logo stays unchanged.
                if (uri != null) {
                    // Scales the selected image, saves it and stores its path
                    activity.getClass();
                    String savedPath = null;
                    try {
                        InputStream input = activity.getContentResolver().openInputStream(uri);
                        // decodeStream returns null for data it cannot decode; the null check then
                        // skips saving, and no toast is shown.
                        Bitmap original = BitmapFactory.decodeStream(input);
                        if (input != null) {
                            input.close();
                        }
                        if (original != null) {
                            int w = original.getWidth();
                            int h = original.getHeight();
                            int maxSize = 500;
                            Bitmap scaled;
                            // Only images larger than 500 px on some side are scaled down; smaller
                            // ones are saved as they are.
                            if (w > maxSize || h > maxSize) {
                                float ratio = (float) w / (float) h;
                                int scaledWidth = maxSize;
                                int scaledHeight = maxSize;
                                // maxSize/maxSize is 1, so this asks whether the image is taller
                                // than it is wide. Portrait 1000x2000 (ratio 0.5) becomes 250x500;
                                // landscape 2000x1000 (ratio 2) becomes 500x250.
                                if ((float) maxSize / (float) maxSize > ratio) {
                                    scaledWidth = (int) ((float) maxSize * ratio);
                                } else {
                                    scaledHeight = (int) ((float) maxSize / ratio);
                                }
                                scaled = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true);
                            } else {
                                scaled = original;
                            }
                            // Always the same file name, so each new logo overwrites the previous
                            // one.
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
                        // The settings entry is only updated after the file was fully written, so
                        // the stored path never refers to a file that failed to save.
                        SharedPreferences prefs = activity.getSharedPreferences("app_settings", 0);
                        ka.h.d("getSharedPreferences(...)", prefs);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("shop_logo_path", savedPath);
                        editor.apply();
                        FormBinding formBinding = activity.v0;
                        if (formBinding == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        formBinding.o.setImageURI(Uri.parse(savedPath));
                        Toast.makeText(activity, "لوگو با موفقیت ذخیره شد", 0).show();
                    }
                }
                return;
            }
            case 19: {
                // Activity result — ProductsActivity
                final ProductsActivity activity = (ProductsActivity) payload;
                final d.a_2 result = (d.a_2) obj;
                int i = ProductsActivity.A0;
                ka.h.e("result", result);
                if (result.V == -1) {
                    ProductsBinding binding = activity.v0;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    g7.l_2.g((ConstraintLayout) binding.V, "عملیات با موفقیت انجام شد", -1).j();
                }
                return;
            }
            case 20: {
                // Activity result — PurchaseInvoicesFragment
                final PurchaseInvoicesFragment fragment = (PurchaseInvoicesFragment) payload;
                final d.a_2 result = (d.a_2) obj;
                ka.h.e("result", result);
                if (result.V == -1) {
                    // Resets paging state, meaning the list, page index and both flags, and clears
                    // the adapter before reloading, so the list starts again from the first page.
                    fragment.U0.clear();
                    fragment.W0 = 0;
                    fragment.Y0 = false;
                    fragment.X0 = false;
                    ItemAdapter itemAdapter = fragment.T0;
                    if (itemAdapter == null) {
                        ka.h.k("adapter");
                        throw null;
                    }
                    itemAdapter.n(null);
                    fragment.P();
                }
                return;
            }
            default: {
                // Activity result — SaleInvoicesFragment
                final SaleInvoicesFragment fragment = (SaleInvoicesFragment) payload;
                final d.a_2 result = (d.a_2) obj;
                ka.h.e("result", result);
                if (result.V == -1) {
                    fragment.U0.clear();
                    fragment.W0 = 0;
                    fragment.Y0 = false;
                    fragment.X0 = false;
                    ItemAdapter itemAdapter = fragment.T0;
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
    public m7.a_2 apply(final Object obj) {
        // Applies the payload to obj and treats the result as the next future in a chain.
        return (m7.a_2) ((ActionHandler) payload).invoke(obj);
    }

    @Override
    public void b(final e1_2 imageReader) {
        switch (tag) {
            case 6: {
                final g0.e1_2 imageAnalysis = (g0.e1_2) payload;
                synchronized (imageAnalysis.V) {
                    // Counted under the analysis lock before the frame is handed on, so concurrent
                    // readers see the incremented count.
                    imageAnalysis.X++;
                }
                imageAnalysis.f(imageReader);
                return;
            }
            case 23: {
                final a5.b_2 captureNode = (a5.b_2) payload;
                captureNode.getClass();
                try {
                    // Any image acquired here has no request to belong to, so it is closed at once
                    // to give its buffer back to the reader.
                    final a1_2 imageProxy = imageReader.i();
                    la_2.a(
                            "CaptureNode",
                            "OnImageAvailableListener: mCurrentRequest ID = null, image.isNull = " + (imageProxy == null) + ""
                    );
                    if (imageProxy != null) {
                        zc.a();
                        la_2.k("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + imageProxy);
                        imageProxy.close();
                    }
                } catch (final IllegalStateException e) {
                    // no image could be acquired, so there is nothing to discard
                }
                return;
            }
            default: {
                final r.j0_2 imageSource = (r.j0_2) payload;
                ka.h.e("reader", imageReader);
                try {
                    final a1_2 image = imageReader.i();
                    if (image != null) {
                        final ObjectHolder imageQueue = imageSource.c;
                        imageQueue.getClass();
                        final v0_2 imageInfo = image.x();
                        final s0.b_2 camera2ImageInfo = imageInfo instanceof s0.b_2 ? (s0.b_2) imageInfo : null;
                        final t_2 representation = camera2ImageInfo != null ? camera2ImageInfo.a : null;
                        // Keep only frames whose focus, exposure and white balance have settled
                        if (representation != null
                                && (representation.f() == m0.r_2.LOCKED_FOCUSED || representation.f() == m0.r_2.PASSIVE_FOCUSED)
                                && (representation.d() == m0.q_2.CONVERGED && representation.e() == m0.s_2.CONVERGED)) {
                            Object oldest = null;
                            synchronized (imageQueue.V) {
                                // The queue holds at most three frames, with the newest at the
                                // front; when it is full, the one returned by l() is taken out
                                // before the new frame goes in.
                                if (((ArrayDeque) imageQueue.W).size() >= 3) {
                                    oldest = imageQueue.l();
                                }
                                ((ArrayDeque) imageQueue.W).addFirst(image);
                            }
                            final a1.d_2 concurrentImageQueue = (a1.d_2) imageQueue.X;
                            // The removed frame is closed outside the lock; if X is null it is not
                            // closed.
                            if (concurrentImageQueue != null && oldest != null) {
                                ((a1_2) oldest).close();
                            }
                        } else {
                            ((a1.d_2) imageQueue.X).getClass();
                            image.close();
                        }
                    }
                } catch (final IllegalStateException e) {
                    if (la_2.f()) {
                        Log.e("CXCP", "Failed to acquire latest image");
                    }
                }
                return;
            }
        }
    }

    @Override
    public void c(final d6.k_2 task) {
        final p1_2 imageProxy = (p1_2) payload;
        final int n = BarcodeScannerActivity.x0;
        ka.h.e("it", task);
        // The frame is closed once the task finishes, whatever its outcome, so the camera can
        // deliver the next frame.
        imageProxy.close();
    }

    @Override
    public void d(final Object value) {
        final ActionHandler handler = (ActionHandler) payload;
        final int n = BarcodeScannerActivity.x0;
        // Hands the successful task result to the payload.
        handler.invoke(value);
    }

    @Override
    public b2_2 e(final View view, final b2_2 insets) {
        final k2.e_2 overlayManager = (k2.e_2) payload;
        final ArrayList viewOverlayListeners = overlayManager.b;
        final y1_2 windowInsets = insets.a;
        // Type masks 519 and 64 combine the insets of several kinds into one frame, for both the
        // current insets (h) and the ignoring-visibility insets (i).
        final z1.b_2 displayFrame = z1.b_2.b(windowInsets.h(519), windowInsets.h(64));
        final z1.b_2 mappedWindowFrame = z1.b_2.b(windowInsets.i(519), windowInsets.i(64));
        // Listeners are only visited when either frame actually changed.
        if (!displayFrame.equals(overlayManager.c) || !mappedWindowFrame.equals(overlayManager.d)) {
            overlayManager.c = displayFrame;
            overlayManager.d = mappedWindowFrame;
            for (int i = viewOverlayListeners.size() - 1; i >= 0; --i) {
                final ArrayList list = ((k2.a_2) viewOverlayListeners.get(i)).a;
                int validViewOverlays = list.size() - 1;
                if (validViewOverlays >= 0) {
                    // Any listener with a non-empty list ends in a thrown exception from here.
                    throw TextFieldUtils.i(validViewOverlays, list);
                }
            }
        }
        return insets;
    }

    @Override
    public void f() {
        final i7.x_2 onCheckedChangeListener = (i7.x_2) payload;
        final CheckableImageButton checkableImageButton = onCheckedChangeListener.b0;
        // Refreshes the button's accessibility state from the listener's current flag, reusing its
        // existing description.
        fb_2.e(checkableImageButton, onCheckedChangeListener.g0, checkableImageButton.getContentDescription());
    }

    public void g(final p1_2 imageProxy) {
        switch (tag) {
            case 5: {
                ((CallbackDispatcher) payload).g(imageProxy);
                return;
            }
            default: {
                // Passes the camera frame to the barcode detector of BarcodeScannerActivity
                final BarcodeScannerActivity activity = (BarcodeScannerActivity) payload;
                final int n = BarcodeScannerActivity.x0;
                final Image image = imageProxy.W.P();
                // Frames without an underlying Image are closed straight away, so the analyzer is
                // not stalled.
                if (image != null) {
                    final int rotation = imageProxy.Z.d();
                    final long startTime = SystemClock.elapsedRealtime();
                    d9.a_2.b(rotation);
                    l5.t_2.a("Only JPEG and YUV_420_888 are supported now",
                            image.getFormat() == 256 || image.getFormat() == 35);
                    final Image.Plane[] planes = image.getPlanes();
                    final d9.a_2 inputImage;
                    final int byteCount;
                    if (image.getFormat() == 256) {
                        byteCount = image.getPlanes()[0].getBuffer().limit();
                        l5.t_2.a("Only JPEG is supported now", image.getFormat() == 256);
                        final Image.Plane[] jpegPlanes = image.getPlanes();
                        if (jpegPlanes == null || jpegPlanes.length != 1) {
                            throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                        }
                        final ByteBuffer buffer = jpegPlanes[0].getBuffer();
                        ((Buffer) buffer).rewind();
                        final int size = buffer.remaining();
                        final byte[] bytes = new byte[size];
                        buffer.get(bytes);
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, size);
                        final int width = bitmap.getWidth();
                        final int height = bitmap.getHeight();
                        final Bitmap bitmap2;
                        // A rotation of 0 skips the rotating matrix; a non-zero rotation is
                        // applied to the bitmap itself, so the detector gets it upright.
                        if (rotation == 0) {
                            bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                        } else {
                            final Matrix matrix = new Matrix();
                            matrix.postRotate((float) rotation);
                            bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                        }
                        inputImage = new d9.a_2(bitmap2);
                    } else {
                        for (final Image.Plane plane : planes) {
                            // Every plane is rewound before the YUV image is wrapped, so the
                            // detector reads from the start of each plane.
                            if (plane.getBuffer() != null) {
                                ((Buffer) plane.getBuffer()).rewind();
                            }
                        }
                        final int width2 = image.getWidth();
                        final int height2 = image.getHeight();
                        inputImage = new d9.a_2(image, width2, height2, rotation);
                        // Estimated YUV 4:2:0 size, where the chroma planes add half the luma
                        // size; a 1000-byte luma limit gives 1500.
                        byteCount = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
                    }
                    final int format = image.getFormat();
                    final int height3 = image.getHeight();
                    final int width3 = image.getWidth();
                    final ma logger;
                    Class<oa_2> clazz = oa_2.class;
                    synchronized (clazz) {
                        // The bits are always 3 here, so the missing-properties exception is never
                        // thrown.
                        byte initializedBit = 1;
                        initializedBit |= 2;
                        if (initializedBit != 3) {
                            final StringBuilder sb = new StringBuilder();
                            if ((initializedBit & 0x1) == 0x0) {
                                sb.append(" enableFirelog");
                            }
                            if ((initializedBit & 0x2) == 0x0) {
                                sb.append(" firelogEventType");
                            }
                            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                        }
                        final ja_2 options = new ja_2();
                        synchronized (clazz) {
                            // The logger factory is created once and shared across frames, guarded
                            // by the class lock.
                            if (oa_2.a == null) {
                                oa_2.a = new x5.r_2(2);
                            }
                            logger = (ma) oa_2.a.e(options);
                        }
                    }
                    final long constructionTime = SystemClock.elapsedRealtime() - startTime;
                    final k7_2 imageConstructionMetric = k7_2.INPUT_IMAGE_CONSTRUCTION;
                    final d6.k_2 labelTask = logger.e;
                    final long now = SystemClock.elapsedRealtime();
                    final HashMap lastLogTimes = logger.i;
                    // Logs the input image construction at most once every 30 seconds
                    if (lastLogTimes.get(imageConstructionMetric) == null
                            || now - (Long) lastLogTimes.get(imageConstructionMetric) > TimeUnit.SECONDS.toMillis(30L)) {
                        lastLogTimes.put(imageConstructionMetric, now);
                        final SubscriptionBinding subscriptionBinding = new SubscriptionBinding(0);
                        subscriptionBinding.c = (format == -1) ? z6_2.BITMAP : ((format == 35) ? z6_2.YUV_420_888 : ((format == 842094169) ? z6_2.YV12 : ((format == 16) ? z6_2.NV16 : ((format == 17) ? z6_2.NV21 : z6_2.UNKNOWN_FORMAT))));
                        subscriptionBinding.b = e7_2.ANDROID_MEDIA_IMAGE;
                        // Masking with MAX_VALUE clears the sign bit, so negative numbers are not
                        // recorded as they are.
                        subscriptionBinding.d = (byteCount & Integer.MAX_VALUE);
                        subscriptionBinding.f = (height3 & Integer.MAX_VALUE);
                        subscriptionBinding.e = (width3 & Integer.MAX_VALUE);
                        subscriptionBinding.a = (constructionTime & Long.MAX_VALUE);
                        subscriptionBinding.g = (rotation & Integer.MAX_VALUE);
                        final f7_2 imageInfo = new f7_2(subscriptionBinding);
                        final ObjectHolder holder = new ObjectHolder();
                        holder.X = imageInfo;
                        final lb_2 event = new lb_2(holder);
                        final String label = labelTask.f() ? ((String) labelTask.d()) : l5.f_2.c.a(logger.g);
                        w8.k_2.INSTANCE.execute(new a5.a_2(logger, event, label));
                    }
                    final c9.d_2 detector = activity.w0;
                    final d6.k_2 detectionTask;
                    // The closed check and the start of detection happen under the detector lock,
                    // so a frame is never started on a detector that is being closed.
                    synchronized (detector) {
                        if (detector.V.get()) {
                            final s8.a_2 error = new s8.a_2("This detector is already closed!", 14);
                            final d6.k_2 failedTask = new d6.k_2();
                            failedTask.g(error);
                            detectionTask = failedTask;
                        } else if (inputImage.c < 32 || inputImage.d < 32) {
                            final s8.a_2 error = new s8.a_2("InputImage width and height should be at least 32!", 3);
                            final d6.k_2 failedTask = new d6.k_2();
                            failedTask.g(error);
                            detectionTask = failedTask;
                        } else {
                            detectionTask = detector.W.a(detector.Y, new e9.e_2(detector, inputImage), (SwitchingTask) detector.X.W);
                        }
                    }
                    final int imageWidth = inputImage.c;
                    final int imageHeight = inputImage.d;
                    final SwitchingTask continuation = new SwitchingTask(detector, imageWidth, imageHeight);
                    detectionTask.getClass();
                    final q0.e_2 mainExecutor = d6.h.a;
                    final d6.k_2 resultTask = new d6.k_2();
                    final d6.i continuationListener = new d6.i(mainExecutor, continuation, resultTask);
                    detectionTask.b.h(continuationListener);
                    detectionTask.l();
                    final ActionHandler resultHandler = new ActionHandler(19, activity);
                    // Tag 14 delivers a successful result to the activity on the main executor.
                    resultTask.b(mainExecutor, new CallbackDispatcher(14, resultHandler));
                    final CallbackDispatcher closeListener = new CallbackDispatcher(15, imageProxy);
                    // Tag 15 closes the frame once the task completes, on success or failure, so
                    // every frame that reaches this point is released.
                    final d6.i completeListener = new d6.i((Executor) mainExecutor, (d6.c_2) closeListener);
                    resultTask.b.h(completeListener);
                    resultTask.l();
                } else {
                    imageProxy.close();
                }
                return;
            }
        }
    }

    public void h(final Bundle bundle) {
        final AccountsFragment accountsFragment = (AccountsFragment) payload;
        // Only a successful transfer triggers the refresh; a missing key counts as false.
        if (bundle.getBoolean("transfer_successful", false)) {
            accountsFragment.Q();
            final String currencyUnit = CurrencyUtils.d(accountsFragment.I());
            final androidx.lifecycle.p_2 lifecycleOwner = q0_2.e(accountsFragment);
            g7.g_2 anchor = null;
            y_2.s(lifecycleOwner, null, null, new ReportChartTask(accountsFragment, currencyUnit, null), 3);
            accountsFragment.P();
            y_2.s(q0_2.e(accountsFragment), null, null, new BalanceRefresher(accountsFragment, null), 3);
            final g7.l_2 snackbar = g7.l_2.g(accountsFragment.J(), "انتقال با موفقیت انجام شد", 0);
            final v2.x_2 host = accountsFragment.o0;
            g.i hostActivity;
            if (host == null) {
                hostActivity = null;
            }
            else {
                hostActivity = host.V;
            }
            View findViewById;
            if (hostActivity != null) {
                findViewById = hostActivity.findViewById(R.id.bottomNavigation);
            }
            else {
                findViewById = null;
            }
            // Any earlier anchor is detached before a new one is set, so old listeners do not keep
            // tracking the view.
            final g7.g_2 previousAnchor = snackbar.l;
            if (previousAnchor != null) {
                previousAnchor.a();
            }
            // Keeps the snackbar above the bottom navigation
            if (findViewById != null) {
                anchor = new g7.g_2(snackbar, findViewById);
                // The global-layout listener is only added while the view is attached; the
                // attach-state listener covers later attach and detach changes.
                if (findViewById.isAttachedToWindow()) {
                    findViewById.getViewTreeObserver().addOnGlobalLayoutListener(anchor);
                }
                findViewById.addOnAttachStateChangeListener(anchor);
            }
            snackbar.l = anchor;
            snackbar.h(accountsFragment.I().getColor(R.color.green_primary));
            snackbar.j();
        }
    }

    @Override
    public Object apply_2(final Object obj) {
        // Runs the payload for its side effect; the result is cast to Void.
        return (Void) ((c1.c_2) payload).invoke(obj);
    }
}
