/*
 * Loads the printed-invoice options into the form and wires its controls. Stored values come from
 * factor_settings, with false, 0 or empty text when a key is missing, and the logo comes from
 * shop_logo_path, falling back to the bundled logo. The tax-percent and card-number boxes start
 * visible only when their checkboxes are on, and the check listeners take over after that. Picking
 * a logo goes through pickImageLauncher, whose result reaches CallbackDispatcher kind 18, and the
 * save button hands its click to ActionHandler kind 25.
 */
package ir.tortaren.savinhesab;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import app.handlers.CallbackDispatcher;
import app.tasks.ActionHandler;
import app.ui.InvoiceSettingsCheckListener;
import app.ui.InvoiceSettingsClickListener;
import app.ui2.FormBinding;

import java.util.Locale;

/**
 * What printed invoices show: tax (with its percent), discount, shipping, card number, footer and
 * the shop logo (prefs factor_settings, logo path in app_settings).
 */
public final class InvoiceSettingsActivity extends AppCompatActivity {

    public FormBinding binding;
    // the same binding under the name the image-picker result reads
    public FormBinding v0;
    public ActivityResultLauncher pickImageLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_invoice_settings, null, false);
        // checkOne card number, checkTwo discount, checkThree tax, checkFour shipping; phoneInput
        // tax percent (in emailLayout), nameInput card number, emailInput footer
        binding = new FormBinding((CoordinatorLayout) root,
                root.findViewById(R.id.btnInvoiceSettingsCancel), root.findViewById(R.id.btnInvoiceSettingsSave),
                root.findViewById(R.id.btnInvoiceLogoRemove), root.findViewById(R.id.btnInvoiceSettingsDelete),
                root.findViewById(R.id.checkCardNumber), root.findViewById(R.id.checkDiscount),
                root.findViewById(R.id.checkTax), root.findViewById(R.id.checkTransfer),
                root.findViewById(R.id.etCardNumber), root.findViewById(R.id.etInvoiceFooter),
                root.findViewById(R.id.etTaxPercent), (TextInputLayout) root.findViewById(R.id.layoutCardNumber),
                (TextInputLayout) root.findViewById(R.id.layoutTaxPercent), (ImageView) root.findViewById(R.id.ivInvoiceLogo),
                (MaterialToolbar) root.findViewById(R.id.toolbarInvoiceSettings));
        v0 = binding;
        setContentView(root);
        // Registered in onCreate because the Activity Result API allows registration only before
        // the activity is started; registering later throws.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), (ActivityResultCallback) new CallbackDispatcher(18, this));

        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = getSharedPreferences("factor_settings", 0);
        binding.checkThree.setChecked(prefs.getBoolean("invoice_show_tax", false));
        float taxPercent = prefs.getFloat("invoice_tax_percent", 0f);
        // The float is shown through its toString, so 9 shows as "9.0" and 9.5 as "9.5"; a value
        // of 0 or less leaves the box empty.
        binding.phoneInput.setText(taxPercent > 0f ? String.format(Locale.US, "%s", taxPercent) : "");
        binding.checkTwo.setChecked(prefs.getBoolean("invoice_show_discount", false));
        binding.checkFour.setChecked(prefs.getBoolean("invoice_show_transfer", false));
        binding.checkOne.setChecked(prefs.getBoolean("invoice_show_card_number", false));
        binding.nameInput.setText(prefs.getString("invoice_card_number", ""));
        binding.emailInput.setText(prefs.getString("invoice_footer", ""));
        // Visibility follows the loaded state here because the check listeners are attached only
        // further down, so the setChecked calls above don't trigger them.
        binding.emailLayout.setVisibility(binding.checkThree.isChecked() ? View.VISIBLE : View.GONE);
        binding.nameLayout.setVisibility(binding.checkOne.isChecked() ? View.VISIBLE : View.GONE);
        String logoPath = getSharedPreferences("app_settings", 0).getString("shop_logo_path", null);
        if (logoPath != null) {
            // The stored path is parsed as a Uri as it stands.
            binding.avatar.setImageURI(Uri.parse(logoPath));
        } else {
            binding.avatar.setImageResource(R.mipmap.logo);
        }

        // Case 0 handles the tax checkbox and case 1 the card-number one.
        binding.checkThree.setOnCheckedChangeListener(new InvoiceSettingsCheckListener(this, 0));
        binding.checkOne.setOnCheckedChangeListener(new InvoiceSettingsCheckListener(this, 1));
        // One listener class, told apart by case: 0 for the logo, 1 for the reset button, 2 for
        // the cancel button.
        binding.avatar.setOnClickListener(new InvoiceSettingsClickListener(this, 0));
        binding.resetButton.setOnClickListener(new InvoiceSettingsClickListener(this, 1));
        binding.cancelButton.setOnClickListener(new InvoiceSettingsClickListener(this, 2));
        ActionHandler save = new ActionHandler(25, this);
        // The method reference forwards each click to ActionHandler.invoke.
        binding.confirmButton.setOnClickListener(save::invoke);
    }
}
