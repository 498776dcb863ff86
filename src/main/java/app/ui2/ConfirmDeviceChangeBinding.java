/*
 * Finds the confirm and cancel buttons and the progress bar of the device change screen under its
 * FrameLayout root, leaving null any that the layout lacks.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

import ir.tortaren.savinhesab.R;

/**
 * View binding of activity_confirm_device_change (ConfirmDeviceChangeActivity).
 */
public final class ConfirmDeviceChangeBinding {
    public final FrameLayout root;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    public final ProgressBar progress;

    public ConfirmDeviceChangeBinding(FrameLayout root) {
        this.root = root;
        confirmButton = root.findViewById(R.id.btnConfirmDeviceChange);
        cancelButton = root.findViewById(R.id.btnCancelDeviceChange);
        progress = root.findViewById(R.id.deviceChangeProgress);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ConfirmDeviceChangeBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a FrameLayout; the view is inflated without a
        // parent.
        return new ConfirmDeviceChangeBinding((FrameLayout) inflater.inflate(R.layout.activity_confirm_device_change, null, false));
    }
}
