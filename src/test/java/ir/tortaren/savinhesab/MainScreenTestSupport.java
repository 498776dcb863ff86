package ir.tortaren.savinhesab;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import ir.tortaren.savinhesab.data.AppDatabase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function1;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import y5.dd;

/** Shared steps of the main screen tests. */
final class MainScreenTestSupport {
    private MainScreenTestSupport() {
    }

    /** Drops the process-wide database so each test starts on an empty file. */
    static AppDatabase freshDatabase() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase old = (AppDatabase) field.get(null);
        if (old != null) {
            old.close();
            field.set(null, null);
        }
        Context context = RuntimeEnvironment.getApplication();
        context.deleteDatabase(AppDatabase.DATABASE_NAME);
        return AppDatabase.Companion.getInstance(context);
    }

    /** Runs one statement with its values bound in order; returns the new row id. */
    static long exec(AppDatabase db, String sql, Object... args) {
        Function1<Object, Object> write = connection -> {
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
            try {
                for (int i = 0; i < args.length; i++) {
                    Object value = args[i];
                    if (value == null) {
                        statement.bindNull(i + 1);
                    } else if (value instanceof String) {
                        statement.bindText(i + 1, (String) value);
                    } else {
                        statement.bindLong(i + 1, ((Number) value).longValue());
                    }
                }
                statement.step();
            } finally {
                statement.close();
            }
            SQLiteStatement lastId = ((SQLiteConnection) connection).prepare("SELECT last_insert_rowid()");
            try {
                lastId.step();
                return lastId.getLong(0);
            } finally {
                lastId.close();
            }
        };
        return (Long) dd.b(db, false, true, write);
    }

    static long product(AppDatabase db, String name) {
        return exec(db, "INSERT INTO products (name, description, type, category, vahed, barcode, purchasePrice, salePrice, lastSalePrice, stock, averageCost) VALUES (?, NULL, 'product', 'عمومی', 'عدد', NULL, 600, 1000, 0, 10, 600)", name);
    }

    static long customer(AppDatabase db, String first, String last) {
        return exec(db, "INSERT INTO customers (type, phone, address, first_name, last_name, gender, company_name, national_code, description) VALUES ('real', '09120000000', NULL, ?, ?, 'male', NULL, NULL, NULL)", first, last);
    }

    static long supplier(AppDatabase db, String first, String last) {
        return exec(db, "INSERT INTO suppliers (type, phone, address, first_name, last_name, gender, company_name, national_code, description) VALUES ('real', '09130000000', NULL, ?, ?, 'male', NULL, NULL, NULL)", first, last);
    }

    /** An invoice dated now with the given type, party and total, nothing paid. */
    static long invoice(AppDatabase db, String type, Long customerId, Long supplierId, String number, long total, Long referenceId) {
        long now = System.currentTimeMillis();
        return exec(db, "INSERT INTO invoices (type, supplierId, customerId, number, date, invoiceDate, updatedAt, dateString, subtotal, discount, shipping, tax, totalAmount, remaining, remainingType, checkId, installmentId, status, description, referenceInvoiceId) VALUES (?, ?, ?, ?, ?, ?, NULL, '1403/01/01', ?, 0, 0, 0, ?, ?, 'اعتباری', NULL, NULL, 'unpaid', NULL, ?)",
                type, supplierId, customerId, number, now, now, total, total, total, referenceId);
    }

    static void item(AppDatabase db, long invoiceId, long productId, long totalPrice, long cogs) {
        exec(db, "INSERT INTO invoice_items (invoiceId, productId, quantity, unitPrice, totalPrice, cogs, description) VALUES (?, ?, 1, ?, ?, ?, NULL)", invoiceId, productId, totalPrice, totalPrice, cogs);
    }

    /** Lets the main looper and the background threads run until the condition holds (at most 5 s). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // The searches wait 300 ms on the main looper, whose clock only moves when told.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        ShadowLooper.shadowMainLooper().idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.shadowMainLooper().idle();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : String.valueOf(view.getText());
    }

    /** The text of the Snackbar now showing under root, or null. */
    static String snackbarText(View view) {
        if (view instanceof TextView && view.getId() == com.google.android.material.R.id.snackbar_text) {
            return String.valueOf(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = snackbarText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
