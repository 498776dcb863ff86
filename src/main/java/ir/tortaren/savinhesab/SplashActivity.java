package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.ActivityTaskCoroutine2Kt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The launcher screen: shows the app's name, then delaySplash opens LauncherActivity after 1.2 s
 * and finishes this one.
 */
public final class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The scope argument is ignored; only the continuation is passed to delaySplash.
        Function2<Object, Object, Object> delay = (scope, continuation) -> ActivityTaskCoroutine2Kt.delaySplash(this, (Continuation) continuation);
        // The delay runs on this activity's lifecycle scope.
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, delay, 3);
    }
}
