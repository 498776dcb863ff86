package ir.tortaren.savinhesab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.q0_2;

import app.binding.AccountsBinding;
import app.handlers.CallbackDispatcher;
import app.tasks.TextFieldUtils;
import app.ui.AccountBalanceTask;
import app.ui.AccountsNavigationListener;
import app.ui.BalanceRefresher;
import app.ui.ReportChartTask;
import app.util.CurrencyUtils;

import ir.tortaren.savinhesab.data.AppDatabase;

import ka.Intrinsics;

import v2.Fragment;

import va.y_2;

/**
 * Accounts tab: the cash fund, the bank accounts in all, what customers owe and what is owed to
 * suppliers, with ways into the fund, the bank accounts and a transfer.
 */
public final class AccountsFragment extends Fragment {
    // Callers read the view binding under both names; both always hold the same object.
    public AccountsBinding binding;
    public AccountsBinding _binding;
    public AppDatabase database;

    /**
     * Static form of formatAmount for code that holds the fragment.
     */
    public static final String formatAmount(AccountsFragment fragment, long amount) {
        return fragment.formatAmount(amount);
    }

    public final String formatAmount(long amount) {
        return TextFieldUtils.formatAmount(amount, "fa", "IR", "format(...)");
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.e("inflater", inflater);
        binding = AccountsBinding.inflate(inflater, container, false);
        _binding = binding;
        return binding.root;
    }

    @Override
    public final void D(View view) {
        Intrinsics.e("view", view);
        // Set during view setup, which runs before every onResume that reads the figures.
        database = AppDatabase.Companion.getInstance(I());
        binding.cardCashFund.setOnClickListener(new AccountsNavigationListener(this, 0));
        binding.cardBankAccounts.setOnClickListener(new AccountsNavigationListener(this, 1));
        binding.btnTransfer.setOnClickListener(new AccountsNavigationListener(this, 2));
        // MainActivity posts here when a transfer brought the user back to this tab.
        getParentFragmentManager().setFragmentResultListener(MainActivity.TRANSFER_RESULT, l(),
                (key, bundle) -> new CallbackDispatcher(0, this).h(bundle));
    }

    // Figures change in the screens this tab opens, so they are read again on every return.
    @Override
    public final void onResume() {
        super.onResume();
        // The unit label is read again on each resume, so a changed currency setting shows at
        // once.
        String currencyUnit = CurrencyUtils.d(I());
        y_2.s(q0_2.e(l()), null, null, new ReportChartTask(this, currencyUnit, null), 3);
        Q();
        P();
        y_2.s(q0_2.e(l()), null, null, new BalanceRefresher(this, null), 3);
    }

    /** What customers owe and the sales, over all dates. */
    public final void Q() {
        // The range 0 to Long.MAX_VALUE covers every stored date. The last argument picks
        // customers (0) or suppliers (1).
        y_2.s(q0_2.e(l()), null, null, new AccountBalanceTask(this, 0L, Long.MAX_VALUE, CurrencyUtils.d(I()), 0), 3);
    }

    /** What is owed to suppliers and the purchases, over all dates. */
    public final void P() {
        y_2.s(q0_2.e(l()), null, null, new AccountBalanceTask(this, 0L, Long.MAX_VALUE, CurrencyUtils.d(I()), 1), 3);
    }

    @Override
    public final void w() {
        super.w();
        // Cleared when the view goes, so no view is held after that; both names are cleared
        // together.
        binding = null;
        _binding = null;
    }
}
