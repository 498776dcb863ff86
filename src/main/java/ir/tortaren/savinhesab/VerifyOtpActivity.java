/*
 * Shows the code-entry screen for the mobile number passed in the intent and counts down the wait
 * before a new code may be asked for. onCreate inflates the layout, builds the session manager and
 * the auth repository, wires both buttons to one listener class told apart by index, and starts
 * the timer. onDestroy cancels that timer, and setLoading keeps isLoading, the Verify button and
 * the progress view in step.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.session.SessionManager;
import app.tasks.InstallmentDialogBinding;
import app.ui.OtpVerifyClickListener;
import app.ui.ResendOtpTimer;

import network.ApiClientFactory;
import network.AuthRepository;

/**
 * The code sent to the mobile number: OtpVerifyClickListener checks it and starts the verify call
 * (SuspendTask2 19); ResendOtpTimer counts down the wait before a new code.
 */
public final class VerifyOtpActivity extends AppCompatActivity {
    public InstallmentDialogBinding binding;
    public boolean isLoading;
    public SessionManager sessionManager;
    public AuthRepository repository;
    public ResendOtpTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InstallmentDialogBinding.inflateVerifyOtp(getLayoutInflater());
        setContentView(binding.root);
        sessionManager = new SessionManager(this);
        repository = new AuthRepository(ApiClientFactory.getInstance(this));

        // The extra is null when the caller did not set it; the text then shows an empty number
        // instead of the word null.
        String mobile = getIntent().getStringExtra("mobile_number");
        ((TextView) findViewById(R.id.tvOtpMobile)).setText(getString(R.string.start_otp_sent, mobile == null ? "" : mobile));
        findViewById(R.id.btnVerify).setOnClickListener(new OtpVerifyClickListener(this, 0));
        findViewById(R.id.btnCloseOtp).setOnClickListener(new OtpVerifyClickListener(this, 1));

        // Without the extra the wait is 120 seconds.
        int cooldown = getIntent().getIntExtra("cooldown_seconds", 120);
        // The long literal makes the product a long, so 120 becomes 120000 milliseconds with no
        // int overflow even for very large cooldowns.
        timer = new ResendOtpTimer(this, cooldown * 1000L);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    public final void setLoading(boolean loading) {
        isLoading = loading;
        // While a call is pending the Verify button is disabled, so a second tap cannot start
        // another call.
        findViewById(R.id.btnVerify).setEnabled(!loading);
        findViewById(R.id.otpProgress).setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
