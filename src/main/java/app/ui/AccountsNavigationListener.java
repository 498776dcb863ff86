/*
 * Click handler that opens one of three account screens from an AccountsFragment, chosen by the
 * target code fixed at construction. Each branch builds an explicit Intent with the fragment's I()
 * result as the context and passes that Intent to the fragment's N().
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ir.tortaren.savinhesab.AccountsFragment;
import ir.tortaren.savinhesab.BankAccountsActivity;
import ir.tortaren.savinhesab.CashFundActivity;
import ir.tortaren.savinhesab.TransferMoneyActivity;

public final class AccountsNavigationListener implements View.OnClickListener {
    /**
     * Only 0 (cash fund) and 1 (bank accounts) are matched; every other value, not just 2, opens
     * the money transfer screen.
     */
    public final int target;
    public final AccountsFragment fragment;

    public AccountsNavigationListener(AccountsFragment fragment, int target) {
        this.target = target;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.target) {
            case 0:
                AccountsFragment accountsFragment = this.fragment;
                Context context = accountsFragment.I();
                accountsFragment.N(new Intent(context, CashFundActivity.class));
                return;
            case 1:
                AccountsFragment accountsFragment2 = this.fragment;
                Context context2 = accountsFragment2.I();
                accountsFragment2.N(new Intent(context2, BankAccountsActivity.class));
                return;
            default:
                AccountsFragment accountsFragment3 = this.fragment;
                Context context3 = accountsFragment3.I();
                accountsFragment3.N(new Intent(context3, TransferMoneyActivity.class));
                return;
        }
    }
}
