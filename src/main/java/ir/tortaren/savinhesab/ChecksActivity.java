/*
 * Check list on ReminderTabsActivity. The constructor passes the screen title, the two tab labels,
 * the add screen, the reminder dialog title, the key check_reminder_days and handler kind 1.
 * tabFragment supplies each tab's fragment. editCheck opens AddEditCheckActivity with the check
 * under check_to_edit. deleteCheck launches DeleteCheckCoroutine in the lifecycle scope.
 * showCheckDetails builds a read-only dialog that has only a close button.
 */
package ir.tortaren.savinhesab;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Locale;

import app.ui.DeleteCheckCoroutine;
import app.ui.IssuedChecksFragment;
import app.ui.ReceivedChecksFragment;
import app.util.CurrencyUtils;
import ir.tortaren.savinhesab.model.Check;
import unnamed.ConfirmDialogBuilder;

/**
 * Checks with two tabs: received (ReceivedChecksFragment) and issued (IssuedChecksFragment). The
 * tab fragments call back into editCheck, deleteCheck and showCheck(Details).
 */
public final class ChecksActivity extends ReminderTabsActivity {
    public ChecksActivity() {
        // DialogConfirmHandler 1 saves the reminder days of checks.
        super("چک ها", "چک های دریافتی", "چک های صادره", AddEditCheckActivity.class, "یادآوری چک", "check_reminder_days", 1);
    }

    /** 0 shows the received checks, any other position the issued ones. */
    @Override
    protected Fragment tabFragment(int position) {
        return position == 0 ? new ReceivedChecksFragment() : new IssuedChecksFragment();
    }

    public final void editCheck(Check check) {
        Intent intent = new Intent(this, AddEditCheckActivity.class);
        // The editor receives the check under this key.
        intent.putExtra("check_to_edit", check);
        startActivity(intent);
    }

    /** The delete coroutine checks the invoice guard first, then asks for confirmation. */
    public final void deleteCheck(Check check) {
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new DeleteCheckCoroutine(this, check, null, 2), 3);
    }

    public final void showCheck(Check check) {
        showCheckDetails(check);
    }

    public final void showCheckDetails(Check check) {
        String currency = CurrencyUtils.getCurrencyUnit(this);
        String status;
        // Only paid and transfered have their own labels; any other status falls through to the
        // default label.
        switch (check.getStatus()) {
            case "paid":
                status = "پاس شده";
                break;
            case "transfered":
                status = "منتقل شده";
                break;
            default:
                status = "پاس نشده";
                break;
        }
        // due.month is printed with + 1 below, so month 6 prints as 07.
        i9.PersianDate due = new i9.PersianDate(check.getDueDate());
        String description = check.getDescription();
        ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(this);
        dialog.title = "جزئیات چک";
        dialog.setMessage("نوع: " + ("issued".equals(check.getType()) ? "صادره" : "دریافتی")
                + "\nشماره چک: " + check.getCheckNumber()
                + "\nبانک: " + check.getBankName()
                + "\nمبلغ: " + String.format(Locale.US, "%,d", check.getAmount()) + " " + currency
                + "\nسررسید: " + String.format(new Locale("fa"), "%04d/%02d/%02d", due.year, due.month + 1, due.day)
                + "\nصاحب چک: " + check.getOwnerName()
                + "\nبابت: " + check.getPurpose()
                + "\nتوضیحات: " + (description == null || description.isEmpty() ? "-" : description)
                + "\nوضعیت: " + status);
        dialog.negativeText = "بستن";
        dialog.negativeListener = null;
        dialog.show();
    }
}
