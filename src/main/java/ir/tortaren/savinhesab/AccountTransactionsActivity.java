package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.adapters.TransactionAdapter;
import app.tasks.SuspendTask;
import app.ui.ItemDiffCallback;
import ir.tortaren.savinhesab.model.Transaction;
import scopes.BuildersKt;

import java.util.ArrayList;

/**
 * The deposits ("ورودی") or withdrawals ("خروجی") of the cash fund or of one bank account, with a
 * search over description, amount and date.
 */
public final class AccountTransactionsActivity extends MoneyListActivity {
    public static final String EXTRA_SOURCE_TYPE = "source_type";
    public static final String EXTRA_SOURCE_ID = "source_id";
    public static final String EXTRA_TRANSACTION_TYPE = "transaction_type";

    // the loader fills items and the search filters allTransactions: one list under both names
    public final ArrayList<Transaction> allTransactions = new ArrayList<>();
    /**
     * Same object as allTransactions, so clearing or filling either one changes both.
     */
    public final ArrayList<Transaction> items = allTransactions;
    public String sourceType;
    public long sourceId;
    public String transactionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceType = getIntent().getStringExtra(EXTRA_SOURCE_TYPE);
        // 0 when no account id is passed.
        sourceId = getIntent().getLongExtra(EXTRA_SOURCE_ID, 0L);
        transactionType = getIntent().getStringExtra(EXTRA_TRANSACTION_TYPE);
        setUpList(transactionType, new TransactionAdapter(new ItemDiffCallback(20)), 0);
        // Transactions are not added from this screen, so the add button is hidden.
        root.findViewById(R.id.fabMoneyAdd).setVisibility(View.GONE);
        // Started only after the extras are read and the list is set up, so the load finds both.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 11), 3);
    }
}
