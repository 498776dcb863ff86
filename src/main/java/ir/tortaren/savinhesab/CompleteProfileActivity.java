/*
 * Collects four required profile fields, checks them and the mobile number stored in the session,
 * and then launches CoroutineTask in the lifecycle scope with those values. The network, device
 * and session helpers are built once in onCreate, so they exist before any submit. showLoading
 * disables the submit button and shows the progress bar while the task is launched.
 */
package ir.tortaren.savinhesab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.device.DeviceInfoProvider;
import app.device.InternetChecker;
import app.session.SessionManager;
import app.ui.CoroutineTask;
import app.ui2.CompleteProfileBinding;

import network.ApiClientFactory;
import network.AuthRepository;

/**
 * Registration of a new user after the OTP: the form is checked here, CoroutineTask 0 sends it
 * with this device's details, keeps the session and opens MainActivity.
 */
public final class CompleteProfileActivity extends AppCompatActivity {
    public CompleteProfileBinding binding;
    public InternetChecker internetChecker;
    public DeviceInfoProvider deviceInfoProvider;
    public AuthRepository repository;
    public SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CompleteProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        internetChecker = new InternetChecker(this);
        deviceInfoProvider = new DeviceInfoProvider(this);
        repository = new AuthRepository(ApiClientFactory.getInstance(this));
        sessionManager = new SessionManager(this);
        binding.submitButton.setOnClickListener(v -> submit());
    }

    private void submit() {
        // All four fields are read before the check below, so every empty field shows its error at
        // once instead of stopping at the first.
        String firstName = required(binding.firstNameLayout, binding.firstNameInput);
        String lastName = required(binding.lastNameLayout, binding.lastNameInput);
        String storeName = required(binding.storeNameLayout, binding.storeNameInput);
        String shopType = required(binding.shopTypeLayout, binding.shopTypeInput);
        if (firstName == null || lastName == null || storeName == null || shopType == null) {
            return;
        }
        // A null or blank stored mobile stops the submit with a red snackbar, and no request is
        // sent.
        String mobile = sessionManager.getMobileNumber();
        if (mobile == null || mobile.trim().isEmpty()) {
            Snackbar.make(binding.root, "شماره موبایل یافت نشد.", Snackbar.LENGTH_LONG).setBackgroundTint(Color.parseColor("#C62828")).show();
            return;
        }
        // The button is disabled before the launch, so repeated taps cannot start a second task.
        showLoading(true);
        // The mobile number is passed second, between the first and last names.
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CoroutineTask(this, firstName, mobile, lastName, storeName, shopType), 3);
    }

    // The trimmed text, or null with the error shown on its layout when it is empty.
    private String required(TextInputLayout layout, TextInputEditText input) {
        // A null editor text counts as empty; for example, "  ab  " becomes "ab".
        String text = input.getText() == null ? "" : input.getText().toString().trim();
        // Setting null clears an error left over from an earlier submit.
        layout.setError(text.isEmpty() ? getString(R.string.start_required) : null);
        return text.isEmpty() ? null : text;
    }

    public final void showLoading(boolean loading) {
        binding.submitButton.setEnabled(!loading);
        binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
