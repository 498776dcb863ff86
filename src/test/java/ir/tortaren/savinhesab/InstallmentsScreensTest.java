/*
 * Covers the installment screens: the plan list with its two tabs and search, the add and edit
 * form, deleting, the schedule with its payment-status dialog, and the reminder-days menu. plan()
 * stores an installment together with one pending payment per count. payments() reads a plan's
 * schedule back, and transactions(paymentId) counts ledger rows linked to one payment straight
 * through SQLite. Paid payments are seeded by updating the stored status, and tests lay out the
 * lists before clicking buttons inside rows.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.TestSupport.await;
import static ir.tortaren.savinhesab.TestSupport.freshDatabase;
import static ir.tortaren.savinhesab.TestSupport.layOut;
import static ir.tortaren.savinhesab.ChecksTestSupport.assertSnackbar;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.db.QueryTask;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.InstallmentPayment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import y5.dd;

/** The installment plans, the plan form and the payment schedule. */
@RunWith(RobolectricTestRunner.class)
public class InstallmentsScreensTest {

    /** A plan of count payments of amount, one a month, stored with its schedule. */
    private static Installment plan(AppDatabase db, String type, String person, long amount, int count) throws Exception {
        // The draft's start date is reused as the due date of every payment and in the returned
        // copy, so these seeded schedules are not spread over months; only the form test checks
        // the spacing.
        Installment draft = new Installment(0L, type, person, amount, count, 1, System.currentTimeMillis(), null);
        // await yields the new row id, which becomes the installmentId of each payment and the id
        // of the returned plan.
        long id = await(c -> db.installmentRepository().insertInstallment(draft, c));
        ArrayList<InstallmentPayment> payments = new ArrayList<>();
        for (int k = 0; k < count; k++) {
            // Payment numbers run from 1 to count, and every payment starts as "pending".
            payments.add(new InstallmentPayment(0L, id, k + 1, amount, draft.getStartDate(), "pending"));
        }
        await(c -> db.installmentPaymentRepository().insertInstallmentPayments(payments, c));
        // The plan is rebuilt with its stored id because tests call getId and pass it whole as the
        // "installment" extra.
        return new Installment(id, type, person, amount, count, 1, draft.getStartDate(), null);
    }

    @SuppressWarnings("unchecked")
    private static List<InstallmentPayment> payments(AppDatabase db, long installmentId) {
        // Returns without await, so tests can call it inside waitFor lambdas to poll status
        // changes; the cast to a payment list is unchecked.
        return (List<InstallmentPayment>) dd.b(db, true, false, new QueryTask(12, installmentId));
    }

    private static RecyclerView planList(InstallmentsActivity activity) {
        return activity.findViewById(R.id.recyclerInstallments);
    }

    @Test
    public void listsReceivableAndPayablePlans() throws Exception {
        AppDatabase db = freshDatabase();
        plan(db, "receivable", "کریمی", 100000L, 3);
        plan(db, "receivable", "حسینی", 200000L, 2);
        plan(db, "payable", "تامین گستر", 300000L, 4);
        InstallmentsActivity activity = Robolectric.buildActivity(InstallmentsActivity.class).setup().get();
        waitFor("receivable rows", () -> planList(activity).getAdapter().getItemCount() == 2);
        ((TextView) activity.findViewById(R.id.etSearch)).setText("کریمی");
        waitFor("search", () -> planList(activity).getAdapter().getItemCount() == 1);
        // Once the search is cleared the list still follows the table: a new plan shows.
        ((TextView) activity.findViewById(R.id.etSearch)).setText("");
        waitFor("cleared", () -> planList(activity).getAdapter().getItemCount() == 2);
        // Row views must exist before shows can find text in them.
        layOut(planList(activity));
        plan(db, "receivable", "نوروزی", 400000L, 1);
        waitFor("new row", () -> planList(activity).getAdapter().getItemCount() == 3);
        layOut(planList(activity));
        assertTrue(TestSupport.shows(planList(activity), "نوروزی"));
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor("payable rows", () -> planList(activity).getAdapter().getItemCount() == 1);
        ((TextView) activity.findViewById(R.id.etSearch)).setText("9999");
        waitFor("no match", () -> planList(activity).getAdapter().getItemCount() == 0);
        assertTrue(TestSupport.shows(activity.findViewById(R.id.tvEmpty), "موردی یافت نشد"));
    }

    @Test
    public void addsAPlanWithItsMonthlySchedule() throws Exception {
        AppDatabase db = freshDatabase();
        AddInstallmentActivity activity = Robolectric.buildActivity(AddInstallmentActivity.class).setup().get();
        ((TextView) activity.binding.titleInput).setText("کریمی");
        ((TextView) activity.binding.amountInput).setText("250,000");
        ((TextView) activity.binding.countInput).setText("0");
        ((TextView) activity.binding.intervalInput).setText("1");
        activity.findViewById(R.id.btnSave).performClick();
        assertSnackbar(activity.binding.root, "مقادیر عددی باید بزرگتر از صفر باشند");
        ((TextView) activity.binding.countInput).setText("4");
        activity.findViewById(R.id.btnSave).performClick();
        assertSnackbar(activity.binding.root, "تاریخ شروع را انتخاب کنید");
        Calendar start = Calendar.getInstance();
        // Only year, month and day are set, and the time of day keeps its current value. With one
        // month between payments, the 4th due date is three steps after January 10, which lands in
        // April.
        start.set(2025, Calendar.JANUARY, 10);
        // The date is assigned directly instead of through the picker, and showSelectedDate
        // refreshes the input as the picker would.
        activity.selectedDate = new i9.PersianDate(start.getTimeInMillis());
        activity.showSelectedDate();
        activity.findViewById(R.id.btnSave).performClick();
        waitFor("save", activity::isFinishing);
        // 1L is the id the first plan gets in a fresh database.
        List<InstallmentPayment> schedule = payments(db, 1L);
        assertEquals(4, schedule.size());
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(schedule.get(3).getDueDate());
        assertEquals(Calendar.APRIL, last.get(Calendar.MONTH));
        assertEquals(250000L, schedule.get(3).getAmount());
        assertEquals("pending", schedule.get(3).getStatus());
    }

    @Test
    public void aPlanWithAPaidInstallmentIsNotEdited() throws Exception {
        AppDatabase db = freshDatabase();
        Installment plan = plan(db, "payable", "تامین گستر", 300000L, 2);
        InstallmentPayment first = payments(db, plan.getId()).get(0);
        // The payment is rebuilt with its own id and status "paid", so the update overwrites that
        // row.
        await(c -> db.installmentPaymentRepository().updateInstallmentPayment(
                new InstallmentPayment(first.getId(), first.getInstallmentId(), 1, first.getAmount(), first.getDueDate(), "paid"), c));
        InstallmentsActivity activity = Robolectric.buildActivity(InstallmentsActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView list = planList(activity);
        waitFor("row", () -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        list.getChildAt(0).findViewById(R.id.btnEdit).performClick();
        assertSnackbar(activity.binding.root, "این قسط قابل ویرایش نیست؛ یک یا چند قسط پرداخت شده است");
    }

    @Test
    public void editsAPlanWithNoPaidInstallment() throws Exception {
        AppDatabase db = freshDatabase();
        Installment plan = plan(db, "receivable", "کریمی", 100000L, 3);
        InstallmentsActivity list = Robolectric.buildActivity(InstallmentsActivity.class).setup().get();
        RecyclerView rows = planList(list);
        waitFor("row", () -> rows.getAdapter().getItemCount() == 1);
        layOut(rows);
        rows.getChildAt(0).findViewById(R.id.btnEdit).performClick();
        waitFor("confirm dialog", () -> TestSupport.showingDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();
        // The confirmation records the form intent instead of launching it, so the form is built
        // from it here.
        Intent intent = Shadows.shadowOf(list).getNextStartedActivity();
        AddInstallmentActivity activity = Robolectric.buildActivity(AddInstallmentActivity.class, intent).setup().get();
        assertEquals("3", String.valueOf(((TextView) activity.binding.countInput).getText()));
        ((TextView) activity.binding.countInput).setText("2");
        activity.findViewById(R.id.btnSave).performClick();
        waitFor("update", activity::isFinishing);
        assertEquals(2, payments(db, plan.getId()).size());
    }

    @Test
    public void deletesAPlanWithItsSchedule() throws Exception {
        AppDatabase db = freshDatabase();
        Installment plan = plan(db, "payable", "تامین گستر", 300000L, 3);
        InstallmentsActivity activity = Robolectric.buildActivity(InstallmentsActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView list = planList(activity);
        waitFor("row", () -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        waitFor("deleted", () -> list.getAdapter().getItemCount() == 0);
        assertSnackbar(activity.binding.root, "قسط با موفقیت حذف شد");
        assertTrue(payments(db, plan.getId()).isEmpty());
    }

    @Test
    public void showsTheScheduleAndAPaidInstallmentNeedsAnAccount() throws Exception {
        AppDatabase db = freshDatabase();
        Installment plan = plan(db, "receivable", "کریمی", 100000L, 3);
        TestSupport.exec("INSERT INTO bank_accounts (bankName, accountNumber, initialbalance, isDefault) VALUES ('ملت', '123', 0, 1)");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstallmentDetailsActivity.class).putExtra("installment", plan);
        InstallmentDetailsActivity activity = Robolectric.buildActivity(InstallmentDetailsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerInstallments);
        waitFor("schedule", () -> list.getAdapter().getItemCount() == 3);
        layOut(list);
        // Row 1 is the second payment, so its number label contains "2".
        assertTrue(String.valueOf(((TextView) list.getChildAt(1).findViewById(R.id.tvPaymentNumber)).getText()).contains("2"));
        list.getChildAt(0).findViewById(R.id.btnPaymentStatus).performClick();
        waitFor("status dialog", () -> TestSupport.showingDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rbPaid).performClick();
        // The first confirm, with no account chosen, must not save; it only sets the error on the
        // account layout.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("حساب مقصد را انتخاب کنید",
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.tilAllaccount)).getError()));
        AutoCompleteTextView account = dialog.findViewById(R.id.autoCompleteAllaccount);
        // The account list loads asynchronously, so the entry is picked only once the adapter has
        // items.
        waitFor("accounts", () -> account.getAdapter() != null && account.getAdapter().getCount() > 0);
        account.setText(String.valueOf(account.getAdapter().getItem(0)), false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("paid", () -> "paid".equals(payments(db, plan.getId()).get(0).getStatus()));
        // A count of exactly 1 means that marking the payment paid writes one ledger row for it,
        // not more.
        waitFor("transaction", () -> transactions(payments(db, plan.getId()).get(0).getId()) == 1L);
    }

    @Test
    public void aPaidInstallmentIsMarkedUnpaid() throws Exception {
        AppDatabase db = freshDatabase();
        Installment plan = plan(db, "payable", "تامین گستر", 300000L, 2);
        InstallmentPayment first = payments(db, plan.getId()).get(0);
        await(c -> db.installmentPaymentRepository().updateInstallmentPayment(
                new InstallmentPayment(first.getId(), first.getInstallmentId(), 1, first.getAmount(), first.getDueDate(), "paid"), c));
        // relatedId is bound to the payment's id with relatedType 'installment', which is the pair
        // the count helper filters on.
        TestSupport.exec("INSERT INTO transactions (amount, type, sourceType, sourceId, relatedType, relatedId, dateTimestamp) VALUES (300000, 'خروجی', 'cash', 1, 'installment', ?, 0)", first.getId());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstallmentDetailsActivity.class).putExtra("installment", plan);
        InstallmentDetailsActivity activity = Robolectric.buildActivity(InstallmentDetailsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerInstallments);
        waitFor("schedule", () -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        list.getChildAt(0).findViewById(R.id.btnPaymentStatus).performClick();
        waitFor("status dialog", () -> TestSupport.showingDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rbPending).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("pending", () -> "pending".equals(payments(db, plan.getId()).get(0).getStatus()));
        waitFor("transaction removed", () -> transactions(first.getId()) == 0L);
    }

    /**
     * Queries the open helper of AppDatabase.Companion.getInstance, so it needs no database
     * argument. COUNT(*) returns exactly one row, so moveToFirst lands on a value to read.
     */
    private static long transactions(long paymentId) {
        try (android.database.Cursor cursor = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM transactions WHERE relatedType = 'installment' AND relatedId = ?", new Object[]{paymentId})) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void setsTheInstallmentReminderDays() throws Exception {
        freshDatabase();
        InstallmentsActivity activity = Robolectric.buildActivity(InstallmentsActivity.class).setup().get();
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_reminder_days);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 2, 2);
        assertEquals(3, activity.getSharedPreferences("factor_settings", 0).getInt("installment_reminder_days", 0));
        assertSnackbar(activity.binding.root, "یادآوری روی 3 روز مانده تنظیم شد");
    }
}
