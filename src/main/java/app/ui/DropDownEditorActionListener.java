/*
 * Opens the suggestion dropdown of an autocomplete field when the keyboard action key is pressed,
 * on either the expense or the income entry screen.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui2.AddExpenseBinding;
import ir.tortaren.savinhesab.AddExpenseActivity;
import ir.tortaren.savinhesab.AddIncomeActivity;

public final class DropDownEditorActionListener implements TextView.OnEditorActionListener {

    public final int action;

    public final androidx.appcompat.app.AppCompatActivity activity;

    public DropDownEditorActionListener(androidx.appcompat.app.AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Action 0 requires an AddExpenseActivity and every other value an AddIncomeActivity; a
        // mismatched activity fails the cast with ClassCastException. Returning true marks the
        // editor action as handled, so the default keyboard action does not run.
        switch (this.action) {
            case 0:
                AddExpenseBinding expenseBinding = ((AddExpenseActivity) this.activity).binding;
                if (expenseBinding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                expenseBinding.autoComplete.showDropDown();
                return true;
            default:
                AddExpenseBinding incomeBinding = ((AddIncomeActivity) this.activity).binding;
                if (incomeBinding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                incomeBinding.autoComplete.showDropDown();
                return true;
        }
    }
}
