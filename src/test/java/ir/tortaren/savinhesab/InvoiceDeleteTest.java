/*
 * Deletes seeded sale and purchase invoices from InvoiceDetailActivity through menu item 0 and its
 * confirmation dialog. Each test first seeds a blocking row so the screen refuses with a message
 * dialog, then removes it and deletes again. Fixtures come from InvoiceTestDb plus raw SQL, and
 * number() reads single values back. Afterwards the invoice, its items and its invoice
 * transactions must be gone, and the product's stock and average cost must be restored.
 */
package ir.tortaren.savinhesab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
/** Deleting a sale from its detail screen, refused while part of its credit remainder is paid. */
public class InvoiceDeleteTest {
    @Test
    public void deletingASaleReturnsItsStockAndRemovesItsRows() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        InvoiceTestDb.seedSale(context);
        // 500 of the credit remainder paid: the delete is refused
        TestSupport.exec("INSERT INTO invoice_payments (id, invoiceId, bankAccountId, stage, amount, paymentType, date) VALUES (9, 1, 1, 'REMAINING', 500, 'cashPayment', 2000)");
        Intent intent = new Intent(context, InvoiceDetailActivity.class)
                .putExtra("invoice_id", 1L).putExtra("invoice_type", "sale");
        InvoiceDetailActivity activity = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        // The detail screen loads the invoice asynchronously, and the menu is used only once the
        // invoice is set.
        TestSupport.waitFor("the invoice", () -> activity.invoice != null);

        shadowOf(activity).clickMenuItem(0);
        TestSupport.showingDialog().findViewById(R.id.btnDialogPositive).performClick();
        TestSupport.waitFor("the refusal", () -> TestSupport.showingDialog() != null
                && TestSupport.shows(TestSupport.showingDialog().getWindow().getDecorView(), "کل یا بخشی از مانده اعتباری پرداخت شده است."));
        // The count is compared as a double with zero tolerance; staying at 1 shows the refusal
        // deleted nothing.
        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices"), 0);
        TestSupport.showingDialog().dismiss();

        // with the remainder unpaid again nothing blocks it
        TestSupport.exec("DELETE FROM invoice_payments WHERE id = 9");
        shadowOf(activity).clickMenuItem(0);
        Dialog confirm = TestSupport.showingDialog();
        confirm.findViewById(R.id.btnDialogPositive).performClick();
        // The success dialog is told apart from the confirmation by identity, since both come from
        // showingDialog.
        TestSupport.waitFor("the delete", () -> TestSupport.showingDialog() != null && TestSupport.showingDialog() != confirm);
        Dialog done = TestSupport.showingDialog();
        assertTrue(TestSupport.shows(done.getWindow().getDecorView(), "فاکتور با موفقیت حذف شد."));
        done.findViewById(R.id.btnDialogPositive).performClick();
        TestSupport.waitFor("the screen to close", activity::isFinishing);

        assertEquals(0, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices"), 0);
        assertEquals(0, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoice_items"), 0);
        assertEquals(0, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM transactions WHERE relatedType='invoice'"), 0);
        // A stock of 10 after the delete shows that the sold quantity was returned to product 1.
        assertEquals(10, InvoiceTestDb.number(context, "SELECT stock FROM products WHERE id=1"), 0);
    }

    /** A purchase of 2 pens at 800 (stock 12, average 550) is refused while a later sale holds its pens, then taken back out. */
    @Test
    public void deletingAPurchaseTakesItsStockAndCostBackOut() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        InvoiceTestDb.seedPurchase(context);
        // a later sale of a pen
        TestSupport.exec("INSERT INTO invoices (id, type, customerId, number, date, invoiceDate, dateString, subtotal, discount, shipping, tax, totalAmount, remaining, remainingType, status)"
                + " VALUES (3, 'sale', 1, '14030102-0001', 2000, 2000, '1403/01/02', 1000, 0, 0, 0, 1000, 1000, 'اعتباری', 'completed')");
        TestSupport.exec("INSERT INTO invoice_items (invoiceId, productId, quantity, unitPrice, totalPrice, cogs) VALUES (3, 1, 1, 1000, 1000, 550)");
        Intent intent = new Intent(context, InvoiceDetailActivity.class)
                .putExtra("invoice_id", 2L).putExtra("invoice_type", "purchase");
        InvoiceDetailActivity activity = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        TestSupport.waitFor("the invoice", () -> activity.invoice != null);

        shadowOf(activity).clickMenuItem(0);
        Dialog confirm = TestSupport.showingDialog();
        confirm.findViewById(R.id.btnDialogPositive).performClick();
        TestSupport.waitFor("the refusal", () -> TestSupport.showingDialog() != null
                && TestSupport.shows(TestSupport.showingDialog().getWindow().getDecorView(), "بعد از این فاکتور، فاکتوری ثبت شده است."));
        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices WHERE id=2"), 0);
        TestSupport.showingDialog().dismiss();

        TestSupport.exec("DELETE FROM invoice_items WHERE invoiceId = 3");
        TestSupport.exec("DELETE FROM invoices WHERE id = 3");
        shadowOf(activity).clickMenuItem(0);
        Dialog again = TestSupport.showingDialog();
        again.findViewById(R.id.btnDialogPositive).performClick();
        // This delete is confirmed by polling the invoice row itself rather than a success dialog.
        TestSupport.waitFor("the delete", () -> InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices WHERE id=2") == 0);

        assertEquals(0, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoice_items WHERE invoiceId=2"), 0);
        assertEquals(0, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM transactions WHERE relatedType='invoice' AND relatedId=2"), 0);
        assertEquals(10, InvoiceTestDb.number(context, "SELECT stock FROM products WHERE id=1"), 0);
        // (12 x 550 - 2 x 800) / 10
        assertEquals(500, InvoiceTestDb.number(context, "SELECT averageCost FROM products WHERE id=1"), 0.001);
    }
}
