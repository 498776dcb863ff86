/*
 * Routes a click on one bank-account item to one of four handlers held by the adapter. The handler
 * is chosen by the action code fixed at construction, and it always receives the account this
 * listener was built for.
 */
package app.ui;

import android.view.View;

import ir.tortaren.savinhesab.model.BankAccount;

public final class BankActionListener implements View.OnClickListener {
   public final int action;
   public final FinanceListAdapter adapter;
   public final BankAccount account;

   public BankActionListener(FinanceListAdapter adapter, BankAccount account, int action) {
      this.action = action;
      this.adapter = adapter;
      this.account = account;
   }

   @Override
   public final void onClick(View view) {
      // Codes 0, 1 and 2 pick the first three handlers; any other value, negatives included, falls
      // through to the fourth.
      switch (this.action) {
         case 0:
            ((BankAccountActionHandler)this.adapter.firstAction).invoke(this.account);
            break;
         case 1:
            ((BankAccountActionHandler)this.adapter.secondAction).invoke(this.account);
            break;
         case 2:
            ((BankAccountActionHandler)this.adapter.thirdAction).invoke(this.account);
            break;
         default:
            ((BankAccountActionHandler)this.adapter.fourthAction).invoke(this.account);
      }

   }
}
