/*
 * Builds the settings screen by binding each row in ROWS to a SettingsItemClickListener that
 * receives the row's index. What a tap does is decided by that index, not by the view.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.FormBinding;
import app.ui.SettingsItemClickListener;

/**
 * The settings list: shop information, invoice settings, currency, daily dhikr, FAQ, share,
 * support contacts, contact us and about.
 */
public final class SettingsActivity extends AppCompatActivity {
    /**
     * The order is the contract: index i is passed as the listener kind, so reordering or
     * inserting changes which action every later row runs.
     */
    private static final int[] ROWS = {R.id.settingsShopInfo, R.id.settingsInvoice, R.id.settingsCurrency,
            R.id.settingsReminder, R.id.settingsFaq, R.id.settingsShare, R.id.settingsSupport,
            R.id.settingsContactUs, R.id.settingsAbout};

    public FormBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        binding = FormBinding.bind(root);
        setContentView(root);
        // Every row id must exist in activity_settings.
        for (int i = 0; i < ROWS.length; i++) {
            root.findViewById(ROWS[i]).setOnClickListener(new SettingsItemClickListener(this, i));
        }
    }
}
