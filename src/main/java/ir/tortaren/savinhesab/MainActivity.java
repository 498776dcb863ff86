package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.MainNavigationListener;
import app.ui.UpdateDialogClickListener;

/**
 * Main shell after the gate: the bottom navigation switches the dashboard, invoice, accounts and
 * reports tabs of one NavHostFragment.
 */
public final class MainActivity extends AppCompatActivity {

    // Fragment-result key under which AccountsFragment listens for a finished transfer.
    public static final String TRANSFER_RESULT = "transfer_result";

    public NavHostFragment navHost;
    public NavController navController;
    public BottomNavigationView bottomNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        navController = navHost.getNavController();
        bottomNavigation = findViewById(R.id.bottomNavigation);
        // Each tab's placeholder keeps its own colours (faded when not selected) instead of one tint.
        bottomNavigation.setItemIconTintList(null);
        // Tab taps now navigate the NavHostFragment, and the selected tab follows the current
        // destination.
        NavigationUI.setupWithNavController(bottomNavigation, navController);
        navController.addOnDestinationChangedListener(new MainNavigationListener(this));
    }

    // The tab is switched once the start tab's view lifecycle has begun: a fragment view dropped
    // before that never reaches DESTROYED, so the loads it launched on it would go on.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        navigateTo(getIntent());
    }

    // Reached with CLEAR_TOP|SINGLE_TOP from the quick sale, quick purchase and transfer screens.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see this intent, whose extras navigateTo removes
        // after use.
        setIntent(intent);
        navigateTo(intent);
    }

    /** Selects the tab named by the navigate_to extra; a transfer also tells the accounts tab. */
    public final void navigateTo(Intent intent) {
        String target = intent.getStringExtra("navigate_to");
        // No target means nothing changes, and the extras are left in place.
        if (target == null) {
            return;
        }
        switch (target) {
            case "purchase_invoices":
                bottomNavigation.setSelectedItemId(R.id.purchaseInvoicesFragment);
                break;
            case "sale_invoices":
                bottomNavigation.setSelectedItemId(R.id.saleInvoicesFragment);
                break;
            case "accounts_fragment":
                bottomNavigation.setSelectedItemId(R.id.accountsFragment);
                if (intent.getBooleanExtra("transfer_successful", false)) {
                    Bundle result = new Bundle();
                    result.putBoolean("transfer_successful", true);
                    // If the accounts tab has no listener for this key yet, the fragment manager
                    // keeps the result until one is set. A second result before then replaces the
                    // first.
                    navHost.getChildFragmentManager().setFragmentResult(TRANSFER_RESULT, result);
                }
                break;
            // An unknown target selects no tab, but its extras are still removed below.
            default:
                break;
        }
        // Consumed once, so a later recreation does not switch tabs again.
        intent.removeExtra("navigate_to");
        intent.removeExtra("transfer_successful");
    }

    /** The optional-update dialog; its button opens the update page. */
    public final void showUpdateDialog() {
        // The "later" button only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("نسخه جدید")
                .setMessage("نسخه جدیدی از برنامه منتشر شده است.")
                .setPositiveButton("به\u200cروزرسانی برنامه", new UpdateDialogClickListener(this))
                .setNegativeButton("بعدا", null)
                .show();
    }
}
