/*
 * One callback class serves five actions on a Check in ReceivedChecksFragment, and caseIndex,
 * fixed at construction, picks which one runs. Cases 0 to 2 cast the fragment's H() result to
 * ChecksActivity and pass the check to its edit, delete or details method. Case 3 asks for
 * confirmation before a transfer. Any other index builds and shows a dialog for changing the
 * check's status. Every branch returns the Unit value.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.ChecksActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.Check;
import unnamed.ConfirmDialogBuilder;

public final class CheckActionHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Any value other than 0 to 3, negative ones included, goes to the status-change default
     * branch.
     */
    public final int caseIndex;
    public final ReceivedChecksFragment host;

    public CheckActionHandler(ReceivedChecksFragment checkReceiptFragment, int i) {
        this.caseIndex = i;
        this.host = checkReceiptFragment;
    }

    @Override
    public final Object invoke(Object check) {
        int i = this.caseIndex;
        kotlin.Unit unit = v9.m_2.a;
        ReceivedChecksFragment checkReceiptFragment = this.host;
        switch (i) {
            case 0:
                ka.h.e("check", (Check) check);
                // The cast assumes H() returns a ChecksActivity; with any other host it throws
                // ClassCastException.
                ChecksActivity checksActivity = (ChecksActivity) checkReceiptFragment.H();
                checksActivity.editCheck((Check) check);
                return unit;
            case 1:
                ka.h.e("check", (Check) check);
                ChecksActivity checksActivity2 = (ChecksActivity) checkReceiptFragment.H();
                checksActivity2.deleteCheck((Check) check);
                return unit;
            case 2:
                ka.h.e("check", (Check) check);
                ChecksActivity checksActivity3 = (ChecksActivity) checkReceiptFragment.H();
                checksActivity3.showCheckDetails((Check) check);
                return unit;
            case 3:
                Check it = (Check) check;
                ka.h.e("check", it);
                ChecksActivity checksActivity4 = (ChecksActivity) checkReceiptFragment.H();
                // When the status test against "paid" passes, the transfer is refused and a dialog
                // with only a negative button is shown. Every other status goes to the
                // confirmation dialog.
                if (ka.h.a(it.getStatus(), "paid")) {
                    ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(checksActivity4);
                    confirmDialogBuilder.title = "امکان انتقال وجود ندارد";
                    confirmDialogBuilder.message = "این چک قبلاً پاس شده و قابل انتقال نیست.";
                    confirmDialogBuilder.negativeText = "باشه";
                    confirmDialogBuilder.negativeListener = null;
                    confirmDialogBuilder.show();
                } else {
                    ConfirmDialogBuilder confirmDialogBuilder2 = new ConfirmDialogBuilder(checksActivity4);
                    confirmDialogBuilder2.title = "تایید انتقال";
                    // The message quotes the check number and the owner name, so the user can see
                    // which check is about to move.
                    confirmDialogBuilder2.setMessage("آیا از انتقال چک \"" + it.getCheckNumber() + "\" (" + it.getOwnerName() + ") مطمئن هستید؟");
                    // Confirming runs a DeleteCheckListener built with index 0, bound to this
                    // activity and this check. The work done on confirmation is whatever that
                    // listener's case 0 does.
                    DeleteCheckListener deleteCheckListener = new DeleteCheckListener(checksActivity4, it, 0);
                    confirmDialogBuilder2.positiveText = "بله، مطمئن هستم";
                    confirmDialogBuilder2.positiveListener = deleteCheckListener;
                    confirmDialogBuilder2.negativeText = "خیر";
                    confirmDialogBuilder2.negativeListener = null;
                    confirmDialogBuilder2.show();
                }
                return unit;
            default:
                Check selectedCheck = (Check) check;
                ka.h.e("check", selectedCheck);
                LayoutInflater layoutInflater = checkReceiptFragment.getLayoutInflater();
                // The view is inflated with a null parent because it becomes the dialog's content
                // through setView, not part of the fragment's own layout.
                View inflate = layoutInflater.inflate(R.layout.dialog_change_check_status, (ViewGroup) null);
                RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.rgStatus);
                RadioButton radioButton = (RadioButton) inflate.findViewById(R.id.rbPaid);
                RadioButton radioButton2 = (RadioButton) inflate.findViewById(R.id.rbPending);
                TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.tilAllaccount);
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) inflate.findViewById(R.id.autoCompleteAllaccount);
                // Preselects the radio button that matches the current status; any status other
                // than "paid" shows as pending.
                if (ka.h.a(selectedCheck.getStatus(), "paid")) {
                    radioButton.setChecked(true);
                } else {
                    radioButton2.setChecked(true);
                }
                // The account hint depends on the check type: an "issued" check gets the
                // withdraw-from wording and every other type gets the deposit-to wording.
                textInputLayout.setHint(ka.h.a(selectedCheck.getType(), "issued") ? "برداشت از" : "واریز به");
                // The listener is attached after the preselection above, so that setChecked call
                // does not trigger it; only later changes by the user toggle the account field.
                radioGroup.setOnCheckedChangeListener(new CheckStatusListener(textInputLayout, checkReceiptFragment, autoCompleteTextView, selectedCheck));
                s6.b_2 dialogBuilder = new s6.b_2(checkReceiptFragment.I());
                dialogBuilder.setTitle("تغییر وضعیت چک");
                dialogBuilder.setView(inflate);
                // The positive button gets no listener here. The DialogShowListener (case 1)
                // attached below receives this dialog, the inputs and the check.
                dialogBuilder.e("ثبت", null);
                dialogBuilder.setNegativeButton("انصراف", null);
                androidx.appcompat.app.AlertDialog create = dialogBuilder.a();
                // The show listener is set before show() so that it is in place the first time the
                // dialog is displayed.
                create.setOnShowListener(new DialogShowListener(1, autoCompleteTextView, radioButton, textInputLayout, create, selectedCheck, checkReceiptFragment));
                create.show();
                return unit;
        }
    }
}
