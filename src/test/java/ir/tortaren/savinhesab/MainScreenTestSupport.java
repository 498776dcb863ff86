/*
 * Helpers the main screen tests use to write rows straight into the Room database and to read and
 * tap the main screen's lists. insert compiles the SQL on the writable database and binds its
 * arguments by position. product, customer, supplier, invoice and item build on insert, with fixed
 * values for the columns the tests don't vary. count and text read back lists and labels, and
 * openTile taps a dashboard tile and starts the screen it asked for.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.TestSupport.layOut;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.tortaren.savinhesab.data.AppDatabase;

import org.robolectric.Robolectric;

/** Shared steps of the main screen tests. */
final class MainScreenTestSupport {
    private MainScreenTestSupport() {
    }

    /** Runs one insert with its values bound in order; returns the new row id. */
    static long insert(AppDatabase db, String sql, Object... args) {
        // Rows are written with plain SQL, so the app's DAOs and their side effects are not used.
        SupportSQLiteStatement statement = db.getOpenHelper().getWritableDatabase().compileStatement(sql);
        // SQLite bind indexes start at 1, so argument i goes to parameter i + 1.
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            // A null becomes SQL NULL, as for the unused party column of an invoice.
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof String) {
                statement.bindString(i + 1, (String) value);
            } else {
                // Any other value is cast to Number, so a Boolean would throw ClassCastException,
                // and a double is cut by longValue (2.7 becomes 2).
                statement.bindLong(i + 1, ((Number) value).longValue());
            }
        }
        // Returns the new row id, or -1 if the insert fails.
        return statement.executeInsert();
    }

    /**
     * Each product starts with 10 in stock, cost and average 600, and sale price 1000.
     */
    static long product(AppDatabase db, String name) {
        return insert(db, "INSERT INTO products (name, description, type, category, vahed, barcode, purchasePrice, salePrice, lastSalePrice, stock, averageCost) VALUES (?, NULL, 'product', 'عمومی', 'عدد', NULL, 600, 1000, 0, 10, 600)", name);
    }

    static long customer(AppDatabase db, String first, String last) {
        return insert(db, "INSERT INTO customers (type, phone, address, first_name, last_name, gender, company_name, national_code, description) VALUES ('real', '09120000000', NULL, ?, ?, 'male', NULL, NULL, NULL)", first, last);
    }

    static long supplier(AppDatabase db, String first, String last) {
        return insert(db, "INSERT INTO suppliers (type, phone, address, first_name, last_name, gender, company_name, national_code, description) VALUES ('real', '09130000000', NULL, ?, ?, 'male', NULL, NULL, NULL)", first, last);
    }

    /** An invoice dated now with the given type, party and total, nothing paid. */
    static long invoice(AppDatabase db, String type, Long customerId, Long supplierId, String number, long total, Long referenceId) {
        // date and invoiceDate both take the current time, while dateString stays fixed.
        long now = System.currentTimeMillis();
        // total fills subtotal, totalAmount and remaining alike, so a total of 5000 leaves 5000
        // unpaid.
        return insert(db, "INSERT INTO invoices (type, supplierId, customerId, number, date, invoiceDate, updatedAt, dateString, subtotal, discount, shipping, tax, totalAmount, remaining, remainingType, checkId, installmentId, status, description, referenceInvoiceId) VALUES (?, ?, ?, ?, ?, ?, NULL, '1403/01/01', ?, 0, 0, 0, ?, ?, 'اعتباری', NULL, NULL, 'unpaid', NULL, ?)",
                type, supplierId, customerId, number, now, now, total, total, total, referenceId);
    }

    static void item(AppDatabase db, long invoiceId, long productId, long totalPrice, long cogs) {
        // With quantity 1, unitPrice and totalPrice are both the given totalPrice.
        insert(db, "INSERT INTO invoice_items (invoiceId, productId, quantity, unitPrice, totalPrice, cogs, description) VALUES (?, ?, 1, ?, ?, ?, NULL)", invoiceId, productId, totalPrice, totalPrice, cogs);
    }

    static int count(RecyclerView list) {
        // -1 tells "no adapter yet" apart from an empty list's 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Returns null when the row has no view with that id, so equals against it is simply
        // false.
        return view == null ? null : String.valueOf(view.getText());
    }

    /** Taps the dashboard tile with this title and starts the screen it asks for. */
    static <T extends Activity> T openTile(MainActivity main, String title, Class<T> screen) throws Exception {
        RecyclerView tiles = main.findViewById(R.id.rvTiles);
        // Waits until the dashboard has exactly 14 tiles before looking at them.
        waitFor("tiles", () -> count(tiles) == 14);
        layOut(tiles);
        // Only children laid out above are searched, and every tile whose title matches is
        // clicked, since there is no break.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (title.equals(text(tiles.getChildAt(i), R.id.tvTitle))) {
                tiles.getChildAt(i).performClick();
            }
        }
        // If no tile matched, no intent was started, and null is passed on to buildActivity.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }
}
