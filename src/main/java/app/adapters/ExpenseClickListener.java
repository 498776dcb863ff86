/*
 * Forwards one expense to a MultiTypeListAdapter callback chosen by action code: 1 calls the edit
 * callback, while 0 and any other code call the delete callback.
 */
package app.adapters;

import android.view.View;

import ir.tortaren.savinhesab.model.Expense;

import app.ui.ExpenseActionHandler;

public final class ExpenseClickListener implements View.OnClickListener {

    public final int action;
    public final MultiTypeListAdapter owner;
    public final Expense expense;

    public ExpenseClickListener(MultiTypeListAdapter multiTypeListAdapter, Expense expense, int i) {
        this.action = i;
        this.owner = multiTypeListAdapter;
        this.expense = expense;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Expense expense = this.expense;
        MultiTypeListAdapter multiTypeListAdapter = this.owner;
        switch (i) {
            case 0:
                ((ExpenseActionHandler) multiTypeListAdapter.deleteCallback).invoke(expense);
                break;
            case 1:
                ((ExpenseActionHandler) multiTypeListAdapter.editCallback).invoke(expense);
                break;
            default:
                ((ExpenseActionHandler) multiTypeListAdapter.deleteCallback).invoke(expense);
                break;
        }
    }
}
