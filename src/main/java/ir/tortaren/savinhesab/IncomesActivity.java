package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import app.adapters.MultiTypeListAdapter;
import app.tasks.SuspendTask;
import app.ui.IncomeActionHandler;
import ir.tortaren.savinhesab.model.Income;
import scopes.BuildersKt;

import java.util.ArrayList;

/**
 * The incomes, newest first, with a search over title, description, account, amount and date.
 */
public final class IncomesActivity extends MoneyListActivity {

    // the loader fills items and the search filters allIncomes: one list under both names
    public final ArrayList<Income> allIncomes = new ArrayList<>();
    public final ArrayList<Income> items = allIncomes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two IncomeActionHandler instances over the same activity, told apart only by their mode
        // 0 and 1, feed one MultiTypeListAdapter.
        setUpList("درآمدها", new MultiTypeListAdapter(new IncomeActionHandler(this, 0), new IncomeActionHandler(this, 1)), 8);
        root.findViewById(R.id.fabMoneyAdd).setOnClickListener(v -> startActivity(new Intent(this, AddIncomeActivity.class)));
        // The load runs in the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 20), 3);
    }
}
