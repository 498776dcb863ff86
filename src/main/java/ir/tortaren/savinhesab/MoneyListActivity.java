package ir.tortaren.savinhesab;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FilterTextWatcher;
import ir.tortaren.savinhesab.data.AppDatabase;

/**
 * What the expenses, incomes and account transactions lists share: the activity_money_list
 * layout with its title, list, search box and empty-state text.
 */
public abstract class MoneyListActivity extends AppCompatActivity {
    public View root;
    public k3.j0_2 adapter;
    public AppDatabase database;

    /**
     * Reads root, so setUpList must have run first.
     */
    public static void showEmptyState(MoneyListActivity activity, boolean empty) {
        ((TextView) activity.root.findViewById(R.id.tvMoneyEmpty)).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Same effect as showEmptyState.
     */
    public static void updateEmptyState(MoneyListActivity activity, boolean empty) {
        showEmptyState(activity, empty);
    }

    /** Inflates the list layout; the search box filters with FilterTextWatcher of the given kind. */
    protected final void setUpList(CharSequence title, k3.j0_2 listAdapter, int searchKind) {
        root = getLayoutInflater().inflate(R.layout.activity_money_list, null, false);
        setContentView(root);
        database = AppDatabase.Companion.getInstance(this);
        ((TextView) root.findViewById(R.id.tvMoneyTitle)).setText(title);
        // Stored before being set on the list, so the empty-state helpers and the filter see the
        // adapter shown.
        adapter = listAdapter;
        RecyclerView list = root.findViewById(R.id.recyclerMoney);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) root.findViewById(R.id.etMoneySearch)).addTextChangedListener(new FilterTextWatcher(searchKind, this));
    }
}
