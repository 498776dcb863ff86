/*
 * Tests the services list and the service form under Robolectric, against a fresh database for
 * each test. Each test seeds rows with the ProductsTestSupport helpers and then builds the list or
 * form activity. It drives the screen by typing and clicks, and checks the adapter count, a
 * layout's error or the saved row read back with productNamed. Queries and saves finish after the
 * click returns, so every check that depends on them polls with waitFor. The edit test links two
 * screens: the Intent started by the list's edit button is passed to a new DefineServiceActivity.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.ProductsTestSupport.confirmLatestDialog;
import static ir.tortaren.savinhesab.ProductsTestSupport.insertCategory;
import static ir.tortaren.savinhesab.ProductsTestSupport.insertProduct;
import static ir.tortaren.savinhesab.ProductsTestSupport.insertVahed;
import static ir.tortaren.savinhesab.ProductsTestSupport.product;
import static ir.tortaren.savinhesab.ProductsTestSupport.productNamed;
import static ir.tortaren.savinhesab.ProductsTestSupport.type;
import static ir.tortaren.savinhesab.TestSupport.clickInRow;
import static ir.tortaren.savinhesab.TestSupport.freshDatabase;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The services list, the service form (new and edit) and delete. */
@RunWith(RobolectricTestRunner.class)
public class ServicesScreensTest {
    /**
     * Replaced in setUp before every test, so rows seeded in one test never reach another.
     */
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        db = freshDatabase();
    }

    @Test
    public void s5_listsServicesOnlyAndSearchesByName() throws Exception {
        // Two rows of type "service" and one of type "product" are seeded. A list of services only
        // therefore counts 2, not 3.
        insertProduct(db, product("نصب", "service", "خدمات", "ساعت", null, 0L, 500L));
        insertProduct(db, product("تعمیر", "service", "خدمات", "ساعت", null, 0L, 800L));
        insertProduct(db, product("شیر", "product", "لبنیات", "عدد", null, 100L, 120L));
        ServicesActivity activity = Robolectric.buildActivity(ServicesActivity.class).setup().get();
        // The adapter is filled after the screen is set up, so the count is polled instead of
        // asserted at once.
        waitFor("two services", () -> activity.adapter.getItemCount() == 2);

        ((EditText) activity.findViewById(R.id.etServiceSearch)).setText("تعمیر");
        // Of the two seeded service names, only one matches "تعمیر", so the count must fall from 2
        // to 1.
        waitFor("one service found", () -> activity.adapter.getItemCount() == 1);
    }

    @Test
    public void s6_definesAServiceAndRefusesATakenName() throws Exception {
        // The category and unit rows make the typed names refer to existing entries. The seeded
        // "نصب" service is what makes the name taken.
        insertCategory(db, "خدمات");
        insertVahed(db, "ساعت");
        insertProduct(db, product("نصب", "service", "خدمات", "ساعت", null, 0L, 500L));
        DefineServiceActivity form = Robolectric.buildActivity(DefineServiceActivity.class).setup().get();
        TextInputLayout nameLayout = form.findViewById(R.id.nameLayout);
        type(form, R.id.nameInput, "نصب");
        type(form, R.id.categoryInput, "خدمات");
        type(form, R.id.unitInput, "ساعت");
        // The first save has no cost, and its error is asserted without waiting. The cost check
        // therefore has to run before anything touches the database.
        form.findViewById(R.id.btnSaveService).performClick();
        assertEquals("هزینه خدمت اجباری است", String.valueOf(((TextInputLayout) form.findViewById(R.id.costLayout)).getError()));

        type(form, R.id.costInput, "2500");
        // With the cost filled, the save reaches the name lookup. Its error arrives later, hence
        // waitFor.
        form.findViewById(R.id.btnSaveService).performClick();
        waitFor("duplicate name error", () -> "این نام قبلاً ثبت شده است".equals(String.valueOf(nameLayout.getError())));

        // Only the name changes here; category, unit and the cost of 2500 stay, so this save
        // should succeed and close the form.
        type(form, R.id.nameInput, "سیم‌کشی");
        form.findViewById(R.id.btnSaveService).performClick();
        waitFor("form closes", form::isFinishing);
        Product saved = productNamed(db, "سیم‌کشی");
        assertEquals("service", saved.getType());
        // The 2500 typed into the cost field comes back as the sale price.
        assertEquals(2500L, saved.getSalePrice());
        assertEquals("ساعت", saved.getVahed());
    }

    @Test
    public void s7_editsAServiceFromTheList() throws Exception {
        insertProduct(db, product("نصب", "service", "خدمات", "ساعت", null, 0L, 500L));
        ServicesActivity list = Robolectric.buildActivity(ServicesActivity.class).setup().get();
        waitFor("one service", () -> list.adapter.getItemCount() == 1);
        clickInRow(list.findViewById(R.id.rvServices), 0, R.id.btnEdit);
        // getNextStartedActivity hands back the Intent the edit button started. Building the form
        // with it gives the form the same extras the app would pass.
        Intent edit = shadowOf(list).getNextStartedActivity();

        DefineServiceActivity form = Robolectric.buildActivity(DefineServiceActivity.class, edit).setup().get();
        // The form loads the service after it is set up, so the name field is polled until it
        // shows "نصب".
        waitFor("form filled", () -> "نصب".equals(String.valueOf(((TextView) form.findViewById(R.id.nameInput)).getText())));
        type(form, R.id.nameInput, "نصب و راه‌اندازی");
        form.findViewById(R.id.btnSaveService).performClick();
        waitFor("form closes", form::isFinishing);
        Product saved = productNamed(db, "نصب و راه‌اندازی");
        // Only the name was edited. The price of 500 and the type still match the seeded row, so
        // an edit keeps the fields it did not touch.
        assertEquals(500L, saved.getSalePrice());
        assertEquals("service", saved.getType());
    }

    @Test
    public void s8_deletesAServiceAfterConfirming() throws Exception {
        insertProduct(db, product("نصب", "service", "خدمات", "ساعت", null, 0L, 500L));
        ServicesActivity list = Robolectric.buildActivity(ServicesActivity.class).setup().get();
        waitFor("one service", () -> list.adapter.getItemCount() == 1);
        clickInRow(list.findViewById(R.id.rvServices), 0, R.id.btnDelete);
        // Nothing is deleted until the confirmation dialog is accepted.
        confirmLatestDialog();
        waitFor("list empties", () -> list.adapter.getItemCount() == 0);
        // The empty list alone does not prove the row is gone, so the database is checked as well.
        assertNull(productNamed(db, "نصب"));
    }
}
