/*
 * Turns a callback that receives one bank account into one of four actions on
 * BankAccountsActivity, chosen by the type fixed at construction. Because it stands in for a
 * Kotlin Function1, invoke casts its single argument to BankAccount and always returns the Unit
 * held in m_2.a. The delete action goes through a confirmation dialog whose positive listener, a
 * DialogConfirmHandler, is given the same activity and account.
 */
package app.ui;

import ir.tortaren.savinhesab.BankAccountsActivity;
import ir.tortaren.savinhesab.model.BankAccount;
import kotlin.jvm.functions.Function1;
import ka.h;
import unnamed.ConfirmDialogBuilder;
import v9.m_2;

public final class BankAccountActionHandler implements Function1 {

    // 0 selects, 1 asks to delete, 2 and 3 open the incoming and outgoing transaction forms
    public final int type;
    public final BankAccountsActivity activity;

    public BankAccountActionHandler(BankAccountsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {

        kotlin.Unit unit = m_2.a;
        // An argument that is not a BankAccount throws ClassCastException here, before any branch
        // runs.
        BankAccount account = (BankAccount) p1;

        // Any type other than 0, 1 or 2 falls to the default branch, so an out-of-range value
        // opens the form the same way 3 does.
        switch (type) {
            case 0: {
                h.e("account", account);

                this.activity.onAccountSelected(account);

                return unit;

            }
            case 1: {
                h.e("account", account);

                ConfirmDialogBuilder builder = new ConfirmDialogBuilder(this.activity);
                builder.title = "\u062d\u0630\u0641 \u062d\u0633\u0627\u0628 \u0628\u0627\u0646\u06a9\u06cc";
                builder.message = "\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u062d\u0633\u0627\u0628 \u0628\u0627\u0646\u06a9\u06cc \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f \u0627\u06cc\u0646 \u0639\u0645\u0644 \u063a\u06cc\u0631 \u0642\u0627\u0628\u0644 \u0628\u0627\u0632\u06af\u0634\u062a \u0627\u0633\u062a!";
                builder.positiveText = "\u0628\u0644\u0647\u060c\u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u0645";
                // The account is handed to DialogConfirmHandler together with the activity, so the
                // positive button acts on this same account.
                builder.positiveListener = new DialogConfirmHandler(0, this.activity, account);
                builder.negativeText = "\u062e\u06cc\u0631";
                builder.negativeListener = null;
                builder.show();

                return unit;

            }
            case 2: {
                h.e("account", account);

                // This branch and the default one differ only in the fixed label string passed as
                // the second argument.
                this.activity.openTransactionForm(account, "\u0648\u0631\u0648\u062f\u06cc");

                return unit;
            }
            default: {
                h.e("account", account);

                this.activity.openTransactionForm(account, "\u062e\u0631\u0648\u062c\u06cc");

                return unit;
            }
        }
    }

}
