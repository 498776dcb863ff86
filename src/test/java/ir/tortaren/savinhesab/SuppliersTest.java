/*
 * Tests the suppliers screens against a fresh database for each test, seeding rows through the
 * supplier DAO and reading them back by phone. await blocks until a DAO's callback delivers a
 * result, and waitFor polls for screen changes that follow database work. openList is given the
 * row count to expect, and row gives the row view at an index in the list. The checks include the
 * search typed in Persian digits, the add form's required-field and duplicate checks, the edit
 * sheet's duplicate-phone check, the delete guard while an invoice names a supplier, and the
 * details dialog and dial Intent.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.PartyTestSupport.invoiceFor;
import static ir.tortaren.savinhesab.PartyTestSupport.latestDialogText;
import static ir.tortaren.savinhesab.PartyTestSupport.openList;
import static ir.tortaren.savinhesab.PartyTestSupport.row;
import static ir.tortaren.savinhesab.PartyTestSupport.supplier;
import static ir.tortaren.savinhesab.TestSupport.await;
import static ir.tortaren.savinhesab.TestSupport.freshDatabase;
import static ir.tortaren.savinhesab.TestSupport.layOut;
import static ir.tortaren.savinhesab.TestSupport.snackbarText;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The suppliers list, its search, add, edit, delete guard, details and call. */
@RunWith(RobolectricTestRunner.class)
public class SuppliersTest {
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        db = freshDatabase();
    }

    /**
     * Inserts the supplier, then reads it back by phone so the result carries its database id.
     * Phones must therefore differ between suppliers seeded in one test.
     */
    private Supplier seed(Supplier supplier) throws InterruptedException {
        await(c -> db.supplierDao().insert(supplier, c));
        return await(c -> db.supplierDao().findByPhone(supplier.getPhone(), c));
    }

    @Test
    public void p7_listShowsSuppliersAndSearchFindsByNationalCode() throws Exception {
        seed(supplier("حسن", "موسوی", "09131111111", "1111111111"));
        seed(supplier("مریم", "نوری", "09142222222", "2222222222"));
        SuppliersActivity activity = openList(SuppliersActivity.class, 2);

        ((EditText) activity.findViewById(R.id.etPartySearch)).setText("۲۲۲۲");
        waitFor("only Maryam", () -> activity.adapter.getItemCount() == 1
                && "نوری".equals(((Supplier) activity.adapter.m(0)).getLast_name()));
        layOut(activity.findViewById(R.id.rvParties));
        // The row shows first and last name joined by one space.
        assertEquals("مریم نوری", ((TextView) row(activity, 0).findViewById(R.id.tvSupplierName)).getText().toString());
    }

    @Test
    public void p8_addRefusesADuplicateNationalCodeThenSavesALegalSupplier() throws Exception {
        seed(supplier("حسن", "موسوی", "09131111111", "1111111111"));
        AddSupplierActivity add = Robolectric.buildActivity(AddSupplierActivity.class).setup().get();
        // Choosing a legal person reveals the extra fields, including the company name.
        add.binding.legalPersonRadio.setChecked(true);
        assertEquals(View.VISIBLE, add.binding.extraFieldsLayout.getVisibility());
        add.binding.firstNameInput.setText("نادر");
        add.binding.lastNameInput.setText("صادقی");
        add.binding.phoneInput.setText("09150000000");
        // Text typed into secondPhoneInput is what the form checks and stores as national_code, as
        // the asserts below show.
        add.binding.secondPhoneInput.setText("1111111111");
        View save = add.findViewById(R.id.btnSave);

        // A missing company name is reported at once, before any lookup.
        save.performClick();
        assertEquals("نام شرکت اجباری است", String.valueOf(add.binding.companyNameLayout.getError()));

        add.binding.companyNameInput.setText("پخش نادر");
        save.performClick();
        // 1111111111 already belongs to the seeded supplier. The duplicate error arrives after a
        // lookup, and the save is refused.
        waitFor("duplicate code error", () -> add.binding.nationalCodeInputLayout.getError() != null);
        assertEquals("کد ملی تکراری است", String.valueOf(add.binding.nationalCodeInputLayout.getError()));
        assertNull(await(c -> db.supplierDao().findByPhone("09150000000", c)));

        // A new, unused code lets the same form save.
        add.binding.secondPhoneInput.setText("3333333333");
        save.performClick();
        waitFor("the form to close", add::isFinishing);
        // The snackbar is read from the closing form's own window.
        assertEquals("فروشنده با موفقیت اضافه شد", snackbarText(add.getWindow().getDecorView()));
        Supplier saved = await(c -> db.supplierDao().findByPhone("09150000000", c));
        assertEquals("legal", saved.getType());
        assertEquals("پخش نادر", saved.getCompany_name());
        assertEquals("3333333333", saved.getNational_code());
    }

    @Test
    public void p9_editSheetRefusesAnotherSuppliersPhoneButNotTheirFirstNameThenUpdatesTheRow() throws Exception {
        // Both suppliers share a first name. The edit that follows is refused only for the phone,
        // so a shared first name is allowed.
        seed(supplier("مینا", "موسوی", "09131111111", null));
        seed(supplier("مینا", "نوری", "09142222222", null));
        SuppliersActivity activity = openList(SuppliersActivity.class, 2);
        // The second row's supplier is kept so its id can be compared with the edited row.
        Supplier second = (Supplier) activity.adapter.m(1);

        row(activity, 1).findViewById(R.id.btnEdit).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etPhone)).setText(((Supplier) activity.adapter.m(0)).getPhone());
        sheet.findViewById(R.id.btnConfirmEdit).performClick();
        com.google.android.material.textfield.TextInputLayout phoneLayout = sheet.findViewById(R.id.tilPhone);
        waitFor("duplicate error on the phone field", () -> phoneLayout.getError() != null);
        assertEquals("شماره تلفن تکراری است", String.valueOf(phoneLayout.getError()));

        ((EditText) sheet.findViewById(R.id.etPhone)).setText("09137777777");
        ((EditText) sheet.findViewById(R.id.etLastName)).setText("موسوی‌پور");
        ((EditText) sheet.findViewById(R.id.etNationalCode)).setText("4444444444");
        sheet.findViewById(R.id.btnConfirmEdit).performClick();
        // The sheet closes first; the success snackbar shows on the list afterwards.
        waitFor("the sheet to close", () -> !sheet.isShowing());
        waitFor("the edit message", () -> "فروشنده با موفقیت ویرایش شد".equals(snackbarText(activity.getWindow().getDecorView())));

        Supplier edited = await(c -> db.supplierDao().findByPhone("09137777777", c));
        // The same id shows the row was updated in place rather than a new one inserted.
        assertEquals(second.getId(), edited.getId());
        assertEquals("موسوی‌پور", edited.getLast_name());
        assertEquals("4444444444", edited.getNational_code());
        waitFor("the row to show the new phone", () -> "09137777777".equals(((Supplier) activity.adapter.m(1)).getPhone()));
    }

    @Test
    public void p10_deleteIsRefusedWhileAnInvoiceNamesTheSupplier() throws Exception {
        Supplier hasan = seed(supplier("حسن", "موسوی", "09131111111", null));
        // An invoice that refers to the first supplier's id is what blocks its deletion.
        await(c -> db.invoiceDao().insertInvoice(invoiceFor(null, hasan.getId(), "P-1"), c));
        SuppliersActivity activity = openList(SuppliersActivity.class, 1);

        row(activity, 0).findViewById(R.id.btnDelete).performClick();
        assertEquals("حذف فروشنده", latestDialogText(R.id.tvDialogTitle));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();
        String refused = activity.getString(R.string.cannot_delete_entity_has_transactions);
        // After the refusal, the row is still in the database and the list still counts 1.
        waitFor("the refusal toast", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(await(c -> db.supplierDao().findByPhone("09131111111", c)));
        waitFor("1 rows", () -> activity.adapter.getItemCount() == 1);

        seed(supplier("مریم", "نوری", "09142222222", null));
        waitFor("two rows", () -> activity.adapter.getItemCount() == 2);
        layOut(activity.findViewById(R.id.rvParties));
        // Row order is not assumed. Whichever index does not hold the first supplier's id holds
        // the new one.
        int maryamRow = ((Supplier) activity.adapter.m(0)).getId() == hasan.getId() ? 1 : 0;
        row(activity, maryamRow).findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();
        waitFor("the supplier to be deleted", () -> activity.adapter.getItemCount() == 1);
        // The success toast carries the full name of the deleted supplier.
        assertEquals(activity.getString(R.string.entity_deleted_successfully, "مریم نوری"), ShadowToast.getTextOfLatestToast());
        assertNull(await(c -> db.supplierDao().findByPhone("09142222222", c)));
    }

    @Test
    public void p11_cardTapShowsDetailsAndCallDials() throws Exception {
        seed(supplier("حسن", "موسوی", "09131111111", "1111111111"));
        SuppliersActivity activity = openList(SuppliersActivity.class, 1);

        row(activity, 0).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("1111111111", ((TextView) details.findViewById(R.id.tvDetailNationalCode)).getText().toString());
        // This supplier has no company name, so the company line in the details is not shown.
        assertFalse(details.findViewById(R.id.tvDetailCompany).isShown());
        // The details are dismissed before the call button is tapped.
        details.dismiss();

        row(activity, 0).findViewById(R.id.btnCall).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The call button opens the dialer with a tel: URI of the stored phone rather than placing
        // a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09131111111", dial.getDataString());
    }
}
