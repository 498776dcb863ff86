/*
 * Shows the shop and owner fields stored in the "factor_settings" preferences and saves them
 * through ActionHandler kind 1. Each field is filled from its own key when the screen opens.
 */
package ir.tortaren.savinhesab;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.FormBinding;
import app.ui.ActionHandler;

/**
 * The shop and owner information printed on invoices (prefs factor_settings).
 */
public final class ShopInfoActivity extends AppCompatActivity {

    public FormBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormBinding.inflateShopInfo(getLayoutInflater());
        setContentView(binding.root);
        // Mode 0 is MODE_PRIVATE; these are the same preferences the reminder dialogs use.
        SharedPreferences prefs = getSharedPreferences("factor_settings", 0);
        ((TextView) binding.shopNameInput).setText(prefs.getString("shop_name", ""));
        ((TextView) binding.firstNameInput).setText(prefs.getString("owner_first_name", ""));
        ((TextView) binding.lastNameInput).setText(prefs.getString("owner_last_name", ""));
        ((TextView) binding.mobileInput).setText(prefs.getString("shop_mobile", ""));
        ((TextView) binding.phoneInput).setText(prefs.getString("shop_phone", ""));
        ((TextView) binding.economicCodeInput).setText(prefs.getString("shop_economic_code", ""));
        ((TextView) binding.addressInput).setText(prefs.getString("shop_address", ""));
        // A missing key reads as "", so the first visit shows empty fields. The keys above must
        // match the ones the save writes.
        ActionHandler save = new ActionHandler(1, this);
        // The method reference forwards the clicked view to invoke.
        binding.root.findViewById(R.id.btnShopInfoSave).setOnClickListener(save::invoke);
    }
}
