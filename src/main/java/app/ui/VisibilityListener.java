/*
 * Shows or hides an extra input area in a form each time a radio group's checked button changes.
 * The rbReal button hides the area with GONE and any other checked id shows it. The kind chosen at
 * construction says which form the target is, either an activity whose binding is read at event
 * time or a binding stored directly.
 */
package app.ui;

import android.view.View;
import android.widget.RadioGroup;

import ir.tortaren.savinhesab.AddCustomerActivity;
import ir.tortaren.savinhesab.AddSupplierActivity;
import ir.tortaren.savinhesab.CustomersActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.SuppliersActivity;

import app.ui2.ActivityAddBinding;
import app.ui2.RegistrationFormBinding;
import ka.Intrinsics;

public final class VisibilityListener implements RadioGroup.OnCheckedChangeListener {

    // Field to distinguish between different side effects
    public final int kind;

    // The actual data to be used in the side effect
    public final Object target;

    public VisibilityListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup p0, int p1) {
        switch (kind) {
            case 0:
                AddCustomerActivity activity1 = (AddCustomerActivity) target;
                Intrinsics.e("<unused var>", p0);
                // The binding is read when the event fires, not when the listener is built, so the
                // listener may be made before the binding exists but must not fire until it is
                // set.
                ActivityAddBinding addCustomerBinding = activity1.binding;
                if (addCustomerBinding == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                // Choosing rbReal hides the extra fields (GONE, so they take no space); any other
                // checked id shows them.
                if (p1 == R.id.rbReal) {
                    addCustomerBinding.extraFieldsLayout.setVisibility(View.GONE);
                } else {
                    addCustomerBinding.extraFieldsLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                AddSupplierActivity activity2 = (AddSupplierActivity) target;
                Intrinsics.e("<unused var>", p0);
                ActivityAddBinding addSupplierBinding = activity2.binding;
                if (addSupplierBinding == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                // A cleared group reports -1, which is not rbReal, so the extra fields are shown.
                if (p1 == R.id.rbReal) {
                    addSupplierBinding.extraFieldsLayout.setVisibility(View.GONE);
                } else {
                    addSupplierBinding.extraFieldsLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // The target here is the binding itself, and the field toggled is inputLayout1
                // rather than extraFieldsLayout.
                RegistrationFormBinding binding1 = (RegistrationFormBinding) target;
                Intrinsics.e("<unused var>", p0);
                if (p1 == R.id.rbReal) {
                    binding1.inputLayout1.setVisibility(View.GONE);
                } else {
                    binding1.inputLayout1.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Same effect as kind 2.
                RegistrationFormBinding binding2 = (RegistrationFormBinding) target;
                Intrinsics.e("<unused var>", p0);
                if (p1 == R.id.rbReal) {
                    binding2.inputLayout1.setVisibility(View.GONE);
                } else {
                    binding2.inputLayout1.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
