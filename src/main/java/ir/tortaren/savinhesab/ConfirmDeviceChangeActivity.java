/*
 * Confirm screen for moving the account to this device. The confirm and cancel buttons go to
 * DeviceChangeClickListener kinds 0 and 1. A back press leaves through HandlerHolder 1 unless a
 * request is running. setLoading keeps isLoading, the confirm button and the progress bar in step,
 * and showLoading makes the same call.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.device.DeviceInfoProvider;
import app.session.SessionManager;
import app.ui.DeviceChangeClickListener;
import app.ui.HandlerHolder;
import app.ui2.ConfirmDeviceChangeBinding;

/**
 * Moves the account to this device: DeviceChangeClickListener 0 checks the network, the stored
 * mobile and the device_change_token extra, then confirmDeviceChangeAction asks the server.
 * Back leaves for the login screen in a fresh task (HandlerHolder 1).
 */
public final class ConfirmDeviceChangeActivity extends AppCompatActivity {
    public ConfirmDeviceChangeBinding binding;
    public DeviceInfoProvider deviceInfoProvider;
    public SessionManager sessionManager;
    public boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConfirmDeviceChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        deviceInfoProvider = new DeviceInfoProvider(this);
        sessionManager = new SessionManager(this);
        binding.confirmButton.setOnClickListener(new DeviceChangeClickListener(this, 0));
        binding.cancelButton.setOnClickListener(new DeviceChangeClickListener(this, 1));
        // Registered with this activity as its lifecycle owner, so it is dropped when the activity
        // is destroyed. Because it is always enabled, it takes every back press, and a back press
        // during loading does nothing.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!isLoading) {
                    new HandlerHolder(1, ConfirmDeviceChangeActivity.this).b(null, null);
                }
            }
        });
    }

    public final void setLoading(boolean loading) {
        // The back callback reads this flag, so setting it together with the button blocks both
        // ways out while a request runs.
        isLoading = loading;
        binding.confirmButton.setEnabled(!loading);
        binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public final void showLoading(boolean loading) {
        setLoading(loading);
    }
}
