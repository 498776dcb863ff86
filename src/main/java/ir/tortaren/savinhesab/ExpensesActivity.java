package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeListAdapter;
import app.tasks.SuspendTask;
import app.ui.ExpenseActionHandler;
import app.ui.FilterTextWatcher;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Expense;
import scopes.BuildersKt;

import java.util.ArrayList;

/**
 * The expenses, newest first, with a search over title, description, account, amount and date.
 */
public final class ExpensesActivity extends AppCompatActivity {
    public static final int CLASS_INIT = 0;

    public View root;
    public k3.j0_2 adapter;
    // the loader fills items and the search filters allExpenses: one list under both names
    public final ArrayList<Expense> allExpenses = new ArrayList<>();
    public final ArrayList<Expense> items = allExpenses;
    public AppDatabase database;

    public static void showEmptyState(ExpensesActivity activity, boolean empty) {
        ((TextView) activity.root.findViewById(R.id.tvMoneyEmpty)).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public static void updateEmptyState(ExpensesActivity activity, boolean empty) {
        showEmptyState(activity, empty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = getLayoutInflater().inflate(R.layout.activity_money_list, null, false);
        setContentView(root);
        database = AppDatabase.Companion.getInstance(this);
        ((TextView) root.findViewById(R.id.tvMoneyTitle)).setText("هزینه‌ها");
        adapter = new MultiTypeListAdapter(new ExpenseActionHandler(this, 0), new ExpenseActionHandler(this, 1));
        RecyclerView list = root.findViewById(R.id.recyclerMoney);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) root.findViewById(R.id.etMoneySearch)).addTextChangedListener(new FilterTextWatcher(7, this));
        root.findViewById(R.id.fabMoneyAdd).setOnClickListener(v -> startActivity(new Intent(this, AddExpenseActivity.class)));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 19), 3);
    }
}
