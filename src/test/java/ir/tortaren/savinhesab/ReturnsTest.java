/*
 * Tests sale and purchase returns end to end on invoices seeded by ReportsTestSupport, starting
 * from an empty database each time. A return is started from the invoice detail screen's menu, the
 * quantity is set through the row's bottom sheet callback, the refund split is typed and saved,
 * and the test then checks the stored invoice, items, stock, average cost, payments and
 * transactions with SQL. The delete tests open a return's detail screen, confirm the delete dialog
 * and check that stock and average cost are put back. Every screen step is followed by waitFor,
 * because loads and saves finish asynchronously.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.ReportsTestSupport.HOUR;
import static ir.tortaren.savinhesab.ReportsTestSupport.NOW;
import static ir.tortaren.savinhesab.ReportsTestSupport.number;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapters.BankPaymentAdapter;
import app.ui.AddProductBottomSheet;

/** Sale and purchase returns, started and deleted from the invoice detail screen, on seeded invoices. */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest {

    /**
     * Runs before each test, so the fixed ids that ReportsTestSupport inserts never clash with
     * rows left by another test.
     */
    @Before
    public void emptyDatabase() throws Exception {
        TestSupport.freshDatabase();
    }

    /** Opens the invoice's detail screen, taps its return menu item and starts the return screen it asks for. */
    private static <T extends Activity> T returnFromDetail(Class<T> screen, long invoiceId, String type) throws Exception {
        // The detail screen must have loaded its invoice before the return menu item can act on
        // it.
        InvoiceDetailActivity detail = detail(invoiceId, type);
        // Clicks the menu item with id 1, which starts the return screen in these tests; the
        // delete tests use id 0.
        shadowOf(detail).clickMenuItem(1);
        // The start is recorded asynchronously, so the test waits for it and then takes it from
        // the queue.
        waitFor("return screen started", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(invoiceId, intent.getLongExtra("invoice_id", 0));
        // Robolectric only records started activities, so the test builds the return screen itself
        // from the recorded intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static InvoiceDetailActivity detail(long invoiceId, String type) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The detail screen needs both the invoice id and its type in the intent.
        InvoiceDetailActivity activity = Robolectric.buildActivity(InvoiceDetailActivity.class,
                new Intent(context, InvoiceDetailActivity.class).putExtra("invoice_id", invoiceId).putExtra("invoice_type", type)).setup().get();
        waitFor("invoice loaded", () -> activity.invoice != null);
        return activity;
    }

    /** Opens the row's quantity sheet (HandlerHolder) and submits it as the sheet does. */
    private static void returnQuantity(androidx.appcompat.app.AppCompatActivity activity, RecyclerView list, double quantity, long unitPrice) throws Exception {
        // The return screen fills its list asynchronously; the first row is the only item in every
        // test here.
        waitFor("return rows", () -> list.getChildCount() > 0);
        ReportsTestSupport.firstClickable(list.getChildAt(0)).performClick();
        waitFor("quantity sheet", () -> activity.getSupportFragmentManager().findFragmentByTag("EditReturnItem") != null);
        AddProductBottomSheet sheet = (AddProductBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("EditReturnItem");
        // Calls the sheet's callback directly with the quantity and unit price, the same values
        // the sheet would submit, without filling in its inputs.
        sheet.callback.invoke(quantity, "", unitPrice);
    }

    // Sale 1001: 2 pens at 1000 (cogs 1000), paid 2000 cash; stock 8. Returning 1 pen:
    // total 1000, cogs 1000/2*1 = 500, stock 9, cash refund 1000 from account 1.
    @Test
    public void saleReturnRefundsCashAndPutsStockBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ReportsTestSupport.customer(context);
        ReportsTestSupport.product(context, 1, "Pen", "product", 8, 500);
        ReportsTestSupport.invoice(context, 1, "sale", "1001", NOW - HOUR, 2000, null);
        ReportsTestSupport.item(context, 1, 1, 2, 1000, 1000);
        ReportsTestSupport.cashPayment(context, 1, 2000);

        SaleReturnActivity activity = returnFromDetail(SaleReturnActivity.class, 1L, "sale");
        // Waits until the sale number is on screen and C0 holds one entry before changing
        // quantities.
        waitFor("sale loaded", () -> "1001".contentEquals(activity.binding.numberText.getText()) && activity.C0.size() == 1);
        returnQuantity(activity, activity.binding.itemsList, 1.0, 1000L);
        // Returning 1 at 1000 gives 1000.
        assertEquals(1000L, activity.invoiceTotal);

        // the split must equal the total: 900 is refused
        activity.binding.cashAmountInput.setText("900");
        activity.binding.saveButton.performClick();
        waitFor("split refused", () -> TestSupport.shows(activity.binding.root, "مبلغ کل پرداختی به مشتری با مبلغ فاکتور برابر نیست"));
        // A refused save writes no sale_return invoice.
        assertEquals(0, number(context, "SELECT COUNT(*) FROM invoices WHERE type='sale_return'"), 0);

        activity.binding.cashAmountInput.setText("1000");
        activity.binding.descriptionInput.setText("broken");
        activity.binding.saveButton.performClick();
        waitFor("return saved", activity::isFinishing);

        assertTrue(activity.isFinishing());
        // The saved return keeps the 1000 total and points at sale 1 through referenceInvoiceId.
        assertEquals(1000, number(context, "SELECT totalAmount FROM invoices WHERE type='sale_return'"), 0);
        assertEquals(1, number(context, "SELECT referenceInvoiceId FROM invoices WHERE type='sale_return'"), 0);
        // the note typed on the return is its description
        assertEquals(1, number(context, "SELECT COUNT(*) FROM invoices WHERE type='sale_return' AND description='broken'"), 0);
        // The return's cogs comes from the sale line: 1000 for 2 pens, so 500 for the one
        // returned.
        assertEquals(500, number(context, "SELECT cogs FROM invoice_items WHERE invoiceId=(SELECT id FROM invoices WHERE type='sale_return')"), 0);
        assertEquals(9, number(context, "SELECT stock FROM products WHERE id=1"), 0);
        assertEquals(1000, number(context, "SELECT amount FROM invoice_payments WHERE paymentType='cashPayment' AND bankAccountId=1"
                + " AND invoiceId=(SELECT id FROM invoices WHERE type='sale_return')"), 0);
        // The refund is also stored as a transaction with a cash source for the same 1000.
        assertEquals(1000, number(context, "SELECT amount FROM transactions WHERE type='خروجی' AND sourceType='cash'"), 0);
    }

    // Purchase 2001: 4 pens at 500; stock 10 at average 500. Returning 3 at 600 = 1800,
    // received as 1200 cash + 600 into bank 5 (cash alone is refused). Stock 7, average (500*10 - 600*3)/7 = 3200/7.
    @Test
    public void purchaseReturnSplitsCashAndBankAndLowersAverageCost() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ReportsTestSupport.supplier(context);
        ReportsTestSupport.product(context, 1, "Pen", "product", 10, 500);
        // Bank account 5 gives the refund bank list its single row, which the wait below checks
        // for.
        TestSupport.exec("INSERT INTO bank_accounts (id, bankName, accountNumber, initialbalance, isDefault) VALUES (5, 'Mellat', '123', 0, 0)");
        ReportsTestSupport.invoice(context, 2, "purchase", "2001", NOW - HOUR, 2000, null);
        ReportsTestSupport.item(context, 2, 1, 4, 500, 0);

        PurchaseReturnActivity activity = returnFromDetail(PurchaseReturnActivity.class, 2L, "purchase");
        waitFor("purchase loaded", () -> "2001".contentEquals(activity.binding.numberText.getText()) && activity.C0.size() == 1
                && activity.binding.refundBankList.getChildCount() == 1);
        returnQuantity(activity, activity.binding.itemsList, 3.0, 600L);
        // 3 pens at 600 give 1800.
        assertEquals(1800L, activity.totalAmount);

        // cash alone (1200) falls short of the total: refused
        activity.binding.amountInput.setText("1200");
        activity.binding.saveButton.performClick();
        waitFor("split refused", () -> TestSupport.shows(activity.getWindow().getDecorView(), "مبلغ کل دریافتی از فروشنده با مبلغ فاکتور برابر نیست"));
        assertEquals(0, number(context, "SELECT COUNT(*) FROM invoices WHERE type='purchase_return'"), 0);

        View bankRow = activity.binding.refundBankList.getChildAt(0);
        ((BankPaymentAdapter.Holder) activity.binding.refundBankList.getChildViewHolder(bankRow)).amountInput.setText("600");
        activity.binding.saveButton.performClick();
        waitFor("return saved", activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(1800, number(context, "SELECT totalAmount FROM invoices WHERE type='purchase_return'"), 0);
        // the return names its purchase, so the purchase list marks that purchase returned
        assertEquals(2, number(context, "SELECT referenceInvoiceId FROM invoices WHERE type='purchase_return'"), 0);
        // Opens the main screen straight on the purchase list through the navigate_to extra.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("navigate_to", "purchase_invoices")).setup().get();
        RecyclerView purchases = main.findViewById(R.id.recyclerInvoices);
        // Both the purchase and its return are purchase-side invoices, so two rows are expected.
        waitFor("purchase rows", () -> MainScreenTestSupport.count(purchases) == 2);
        TestSupport.layOut(purchases);
        assertTrue(TestSupport.shows(purchases, "برگشت خورده"));
        assertEquals(7, number(context, "SELECT stock FROM products WHERE id=1"), 0);
        // 3200/7 is about 457.14, so the comparison allows a small tolerance.
        assertEquals(3200.0 / 7, number(context, "SELECT averageCost FROM products WHERE id=1"), 0.001);
        // Only one cash payment exists in this test, so the query needs no invoice filter.
        assertEquals(1200, number(context, "SELECT amount FROM invoice_payments WHERE paymentType='cashPayment'"), 0);
        // The bank part is stored as a card payment on account 5, with a matching incoming bank
        // transaction for 600.
        assertEquals(600, number(context, "SELECT amount FROM invoice_payments WHERE paymentType='cardPayment' AND bankAccountId=5"), 0);
        assertEquals(600, number(context, "SELECT amount FROM transactions WHERE type='ورودی' AND sourceType='bank' AND sourceId=5"), 0);
    }

    // Stock 5 at an average of 300 after sales; returning the whole purchase 2002 (4 at 500
    // = 2000) takes out more than the 1500 the stock is worth: the pen left costs 0, not -500.
    @Test
    public void purchaseReturnAboveTheStocksValueLeavesNoNegativeCost() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ReportsTestSupport.supplier(context);
        ReportsTestSupport.product(context, 1, "Pen", "product", 5, 300);
        ReportsTestSupport.invoice(context, 2, "purchase", "2002", NOW - HOUR, 2000, null);
        ReportsTestSupport.item(context, 2, 1, 4, 500, 0);

        PurchaseReturnActivity activity = returnFromDetail(PurchaseReturnActivity.class, 2L, "purchase");
        waitFor("purchase loaded", () -> "2002".contentEquals(activity.binding.numberText.getText()) && activity.C0.size() == 1);
        // Returns all 4 pens at their purchase price of 500, which is more than the stock's value
        // of 5 times 300.
        returnQuantity(activity, activity.binding.itemsList, 4.0, 500L);
        // Cash alone equals the 2000 total here, so the save is accepted.
        activity.binding.amountInput.setText("2000");
        activity.binding.saveButton.performClick();
        waitFor("return saved", activity::isFinishing);

        // Stock falls from 5 to 1 and the average is floored at 0 instead of the -500 the raw sum
        // would give.
        assertEquals(1, number(context, "SELECT stock FROM products WHERE id=1"), 0);
        assertEquals(0, number(context, "SELECT averageCost FROM products WHERE id=1"), 0);
    }

    // A sale return of 1 pen (stock 9): deleting it takes the pen out of stock again (8)
    // and removes the return with its items.
    @Test
    public void deletingASaleReturnTakesItsStockBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ReportsTestSupport.customer(context);
        ReportsTestSupport.product(context, 1, "Pen", "product", 9, 500);
        ReportsTestSupport.invoice(context, 1, "sale", "1001", NOW - 2 * HOUR, 2000, null);
        ReportsTestSupport.item(context, 1, 1, 2, 1000, 1000);
        // The sale return is dated after its sale, refers to invoice 1, and carries the 500 cogs
        // of one pen.
        ReportsTestSupport.invoice(context, 3, "sale_return", "SR-0001", NOW - HOUR, 1000, 1L);
        ReportsTestSupport.item(context, 3, 1, 1, 1000, 500);

        InvoiceDetailActivity activity = detail(3L, "sale_return");
        // Menu item 0 asks to delete, and the confirmation dialog must be accepted before anything
        // is removed.
        shadowOf(activity).clickMenuItem(0);
        TestSupport.showingDialog().findViewById(R.id.btnDialogPositive).performClick();
        // The delete runs asynchronously, so the test polls the table until invoice 3 is gone.
        waitFor("return deleted", () -> number(context, "SELECT COUNT(*) FROM invoices WHERE id=3") == 0);

        assertEquals(0, number(context, "SELECT COUNT(*) FROM invoices WHERE id=3"), 0);
        assertEquals(0, number(context, "SELECT COUNT(*) FROM invoice_items WHERE invoiceId=3"), 0);
        // Stock goes from 9 back to 8, taking out the pen the return had put back.
        assertEquals(8, number(context, "SELECT stock FROM products WHERE id=1"), 0);
    }

    // A purchase return of 3 pens at 600 (stock 7 at 3200/7): deleting it puts them back,
    // stock 10, average (7*3200/7 + 3*600)/10 = 500, and removes its money transactions. A later
    // sale of a pen refuses the delete until it is gone.
    @Test
    public void deletingAPurchaseReturnRestoresStockAndAverage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ReportsTestSupport.supplier(context);
        // Stock 7 at 3200/7 is the state the purchase-return test leaves behind.
        ReportsTestSupport.product(context, 1, "Pen", "product", 7, 3200.0 / 7);
        ReportsTestSupport.invoice(context, 2, "purchase", "2001", NOW - 2 * HOUR, 2000, null);
        ReportsTestSupport.item(context, 2, 1, 4, 500, 0);
        // This return has no reference invoice, unlike the one the screen saves.
        ReportsTestSupport.invoice(context, 4, "purchase_return", "PR-0001", NOW - HOUR, 1800, null);
        ReportsTestSupport.item(context, 4, 1, 3, 600, 0);
        // The transaction tied to invoice 4 is what the delete must remove, checked at the end.
        TestSupport.exec("INSERT INTO transactions (amount, type, sourceType, sourceId, relatedType, relatedId, dateTimestamp)"
                + " VALUES (1800, 'ورودی', 'cash', 1, 'invoice', 4, " + (NOW - HOUR) + ")");

        // A sale dated NOW is later than the return at NOW - HOUR, so the delete must be refused
        // while it exists; 457 is about the average cost of one pen.
        ReportsTestSupport.invoice(context, 5, "sale", "1002", NOW, 1000, null);
        ReportsTestSupport.item(context, 5, 1, 1, 1000, 457);

        InvoiceDetailActivity activity = detail(4L, "purchase_return");
        shadowOf(activity).clickMenuItem(0);
        TestSupport.showingDialog().findViewById(R.id.btnDialogPositive).performClick();
        // The refusal shows as a dialog, so the test waits until a dialog shows the refusal text.
        waitFor("the refusal", () -> TestSupport.showingDialog() != null
                && TestSupport.shows(TestSupport.showingDialog().getWindow().getDecorView(), "بعد از این فاکتور، فاکتوری ثبت شده است."));
        // A refused delete leaves the return in place.
        assertEquals(1, number(context, "SELECT COUNT(*) FROM invoices WHERE id=4"), 0);
        TestSupport.showingDialog().dismiss();

        // Removes the later sale and its items so nothing is dated after the return, then asks to
        // delete again.
        TestSupport.exec("DELETE FROM invoice_items WHERE invoiceId = 5");
        TestSupport.exec("DELETE FROM invoices WHERE id = 5");
        shadowOf(activity).clickMenuItem(0);
        TestSupport.showingDialog().findViewById(R.id.btnDialogPositive).performClick();
        waitFor("return deleted", () -> number(context, "SELECT COUNT(*) FROM invoices WHERE id=4") == 0);

        assertEquals(0, number(context, "SELECT COUNT(*) FROM invoices WHERE id=4"), 0);
        assertEquals(10, number(context, "SELECT stock FROM products WHERE id=1"), 0);
        // The pens come back at the return price: 7 times 3200/7 is 3200, plus 3 times 600 is
        // 1800, and 5000 over 10 pens is 500.
        assertEquals(500, number(context, "SELECT averageCost FROM products WHERE id=1"), 0.001);
        // No transaction tied to invoice 4 remains after the delete.
        assertEquals(0, number(context, "SELECT COUNT(*) FROM transactions WHERE relatedType='invoice' AND relatedId=4"), 0);
    }
}
