/*
 * Tests the customers list and its dialogs against a fresh database per test. seed inserts a
 * customer and reads it back by phone to get its assigned id. Lists are opened with openList at a
 * known row count, which lets later waits compare against it. Changes go through the screen, and
 * the test then checks both the database and the adapter, whose items are read through m. Waits
 * are used wherever a database call or list refresh runs asynchronously.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.PartyTestSupport.customer;
import static ir.tortaren.savinhesab.PartyTestSupport.invoiceFor;
import static ir.tortaren.savinhesab.PartyTestSupport.latestDialogText;
import static ir.tortaren.savinhesab.PartyTestSupport.openList;
import static ir.tortaren.savinhesab.PartyTestSupport.row;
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
import ir.tortaren.savinhesab.model.Customer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The customers list, its search, add, edit, delete guard, details and call. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        // A new database for each test keeps rows from one test from changing another's counts.
        db = freshDatabase();
    }

    /**
     * Reads the customer back by phone because the seeded object has id 0. This needs each seeded
     * phone to be distinct.
     */
    private Customer seed(Customer customer) throws InterruptedException {
        await(c -> db.customerDao().insert(customer, c));
        return await(c -> db.customerDao().findByPhone(customer.getPhone(), c));
    }

    @Test
    public void p1_listShowsCustomersAndSearchFiltersByNameAndPersianDigitPhone() throws Exception {
        seed(customer("علی", "رضایی", "09121111111", null));
        seed(customer("سارا", "کریمی", "09352222222", "0012345678"));
        CustomersActivity activity = openList(CustomersActivity.class, 2);
        EditText search = activity.findViewById(R.id.etPartySearch);

        search.setText("کریمی");
        waitFor("only Sara", () -> activity.adapter.getItemCount() == 1
                && "کریمی".equals(((Customer) activity.adapter.m(0)).getLast_name()));

        // Persian digits for 0912 match Ali's number 09121111111 but not Sara's 0935 prefix. That
        // shows the search converts digits before comparing.
        search.setText("۰۹۱۲");
        waitFor("only Ali, found by a phone typed in Persian digits", () -> activity.adapter.getItemCount() == 1
                && "علی".equals(((Customer) activity.adapter.m(0)).getFirst_name()));

        search.setText("ناموجود");
        waitFor("0 rows", () -> activity.adapter.getItemCount() == 0);
        // With no match, the empty-state text is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvPartyEmpty).getVisibility());
    }

    @Test
    public void p2_addRefusesADuplicatePhoneThenSavesANewCustomer() throws Exception {
        seed(customer("علی", "رضایی", "09121111111", null));
        AddCustomerActivity add = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        View save = add.findViewById(R.id.btnSave);

        save.performClick();
        // An empty form fails on the first name before any database lookup.
        assertEquals("نام اجباری است", String.valueOf(add.binding.firstNameLayout.getError()));

        add.binding.firstNameInput.setText("رضا");
        add.binding.lastNameInput.setText("احمدی");
        add.binding.phoneInput.setText("09121111111");
        save.performClick();
        // The duplicate check is asynchronous, so the test waits for the error. The next line
        // shows nothing was stored under the new number yet.
        waitFor("duplicate phone error", () -> add.binding.phoneLayout.getError() != null);
        assertEquals("شماره تلفن تکراری است", String.valueOf(add.binding.phoneLayout.getError()));
        assertNull(await(c -> db.customerDao().findByPhone("09129999999", c)));

        add.binding.phoneInput.setText("09129999999");
        save.performClick();
        waitFor("the form to close", add::isFinishing);
        // The Snackbar is read from the finishing form's own window.
        assertEquals("مشتری با موفقیت اضافه شد", snackbarText(add.getWindow().getDecorView()));
        Customer saved = await(c -> db.customerDao().findByPhone("09129999999", c));
        assertEquals("رضا", saved.getFirst_name());
        // Fields the form leaves untouched take these values: type real, gender male, and null
        // national code and company.
        assertEquals("real", saved.getType());
        assertEquals("male", saved.getGender());
        assertNull(saved.getNational_code());
        assertNull(saved.getCompany_name());
    }

    @Test
    public void p3_editSheetRefusesAnotherCustomersPhoneButNotTheirFirstNameThenUpdatesTheRow() throws Exception {
        seed(customer("علی", "رضایی", "09121111111", null));
        seed(customer("علی", "کریمی", "09352222222", null));
        CustomersActivity activity = openList(CustomersActivity.class, 2);
        // The second row is captured before editing, so the edited record can be matched by id.
        Customer second = (Customer) activity.adapter.m(1);

        row(activity, 1).findViewById(R.id.btnEdit).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etPhone)).setText(((Customer) activity.adapter.m(0)).getPhone());
        sheet.findViewById(R.id.btnConfirmEdit).performClick();
        com.google.android.material.textfield.TextInputLayout phoneLayout = sheet.findViewById(R.id.tilPhone);
        waitFor("duplicate error on the phone field", () -> phoneLayout.getError() != null);
        assertEquals("شماره تلفن تکراری است", String.valueOf(phoneLayout.getError()));

        ((EditText) sheet.findViewById(R.id.etLastName)).setText("کریم‌زاده");
        ((android.widget.RadioButton) sheet.findViewById(R.id.rbFemale)).setChecked(true);
        ((EditText) sheet.findViewById(R.id.etPhone)).setText("09350000000");
        ((EditText) sheet.findViewById(R.id.etAddress)).setText("شیراز");
        sheet.findViewById(R.id.btnConfirmEdit).performClick();
        waitFor("the sheet to close", () -> !sheet.isShowing());
        waitFor("the edit message", () -> "مشتری با موفقیت ویرایش شد".equals(snackbarText(activity.getWindow().getDecorView())));
        Customer edited = await(c -> db.customerDao().findByPhone("09350000000", c));
        // Same id as before, so the edit updated the row instead of inserting a new one.
        assertEquals(second.getId(), edited.getId());
        assertEquals("کریم‌زاده", edited.getLast_name());
        assertEquals("female", edited.getGender());
        assertEquals("09350000000", edited.getPhone());
        assertEquals("شیراز", edited.getAddress());
        waitFor("the row to show the new phone", () -> "09350000000".equals(((Customer) activity.adapter.m(1)).getPhone()));
    }

    @Test
    public void p3_editKeepsABlankAddressBlankSoTheRowSaysNoAddress() throws Exception {
        // A customer saved with a null address. Confirming the sheet unchanged must keep it null,
        // not turn it into an empty string.
        seed(new Customer(0L, "real", "09121111111", null, "علی", "رضایی", "male", null, null, null));
        CustomersActivity activity = openList(CustomersActivity.class, 1);

        row(activity, 0).findViewById(R.id.btnEdit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmEdit).performClick();
        waitFor("the edit message", () -> "مشتری با موفقیت ویرایش شد".equals(snackbarText(activity.getWindow().getDecorView())));
        Customer edited = await(c -> db.customerDao().findByPhone("09121111111", c));
        assertNull(edited.getAddress());
        layOut(activity.findViewById(R.id.rvParties));
        // The row shows the no-address text only after layout binds the updated item.
        assertEquals("بدون آدرس!", ((TextView) row(activity, 0).findViewById(R.id.tvCustomerAddress)).getText().toString());
    }

    @Test
    public void p4_deleteIsRefusedWhileAnInvoiceNamesTheCustomer() throws Exception {
        Customer ali = seed(customer("علی", "رضایی", "09121111111", null));
        // One invoice naming Ali. The refusal message reports that count, 1.
        await(c -> db.invoiceDao().insertInvoice(invoiceFor(ali.getId(), null, "S-1"), c));
        CustomersActivity activity = openList(CustomersActivity.class, 1);

        row(activity, 0).findViewById(R.id.btnDelete).performClick();
        assertEquals("حذف مشتری", latestDialogText(R.id.tvDialogTitle));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();
        waitFor("the refusal dialog", () -> "امکان حذف وجود ندارد".equals(latestDialogText(R.id.tvDialogTitle)));
        assertEquals("برای این مشتری 1 فاکتور ثبت شده است و قابل حذف نیست.", latestDialogText(R.id.tvDialogMessage));
        assertNotNull(await(c -> db.customerDao().findByPhone("09121111111", c)));

        Customer sara = seed(customer("سارا", "کریمی", "09352222222", null));
        waitFor("two rows", () -> activity.adapter.getItemCount() == 2);
        layOut(activity.findViewById(R.id.rvParties));
        // The adapter's order is not assumed. Sara's row is found by comparing ids.
        int saraRow = ((Customer) activity.adapter.m(0)).getId() == sara.getId() ? 0 : 1;
        row(activity, saraRow).findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();
        // The count dropping to 1 shows the delete went through and the list refreshed.
        waitFor("the customer to be deleted", () -> activity.adapter.getItemCount() == 1);
        assertEquals("مشتری با موفقیت حذف شد", snackbarText(activity.getWindow().getDecorView()));
        assertNull(await(c -> db.customerDao().findByPhone("09352222222", c)));
    }

    @Test
    public void p5_cardTapShowsTheDetailsWithDashesForBlanks() throws Exception {
        seed(customer("علی", "رضایی", "09121111111", null));
        CustomersActivity activity = openList(CustomersActivity.class, 1);

        row(activity, 0).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("علی رضایی", ((TextView) details.findViewById(R.id.tvDetailFullName)).getText().toString());
        assertEquals("حقیقی", ((TextView) details.findViewById(R.id.tvDetailType)).getText().toString());
        assertEquals("آقا", ((TextView) details.findViewById(R.id.tvDetailGender)).getText().toString());
        // A blank national code is shown as an em dash.
        assertEquals("\u2014", ((TextView) details.findViewById(R.id.tvDetailNationalCode)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.tilDetailCompany).getVisibility());
    }

    @Test
    public void p5_detailsOfARealCustomerHaveATitleAndNoCompanyLine() throws Exception {
        seed(customer("علی", "رضایی", "09121111111", null));
        CustomersActivity activity = openList(CustomersActivity.class, 1);

        row(activity, 0).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("جزئیات مشتری", ((TextView) details.findViewById(R.id.tvDetailTitle)).getText().toString());
        // isShown is false when the view or any ancestor is hidden, so this holds for a real
        // customer's company line.
        assertFalse(details.findViewById(R.id.tvDetailCompany).isShown());
    }

    @Test
    public void p6_callButtonOpensTheDialerWithThePhone() throws Exception {
        seed(customer("علی", "رضایی", "09121111111", null));
        CustomersActivity activity = openList(CustomersActivity.class, 1);

        row(activity, 0).findViewById(R.id.btnCall).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in rather than
        // placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09121111111", dial.getDataString());
    }
}
