/*
 * Acts on an income row from the incomes list, with the kind choosing the action. Kind 0 starts
 * AddIncomeActivity and passes the income's id in the income_id extra. Any other kind builds a
 * confirmation dialog whose positive button is a DialogConfirmHandler holding kind 4, the activity
 * and this income.
 */
package app.ui;

import android.content.Intent;

import ir.tortaren.savinhesab.AddIncomeActivity;
import ir.tortaren.savinhesab.IncomesActivity;
import ir.tortaren.savinhesab.model.Income;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ConfirmDialogBuilder;

// kind 0 opens the income for editing, any other kind asks before deleting it
public final class IncomeActionHandler implements Function1 {
    public final int kind;
    public final IncomesActivity activity;

    public IncomeActionHandler(IncomesActivity incomesActivity, int i) {
        this.kind = i;
        this.activity = incomesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        IncomesActivity incomesActivity = this.activity;
        // The argument is cast to Income for both kinds, so any other type throws
        // ClassCastException.
        Income income = (Income) obj;
        switch (this.kind) {
            case 0:
                Intent intent = new Intent(incomesActivity, AddIncomeActivity.class);
                intent.putExtra("income_id", income.getId());
                incomesActivity.startActivity(intent);
                return unit;
            default:
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(incomesActivity);
                confirmDialogBuilder.title = "تایید حذف";
                // The message embeds the income's title so the user can see which row is being
                // deleted.
                confirmDialogBuilder.setMessage("آیا از حذف درآمد «" + income.getTitle() + "» مطمئن هستید؟\nاین عمل غیرقابل بازگشت است.");
                // The handler holds the activity and the tapped income object, and the positive
                // button runs it.
                DialogConfirmHandler handler = new DialogConfirmHandler(4, incomesActivity, income);
                confirmDialogBuilder.positiveText = "بله، حذف کن";
                confirmDialogBuilder.positiveListener = handler;
                confirmDialogBuilder.negativeText = "خیر";
                confirmDialogBuilder.negativeListener = null;
                confirmDialogBuilder.show();
                return unit;
        }
    }
}
