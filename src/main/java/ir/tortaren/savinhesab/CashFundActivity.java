/*
 * Shows the cash fund screen. Each onResume launches CashFundCoroutine in the lifecycle scope.
 * displayCashFund takes a CashFund and launches ActionContinuation 13 with it for the balance
 * figures. The edit, deposits and withdrawals buttons go to CashFundClickListener kinds 0, 1 and
 * 2. showTransactionDialog opens AccountTransactionsActivity with source type cash, fundId and the
 * given direction.
 */
package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.tasks.ActionContinuation;
import app.ui.CashFundClickListener;
import app.ui.CashFundCoroutine;
import app.ui2.CashFundBinding;
import app.util.CurrencyUtils;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.CashFund;
import scopes.BuildersKt;

/**
 * The main cash fund: its balance and total in / out, the edit dialog and its deposit and
 * withdrawal lists.
 */
public final class CashFundActivity extends AppCompatActivity {

    /**
     * Set in onCreate; the launches in onResume and displayCashFund run after this.
     */
    public CashFundBinding binding;
    public AppDatabase database;
    // the cash fund is always row 1 of cash_funds
    public long fundId = 1L;

    public static String formatAmount(CashFundActivity activity, long amount) {
        return CurrencyUtils.formatAmount(amount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CashFundBinding.inflateCashFund(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        binding.root.findViewById(R.id.btnEditFund).setOnClickListener(new CashFundClickListener(this, 0));
        binding.root.findViewById(R.id.btnFundDeposits).setOnClickListener(new CashFundClickListener(this, 1));
        binding.root.findViewById(R.id.btnFundWithdrawals).setOnClickListener(new CashFundClickListener(this, 2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume rather than only in onCreate keeps the figures current after
        // returning from the edit or transaction screens.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CashFundCoroutine(this, null, 0), 3);
    }

    /** Shows the fund's name and starts the balance report (ActionContinuation 13). */
    public final void displayCashFund(CashFund fund) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActionContinuation(fund, this, null, 13), 3);
    }

    /** Opens the fund's incoming ("ورودی") or outgoing ("خروجی") transactions. */
    public final void showTransactionDialog(String type) {
        Intent intent = new Intent(this, AccountTransactionsActivity.class);
        intent.putExtra(AccountTransactionsActivity.EXTRA_SOURCE_TYPE, "cash");
        intent.putExtra(AccountTransactionsActivity.EXTRA_SOURCE_ID, fundId);
        intent.putExtra(AccountTransactionsActivity.EXTRA_TRANSACTION_TYPE, type);
        startActivity(intent);
    }
}
