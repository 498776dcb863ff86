package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.InternetRetryListener;

/**
 * Shown without a connection: retry goes back to the launcher once the network is validated, exit
 * closes the app.
 */
public final class InternetRequiredActivity extends AppCompatActivity {
    public TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_required);
        tvMessage = findViewById(R.id.tvMessage);
        // Retry and exit share InternetRetryListener and are told apart only by the mode number.
        // Swapping 0 and 1 swaps the buttons' actions.
        findViewById(R.id.btnRetry).setOnClickListener(new InternetRetryListener(0, this));
        findViewById(R.id.btnExit).setOnClickListener(new InternetRetryListener(1, this));
    }
}
