package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageAnalysis;

import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.internal.BarcodeRegistrar;
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar;

import app.handlers.CallbackDispatcher;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads a barcode from the camera frames: each frame goes to the detector (CallbackDispatcher's
 * analyzer), and the first code read goes back as "scanned_barcode".
 */
public final class BarcodeScannerActivity extends AppCompatActivity {
    public static final int x0 = 0;

    // the detector; CallbackDispatcher reads it as w0
    public BarcodeScanner w0;
    public ImageAnalysis imageAnalysis;
    public ExecutorService cameraExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);
        // the library manifests that list ML Kit's components are not merged, so they are named here
        MlKitContext.initializeIfNeeded(getApplicationContext(),
                Arrays.asList(new CommonComponentRegistrar(), new VisionCommonRegistrar(), new BarcodeRegistrar()));
        w0 = BarcodeScanning.getClient();
        // One thread, so frames reach the analyzer one at a time.
        cameraExecutor = Executors.newSingleThreadExecutor();
        imageAnalysis = new ImageAnalysis();
        // any tag but 5 is the barcode analyzer
        imageAnalysis.setAnalyzer(cameraExecutor, new CallbackDispatcher(0, this));
    }

    @Override
    protected void onDestroy() {
        // The analyzer is cleared and the executor stopped before w0 is closed, so no new frame is
        // handed to a closed detector.
        imageAnalysis.clearAnalyzer();
        cameraExecutor.shutdown();
        w0.close();
        super.onDestroy();
    }
}
