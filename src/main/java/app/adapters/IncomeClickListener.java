/*
 * Forwards one income to a MultiTypeListAdapter callback chosen by action code. Unlike the expense
 * listener, 0 means edit here and every other code means delete.
 */
package app.adapters;

import android.view.View;

import ir.tortaren.savinhesab.model.Income;

import app.ui.IncomeActionHandler;

public final class IncomeClickListener implements View.OnClickListener {

    public final int action;
    public final MultiTypeListAdapter owner;
    public final Income income;

    public IncomeClickListener(MultiTypeListAdapter multiTypeListAdapter, Income income, int i) {
        this.action = i;
        this.owner = multiTypeListAdapter;
        this.income = income;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Income income = this.income;
        MultiTypeListAdapter multiTypeListAdapter = this.owner;
        switch (i) {
            case 0:
                ((IncomeActionHandler) multiTypeListAdapter.editCallback).invoke(income);
                break;
            default:
                ((IncomeActionHandler) multiTypeListAdapter.deleteCallback).invoke(income);
                break;
        }
    }
}
