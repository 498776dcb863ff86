/*
 * Robolectric tests that fill a fresh database with parties, start the customer or supplier
 * picker, and tap a list row. They then read the result intent the picker set and check that it
 * holds the tapped row as a Parcelable extra. The customer test also narrows the list through the
 * SearchView first, by phone and by last name. The adapter fills in the background, so each step
 * waits on the adapter's item count.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.PartyTestSupport.customer;
import static ir.tortaren.savinhesab.PartyTestSupport.supplier;
import static ir.tortaren.savinhesab.TestSupport.await;
import static ir.tortaren.savinhesab.TestSupport.freshDatabase;
import static ir.tortaren.savinhesab.TestSupport.layOut;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Picking a customer or a supplier hands the whole row back to the document. */
@RunWith(RobolectricTestRunner.class)
public class PartyPickersTest {
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        // Each test gets an empty database, so the row counts it waits for come only from its own
        // inserts.
        db = freshDatabase();
    }

    @Test
    public void p12_customerPickerReturnsTheTappedCustomer() throws Exception {
        // Each insert goes through await with its callback c, and the test moves on only after
        // both rows are written.
        await(c -> db.customerDao().insert(customer("علی", "رضایی", "09121111111", null), c));
        await(c -> db.customerDao().insert(customer("سارا", "کریمی", "09352222222", null), c));
        CustomerPickerActivity picker = Robolectric.buildActivity(CustomerPickerActivity.class).setup().get();
        // The adapter fills after the activity starts; both stored customers must appear before
        // any search.
        waitFor("two picker rows", () -> picker.adapter.getItemCount() == 2);

        // a phone typed in Persian digits matches the stored Latin ones
        ((SearchView) picker.findViewById(R.id.svPartyPicker)).setQuery("۰۹۳۵", false);
        // Only Sara's stored phone begins with 0935, so one row is left.
        waitFor("only Sara", () -> picker.adapter.getItemCount() == 1);
        ((SearchView) picker.findViewById(R.id.svPartyPicker)).setQuery("رضایی", false);
        // Sara's filtered list has one row too, so the wait is for Ali's
        waitFor("only Ali", () -> picker.adapter.getItemCount() == 1
                && "رضایی".equals(((Customer) picker.adapter.getCurrentList().get(0)).getLast_name()));
        // layOut binds view holders, so findViewHolderForAdapterPosition(0) is not null.
        RecyclerView list = picker.findViewById(R.id.rvPartyPicker);
        layOut(list);
        // Row 0 of the filtered list is Ali, whose phone is the one checked below.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity shadow = shadowOf(picker);
        // The picker sets RESULT_OK and its result intent, then finishes.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Customer picked = shadow.getResultIntent().getParcelableExtra("selected_customer");
        assertEquals("09121111111", picked.getPhone());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void p12_supplierPickerReturnsTheTappedSupplier() throws Exception {
        await(c -> db.supplierDao().insert(supplier("حسن", "موسوی", "09131111111", null), c));
        SupplierPickerActivity picker = Robolectric.buildActivity(SupplierPickerActivity.class).setup().get();
        // A single supplier is seeded, so the list must show exactly one row.
        waitFor("one picker row", () -> picker.adapter.getItemCount() == 1);
        RecyclerView list = picker.findViewById(R.id.rvPartyPicker);
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The extra key for suppliers is selected_supplier, not the customer picker's
        // selected_customer.
        Supplier picked = result.getParcelableExtra("selected_supplier");
        assertEquals("موسوی", picked.getLast_name());
    }
}
