/*
 * Helpers for the customer and supplier screen tests build unsaved party and invoice models, read
 * text from the latest dialog, and open a party list from the main screen's tile. openList builds
 * MainActivity, opens the tile chosen by the screen class, waits until the adapter holds the
 * expected number of rows, then lays out the list. That layout pass is what lets row() find view
 * holders, so row() is meant to be called after openList.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.TestSupport.layOut;
import static ir.tortaren.savinhesab.TestSupport.waitFor;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the customer and supplier screen tests: seeding, the list and dialogs. */
final class PartyTestSupport {
    private PartyTestSupport() {
    }

    static Customer customer(String first, String last, String phone, String nationalCode) {
        // Only the names, phone and national code vary between calls; type, city and gender are
        // fixed, so tests tell seeded customers apart by these four values.
        return new Customer(0L, "real", phone, "تهران", first, last, "male", null, nationalCode, null);
    }

    static Supplier supplier(String first, String last, String phone, String nationalCode) {
        // Same shape as customer(), with a different fixed city.
        return new Supplier(0L, "real", phone, "تبریز", first, last, "male", null, nationalCode, null);
    }

    /** A paid sale (customerId) or purchase (supplierId) invoice naming the person. */
    static Invoice invoiceFor(Long customerId, Long supplierId, String number) {
        long now = System.currentTimeMillis();
        // The type follows customerId alone: a non-null customerId gives a sale even if supplierId
        // is also passed, and otherwise the invoice is a purchase. Both timestamps get the same
        // current time, and the totals are fixed at 1000 with status paid.
        return new Invoice(0L, customerId != null ? "sale" : "purchase", supplierId, customerId, number, now, now, null,
                "1403/01/01", 1000L, 0L, 0L, 0L, 1000L, 0L, "اعتباری", null, null, "paid", null, null);
    }

    static String latestDialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown yet; otherwise the cast expects id to name a
        // TextView inside that dialog.
        return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(id)).getText());
    }

    /** Opens the customers or suppliers list from the main screen's tile once it shows rows rows, laid out. */
    static <A extends PartyListActivity> A openList(Class<A> screen, int rows) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Any screen class other than CustomersActivity opens the suppliers tile.
        A activity = MainScreenTestSupport.openTile(main, screen == CustomersActivity.class ? "مشتریان" : "تامین کنندگان", screen);
        waitFor(rows + " rows", () -> activity.adapter.getItemCount() == rows);
        // Without this layout pass the RecyclerView creates no view holders, and row() would find
        // none.
        layOut(activity.findViewById(R.id.rvParties));
        return activity;
    }

    static View row(PartyListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvParties);
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so position must be one of the rows laid out by openList.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
