/*
 * Robolectric tests, each on a fresh database, of the goods list, the product form and deleting
 * from the list. The list shows only rows of type product, searches by barcode and shows an empty
 * view when nothing matches. The form reports a missing name and a taken name before it saves and
 * finishes. An edit goes from the list's edit button, through an intent started for a result, into
 * the form and back, and it keeps the stock. A delete first asks for confirmation and is refused
 * for a product used on an invoice line.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.ProductsTestSupport.confirmLatestDialog;
import static ir.tortaren.savinhesab.ProductsTestSupport.insertCategory;
import static ir.tortaren.savinhesab.ProductsTestSupport.insertProduct;
import static ir.tortaren.savinhesab.ProductsTestSupport.insertVahed;
import static ir.tortaren.savinhesab.ProductsTestSupport.latestDialogText;
import static ir.tortaren.savinhesab.ProductsTestSupport.product;
import static ir.tortaren.savinhesab.ProductsTestSupport.productNamed;
import static ir.tortaren.savinhesab.ProductsTestSupport.sellOnce;
import static ir.tortaren.savinhesab.ProductsTestSupport.type;
import static ir.tortaren.savinhesab.TestSupport.clickInRow;
import static ir.tortaren.savinhesab.TestSupport.freshDatabase;
import static ir.tortaren.savinhesab.TestSupport.shows;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods list, the product form (new and edit) and the guarded delete. */
@RunWith(RobolectricTestRunner.class)
public class ProductsScreensTest {
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        db = freshDatabase();
    }

    @Test
    public void s1_listsGoodsOnlyAndSearchesByBarcode() throws Exception {
        insertProduct(db, product("شیر", "product", "لبنیات", "عدد", "6261", 100L, 120L));
        insertProduct(db, product("نان", "product", "نان", "عدد", null, 50L, 60L));
        insertProduct(db, product("نصب", "service", "خدمات", "ساعت", null, 0L, 500L));
        // Two goods and one service are seeded, and only the two goods are listed.
        ProductsActivity activity = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        waitFor("two goods", () -> activity.adapter.getItemCount() == 2);

        ((EditText) activity.findViewById(R.id.etProductSearch)).setText("6261");
        waitFor("one good found", () -> activity.adapter.getItemCount() == 1);
        ((EditText) activity.findViewById(R.id.etProductSearch)).setText("هیچ");
        waitFor("nothing found", () -> activity.adapter.getItemCount() == 0);
        // The empty view becomes visible once the filter leaves no rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void s2_definesAProductAndRefusesATakenName() throws Exception {
        // The category and unit are seeded so the typed values name existing entries, and the
        // product seeded next already holds the name the form will try.
        insertCategory(db, "لبنیات");
        insertVahed(db, "عدد");
        insertProduct(db, product("شیر", "product", "لبنیات", "عدد", null, 100L, 120L));
        DefineProductActivity form = Robolectric.buildActivity(DefineProductActivity.class).setup().get();
        TextInputLayout nameLayout = form.findViewById(R.id.nameLayout);

        // Saving with every field empty stops on the name, and the error appears on nameLayout.
        form.findViewById(R.id.btnSaveProduct).performClick();
        assertEquals("نام کالا اجباری است", String.valueOf(nameLayout.getError()));

        type(form, R.id.nameInput, "شیر");
        type(form, R.id.categoryInput, "لبنیات");
        type(form, R.id.unitInput, "عدد");
        type(form, R.id.purchasePriceInput, "1000");
        type(form, R.id.salePriceInput, "1500");
        form.findViewById(R.id.btnSaveProduct).performClick();
        // Unlike the missing-name error, which is asserted right away, this error is waited for.
        waitFor("duplicate name error", () -> "این نام قبلاً ثبت شده است".equals(String.valueOf(nameLayout.getError())));

        // Only the name and barcode change; the category, unit and prices typed above stay in the
        // form.
        type(form, R.id.nameInput, "ماست");
        type(form, R.id.barcodeInput, "7771");
        form.findViewById(R.id.btnSaveProduct).performClick();
        waitFor("form closes", form::isFinishing);
        Product saved = productNamed(db, "ماست");
        assertEquals("product", saved.getType());
        assertEquals(1000L, saved.getPurchasePrice());
        assertEquals(1500L, saved.getSalePrice());
        assertEquals("7771", saved.getBarcode());
        // A product defined through the form is stored with type product and zero stock.
        assertEquals(0.0, saved.getStock(), 0.0);
    }

    @Test
    public void s3_editsAProductFromTheList() throws Exception {
        insertCategory(db, "لبنیات");
        insertVahed(db, "عدد");
        // The full constructor gives the product a stock of 7.0, which the edit must leave
        // unchanged.
        insertProduct(db, new Product(0L, "شیر", null, "product", "لبنیات", "عدد", null, 100L, 120L, 0L, 7.0, 100.0));
        ProductsActivity list = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        waitFor("one product", () -> list.adapter.getItemCount() == 1);
        // The edit button starts the form for a result, so the test takes that intent and builds
        // the form from it.
        clickInRow(list.findViewById(R.id.rvProducts), 0, R.id.btnEdit);

        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(DefineProductActivity.class.getName(), edit.getComponent().getClassName());
        DefineProductActivity form = Robolectric.buildActivity(DefineProductActivity.class, edit).setup().get();
        // The form fills its fields after it starts, so the name is awaited before anything is
        // typed over it.
        waitFor("form filled", () -> "شیر".equals(String.valueOf(((TextView) form.findViewById(R.id.nameInput)).getText())));
        type(form, R.id.nameInput, "شیر پرچرب");
        type(form, R.id.salePriceInput, "150");
        form.findViewById(R.id.btnSaveProduct).performClick();
        waitFor("form closes", form::isFinishing);

        Product saved = productNamed(db, "شیر پرچرب");
        assertEquals(150L, saved.getSalePrice());
        assertEquals(7.0, saved.getStock(), 0.0);
        // The edit renames the existing row instead of adding a new one, so the old name is gone.
        assertNull(productNamed(db, "شیر"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Robolectric does not pass the form's result back by itself, so the test hands RESULT_OK
        // to the list, which then shows the success message.
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor("success message", () -> shows(list.getWindow().getDecorView(), "عملیات با موفقیت انجام شد"));
    }

    @Test
    public void s4_deleteIsRefusedForAProductUsedInAnInvoice() throws Exception {
        long used = insertProduct(db, product("شیر", "product", "لبنیات", "عدد", null, 100L, 120L));
        insertProduct(db, product("ماست", "product", "لبنیات", "عدد", null, 100L, 120L));
        // One sale line ties the first product to an invoice, and that link is what blocks its
        // delete.
        sellOnce(db, used);
        ProductsActivity list = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        waitFor("two products", () -> list.adapter.getItemCount() == 2);
        RecyclerView rows = list.findViewById(R.id.rvProducts);

        // rows come by name: شیر first
        clickInRow(rows, 0, R.id.btnDelete);
        // The delete button only asks for confirmation; confirming is what runs the delete.
        confirmLatestDialog();
        // The refusal arrives as a new dialog and is read through its title and message.
        waitFor("refusal", () -> latestDialogText().contains("امکان حذف وجود ندارد"));
        // The refused product is still stored.
        assertNotNull(productNamed(db, "شیر"));

        // The second row is the unused product; it goes through the same confirmation.
        clickInRow(rows, 1, R.id.btnDelete);
        confirmLatestDialog();
        waitFor("unused product deleted", () -> {
            // productNamed throws InterruptedException, which this condition lambda cannot pass
            // on, so it is rethrown as an AssertionError.
            try {
                return productNamed(db, "ماست") == null;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        waitFor("list shrinks", () -> list.adapter.getItemCount() == 1);
        // The latest dialog after the delete names the product that was removed.
        assertTrue(latestDialogText().contains("ماست"));
    }
}
