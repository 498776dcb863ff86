package ir.tortaren.savinhesab;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.device.DeviceInfoProvider;
import app.device.InternetChecker;
import app.device.TamperChecker;
import app.session.SessionManager;
import app.tasks.SuspendTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

import network.ApiClientFactory;
import network.AuthRepository;

/**
 * The start-up gate. The check itself is SuspendTask 22: internet, device integrity, the stored
 * session, then the session status on the server; it moves on to MainActivity or
 * LoginMobileActivity, or stops at a blocking dialog.
 */
public final class LauncherActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1001;

    public InternetChecker internetChecker;
    public TamperChecker tamperChecker;
    public DeviceInfoProvider deviceInfoProvider;
    public SessionManager sessionManager;
    public AuthRepository authRepository;
    public AlertDialog blockingDialog;
    private Job check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        internetChecker = new InternetChecker(this);
        tamperChecker = new TamperChecker(this);
        deviceInfoProvider = new DeviceInfoProvider(this);
        sessionManager = new SessionManager(this);
        authRepository = new AuthRepository(ApiClientFactory.getInstance(this));
        // The first run of the gate. onRestart runs it again.
        proceed();
    }

    // Back from a screen that a dialog button opened (subscription, device change, a web page):
    // the gate runs again.
    @Override
    protected void onRestart() {
        super.onRestart();
        proceed();
    }

    @Override
    protected void onDestroy() {
        // Dismissed so its window is not left attached to a destroyed activity.
        if (blockingDialog != null) {
            blockingDialog.dismiss();
        }
        super.onDestroy();
    }

    /** Runs the gate's check, unless one is still running. */
    public final void proceed() {
        // At most one check runs at a time. A restart during a running check doesn't start a
        // second one.
        if (check != null && check.isActive()) {
            return;
        }
        // Launched in lifecycleScope, so the check is cancelled with the activity.
        check = va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 22), 3);
    }

    /** A dialog that can't be cancelled; its one button runs onClick. */
    public static final void showBlockingDialog(LauncherActivity activity, String message, String buttonText, Function0<Unit> onClick) {
        // A new message replaces the one showing, so only one blocking dialog is ever up.
        if (activity.blockingDialog != null) {
            activity.blockingDialog.dismiss();
        }
        activity.blockingDialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, (dialog, which) -> onClick.invoke())
                .create();
        activity.blockingDialog.show();
    }

    public static final void openUrl(LauncherActivity activity, String url) {
        // If no app can open the URL, startActivity throws. Then nothing opens and no error is
        // shown.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // no browser: nothing opens
        }
    }
}
