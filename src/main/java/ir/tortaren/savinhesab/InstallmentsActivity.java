package ir.tortaren.savinhesab;

import androidx.fragment.app.Fragment;

import app.ui.PayableInstallmentsFragment;
import app.ui.ReceivableInstallmentsFragment;

/**
 * Installment plans with two tabs: receivable (ReceivableInstallmentsFragment) and payable
 * (PayableInstallmentsFragment). Editing and deleting run in the extension functions of
 * app/ui/InstallmentDeleter.kt.
 */
public final class InstallmentsActivity extends ReminderTabsActivity {
    /**
     * The system instantiates the activity through this public no-argument constructor. Everything
     * specific to installments is fixed here through the superclass arguments.
     */
    public InstallmentsActivity() {
        // DialogConfirmHandler 5 saves the reminder days of installments.
        super("اقساط", "اقساط دریافتی", "اقساط پرداختی", AddInstallmentActivity.class, "یادآوری اقساط", "installment_reminder_days", 5);
    }

    /** 0 shows the receivable plans, any other position the payable ones. */
    @Override
    protected Fragment tabFragment(int position) {
        return position == 0 ? new ReceivableInstallmentsFragment() : new PayableInstallmentsFragment();
    }
}
