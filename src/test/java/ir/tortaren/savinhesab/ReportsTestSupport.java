/*
 * Seeds rows with raw SQL through TestSupport.exec and reads single numbers back from the tables
 * for the return tests. Inserts use fixed ids, so the customer and the supplier are both id 1, and
 * invoices, items and payments point at these ids. The caller must insert a party before its
 * invoices and an invoice before its items and payments. number runs a query on the writable
 * database of the app's AppDatabase instance, so it sees what the screens wrote.
 */
package ir.tortaren.savinhesab;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.sqlite.db.SupportSQLiteDatabase;

import ir.tortaren.savinhesab.data.AppDatabase;

// Rows the return and report tests start from, and what they read back from the screen and tables.
final class ReportsTestSupport {
    /**
     * Captured once when the class loads, so every seeded date and payment in one run shares the
     * same base time.
     */
    static final long NOW = System.currentTimeMillis();
    // a minute: the seeded rows stay on today whatever the hour
    static final long HOUR = 60_000L;

    static SupportSQLiteDatabase db(Context context) {
        return AppDatabase.Companion.getInstance(context).getOpenHelper().getWritableDatabase();
    }

    static double number(Context context, String sql) {
        try (Cursor c = db(context).query(sql)) {
            // Reads only the first column of the first row; an empty result or a NULL value gives
            // -1, which no tested amount, count or id equals.
            return c.moveToFirst() && !c.isNull(0) ? c.getDouble(0) : -1;
        }
    }

    static void customer(Context context) {
        TestSupport.exec("INSERT INTO customers (id, type, phone, first_name, last_name, gender) VALUES (1, 'real', '0912', 'Ali', 'Rezaei', 'm')");
    }

    static void supplier(Context context) {
        TestSupport.exec("INSERT INTO suppliers (id, type, phone, first_name, last_name, gender) VALUES (1, 'real', '0913', 'Reza', 'Karimi', 'm')");
    }

    static void product(Context context, long id, String name, String type, double stock, double averageCost) {
        TestSupport.exec("INSERT INTO products (id, name, type, category, vahed, purchasePrice, salePrice, lastSalePrice, stock, averageCost) VALUES ("
                + id + ", '" + name + "', '" + type + "', 'c', 'u', 500, 1000, 0, " + stock + ", " + averageCost + ")");
    }

    static void invoice(Context context, long id, String type, String number, long date, long total, Long referenceId) {
        // Types starting with "sale" (sale and sale_return) get customer 1 and no supplier; every
        // other type gets supplier 1 and no customer.
        String party = type.startsWith("sale") ? "NULL, 1" : "1, NULL";
        // date and invoiceDate both take the given time, and remaining is 0 with status completed,
        // so every seeded invoice is fully settled.
        TestSupport.exec("INSERT INTO invoices (id, type, supplierId, customerId, number, date, invoiceDate, dateString, subtotal, discount, shipping, tax,"
                + " totalAmount, remaining, remainingType, status, referenceInvoiceId) VALUES (" + id + ", '" + type + "', " + party + ", '" + number + "', "
                + date + ", " + date + ", '', " + total + ", 0, 0, 0, " + total + ", 0, 'نقدی', 'completed', " + referenceId + ")");
    }

    static void item(Context context, long invoiceId, long productId, double quantity, long unitPrice, long cogs) {
        // totalPrice is quantity times unitPrice cut to a long: 3 at 600 stores 1800, and 2.5 at 3
        // would store 7.
        TestSupport.exec("INSERT INTO invoice_items (invoiceId, productId, quantity, unitPrice, totalPrice, cogs) VALUES ("
                + invoiceId + ", " + productId + ", " + quantity + ", " + unitPrice + ", " + (long) (quantity * unitPrice) + ", " + cogs + ")");
    }

    static void cashPayment(Context context, long invoiceId, long amount) {
        // Payments always go to bank account 1 at stage INVOICE, dated NOW.
        TestSupport.exec("INSERT INTO invoice_payments (invoiceId, bankAccountId, stage, amount, paymentType, date) VALUES ("
                + invoiceId + ", 1, 'INVOICE', " + amount + ", 'cashPayment', " + NOW + ")");
    }

    /** The first view under root that has a click listener. */
    static View firstClickable(View view) {
        // Searches depth first in child order and checks a view before its children, so a
        // clickable row returns the row itself; returns null if no view in the tree has a
        // listener.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstClickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
