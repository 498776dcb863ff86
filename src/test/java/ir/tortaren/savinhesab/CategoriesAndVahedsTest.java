/*
 * Drives the categories-and-units screen and its add and edit forms under Robolectric against a
 * fresh database. The tests check that lists load and filter by search, that a form refuses an
 * empty name, that a rename reaches the stored products, and that deleting a category or unit a
 * product uses is refused. Each test seeds rows through the support inserts, builds the activity,
 * then polls with waitFor, because the lists fill from database flows after setup returns. Saved
 * data is read back by taking the first emission of a DAO flow through await. The categories tab
 * is the fragment in the container on launch, while the units tab appears only after its tab is
 * selected.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.ProductsTestSupport.confirmLatestDialog;
import static ir.tortaren.savinhesab.ProductsTestSupport.insertCategory;
import static ir.tortaren.savinhesab.ProductsTestSupport.insertProduct;
import static ir.tortaren.savinhesab.ProductsTestSupport.insertVahed;
import static ir.tortaren.savinhesab.ProductsTestSupport.product;
import static ir.tortaren.savinhesab.ProductsTestSupport.productNamed;
import static ir.tortaren.savinhesab.ProductsTestSupport.type;
import static ir.tortaren.savinhesab.TestSupport.await;
import static ir.tortaren.savinhesab.TestSupport.clickInRow;
import static ir.tortaren.savinhesab.TestSupport.freshDatabase;
import static ir.tortaren.savinhesab.TestSupport.shows;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.InvoiceListFragment;
import app.ui.ProductSearchFragment;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Category;
import ir.tortaren.savinhesab.model.Vahed;

import java.util.List;

import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The category and unit tabs, their forms, renames and guarded deletes. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesAndVahedsTest {
    /**
     * Replaced before every test, so rows never carry over from one test to the next.
     */
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        // The activities built later show the rows inserted through this instance, so they read
        // the same data.
        db = freshDatabase();
    }

    /**
     * Takes only the first emission of the categories flow, a snapshot at the moment of the call,
     * so tests call it only after the form has finished saving.
     */
    private List<Category> categories() throws InterruptedException {
        return await(c -> FlowKt.first(db.categoryDao().getCategories(), c));
    }

    /**
     * Same snapshot read as categories, taken from the units flow.
     */
    private List<Vahed> vaheds() throws InterruptedException {
        return await(c -> FlowKt.first(db.vahedDao().listVaheds(), c));
    }

    /**
     * Returns whatever fragment sits in the shared container; with no tab change that is the
     * categories list, which is why tests call it straight after setup.
     */
    private static ProductSearchFragment categoriesTab(CategoriesAndVahedsActivity activity) {
        return (ProductSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.categoriesVahedsContainer);
    }

    private static InvoiceListFragment unitsTab(CategoriesAndVahedsActivity activity) {
        // The container is looked up after the select, so the fragment returned is the one shown
        // for the second tab.
        activity.binding.tabs.getTabAt(1).select();
        return (InvoiceListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.categoriesVahedsContainer);
    }

    /** Types a search and clears it again, so the tab shows its whole list through the search. */
    private static void searchAndClear(android.view.View tab) {
        EditText search = tab.findViewById(R.id.etSearch);
        // Any one-letter search followed by an empty one makes the list come back through the
        // search path before the row buttons are used.
        search.setText("ن");
        search.setText("");
    }

    private static boolean showsAfterLayout(RecyclerView rows, String words) {
        // Forces a layout pass so rows rebound after a data change exist as child views before
        // shows inspects them; waitFor repeats this until the text appears.
        TestSupport.layOut(rows);
        return shows(rows, words);
    }

    @Test
    public void s9_listsAndSearchesCategories() throws Exception {
        insertCategory(db, "لبنیات");
        insertCategory(db, "نوشیدنی");
        CategoriesAndVahedsActivity activity = Robolectric.buildActivity(CategoriesAndVahedsActivity.class).setup().get();
        ProductSearchFragment tab = categoriesTab(activity);
        // Polls until the flow has delivered both seeded categories, since asserting right after
        // setup could still see an empty adapter.
        waitFor("two categories", () -> tab.adapter.getItemCount() == 2);
        ((EditText) tab.requireView().findViewById(R.id.etSearch)).setText("نوش");
        waitFor("one found", () -> tab.adapter.getItemCount() == 1);
    }

    @Test
    public void s10_addsACategoryAndNeedsAName() throws Exception {
        AddEditCategoryActivity form = Robolectric.buildActivity(AddEditCategoryActivity.class).setup().get();
        form.findViewById(R.id.btnSaveCategory).performClick();
        // Saving with an empty name must show the validation message and leave the form open, as
        // the next assertion checks.
        waitFor("name needed", () -> shows(form.getWindow().getDecorView(), "نام دسته\u200cبندی را وارد کنید"));
        assertFalse(form.isFinishing());

        type(form, R.id.nameInput, "لبنیات");
        form.findViewById(R.id.btnSaveCategory).performClick();
        // The save completes asynchronously and the form closes only after it, so the table is
        // read only once this wait passes.
        waitFor("form closes", form::isFinishing);
        List<Category> saved = categories();
        assertEquals(1, saved.size());
        assertEquals("لبنیات", saved.get(0).getName());
        // No description was typed, and it is stored as null, not as an empty string.
        assertNull(saved.get(0).getDescription());
    }

    @Test
    public void s11_categoryRenameReachesTheProducts() throws Exception {
        insertCategory(db, "نوشیدنی");
        // The product names the category by its text, which is what the rename below must rewrite.
        insertProduct(db, product("دوغ", "product", "نوشیدنی", "عدد", null, 100L, 120L));
        CategoriesAndVahedsActivity activity = Robolectric.buildActivity(CategoriesAndVahedsActivity.class).setup().get();
        ProductSearchFragment tab = categoriesTab(activity);
        waitFor("one category", () -> tab.adapter.getItemCount() == 1);
        searchAndClear(tab.requireView());
        RecyclerView rows = tab.requireView().findViewById(R.id.recyclerItems);
        // The edit button starts the form; the intent it launched is captured and reused to build
        // the form, which then comes prefilled with the current name.
        clickInRow(rows, 0, R.id.btnEdit);
        Intent edit = shadowOf(activity).getNextStartedActivity();

        AddEditCategoryActivity form = Robolectric.buildActivity(AddEditCategoryActivity.class, edit).setup().get();
        assertEquals("نوشیدنی", String.valueOf(((TextView) form.findViewById(R.id.nameInput)).getText()));
        type(form, R.id.nameInput, "نوشابه");
        form.findViewById(R.id.btnSaveCategory).performClick();
        waitFor("form closes", form::isFinishing);
        assertEquals("نوشابه", categories().get(0).getName());
        // The rename must also rewrite the category text on the product that used the old name,
        // not only the category row.
        assertEquals("نوشابه", productNamed(db, "دوغ").getCategory());
        // The open list picks up the new name through its flow, without the activity being
        // rebuilt.
        waitFor("row renamed", () -> showsAfterLayout(rows, "نوشابه"));
    }

    @Test
    public void s12_categoryInUseIsKeptAndAnUnusedOneDeleted() throws Exception {
        insertCategory(db, "لبنیات");
        insertCategory(db, "نوشیدنی");
        insertProduct(db, product("دوغ", "product", "نوشیدنی", "عدد", null, 100L, 120L));
        CategoriesAndVahedsActivity activity = Robolectric.buildActivity(CategoriesAndVahedsActivity.class).setup().get();
        ProductSearchFragment tab = categoriesTab(activity);
        waitFor("two categories", () -> tab.adapter.getItemCount() == 2);
        RecyclerView rows = tab.requireView().findViewById(R.id.recyclerItems);

        // Row 1 is the category the product uses here; its delete shows a usage count and leaves
        // both rows in the table.
        clickInRow(rows, 1, R.id.btnDelete);
        waitFor("usage message", () -> shows(activity.getWindow().getDecorView(), "در 1 محصول/خدمت استفاده شده"));
        assertEquals(2, categories().size());

        // Row 0 is unused, so delete first asks for confirmation in a dialog that names the
        // category, and only confirming removes it.
        clickInRow(rows, 0, R.id.btnDelete);
        waitFor("confirm dialog", () -> ProductsTestSupport.latestDialogText() != null
                && ProductsTestSupport.latestDialogText().contains("لبنیات"));
        confirmLatestDialog();
        waitFor("category deleted", () -> tab.adapter.getItemCount() == 1);
        assertEquals("نوشیدنی", categories().get(0).getName());
    }

    @Test
    public void s13_listsAndSearchesUnits() throws Exception {
        insertVahed(db, "عدد");
        insertVahed(db, "کیلوگرم");
        CategoriesAndVahedsActivity activity = Robolectric.buildActivity(CategoriesAndVahedsActivity.class).setup().get();
        InvoiceListFragment tab = unitsTab(activity);
        // Units load into the second tab's adapter the same way as categories in the first.
        waitFor("two units", () -> tab.adapter.getItemCount() == 2);
        ((EditText) tab.requireView().findViewById(R.id.etSearch)).setText("کیلو");
        waitFor("one found", () -> tab.adapter.getItemCount() == 1);
    }

    @Test
    public void s14_addsAUnit() throws Exception {
        AddEditVahedActivity form = Robolectric.buildActivity(AddEditVahedActivity.class).setup().get();
        // The unit form uses the same save button id as the category form; an empty name shows the
        // unit's own message.
        form.findViewById(R.id.btnSaveCategory).performClick();
        waitFor("name needed", () -> shows(form.getWindow().getDecorView(), "نام واحد را وارد کنید"));

        type(form, R.id.nameInput, "بسته");
        // Unlike the category test, a description is typed here and must be stored exactly as
        // given.
        type(form, R.id.descriptionInput, "بسته‌ی ده‌تایی");
        form.findViewById(R.id.btnSaveCategory).performClick();
        waitFor("form closes", form::isFinishing);
        List<Vahed> saved = vaheds();
        assertEquals("بسته", saved.get(0).getName());
        assertEquals("بسته‌ی ده‌تایی", saved.get(0).getDescription());
    }

    @Test
    public void s15_unitRenameReachesTheProducts() throws Exception {
        insertVahed(db, "عدد");
        // The product names the unit by its text, so the rename must carry over to it.
        insertProduct(db, product("دوغ", "product", "نوشیدنی", "عدد", null, 100L, 120L));
        CategoriesAndVahedsActivity activity = Robolectric.buildActivity(CategoriesAndVahedsActivity.class).setup().get();
        InvoiceListFragment tab = unitsTab(activity);
        waitFor("one unit", () -> tab.adapter.getItemCount() == 1);
        searchAndClear(tab.requireView());
        RecyclerView rows = tab.requireView().findViewById(R.id.recyclerItems);
        clickInRow(rows, 0, R.id.btnEdit);
        Intent edit = shadowOf(activity).getNextStartedActivity();

        AddEditVahedActivity form = Robolectric.buildActivity(AddEditVahedActivity.class, edit).setup().get();
        type(form, R.id.nameInput, "بطری");
        form.findViewById(R.id.btnSaveCategory).performClick();
        waitFor("form closes", form::isFinishing);
        assertEquals("بطری", vaheds().get(0).getName());
        // The product's unit text follows the rename, just as its category did in the category
        // test.
        assertEquals("بطری", productNamed(db, "دوغ").getVahed());
        waitFor("row renamed", () -> showsAfterLayout(rows, "بطری"));
    }

    @Test
    public void s16_unitInUseIsKept() throws Exception {
        insertVahed(db, "عدد");
        insertProduct(db, product("دوغ", "product", "نوشیدنی", "عدد", null, 100L, 120L));
        CategoriesAndVahedsActivity activity = Robolectric.buildActivity(CategoriesAndVahedsActivity.class).setup().get();
        InvoiceListFragment tab = unitsTab(activity);
        waitFor("one unit", () -> tab.adapter.getItemCount() == 1);
        // Deleting the only unit, which one product uses, must show the usage count and leave the
        // unit row in place.
        clickInRow(tab.requireView().findViewById(R.id.recyclerItems), 0, R.id.btnDelete);
        waitFor("usage message", () -> shows(activity.getWindow().getDecorView(), "این واحد در 1 محصول/خدمت استفاده شده"));
        assertEquals(1, vaheds().size());
    }
}
