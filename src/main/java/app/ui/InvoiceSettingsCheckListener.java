/*
 * Shows or hides one field of InvoiceSettingsActivity's form as a checkable button changes. Type 0
 * ties emailLayout to the checked state and every other type ties nameLayout, both read from the
 * activity's binding when the event arrives.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import app.ui2.FormBinding;
import ir.tortaren.savinhesab.InvoiceSettingsActivity;
import ka.Intrinsics;

public final class InvoiceSettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final InvoiceSettingsActivity activity;

    public InvoiceSettingsCheckListener(InvoiceSettingsActivity invoiceSettingsActivity, int type) {
        this.type = type;
        this.activity = invoiceSettingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (type) {
            case 0:
                Intrinsics.e("<unused var>", compoundButton);
                FormBinding formBinding = this.activity.binding;
                // A null binding ends the callback in an exception instead of changing visibility.
                if (formBinding == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                // GONE, so unchecking also removes the field's space.
                formBinding.emailLayout.setVisibility(z ? View.VISIBLE : View.GONE);
                return;
            default:
                Intrinsics.e("<unused var>", compoundButton);
                FormBinding formBinding2 = this.activity.binding;
                if (formBinding2 == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                // Same rule as the email field: checked shows the layout, and unchecked removes
                // it.
                formBinding2.nameLayout.setVisibility(z ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
