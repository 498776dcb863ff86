package ir.tortaren.savinhesab;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import org.robolectric.Robolectric;

import ir.tortaren.savinhesab.data.AppDatabase;

// Rows the invoice tests start from, the picker and line-sheet steps of the invoice screens, and
// single values they read back.
final class InvoiceTestDb {
    /**
     * Static helpers only; no instances.
     */
    private InvoiceTestDb() {
    }

    /** A new invoice editor of the given kind over the seed below, once it shows its invoice number. */
    static <T extends InvoiceEditorActivity> T newEditor(Class<T> kind) throws Exception {
        seed(TestSupport.context());
        T activity = Robolectric.buildActivity(kind).setup().get();
        // The invoice number showing marks the editor as loaded over the seed.
        TestSupport.waitFor("the invoice number", () -> activity.binding.etInvoiceNumber.getText().length() > 0);
        return activity;
    }

    /** Presses save; the editor closes once the invoice is written (else the error shows). */
    static void save(InvoiceEditorActivity activity) throws Exception {
        activity.binding.actionFive.performClick();
        // Stops on either outcome: closing, or a snackbar starting with the error word. A failed
        // save then fails at once with the snackbar text as its message.
        TestSupport.waitFor("the saved invoice", () -> activity.isFinishing() || String.valueOf(TestSupport.snackbarText(activity.binding.root)).startsWith("خطا"));
        assertTrue(TestSupport.snackbarText(activity.binding.root), activity.isFinishing());
    }

    /** A fresh database with customer 1, supplier 1 and product 1 (Pen, 10 in stock at average 500). */
    static void seed(Context context) throws Exception {
        // Every seeded row has id 1, so tests and the other seeds refer to them by that id.
        TestSupport.freshDatabase();
        TestSupport.exec("INSERT INTO customers (id, type, phone, first_name, last_name, gender) VALUES (1, 'real', '0912', 'Ali', 'Rezaei', 'm')");
        TestSupport.exec("INSERT INTO suppliers (id, type, phone, first_name, last_name, gender) VALUES (1, 'real', '0913', 'Reza', 'Karimi', 'm')");
        TestSupport.exec("INSERT INTO products (id, name, type, category, vahed, purchasePrice, salePrice, lastSalePrice, stock, averageCost) VALUES (1, 'Pen', 'product', 'c', 'u', 500, 1000, 0, 10, 500)");
        // Cash fund 1 with a zero start; the seeded payments use bankAccountId 1 and transactions
        // use sourceType cash with sourceId 1.
        TestSupport.exec("INSERT INTO cash_funds (id, name, initialbalance) VALUES (1, 'صندوق', 0)");
    }

    /** A sale of 2 pens at 2500 (stock already taken to 8), 2000 paid in cash, 3000 left on credit. */
    static void seedSale(Context context) throws Exception {
        seed(context);
        // 10 in stock less the 2 sold = 8.
        TestSupport.exec("UPDATE products SET stock = 8 WHERE id = 1");
        // Total 5000, 2000 paid, remaining 5000 - 2000 = 3000 on credit.
        TestSupport.exec("INSERT INTO invoices (id, type, customerId, number, date, invoiceDate, dateString, subtotal, discount, shipping, tax, totalAmount, remaining, remainingType, status)"
                + " VALUES (1, 'sale', 1, '14030101-0001', 1000, 1000, '1403/01/01', 5000, 0, 0, 0, 5000, 3000, 'اعتباری', 'completed')");
        // cogs 1000 = 2 pens × average cost 500.
        TestSupport.exec("INSERT INTO invoice_items (invoiceId, productId, quantity, unitPrice, totalPrice, cogs) VALUES (1, 1, 2, 2500, 5000, 1000)");
        TestSupport.exec("INSERT INTO invoice_payments (invoiceId, bankAccountId, stage, amount, paymentType, date) VALUES (1, 1, 'INVOICE', 2000, 'cashPayment', 1000)");
        TestSupport.exec("INSERT INTO transactions (amount, type, sourceType, sourceId, relatedType, relatedId, dateTimestamp) VALUES (2000, 'ورودی', 'cash', 1, 'invoice', 1, 1000)");
    }

    /** The seed with purchase 2: 2 pens at 800 paid 1600 in cash (stock 12, average 550). */
    static void seedPurchase(Context context) throws Exception {
        seed(context);
        // Stock 10 + 2 = 12; average (10×500 + 2×800) / 12 = 6600 / 12 = 550.
        TestSupport.exec("UPDATE products SET stock = 12, averageCost = 550, purchasePrice = 800 WHERE id = 1");
        TestSupport.exec("INSERT INTO invoices (id, type, supplierId, number, date, invoiceDate, dateString, subtotal, discount, shipping, tax, totalAmount, remaining, remainingType, status)"
                + " VALUES (2, 'purchase', 1, '14030101-001', 1000, 1000, '1403/01/01', 1600, 0, 0, 0, 1600, 0, 'اعتباری', 'completed')");
        TestSupport.exec("INSERT INTO invoice_items (invoiceId, productId, quantity, unitPrice, totalPrice, cogs) VALUES (2, 1, 2, 800, 1600, 0)");
        TestSupport.exec("INSERT INTO invoice_payments (invoiceId, bankAccountId, stage, amount, paymentType, date) VALUES (2, 1, 'INVOICE', 1600, 'cashPayment', 1000)");
        TestSupport.exec("INSERT INTO transactions (amount, type, sourceType, sourceId, relatedType, relatedId, dateTimestamp) VALUES (1600, 'خروجی', 'cash', 1, 'invoice', 2, 1000)");
    }

    /** Leaves the invoice's remaining on plan 1 of 2 equal installments, the first paid with its transaction. */
    static void seedPaidPlan(long invoiceId, String type, long remaining) {
        // Placeholders are bound in order. Each installment is remaining / 2, e.g. 3000 gives two
        // of 1500; the division truncates, so an odd remaining gives installments that total one
        // less.
        TestSupport.exec("UPDATE invoices SET remaining = ?, remainingType = 'قسطی', installmentId = 1 WHERE id = ?", remaining, invoiceId);
        TestSupport.exec("INSERT INTO installments (id, type, personName, installmentAmount, totalInstallments, periodMonths, startDate) VALUES (1, ?, 'Karimi', ?, 2, 1, 1000)", type, remaining / 2);
        TestSupport.exec("INSERT INTO installment_payments (id, installmentId, paymentNumber, amount, dueDate, status) VALUES (1, 1, 1, ?, 1000, 'paid'), (2, 1, 2, ?, 1000, 'pending')", remaining / 2, remaining / 2);
        // The transaction type follows the plan: receivable takes the type the sale receipts use,
        // anything else the type the purchase payment uses.
        TestSupport.exec("INSERT INTO transactions (amount, type, sourceType, sourceId, relatedType, relatedId, dateTimestamp) VALUES (?, ?, 'cash', 1, 'installment', 1, 1000)",
                remaining / 2, "receivable".equals(type) ? "ورودی" : "خروجی");
    }

    /** On the main screen's invoice tab, taps the view with this id (0: the card) in the only row; gives the screen it starts. */
    static <T extends Activity> T openFromList(String tab, int id, Class<T> screen) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(TestSupport.context(), MainActivity.class).putExtra("navigate_to", tab)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.recyclerInvoices);
        // Expects exactly one row, so the tab must hold a single invoice.
        TestSupport.waitFor("the invoice row", () -> MainScreenTestSupport.count(list) == 1);
        // findViewHolderForAdapterPosition finds no holder for a row that has not been laid out.
        TestSupport.layOut(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        TestSupport.waitFor("the next screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue and starts the given screen with
        // it, extras included.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Clicks the picker button, then hands the screen the picker's answer as the picker would. */
    static void pick(Activity activity, View button, Class<?> picker, Intent answer) {
        button.performClick();
        // receiveResult is matched to the pending request by its intent, so picker must be the
        // screen the button starts.
        shadowOf(activity).receiveResult(new Intent(activity, picker), Activity.RESULT_OK, answer);
    }

    /** Types into a field that the user has tapped: the amount watchers read the focused field. */
    static void type(Activity activity, EditText field, String text) {
        field.requestFocus();
        // Both are needed: requestFocus alone does not make the field the activity's current
        // focus.
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    /** Picks the product, then types quantity and unit price into the line sheet and confirms it. */
    static void addLine(AppCompatActivity activity, View addButton, long productId, String quantity, String unitPrice) throws Exception {
        submitLine(activity, addButton, productId, quantity, unitPrice);
        // The sheet closes only when the line is accepted.
        TestSupport.waitFor("the sheet to close", () -> activity.getSupportFragmentManager().findFragmentByTag("AddItemBottomSheet") == null);
    }

    /** As addLine, but leaves the sheet to the caller (it stays open when the line is refused). */
    static DialogFragment submitLine(AppCompatActivity activity, View addButton, long productId, String quantity, String unitPrice) throws Exception {
        pick(activity, addButton, ProductPickerActivity.class, new Intent().putExtra("SELECTED_PRODUCT_ID", productId));
        TestSupport.waitFor("the line sheet", () -> {
            DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddItemBottomSheet");
            // The sheet is committed, and its dialog created, after the picker's result is
            // handled; its fields are read only once they exist.
            return sheet != null && sheet.getDialog() != null && sheet.getDialog().findViewById(R.id.etQuantity) != null;
        });
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddItemBottomSheet");
        ((EditText) sheet.getDialog().findViewById(R.id.etQuantity)).setText(quantity);
        ((EditText) sheet.getDialog().findViewById(R.id.etUnitPrice)).setText(unitPrice);
        sheet.getDialog().findViewById(R.id.btnConfirm).performClick();
        TestSupport.waitFor("the confirm", () -> true);
        return sheet;
    }

    /**
     * First column of the first row as a double. With no rows moveToFirst fails and so does the
     * read. The try block closes the cursor.
     */
    static double number(Context context, String sql) {
        try (Cursor c = AppDatabase.Companion.getInstance(context).getOpenHelper().getReadableDatabase().query(sql)) {
            c.moveToFirst();
            return c.getDouble(0);
        }
    }
}
