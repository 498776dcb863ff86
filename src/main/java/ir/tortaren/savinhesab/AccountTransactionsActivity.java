package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TransactionAdapter;
import app.tasks.SuspendTask;
import app.ui.FilterTextWatcher;
import app.ui.ItemDiffCallback;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Transaction;
import scopes.BuildersKt;

import java.util.ArrayList;

/**
 * The deposits ("ورودی") or withdrawals ("خروجی") of the cash fund or of one bank account, with a
 * search over description, amount and date.
 */
public final class AccountTransactionsActivity extends AppCompatActivity {
    public static final String EXTRA_SOURCE_TYPE = "source_type";
    public static final String EXTRA_SOURCE_ID = "source_id";
    public static final String EXTRA_TRANSACTION_TYPE = "transaction_type";

    public View root;
    public k3.j0_2 adapter;
    // the loader fills items and the search filters allTransactions: one list under both names
    public final ArrayList<Transaction> allTransactions = new ArrayList<>();
    public final ArrayList<Transaction> items = allTransactions;
    public String sourceType;
    public long sourceId;
    public String transactionType;
    public AppDatabase database;

    public static void showEmptyState(AccountTransactionsActivity activity, boolean empty) {
        ((TextView) activity.root.findViewById(R.id.tvMoneyEmpty)).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public static void updateEmptyState(AccountTransactionsActivity activity, boolean empty) {
        showEmptyState(activity, empty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = getLayoutInflater().inflate(R.layout.activity_money_list, null, false);
        setContentView(root);
        database = AppDatabase.Companion.getInstance(this);
        sourceType = getIntent().getStringExtra(EXTRA_SOURCE_TYPE);
        sourceId = getIntent().getLongExtra(EXTRA_SOURCE_ID, 0L);
        transactionType = getIntent().getStringExtra(EXTRA_TRANSACTION_TYPE);
        ((TextView) root.findViewById(R.id.tvMoneyTitle)).setText(transactionType);
        root.findViewById(R.id.fabMoneyAdd).setVisibility(View.GONE);
        adapter = new TransactionAdapter(new ItemDiffCallback(20));
        RecyclerView list = root.findViewById(R.id.recyclerMoney);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) root.findViewById(R.id.etMoneySearch)).addTextChangedListener(new FilterTextWatcher(0, this));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 11), 3);
    }
}
