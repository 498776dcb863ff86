/*
 * Reacts to the status radio group in the change-status dialog. Picking any button other than the
 * paid one hides the account field and clears its error. Picking paid shows the field and passes a
 * new SuspendTask2 (index 18), bound to the fragment and the account input, to va.y_2.s.
 */
package app.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputLayout;

import app.tasks.SuspendTask2;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.Check;

public final class CheckStatusListener implements RadioGroup.OnCheckedChangeListener {
    public final AutoCompleteTextView accountInput;
    public final Check check;
    public final TextInputLayout hintLayout;
    public final ReceivedChecksFragment host;

    public CheckStatusListener(TextInputLayout textInputLayout, ReceivedChecksFragment checkReceiptFragment, AutoCompleteTextView autoCompleteTextView, Check check) {
        this.hintLayout = textInputLayout;
        this.host = checkReceiptFragment;
        this.accountInput = autoCompleteTextView;
        this.check = check;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int i) {
        ka.h.e("<unused var>", group);
        TextInputLayout textInputLayout = this.hintLayout;
        // Any id other than rbPaid counts as not paid, including the pending button. The error is
        // cleared so an old message is not still there when the field is shown again.
        if (i != R.id.rbPaid) {
            textInputLayout.setVisibility(View.GONE);
            textInputLayout.setError(null);
        } else {
            textInputLayout.setVisibility(View.VISIBLE);
            AutoCompleteTextView autoCompleteTextView = this.accountInput;
            ka.h.b(autoCompleteTextView);
            this.check.getId();
            ReceivedChecksFragment checkReceiptFragment = this.host;
            // A new SuspendTask2 is created each time the selection switches to paid, so toggling
            // back and forth repeats it.
            va.y_2.s(androidx.lifecycle.q0_2.e(checkReceiptFragment), null, null, new SuspendTask2(checkReceiptFragment, autoCompleteTextView, null, 18), 3);
        }
    }
}
