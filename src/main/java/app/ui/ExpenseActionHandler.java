/*
 * Acts as a one-argument Kotlin callback for the expenses screen, receiving the Expense an action
 * was taken on. Index 0 starts AddExpenseActivity and passes only the expense's id under the
 * expense_id extra, not the object itself. Any other index builds a confirmation dialog whose
 * message includes the expense's title. Both branches return the same v9.m_2.a value.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import ir.tortaren.savinhesab.AddExpenseActivity;
import ir.tortaren.savinhesab.ExpensesActivity;
import ir.tortaren.savinhesab.model.Expense;

import unnamed.ConfirmDialogBuilder;

public final class ExpenseActionHandler implements kotlin.jvm.functions.Function1 {
    // 0 opens the expense for editing, otherwise asks to delete it
    public final int switching_field;
    public final ExpensesActivity activity;

    public ExpenseActionHandler(ExpensesActivity expensesActivity, int i) {
        this.switching_field = i;
        this.activity = expensesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit;
        // The cast is unchecked, so any argument that is not an Expense throws ClassCastException
        // before either branch runs.
        Expense expense = (Expense) obj;
        switch (this.switching_field) {
            case 0:
                ExpensesActivity expensesActivity = this.activity;
                ka.h.e("expense", expense);
                Intent intent = new Intent((Context) expensesActivity, AddExpenseActivity.class);
                intent.putExtra("expense_id", expense.getId());
                expensesActivity.startActivity(intent);
                unit = v9.m_2.a;
                break;
            default:
                ExpensesActivity expensesActivity2 = this.activity;
                ka.h.e("expense", expense);
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder((Context) expensesActivity2);
                confirmDialogBuilder.title = "\u062a\u0627\u06cc\u06cc\u062f \u062d\u0630\u0641";
                // getTitle() is placed in quotes inside the fixed text, so an empty title or a
                // title containing quotes is shown exactly as stored.
                confirmDialogBuilder.setMessage("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0647\u0632\u06cc\u0646\u0647 \"" + expense.getTitle() + "\" \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f \u0627\u06cc\u0646 \u0639\u0645\u0644 \u0642\u0627\u0628\u0644 \u0628\u0627\u0632\u06af\u0634\u062a \u0646\u06cc\u0633\u062a.");
                // Only the positive button carries the expense, through DialogConfirmHandler
                // variant 3 together with the activity. The negative button gets a null listener,
                // so choosing it runs no code from this class.
                DialogConfirmHandler deleteConfirmListener = new DialogConfirmHandler(3, expensesActivity2, expense);
                confirmDialogBuilder.positiveText = "\u0628\u0644\u0647\u060c \u062d\u0630\u0641 \u06a9\u0646";
                confirmDialogBuilder.positiveListener = deleteConfirmListener;
                confirmDialogBuilder.negativeText = "\u062e\u06cc\u0631";
                confirmDialogBuilder.negativeListener = null;
                confirmDialogBuilder.show();
                unit = v9.m_2.a;
                break;
        }
        return unit;
    }
}
