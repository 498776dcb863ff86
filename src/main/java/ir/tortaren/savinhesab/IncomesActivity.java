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
import app.ui.IncomeActionHandler;
import app.ui.FilterTextWatcher;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Income;
import scopes.BuildersKt;

import java.util.ArrayList;

/**
 * The incomes, newest first, with a search over title, description, account, amount and date.
 */
public final class IncomesActivity extends AppCompatActivity {
    public static final int CLASS_INIT = 0;

    public View root;
    public k3.j0_2 adapter;
    // the loader fills items and the search filters allIncomes: one list under both names
    public final ArrayList<Income> allIncomes = new ArrayList<>();
    public final ArrayList<Income> items = allIncomes;
    public AppDatabase database;

    public static void showEmptyState(IncomesActivity activity, boolean empty) {
        ((TextView) activity.root.findViewById(R.id.tvMoneyEmpty)).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public static void updateEmptyState(IncomesActivity activity, boolean empty) {
        showEmptyState(activity, empty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = getLayoutInflater().inflate(R.layout.activity_money_list, null, false);
        setContentView(root);
        database = AppDatabase.Companion.getInstance(this);
        ((TextView) root.findViewById(R.id.tvMoneyTitle)).setText("درآمدها");
        adapter = new MultiTypeListAdapter(new IncomeActionHandler(this, 0), new IncomeActionHandler(this, 1));
        RecyclerView list = root.findViewById(R.id.recyclerMoney);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) root.findViewById(R.id.etMoneySearch)).addTextChangedListener(new FilterTextWatcher(8, this));
        root.findViewById(R.id.fabMoneyAdd).setOnClickListener(v -> startActivity(new Intent(this, AddIncomeActivity.class)));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 20), 3);
    }
}
