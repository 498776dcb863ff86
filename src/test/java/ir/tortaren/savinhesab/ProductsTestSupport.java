/*
 * Helpers for the product tests write and read rows through the app's DAOs and work the latest
 * dialog. Each database call is handed to await as a lambda that passes the parameter c on to the
 * DAO, and the helper returns the value await gives back. confirmLatestDialog clicks the positive
 * button and then idles the main looper, so work posted by the click runs before the test goes on.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.TestSupport.await;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import app.db.CategoryWriteAction;
import app.db.VahedOperation;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Category;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.InvoiceItem;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.Vahed;

import java.util.Collections;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the product, service, category and unit screen tests. */
final class ProductsTestSupport {
    private ProductsTestSupport() {
    }

    /**
     * Works for any TextView subclass, so the form's EditText inputs are filled through it.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static Product product(String name, String type, String category, String vahed, String barcode, long buy, long sell) {
        // Stock starts at 0.0; this is the constructor position that the screen test's direct call
        // sets to 7.0.
        return new Product(0L, name, null, type, category, vahed, barcode, buy, sell, 0L, 0.0, (double) sell);
    }

    static long insertProduct(AppDatabase db, Product product) throws InterruptedException {
        // The boxed id from the DAO is unboxed into the long that tests compare with stored rows.
        Long id = await(c -> db.productDao().insertProduct(product, c));
        return id;
    }

    static Product productNamed(AppDatabase db, String name) throws InterruptedException {
        // Gives null when no product has the name, which the tests rely on to check a rename or a
        // delete.
        return await(c -> db.productDao().findProductByName(name, c));
    }

    static void insertCategory(AppDatabase db, String name) throws InterruptedException {
        // Categories are not inserted through a plain DAO call here; a CategoryWriteAction over
        // the category DAO is passed to y5.dd.c together with the DAO's dataSource.
        await(c -> y5.dd.c(db.categoryDao().dataSource, false, true,
                new CategoryWriteAction(db.categoryDao(), new Category(0L, name, null), 1), c));
    }

    static void insertVahed(AppDatabase db, String name) throws InterruptedException {
        // Units take the same route, with a VahedOperation and the DAO's database field.
        await(c -> y5.dd.c(db.vahedDao().database, false, true,
                new VahedOperation(db.vahedDao(), new Vahed(0L, name, null), 0), c));
    }

    /** A paid sale invoice with one line of the product. */
    static void sellOnce(AppDatabase db, long productId) throws InterruptedException {
        long now = System.currentTimeMillis();
        Invoice invoice = new Invoice(0L, "sale", null, null, "1", now, now, null, "1403/01/01", 1000L, 0L, 0L, 0L,
                1000L, 0L, "نقدی", null, null, "paid", null, null);
        // The invoice is stored first because the line needs its generated id.
        Long invoiceId = await(c -> db.invoiceDao().insertInvoice(invoice, c));
        // One unit at 1000, matching the invoice's 1000 total.
        InvoiceItem item = new InvoiceItem(0L, invoiceId, productId, 1.0, 1000L, 1000L, 0L, null);
        await(c -> db.invoiceItemDao().insertItems(Collections.singletonList(item), c));
    }

    /** The latest dialog's title and message. */
    static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            return null;
        }
        // Title and message are joined by a newline, so a contains check in a test can match
        // either part; the dialog must use the app's tvDialogTitle and tvDialogMessage views.
        return ((TextView) dialog.findViewById(R.id.tvDialogTitle)).getText() + "\n"
                + ((TextView) dialog.findViewById(R.id.tvDialogMessage)).getText();
    }

    static void confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();
        // Idling runs whatever the click posted to the main looper before the caller's next step.
        ShadowLooper.shadowMainLooper().idle();
    }

}
