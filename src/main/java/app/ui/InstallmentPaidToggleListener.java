/*
 * Reacts to the paid/unpaid radio choice on two forms: kind 0 serves InstallmentDetailsActivity,
 * and any other kind serves IssuedChecksFragment. Choosing rbPaid shows the account field and
 * launches a loader in the owner's lifecycle scope. Any other choice hides the field and clears
 * its error. The owner is cast by kind, so the constructor must receive the matching activity or
 * fragment.
 */
package app.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.InstallmentDetailsActivity;
import ir.tortaren.savinhesab.R;

import app.tasks.ActionCoroutine;
import app.tasks.SuspendTask2;
import scopes.BuildersKt;

// Shows the paid-account input and loads its accounts when "paid" is checked
public final class InstallmentPaidToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final TextInputLayout layout;
    /**
     * This holds an InstallmentDetailsActivity for kind 0 and an IssuedChecksFragment otherwise;
     * it is typed as Object so one class serves both.
     */
    public final Object owner;
    /**
     * For kind 0 this must be a MaterialAutoCompleteTextView, since that branch casts it.
     */
    public final AutoCompleteTextView input;

    public InstallmentPaidToggleListener(TextInputLayout textInputLayout, Object obj, AutoCompleteTextView autoCompleteTextView, int i) {
        this.kind = i;
        this.layout = textInputLayout;
        this.owner = obj;
        this.input = autoCompleteTextView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = this.kind;
        AutoCompleteTextView autoCompleteTextView = this.input;
        Object obj = this.owner;
        switch (i2) {
            case 0:
                InstallmentDetailsActivity installmentDetailsActivity = (InstallmentDetailsActivity) obj;
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) autoCompleteTextView;
                TextInputLayout textInputLayout = this.layout;
                // Any checked id other than rbPaid counts as not paid, including -1 when the group
                // is cleared.
                if (i == R.id.rbPaid) {
                    // Accounts are loaded again on every switch to "paid",
                    // refreshing the dropdown each time.
                    textInputLayout.setVisibility(View.VISIBLE);
                    // The loader runs in the activity's lifecycle scope and receives both the
                    // layout and the dropdown view.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(installmentDetailsActivity), null, null, new ActionCoroutine(installmentDetailsActivity, textInputLayout, materialAutoCompleteTextView, 6), 3);
                } else {
                    // The error is cleared so a hidden field keeps no stale
                    // message.
                    textInputLayout.setVisibility(View.GONE);
                    textInputLayout.setError(null);
                }
                break;
            default:
                IssuedChecksFragment checkFormFragment = (IssuedChecksFragment) obj;
                TextInputLayout textInputLayout2 = this.layout;
                if (i == R.id.rbPaid) {
                    textInputLayout2.setVisibility(View.VISIBLE);
                    // The fragment branch passes only the input as a plain AutoCompleteTextView,
                    // without the layout, and runs in the fragment's lifecycle scope.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(checkFormFragment), null, null, new SuspendTask2(checkFormFragment, autoCompleteTextView, null, 14), 3);
                } else {
                    textInputLayout2.setVisibility(View.GONE);
                    textInputLayout2.setError(null);
                }
                break;
        }
    }
}
