/*
 * Drives InvoiceDetailActivity under Robolectric over the sale that InvoiceTestDb.seedSale writes:
 * total 5000, 2000 paid in cash and 3000 left on credit. Each test seeds the database, adds its
 * own rows with TestSupport.exec, and then opens the screen for invoice 1. It waits with
 * TestSupport.waitFor for the loads that finish later, then acts on the views and dialogs. Results
 * are checked by reading single values from the invoices, invoice_payments and transactions tables
 * through InvoiceTestDb.number.
 */
package ir.tortaren.savinhesab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
/** The detail screen of a sale with 3000 left on credit, and paying 1000 of it. */
public class InvoiceDetailPaymentTest {
    @Test
    public void payingPartOfTheCreditRemainderLowersRemainingAndRecordsTheReceipt() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The rows must exist before the activity is built, because the screen loads invoice 1 as
        // it starts.
        InvoiceTestDb.seedSale(context);
        Intent intent = new Intent(context, InvoiceDetailActivity.class)
                .putExtra("invoice_id", 1L).putExtra("invoice_type", "sale");
        InvoiceDetailActivity activity = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        // The pay button is shown only after the invoice has loaded, so asserting before this
        // would read empty views.
        TestSupport.waitFor("the pay button", () -> activity.binding.payButton.isShown());
        // "۳٬۰۰۰" is 3000 in Persian digits with a Persian thousands separator, the remaining that
        // seedSale writes.
        assertTrue(activity.binding.remaining.getText().toString().contains("۳٬۰۰۰"));

        activity.binding.payButton.performClick();
        // Running the main looper's pending work lets the click's dialog appear before
        // getLatestDialog reads it.
        org.robolectric.shadows.ShadowLooper.shadowMainLooper().idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AutoCompleteTextView account = dialog.findViewById(R.id.autoCompleteAccount);
        // The account list fills later, so taking item 0 before the adapter has entries would
        // fail.
        TestSupport.waitFor("the account list", () -> account.getAdapter() != null && account.getAdapter().getCount() > 0);
        // Passing false to setText means no filtering, so no dropdown opens over the dialog.
        account.setText(String.valueOf(account.getAdapter().getItem(0)), false);
        ((EditText) dialog.findViewById(R.id.etPaymentAmount)).setText("1000");
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The seed holds only an INVOICE-stage payment, so a count of 1 for REMAINING means the
        // new payment was written.
        TestSupport.waitFor("the payment", () -> InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoice_payments WHERE stage='REMAINING'") == 1);

        // 3000 left minus the 1000 paid is 2000; number returns a double, and the delta of 0 asks
        // for an exact match.
        assertEquals(2000, InvoiceTestDb.number(context, "SELECT remaining FROM invoices WHERE id=1"), 0);
        assertEquals(1000, InvoiceTestDb.number(context, "SELECT amount FROM invoice_payments WHERE stage='REMAINING'"), 0);
        // The amount=1000 filter leaves out the seeded 2000 receipt, which has the same type.
        assertEquals(1000, InvoiceTestDb.number(context, "SELECT amount FROM transactions WHERE type='ورودی' AND amount=1000"), 0);
    }

    /** The sale's lines, Pen x2 and Book x1, listed on its detail opened from the sale list. */
    @Test
    public void theDetailOpenedFromTheSaleListListsItsLines() throws Exception {
        // seedSale gives product 1 (Pen) on one line; the two inserts below add product 2 (Book)
        // and a second line on invoice 1.
        InvoiceTestDb.seedSale(RuntimeEnvironment.getApplication());
        TestSupport.exec("INSERT INTO products (id, name, type, category, vahed, purchasePrice, salePrice, lastSalePrice, stock, averageCost) VALUES (2, 'Book', 'product', 'c', 'u', 500, 1000, 0, 9, 500)");
        TestSupport.exec("INSERT INTO invoice_items (invoiceId, productId, quantity, unitPrice, totalPrice, cogs) VALUES (1, 2, 1, 1000, 1000, 500)");
        // An id of 0 taps the row's card itself, not a view inside it.
        InvoiceDetailActivity activity = InvoiceTestDb.openFromList("sale_invoices", 0, InvoiceDetailActivity.class);
        TestSupport.waitFor("the two lines", () -> MainScreenTestSupport.count(activity.binding.itemsRecycler) == 2);
        // The rows are bound only after layout, and shows needs them bound to find the text.
        TestSupport.layOut(activity.binding.itemsRecycler);
        assertTrue(TestSupport.shows(activity.binding.itemsRecycler, "Book"));
    }

    /** A 1000 paid on the credit remainder (remaining 2000) is taken back from the payments list. */
    @Test
    public void deletingARemainderPaymentPutsItBackOnTheRemaining() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        InvoiceTestDb.seedSale(context);
        // These three statements leave the database as if 1000 of the 3000 had been paid:
        // remaining 2000, a REMAINING payment, and its receipt.
        TestSupport.exec("UPDATE invoices SET remaining = 2000 WHERE id = 1");
        TestSupport.exec("INSERT INTO invoice_payments (invoiceId, bankAccountId, stage, amount, paymentType, date) VALUES (1, 1, 'REMAINING', 1000, 'cashPayment', 2000)");
        TestSupport.exec("INSERT INTO transactions (amount, type, sourceType, sourceId, relatedType, relatedId, dateTimestamp) VALUES (1000, 'ورودی', 'cash', 1, 'invoice', 1, 2000)");
        Intent intent = new Intent(context, InvoiceDetailActivity.class)
                .putExtra("invoice_id", 1L).putExtra("invoice_type", "sale");
        InvoiceDetailActivity activity = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        // Two payments are expected: the seeded INVOICE one and the REMAINING one inserted above.
        TestSupport.waitFor("the payments", () -> activity.binding.paymentsRecycler.getAdapter() != null
                && activity.binding.paymentsRecycler.getAdapter().getItemCount() == 2);

        app.adapters.PaymentTileAdapter payments = (app.adapters.PaymentTileAdapter) activity.binding.paymentsRecycler.getAdapter();
        // The adapter's order is not assumed; row points at whichever of the two items has the
        // REMAINING stage.
        int row = "REMAINING".equals(((ir.tortaren.savinhesab.model.InvoicePayment) payments.items.get(0)).getStage()) ? 0 : 1;
        TestSupport.clickInRow(activity.binding.paymentsRecycler, row, R.id.btnDelete);
        // The delete asks for confirmation first, and nothing is removed until its positive button
        // is pressed.
        TestSupport.showingDialog().findViewById(R.id.btnDialogPositive).performClick();
        // The remaining goes back up by the deleted 1000, from 2000 to 3000.
        TestSupport.waitFor("the removal", () -> InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoice_payments WHERE stage='REMAINING'") == 0
                && InvoiceTestDb.number(context, "SELECT remaining FROM invoices WHERE id=1") == 3000);

        // Only the seeded 2000 receipt should be left for invoice 1, which shows the 1000 receipt
        // was deleted along with its payment.
        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM transactions WHERE relatedType='invoice' AND relatedId=1"), 0);
    }
}
