/*
 * Keeps the main screen's action bar title in step with navigation. On each destination change,
 * the destination id is compared with four fragment ids and the matching Persian title is set. Any
 * other destination gets a fallback title.
 */
package app.ui;

import ir.tortaren.savinhesab.MainActivity;
import ir.tortaren.savinhesab.R;

import intrinsics.Intrinsics;
import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.NavController.OnDestinationChangedListener;
import androidx.navigation.NavDestination;

public final class MainNavigationListener implements OnDestinationChangedListener {

    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, android.os.Bundle arguments) {
        MainActivity activity = this.activity;

        // Fails at once if a null destination is passed.
        Intrinsics.checkNotNullParameter("destination", destination);

        ActionBar supportActionBar = activity.getSupportActionBar();
        // Without an action bar there is nothing to retitle, so the change is ignored.
        if (supportActionBar != null) {
            int id = destination.getId();

            // Ids are tried in order: purchase invoices, sale invoices, cash box and accounts,
            // reports. For example, reportsFragment gets "reports", and any unlisted id gets the
            // fallback title.
            String label = id == R.id.purchaseInvoicesFragment
                    ? "فاکتورهای خرید"
                    : id == R.id.saleInvoicesFragment
                    ? "فاکتورهای فروش"
                    : id == R.id.accountsFragment
                    ? "صندوق و حساب ها"
                    : id == R.id.reportsFragment
                    ? "گزارشات"
                    : "دفتر نمونه";

            supportActionBar.setTitle(label);
        }
    }

}
