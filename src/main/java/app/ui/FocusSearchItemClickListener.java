/*
 * After the user picks an item, moves input focus to the next view below a dropdown, on either the
 * add-expense or the add-income screen chosen by caseIndex.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import app.ui2.AddExpenseBinding;
import ir.tortaren.savinhesab.AddExpenseActivity;
import ir.tortaren.savinhesab.AddIncomeActivity;
import ka.Intrinsics;

/**
 * Item click listener that moves focus to the next view after a selection.
 */
public final class FocusSearchItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * 0 casts host to AddExpenseActivity and any other value casts it to AddIncomeActivity, so
     * host must match or onItemClick throws ClassCastException.
     */
    public final int caseIndex;
    public final androidx.appcompat.app.AppCompatActivity host;

    public FocusSearchItemClickListener(androidx.appcompat.app.AppCompatActivity host, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> unused, View selected, int pos, long id) {
        switch (caseIndex) {
            case 0: { // AddExpenseActivity
                // binding must be set before the dropdown is clicked; when it is null, the method
                // ends through Intrinsics.k and a throw.
                AddExpenseBinding b = ((AddExpenseActivity) host).binding;
                if (b == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                // 130 = focus direction down
                View next = b.dropdown.focusSearch(130);
                // focusSearch returns null when no focusable view lies below, and focus then stays
                // where it is.
                if (next != null) next.requestFocus();
                break;
            }
            default: { // AddIncomeActivity
                // Both screens share AddExpenseBinding, so this branch differs only in the
                // activity cast.
                AddExpenseBinding b = ((AddIncomeActivity) host).binding;
                if (b == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                View next = b.dropdown.focusSearch(130);
                if (next != null) next.requestFocus();
                break;
            }
        }
    }
}
