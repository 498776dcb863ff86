package ir.tortaren.savinhesab;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import ir.tortaren.savinhesab.data.AppDatabase;

// Rows the invoice tests start from, and single values they read back.
final class InvoiceTestDb {
    static SupportSQLiteDatabase db(Context context) {
        return AppDatabase.Companion.getInstance(context).getOpenHelper().getWritableDatabase();
    }

    static void seed(Context context) {
        SupportSQLiteDatabase db = db(context);
        db.execSQL("INSERT INTO customers (id, type, phone, first_name, last_name, gender) VALUES (1, 'real', '0912', 'Ali', 'Rezaei', 'm')");
        db.execSQL("INSERT INTO suppliers (id, type, phone, first_name, last_name, gender) VALUES (1, 'real', '0913', 'Reza', 'Karimi', 'm')");
        db.execSQL("INSERT INTO products (id, name, type, category, vahed, purchasePrice, salePrice, lastSalePrice, stock, averageCost) VALUES (1, 'Pen', 'product', 'c', 'u', 500, 1000, 0, 10, 500)");
    }

    /** A sale of 2 pens at 1000 (stock already taken to 8), 2000 paid in cash, 3000 left on credit. */
    static void seedSale(Context context) {
        seed(context);
        SupportSQLiteDatabase db = db(context);
        db.execSQL("UPDATE products SET stock = 8 WHERE id = 1");
        db.execSQL("INSERT INTO cash_funds (id, name, initialbalance) VALUES (1, 'صندوق', 0)");
        db.execSQL("INSERT INTO invoices (id, type, customerId, number, date, invoiceDate, dateString, subtotal, discount, shipping, tax, totalAmount, remaining, remainingType, status)"
                + " VALUES (1, 'sale', 1, '14030101-0001', 1000, 1000, '1403/01/01', 5000, 0, 0, 0, 5000, 3000, 'اعتباری', 'completed')");
        db.execSQL("INSERT INTO invoice_items (invoiceId, productId, quantity, unitPrice, totalPrice, cogs) VALUES (1, 1, 2, 2500, 5000, 1000)");
        db.execSQL("INSERT INTO invoice_payments (invoiceId, bankAccountId, stage, amount, paymentType, date) VALUES (1, 1, 'INVOICE', 2000, 'cashPayment', 1000)");
        db.execSQL("INSERT INTO transactions (amount, type, sourceType, sourceId, relatedType, relatedId, dateTimestamp) VALUES (2000, 'ورودی', 'cash', 1, 'invoice', 1, 1000)");
    }

    static double number(Context context, String sql) {
        try (Cursor c = db(context).query(sql)) {
            c.moveToFirst();
            return c.getDouble(0);
        }
    }
}
