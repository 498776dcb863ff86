/*
 * Exercises the checks screens under Robolectric: the checks list with its received and issued
 * tabs and search, the add, edit and transfer form, and the row actions for delete, status change,
 * details and reminder days. Each test starts from a fresh database, inserts checks through the
 * DAO with await, builds the activity and then polls with waitFor, since lists and lookups arrive
 * asynchronously. Dialogs are reached through ShadowDialog.getLatestDialog, and results are
 * confirmed by reading checks back, counting transactions rows with raw SQL, or matching text
 * shown in the list and in the general report. A check tied to an invoice gets extra rules: its
 * type is locked, its amount must match what the invoice has remaining, and it cannot be deleted.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.TestSupport.await;
import static ir.tortaren.savinhesab.ChecksTestSupport.check;
import static ir.tortaren.savinhesab.TestSupport.freshDatabase;
import static ir.tortaren.savinhesab.TestSupport.layOut;
import static ir.tortaren.savinhesab.ChecksTestSupport.saleInvoice;
import static ir.tortaren.savinhesab.ChecksTestSupport.assertSnackbar;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.db.EntityQueryRunner;
import app.util.CurrencyUtils;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Check;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import y5.dd;

/** The checks list, the check form (add, edit, transfer) and the row actions. */
@RunWith(RobolectricTestRunner.class)
public class ChecksScreensTest {

    private static long insert(AppDatabase db, Check check) throws InterruptedException {
        // Returns the new row id, which the tests use to link invoices and transactions and to
        // look the check up again.
        return TestSupport.<Long>await(c -> db.checkDao().insertCheck(check, c));
    }

    private static RecyclerView checkList(ChecksActivity activity) {
        return activity.findViewById(R.id.recyclerChecks);
    }

    /** The checks list once its one row is shown and laid out. */
    private static RecyclerView oneRow(ChecksActivity activity) throws InterruptedException {
        RecyclerView list = checkList(activity);
        waitFor("row", () -> list.getAdapter().getItemCount() == 1);
        // Laying out creates the row's child view, so callers can use getChildAt(0) to press that
        // row's buttons.
        layOut(list);
        return list;
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yields null when no dialog exists or the latest one has been dismissed, so waitFor keeps
        // polling until the expected title is showing.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(((TextView) dialog.findViewById(R.id.tvDialogTitle)).getText());
    }

    @Test
    public void listsReceivedAndIssuedChecksAndSearches() throws Exception {
        AppDatabase db = freshDatabase();
        // Two received checks and one issued; the list opens on the received tab, so it first
        // shows two rows.
        insert(db, check("received", "1001", 500000L, "pending"));
        insert(db, check("received", "1002", 700000L, "paid"));
        insert(db, check("issued", "2001", 900000L, "pending"));
        ChecksActivity activity = Robolectric.buildActivity(ChecksActivity.class).setup().get();
        waitFor("received rows", () -> checkList(activity).getAdapter().getItemCount() == 2);
        ((TextView) activity.findViewById(R.id.etSearch)).setText("1002");
        waitFor("search", () -> checkList(activity).getAdapter().getItemCount() == 1);
        // Once the search is cleared the list still follows the table: a new check shows.
        ((TextView) activity.findViewById(R.id.etSearch)).setText("");
        waitFor("cleared", () -> checkList(activity).getAdapter().getItemCount() == 2);
        // Its stored status is spelled "transfered"; the row for it must show the transferred
        // label.
        insert(db, check("received", "1003", 800000L, "transfered"));
        waitFor("new row", () -> checkList(activity).getAdapter().getItemCount() == 3);
        layOut(checkList(activity));
        assertTrue(TestSupport.shows(checkList(activity), "منتقل شده"));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Index 1 is the issued tab, which holds only check 2001.
        tabs.getTabAt(1).select();
        waitFor("issued rows", () -> checkList(activity).getAdapter().getItemCount() == 1);
        ((TextView) activity.findViewById(R.id.etSearch)).setText("9999");
        waitFor("no match", () -> checkList(activity).getAdapter().getItemCount() == 0);
        // With no match the empty-state view shows its not-found text.
        assertTrue(TestSupport.shows(activity.findViewById(R.id.tvEmpty), "موردی یافت نشد"));
    }

    @Test
    public void addsACheckAfterTheRequiredFieldsAreFilled() throws Exception {
        AppDatabase db = freshDatabase();
        insert(db, check("received", "1001", 500000L, "pending"));
        AddEditCheckActivity activity = Robolectric.buildActivity(AddEditCheckActivity.class).setup().get();
        // Saving with nothing filled shows the all-fields-required snackbar and the form stays
        // open.
        activity.findViewById(R.id.btnSave).performClick();
        assertSnackbar(activity.binding.root, "همه فیلدها اجباری هستند");
        // Picks the issued label without filtering the dropdown; the saved check's type is later
        // asserted to be "issued".
        activity.binding.categoryDropdown.setText("صادره", false);
        ((TextView) activity.binding.unitView).setText("1001");
        activity.binding.descriptionInput.setText("ملت");
        // Typed with thousands separators, yet stored as 2500000, so the separators are dropped
        // before the amount is parsed.
        activity.binding.amountInput.setText("2,500,000");
        ((TextView) activity.binding.nameView).setText("رضایی");
        activity.binding.nameInput.setText("خرید کالا");
        activity.findViewById(R.id.btnSave).performClick();
        assertSnackbar(activity.binding.root, "شناسه چک تکراری است! ");
        ((TextView) activity.binding.unitView).setText("123456");
        activity.findViewById(R.id.btnSave).performClick();
        waitFor("save", activity::isFinishing);
        Check saved = await(c -> db.checkDao().getCheckByNumber("123456", c));
        assertEquals("issued", saved.getType());
        assertEquals("ملت", saved.getBankName());
        assertEquals(2500000L, saved.getAmount());
        // No status was chosen in the form, and the new check is stored as pending.
        assertEquals("pending", saved.getStatus());
    }

    @Test
    public void editingAnInvoiceCheckKeepsTheAmountAtTheInvoiceRemaining() throws Exception {
        AppDatabase db = freshDatabase();
        long id = insert(db, check("received", "3001", 400000L, "pending"));
        // Ties a sale invoice to this check, which puts the form under the invoice rules checked
        // below.
        await(c -> db.invoiceDao().insertInvoice(saleInvoice("S-1", 400000L, id, null), c));
        Check stored = await(c -> db.checkDao().findCheck(id, c));
        // Passing the stored check under check_to_edit opens the form in edit mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditCheckActivity.class).putExtra("check_to_edit", stored);
        AddEditCheckActivity activity = Robolectric.buildActivity(AddEditCheckActivity.class, intent).setup().get();
        // The linked invoice is fetched asynchronously, and the lock and the amount rule depend on
        // it, so the test waits first.
        waitFor("invoice lookup", () -> activity.invoice != null);
        assertFalse(activity.binding.categoryDropdown.isEnabled());
        // 300000 differs from the invoice remaining, so saving is refused; 400000 is accepted
        // below, so here the remaining equals the full check amount.
        activity.binding.amountInput.setText("300000");
        activity.findViewById(R.id.btnSave).performClick();
        assertSnackbar(activity.binding.root, "مبلغ چک با مبلغ مانده فاکتور برابر نیست");
        activity.binding.amountInput.setText("400000");
        activity.binding.nameInput.setText("تسویه فاکتور");
        activity.findViewById(R.id.btnSave).performClick();
        waitFor("update", activity::isFinishing);
        Check updated = await(c -> db.checkDao().findCheck(id, c));
        // The text typed into nameInput is saved as the check's purpose.
        assertEquals("تسویه فاکتور", updated.getPurpose());
    }

    @Test
    public void aCheckOfAnInvoiceIsNotDeletedAndAFreeOneIs() throws Exception {
        AppDatabase db = freshDatabase();
        long used = insert(db, check("received", "4001", 100000L, "pending"));
        await(c -> db.invoiceDao().insertInvoice(saleInvoice("S-2", 100000L, used, null), c));
        ChecksActivity activity = Robolectric.buildActivity(ChecksActivity.class).setup().get();
        RecyclerView list = oneRow(activity);
        // Delete on the invoice-linked check shows the guard dialog instead of a confirmation.
        list.getChildAt(0).findViewById(R.id.btnDeleteCheck).performClick();
        waitFor("guard dialog", () -> "امکان حذف وجود ندارد".equals(dialogTitle()));

        long free = insert(db, check("received", "4002", 200000L, "pending"));
        Check freeCheck = await(c -> db.checkDao().findCheck(free, c));
        // The second, unlinked check is deleted by calling deleteCheck directly, so the list does
        // not have to be laid out again for its row.
        activity.deleteCheck(freeCheck);
        waitFor("confirm dialog", () -> "تایید حذف".equals(dialogTitle()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();
        // The delete finishes after the click returns, so the DAO is polled; InterruptedException
        // becomes an AssertionError because the lambda cannot throw checked exceptions.
        waitFor("deleted", () -> {
            try {
                return await(c -> db.checkDao().findCheck(free, c)) == null;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // The invoice-linked check is still there after the other one is gone.
        assertTrue(await(c -> db.checkDao().findCheck(used, c)) != null);
    }

    @Test
    public void aPaidCheckNeedsAnAccount() throws Exception {
        AppDatabase db = freshDatabase();
        long id = insert(db, check("received", "5001", 100000L, "pending"));
        // A default bank account gives the paid status a destination to choose from.
        TestSupport.exec("INSERT INTO bank_accounts (bankName, accountNumber, initialbalance, isDefault) VALUES ('ملت', '123', 0, 1)");
        ChecksActivity activity = Robolectric.buildActivity(ChecksActivity.class).setup().get();
        RecyclerView list = oneRow(activity);
        list.getChildAt(0).findViewById(R.id.btnChangeStatus).performClick();
        waitFor("status dialog", () -> TestSupport.showingDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("تغییر وضعیت چک", String.valueOf(((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText()));
        ((RadioButton) dialog.findViewById(R.id.rbPaid)).setChecked(true);
        // Confirming paid with no account chosen sets an error on the account field and keeps the
        // dialog open, as the next two assertions check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("حساب مقصد را انتخاب کنید", String.valueOf(((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.tilAllaccount)).getError()));
        assertTrue(dialog.isShowing());
        AutoCompleteTextView account = dialog.findViewById(R.id.autoCompleteAllaccount);
        // The account list fills asynchronously from the table; its first item is the account
        // inserted above.
        waitFor("accounts", () -> account.getAdapter() != null && account.getAdapter().getCount() > 0);
        account.setText(String.valueOf(account.getAdapter().getItem(0)), false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("paid", () -> "paid".equals(checkStatus(db, id)));
        // Paying records exactly one incoming transaction tied to the check through relatedType
        // and relatedId.
        waitFor("transaction", () -> count("SELECT COUNT(*) FROM transactions WHERE relatedType = 'check' AND relatedId = ? AND type = 'ورودی'", id) == 1L);
        waitFor("row shows paid", () -> TestSupport.shows(list, "پاس شده"));
    }

    @Test
    public void aPaidCheckReturnsToPending() throws Exception {
        AppDatabase db = freshDatabase();
        long id = insert(db, check("received", "5101", 100000L, "paid"));
        // Seeds the incoming transaction that paying creates, so returning to pending has a row to
        // remove.
        TestSupport.exec("INSERT INTO transactions (amount, type, sourceType, sourceId, relatedType, relatedId, dateTimestamp) VALUES (100000, 'ورودی', 'cash', 1, 'check', ?, 0)", id);
        ChecksActivity activity = Robolectric.buildActivity(ChecksActivity.class).setup().get();
        RecyclerView list = oneRow(activity);
        list.getChildAt(0).findViewById(R.id.btnChangeStatus).performClick();
        waitFor("status dialog", () -> TestSupport.showingDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rbPending)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("pending", () -> "pending".equals(checkStatus(db, id)));
        // Going back to pending leaves no transaction tied to the check, whatever its type.
        waitFor("transaction removed", () -> count("SELECT COUNT(*) FROM transactions WHERE relatedType = 'check' AND relatedId = ?", id) == 0L);
    }

    /**
     * Blocking lookup for waitFor lambdas, which cannot throw InterruptedException themselves.
     */
    private static String checkStatus(AppDatabase db, long id) {
        try {
            return ((Check) await(c -> db.checkDao().findCheck(id, c))).getStatus();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the first column of the first row, so sql must be a single-value query such as
     * COUNT(*); it queries AppDatabase's shared instance, and try-with-resources closes the
     * cursor.
     */
    private static long count(String sql, Object... args) {
        try (android.database.Cursor cursor = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase().query(sql, args)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void transfersAReceivedCheckToANewReceiver() throws Exception {
        AppDatabase db = freshDatabase();
        long id = insert(db, check("received", "6001", 800000L, "pending"));
        ChecksActivity checks = Robolectric.buildActivity(ChecksActivity.class).setup().get();
        RecyclerView list = oneRow(checks);
        list.getChildAt(0).findViewById(R.id.btnTransferCheck).performClick();
        waitFor("confirm dialog", () -> "تایید انتقال".equals(dialogTitle()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();
        // Confirming the transfer starts the check form with check_to_transfer set to true.
        Intent intent = org.robolectric.Shadows.shadowOf(checks).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("check_to_transfer", false));
        AddEditCheckActivity activity = Robolectric.buildActivity(AddEditCheckActivity.class, intent).setup().get();
        activity.findViewById(R.id.btnSave).performClick();
        // In transfer mode the new receiver's name and the purpose are the required fields.
        assertSnackbar(activity.binding.root, "نام گیرنده جدید و بابت انتقال اجباری است");
        ((TextView) activity.binding.nameView).setText("احمدی");
        activity.binding.nameInput.setText("پرداخت بدهی");
        activity.findViewById(R.id.btnSave).performClick();
        waitFor("transfer", activity::isFinishing);
        // The original received check ends up with status "transfered".
        assertEquals("transfered", ((Check) await(c -> db.checkDao().findCheck(id, c))).getStatus());
        List<?> issued = (List<?>) dd.b(db, true, false, new EntityQueryRunner(1));
        // Exactly one check must come back, carrying the new owner, the original amount and an
        // originalCheckId pointing at the received check.
        assertEquals(1, issued.size());
        Check endorsed = (Check) issued.get(0);
        assertEquals("احمدی", endorsed.getOwnerName());
        assertEquals(800000L, endorsed.getAmount());
        assertEquals(Long.valueOf(id), endorsed.getOriginalCheckId());
        // The list marks it transferred and the general report counts it as such.
        waitFor("transferred row", () -> { layOut(list); return TestSupport.shows(list, "منتقل شده"); });
        GeneralReportActivity report = Robolectric.buildActivity(GeneralReportActivity.class).setup().get();
        report.binding.generateButton.performClick();
        // Expected text is the formatted amount, a space, then the currency for the report's
        // context, so the whole field must match exactly.
        String amount = CurrencyUtils.formatAmount(800000L) + " " + CurrencyUtils.getCurrency(report);
        waitFor("transferred total", () -> amount.contentEquals(report.binding.transferedReceivedChecksText.getText()));
    }

    @Test
    public void showsTheDetailsOfACheck() throws Exception {
        AppDatabase db = freshDatabase();
        long id = insert(db, check("issued", "7001", 300000L, "pending"));
        ChecksActivity activity = Robolectric.buildActivity(ChecksActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView list = oneRow(activity);
        // A click on the row itself, not on one of its buttons, opens the details dialog.
        list.getChildAt(0).performClick();
        waitFor("details dialog", () -> "جزئیات چک".equals(dialogTitle()));
        String message = String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage)).getText());
        assertTrue(message.contains("7001"));
        // The details message includes the check number and the issued type label.
        assertTrue(message.contains("صادره"));
    }

    @Test
    public void setsTheCheckReminderDays() throws Exception {
        freshDatabase();
        ChecksActivity activity = Robolectric.buildActivity(ChecksActivity.class).setup().get();
        // Fires the menu item directly through the shadow, without opening the overflow menu.
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.action_reminder_days);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // Picks the choice at position 4, which the next assertion shows sets 7 days.
        choices.performItemClick(null, 4, 4);
        // Mode 0 is Context.MODE_PRIVATE; the default of 0 means the assertion fails if nothing
        // was stored.
        assertEquals(7, activity.getSharedPreferences("factor_settings", 0).getInt("check_reminder_days", 0));
        assertSnackbar(activity.binding.root, "یادآوری روی 7 روز مانده تنظیم شد");
    }
}
