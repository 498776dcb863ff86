/*
 * Handles taps on the bank accounts screen. The action code given at construction picks the
 * response, so one listener class serves several buttons of BankAccountsActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import ir.tortaren.savinhesab.BankAccountsActivity;
import ir.tortaren.savinhesab.LogoSelectionActivity;

public final class BankAccountsClickListener implements View.OnClickListener {

    public final int action;

    public final BankAccountsActivity activity;

    public BankAccountsClickListener(BankAccountsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int action = this.action;
        BankAccountsActivity bankAccountsActivity = this.activity;
        // Action 0 opens the account dialog with null. Every other value builds the same
        // LogoSelectionActivity intent and hands it to logoLauncher, so case 1 and the default
        // behave alike.
        switch (action) {
            case 0:
                bankAccountsActivity.showAccountDialog(null);
                return;
            case 1:
                Intent logoIntent = new Intent(bankAccountsActivity, (Class<?>) LogoSelectionActivity.class);
                bankAccountsActivity.logoLauncher.a(logoIntent);
                return;
            default:
                Intent intent = new Intent(bankAccountsActivity, (Class<?>) LogoSelectionActivity.class);
                bankAccountsActivity.logoLauncher.a(intent);
                return;
        }
    }
}
