package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * After the account moved to this device: the user signs in again from the mobile-number screen,
 * in a fresh task.
 */
public final class OtpVerificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        findViewById(R.id.btnLoginAgain).setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginMobileActivity.class);
            // CLEAR_TASK with NEW_TASK starts sign-in in an emptied task, so back can't return to
            // the screens left behind.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Finishes this activity and the ones below it in its task.
            finishAffinity();
        });
    }
}
