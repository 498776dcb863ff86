package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import app.adapters.MultiTypeListAdapter;
import app.tasks.SuspendTask;
import app.ui.ExpenseActionHandler;
import ir.tortaren.savinhesab.model.Expense;
import scopes.BuildersKt;

import java.util.ArrayList;

/**
 * The expenses, newest first, with a search over title, description, account, amount and date.
 */
public final class ExpensesActivity extends MoneyListActivity {

    // the loader fills items and the search filters allExpenses: one list under both names
    public final ArrayList<Expense> allExpenses = new ArrayList<>();
    /**
     * Both fields are final, so the two names can never come to hold different lists.
     */
    public final ArrayList<Expense> items = allExpenses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and its adapter are set up before the add button and the load below use root.
        setUpList("هزینه‌ها", new MultiTypeListAdapter(new ExpenseActionHandler(this, 0), new ExpenseActionHandler(this, 1)), 7);
        // Opens AddExpenseActivity with no extras.
        root.findViewById(R.id.fabMoneyAdd).setOnClickListener(v -> startActivity(new Intent(this, AddExpenseActivity.class)));
        // The load starts only after setUpList has made the adapter it fills.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 19), 3);
    }
}
