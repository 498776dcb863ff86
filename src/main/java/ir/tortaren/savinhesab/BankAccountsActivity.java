/*
 * Lists bank accounts in a FinanceListAdapter whose four row callbacks are
 * BankAccountActionHandler kinds 0 to 3, and reloads them through a coroutine in the lifecycle
 * scope. showAccountDialog builds the add or edit dialog and keeps its binding in w0 and the
 * chosen logo id in z0. Other code reaches these through getDialogBinding and getSelectedBankId.
 * refreshBankAccounts redraws a single row once its figures are known, and openTransactionForm
 * opens an account's transactions with source type bank.
 */
package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.CallbackDispatcher;
import app.tasks.ActionCoroutine2;
import app.tasks.EmptyViewBinding;
import app.ui.BankAccountActionHandler;
import app.ui.BankAccountsClickListener;
import app.ui.ClickDispatcher;
import app.ui.FinanceListAdapter;
import app.ui2.BankAccountDialogBinding;
import app.util.CurrencyUtils;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.BankAccount;
import scopes.BuildersKt;

/**
 * The bank accounts with their balances and deposit / withdrawal totals; adds, edits and deletes
 * accounts and opens an account's deposits or withdrawals.
 */
public final class BankAccountsActivity extends AppCompatActivity {

    public FinanceListAdapter adapter;
    public EmptyViewBinding binding;
    public AppDatabase database;
    /**
     * Wraps the result launcher registered in onCreate; its results go to CallbackDispatcher kind
     * 13.
     */
    public v2.o_2 logoLauncher;
    // the open add / edit dialog and the logo picked in it
    public BankAccountDialogBinding w0;
    /**
     * 0 means no logo is chosen; getSelectedBankId turns it into null.
     */
    public int z0;
    public AlertDialog accountDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_money_list, null, false);
        setContentView(root);
        // The empty view is passed as null and set on the next line.
        binding = new EmptyViewBinding(root, root.findViewById(R.id.etMoneySearch), root.findViewById(R.id.recyclerMoney), null);
        binding.emptyView = root.findViewById(R.id.tvMoneyEmpty);
        // The shared money-list layout has a search box that this screen hides.
        root.findViewById(R.id.etMoneySearch).setVisibility(View.GONE);
        ((TextView) root.findViewById(R.id.tvMoneyTitle)).setText("حساب های بانکی");
        database = AppDatabase.Companion.getInstance(this);
        // Registration happens in onCreate because AndroidX requires result launchers to be
        // registered before the activity is started.
        logoLauncher = new v2.o_2(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new CallbackDispatcher(13, this)));
        adapter = new FinanceListAdapter(new BankAccountActionHandler(this, 0), new BankAccountActionHandler(this, 1),
                new BankAccountActionHandler(this, 2), new BankAccountActionHandler(this, 3));
        RecyclerView list = root.findViewById(R.id.recyclerMoney);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        root.findViewById(R.id.fabMoneyAdd).setOnClickListener(new BankAccountsClickListener(this, 0));
        refresh();
    }

    public BankAccountDialogBinding getDialogBinding() {
        return w0;
    }

    public Integer getSelectedBankId() {
        // Example: z0 = 0 returns null, and any other id is boxed and returned as it is.
        return z0 == 0 ? null : z0;
    }

    /** Opens the add dialog (account null) or the edit dialog of an account. */
    public final void showAccountDialog(BankAccount account) {
        // A fresh binding and a reset logo on each open, so a logo picked in an earlier dialog
        // does not carry over to another account.
        w0 = BankAccountDialogBinding.inflate(getLayoutInflater());
        z0 = 0;
        if (account != null) {
            w0.bankNameInput.setText(account.getBankName());
            w0.accountNumberInput.setText(account.getAccountNumber());
            w0.openingBalanceInput.setText(CurrencyUtils.formatAmount(account.getInitialbalance()));
            w0.defaultCheckBox.setChecked(account.isDefault());
            // A null logo leaves z0 at 0 and the layout's default image.
            if (account.getLogoResId() != null) {
                z0 = account.getLogoResId();
                w0.logoImage.setImageResource(z0);
            }
        }
        w0.logoImage.setOnClickListener(new BankAccountsClickListener(this, 1));
        // The save button is given a null listener here and its real one after show().
        accountDialog = new AlertDialog.Builder(this)
                .setTitle(account == null ? "افزودن حساب بانکی" : "ویرایش حساب بانکی")
                .setView(w0.getRoot())
                .setPositiveButton("ذخیره", null)
                .setNegativeButton("انصراف", null)
                .create();
        accountDialog.show();
        // The button exists only once the dialog is shown. This listener replaces the default one
        // that dismisses on every tap, so the dialog closes only if ClickDispatcher, which holds
        // the dialog, closes it.
        accountDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(this, account, accountDialog, 0));
    }

    public final void onAccountSelected(BankAccount account) {
        showAccountDialog(account);
    }

    /** Opens the account's incoming ("ورودی") or outgoing ("خروجی") transactions. */
    public final void openTransactionForm(BankAccount account, String type) {
        Intent intent = new Intent(this, AccountTransactionsActivity.class);
        intent.putExtra(AccountTransactionsActivity.EXTRA_SOURCE_TYPE, "bank");
        intent.putExtra(AccountTransactionsActivity.EXTRA_SOURCE_ID, account.getId());
        intent.putExtra(AccountTransactionsActivity.EXTRA_TRANSACTION_TYPE, type);
        startActivity(intent);
    }

    /** Loads the accounts, then each account's balance and totals (ActionCoroutine2 15). */
    public final void refresh() {
        // Launched in the lifecycle scope, so the load is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActionCoroutine2(this, 15), 3);
    }

    public final void reloadBankAccounts() {
        refresh();
    }

    /** Redraws the account's row once its total has been read (BankAccountUpdater 0). */
    public final void refreshBankAccounts(long totalOut, BankAccount account) {
        // indexOf matches with equals against the adapter's current list. A result of -1, for
        // example when the account is no longer in that list, skips the redraw.
        int position = adapter.getCurrentList().indexOf(account);
        if (position != -1) {
            adapter.notifyItemChanged(position);
        }
    }
}
