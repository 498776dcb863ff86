/*
 * Tests the receipts list, search, the add and edit form, delete and the details dialog under
 * Robolectric, each test on a fresh database. Each test seeds receipts through the receipt DAO,
 * builds the screen, acts on its views, then polls with waitFor, because the screens load and save
 * asynchronously. Results are read back through the same DAO with await. The tests read the first
 * receipt stored in the fresh database back as id 1.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.TestSupport.await;
import static ir.tortaren.savinhesab.TestSupport.freshDatabase;
import static ir.tortaren.savinhesab.TestSupport.layOut;
import static ir.tortaren.savinhesab.TestSupport.persianDay;
import static ir.tortaren.savinhesab.TestSupport.pickDate;
import static ir.tortaren.savinhesab.ChecksTestSupport.assertSnackbar;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Receipt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs Rc1-Rc5: the receipts list, the receipt form, delete and the details dialog. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsScreensTest {

    /**
     * Builds an unsaved receipt with id 0 and the current time, varying only first name, title and
     * status; the fixed phone is the number the call test expects in its dial URI.
     */
    private static Receipt receipt(String first, String title, String status) {
        return new Receipt(0L, first, "محمدی", "09120000000", title, System.currentTimeMillis(), "تعویض قطعه", status);
    }

    @Test
    public void listsAndSearchesReceipts() throws Exception {
        // Every test starts from an empty database, so the first insert is the receipt later read
        // back as id 1.
        AppDatabase db = freshDatabase();
        await(c -> db.receiptDao().insertReceipt(receipt("علی", "گوشی", "open"), c));
        await(c -> db.receiptDao().insertReceipt(receipt("رضا", "لپ تاپ", "done"), c));
        ReceiptsActivity activity = Robolectric.buildActivity(ReceiptsActivity.class).setup().get();
        // The list fills asynchronously, so the test waits for both seeded rows before searching.
        waitFor("rows", () -> activity.adapter.getItemCount() == 2);
        ((TextView) activity.findViewById(R.id.etSearch)).setText("لپ");
        // The search text matches only the second receipt's title, so one row should remain.
        waitFor("search", () -> activity.adapter.getItemCount() == 1);
    }

    @Test
    public void addsAReceiptAfterEveryFieldIsFilled() throws Exception {
        AppDatabase db = freshDatabase();
        AddEditReceiptActivity activity = Robolectric.buildActivity(AddEditReceiptActivity.class).setup().get();
        activity.binding.nameInput.setText("علی");
        // With only the first name filled, saving must be refused with the required-fields
        // snackbar and nothing stored.
        activity.findViewById(R.id.btnSave).performClick();
        assertSnackbar(activity.binding.root, "همه فیلدها الزامی است");
        activity.binding.lastNameInput.setText("محمدی");
        activity.binding.phoneInput.setText("09121111111");
        activity.binding.itemInput.setText("گوشی");
        activity.binding.detailsInput.setText("تعویض باتری");
        // Passing false keeps the dropdown from filtering its list; the shown label is what the
        // form maps to the stored status, checked below as "done".
        activity.binding.statusDropdown.setText("تحویل شده", false);
        // The date is picked on the Persian calendar; persianDay below turns the stored timestamp
        // back into the same year/month/day text.
        pickDate(activity.binding.dateInput, 1403, 2, 15);
        activity.findViewById(R.id.btnSave).performClick();
        // The screen finishes only after a successful save, so waiting on isFinishing waits for
        // the write.
        waitFor("save", activity::isFinishing);
        Receipt saved = await(c -> db.receiptDao().findReceipt(1L, c));
        assertEquals("علی", saved.getFirstName());
        assertEquals("محمدی", saved.getLastName());
        assertEquals("گوشی", saved.getTitle());
        assertEquals("تعویض باتری", saved.getDescription());
        assertEquals("done", saved.getStatus());
        assertEquals("1403/2/15", persianDay(saved.getCreatedAt()));
    }

    @Test
    public void editsAReceipt() throws Exception {
        AppDatabase db = freshDatabase();
        await(c -> db.receiptDao().insertReceipt(receipt("علی", "گوشی", "open"), c));
        // Passing receipt_id 1 opens the form on the seeded receipt instead of a blank one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditReceiptActivity.class).putExtra("receipt_id", 1L);
        AddEditReceiptActivity activity = Robolectric.buildActivity(AddEditReceiptActivity.class, intent).setup().get();
        // The test waits until the stored title shows in the form, so its edits are made on a form
        // that already holds the saved receipt.
        waitFor("loaded", () -> "گوشی".equals(String.valueOf(activity.binding.itemInput.getText())));
        activity.binding.statusDropdown.setText("لغو شده", false);
        pickDate(activity.binding.dateInput, 1402, 12, 1);
        activity.findViewById(R.id.btnSave).performClick();
        waitFor("update", activity::isFinishing);
        Receipt saved = await(c -> db.receiptDao().findReceipt(1L, c));
        // The new label is stored as "canceled", and the unchanged title shows the fields the test
        // did not touch survive the update.
        assertEquals("canceled", saved.getStatus());
        assertEquals("1402/12/1", persianDay(saved.getCreatedAt()));
        assertEquals("گوشی", saved.getTitle());
    }

    @Test
    public void deletesAReceiptAfterConfirmation() throws Exception {
        AppDatabase db = freshDatabase();
        await(c -> db.receiptDao().insertReceipt(receipt("علی", "گوشی", "open"), c));
        ReceiptsActivity activity = Robolectric.buildActivity(ReceiptsActivity.class).setup().get();
        waitFor("row", () -> activity.adapter.getItemCount() == 1);
        RecyclerView list = activity.findViewById(R.id.recyclerReceipts);
        // Without a layout pass the RecyclerView has no child views, and getChildAt(0) would
        // return null.
        layOut(list);
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        // Delete asks for confirmation first; the positive button of the latest dialog confirms
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();
        waitFor("deleted", () -> activity.adapter.getItemCount() == 0);
        // After the delete the DAO finds no receipt with id 1 and returns null.
        assertNull(await(c -> db.receiptDao().findReceipt(1L, c)));
    }

    @Test
    public void showsTheDetailsOfAReceipt() throws Exception {
        AppDatabase db = freshDatabase();
        await(c -> db.receiptDao().insertReceipt(receipt("علی", "گوشی", "done"), c));
        ReceiptsActivity activity = Robolectric.buildActivity(ReceiptsActivity.class).setup().get();
        waitFor("row", () -> activity.adapter.getItemCount() == 1);
        RecyclerView list = activity.findViewById(R.id.recyclerReceipts);
        layOut(list);
        // Tapping the row itself, not one of its buttons, opens the details dialog.
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("گوشی", String.valueOf(((TextView) dialog.findViewById(R.id.tvDetailReceiptTitle)).getText()));
        // The stored status "done" is shown as its label, not as the raw value.
        assertEquals("انجام شده", String.valueOf(((TextView) dialog.findViewById(R.id.tvDetailStatus)).getText()));
        assertTrue(TestSupport.shows(dialog.getWindow().getDecorView(), "شرح کار"));
        // The row's call button starts a dial intent for the receipt's phone, recorded by
        // Robolectric and checked instead of launched.
        list.getChildAt(0).findViewById(R.id.btnCall).performClick();
        Intent dial = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09120000000", String.valueOf(dial.getData()));
    }
}
