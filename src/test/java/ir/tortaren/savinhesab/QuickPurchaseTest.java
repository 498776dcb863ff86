/*
 * Robolectric tests of the quick purchase editor against a database prepared by InvoiceTestDb,
 * with the results checked afterward through SQL. A new purchase needs a supplier and a line, and
 * its total is split between cash and a remainder; saving writes the invoice, stock, average cost,
 * payment and transaction. Edits load invoice 2 from seedPurchase, and the tests check that
 * payments and any installment plan are rewritten while stock and cost end where they were. A
 * purchase with a paid installment opens with a lock message.
 */
package ir.tortaren.savinhesab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.tortaren.savinhesab.model.Supplier;

/** A purchase of 2 pens at 800 from the picked supplier, paid in cash. */
@RunWith(RobolectricTestRunner.class)
public class QuickPurchaseTest {
    @Test
    public void savingAPurchaseRaisesStockAndAverageCost() throws Exception {
        Context context = TestSupport.context();
        // Product 1 starts with 10 units at an average cost of 500, as the stock of 12 after
        // buying 2 and the cost formula below imply.
        QuickPurchaseActivity activity = InvoiceTestDb.newEditor(QuickPurchaseActivity.class);

        // no supplier yet: refused
        activity.binding.actionFive.performClick();
        // Pressing actionFive without a picked supplier brings up this refusal snackbar.
        TestSupport.waitFor("the refusal", () -> "لطفاً فروشنده را انتخاب کنید".equals(TestSupport.snackbarText(activity.binding.root)));

        // The supplier comes back as though from SupplierPickerActivity under the
        // selected_supplier extra; its id 1 is the one the queries below filter on.
        InvoiceTestDb.pick(activity, activity.binding.actionFour, SupplierPickerActivity.class, new Intent().putExtra("selected_supplier",
                new Supplier(1, "real", "0913", null, "Reza", "Karimi", "m", null, null, null)));
        // Product 1, quantity 2 at 800, for a 1600 total.
        InvoiceTestDb.addLine(activity, activity.binding.actionTwo, 1L, "2", "800");
        TestSupport.waitFor("the line", () -> activity.items.size() == 1);
        // Cash covers the full 1600, so no remainder is left.
        InvoiceTestDb.type(activity, activity.binding.etCash, "1600");
        InvoiceTestDb.save(activity);

        assertEquals(1600, InvoiceTestDb.number(context, "SELECT totalAmount FROM invoices WHERE type='purchase' AND supplierId=1"), 0);
        // The 10 units in stock plus the 2 bought.
        assertEquals(12, InvoiceTestDb.number(context, "SELECT stock FROM products WHERE id=1"), 0);
        // (10 x 500 + 2 x 800) / 12
        assertEquals(550, InvoiceTestDb.number(context, "SELECT averageCost FROM products WHERE id=1"), 0.001);
        // The payment and the transaction each carry the full 1600 paid in cash.
        assertEquals(1600, InvoiceTestDb.number(context, "SELECT amount FROM invoice_payments WHERE stage='INVOICE' AND paymentType='cashPayment'"), 0);
        assertEquals(1600, InvoiceTestDb.number(context, "SELECT amount FROM transactions WHERE type='خروجی' AND relatedType='invoice'"), 0);
    }

    /** A purchase of 2 pens at 800 paid 1600 cash (stock 12, average 550) edited to leave 1000 on credit. */
    @Test
    public void editingAPurchaseRewritesItsPaymentsAndKeepsStockAndCost() throws Exception {
        Context context = TestSupport.context();
        InvoiceTestDb.seedPurchase(context);
        // The seeded purchase is invoice 2; editPurchase opens it through the invoice_id extra.
        QuickPurchaseActivity activity = editPurchase(context);
        assertEquals("14030101-001", activity.binding.etInvoiceNumber.getText().toString());
        // The stored number and the cash paid fill the editor when it loads.
        assertEquals(1600, activity.cashAmount);

        InvoiceTestDb.type(activity, activity.binding.etCash, "600");
        // 600 cash plus 1000 remaining still makes up the 1600 total.
        InvoiceTestDb.type(activity, activity.binding.etRemaining, "1000");
        InvoiceTestDb.save(activity);

        // The edit updates the existing row instead of adding one.
        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices"), 0);
        assertEquals(1000, InvoiceTestDb.number(context, "SELECT remaining FROM invoices WHERE id=2"), 0);
        // invoiceDate keeps its seeded value of 1000, so saving an edit does not reset the date.
        assertEquals(1000, InvoiceTestDb.number(context, "SELECT invoiceDate FROM invoices WHERE id=2"), 0);
        // Only the new 600 appears: the earlier 1600 cash is replaced, not added to.
        assertEquals(600, InvoiceTestDb.number(context, "SELECT SUM(amount) FROM invoice_payments WHERE invoiceId=2 AND stage='INVOICE'"), 0);
        assertEquals(600, InvoiceTestDb.number(context, "SELECT SUM(amount) FROM transactions WHERE relatedType='invoice' AND relatedId=2"), 0);
        // the 2 pens come out of stock and cost, and go in again
        assertEquals(12, InvoiceTestDb.number(context, "SELECT stock FROM products WHERE id=1"), 0);
        assertEquals(550, InvoiceTestDb.number(context, "SELECT averageCost FROM products WHERE id=1"), 0.001);
    }

    /** 400 in cash and the other 1200 as 3 monthly payable installments of 400. */
    @Test
    public void anInstallmentPlanForTheRemainderIsSavedWithThePurchase() throws Exception {
        Context context = TestSupport.context();
        QuickPurchaseActivity activity = InvoiceTestDb.newEditor(QuickPurchaseActivity.class);
        InvoiceTestDb.pick(activity, activity.binding.actionFour, SupplierPickerActivity.class, new Intent().putExtra("selected_supplier",
                new Supplier(1, "real", "0913", null, "Reza", "Karimi", "m", null, null, null)));
        InvoiceTestDb.addLine(activity, activity.binding.actionTwo, 1L, "2", "800");
        InvoiceTestDb.type(activity, activity.binding.etCash, "400");
        // 400 cash plus 1200 remaining makes up the 1600 total.
        InvoiceTestDb.type(activity, activity.binding.etRemaining, "1200");

        androidx.appcompat.app.AlertDialog form = openInstallmentForm(activity);
        ((android.widget.EditText) form.findViewById(R.id.amountInput)).setText("400");
        ((android.widget.EditText) form.findViewById(R.id.installmentCountInput)).setText("3");
        ((android.widget.EditText) form.findViewById(R.id.periodInput)).setText("1");
        // Three payments of 400, one period of 1 apart, cover the 1200 remainder.
        form.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The plan is held on the editor until the save writes it.
        TestSupport.waitFor("the plan", () -> activity.installment != null);

        InvoiceTestDb.save(activity);

        // The invoice points at the single payable plan.
        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices WHERE remainingType='قسطی' AND remaining=1200"
                + " AND installmentId=(SELECT id FROM installments WHERE type='payable')"), 0);
        // One installment_payments row is written for each of the three installments.
        assertEquals(3, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM installment_payments WHERE amount=400"), 0);
        // At save only the 400 cash is written as a transaction.
        assertEquals(400, InvoiceTestDb.number(context, "SELECT SUM(amount) FROM transactions WHERE type='خروجی'"), 0);
    }

    /** The purchase of 2 pens at 800 with 1200 left as 3 monthly installments of 400, edited to 2 of 600, then to credit. */
    @Test
    public void editingTheInstallmentPlanReplacesIt() throws Exception {
        Context context = TestSupport.context();
        InvoiceTestDb.seedPurchase(context);
        // SQL turns the seeded cash purchase into an installment purchase: 1200 of the 1600 is
        // left on plan 1, and the cash paid is cut to 400 in both the payment and the transaction
        // rows.
        TestSupport.exec("UPDATE invoices SET remaining = 1200, remainingType = 'قسطی', installmentId = 1 WHERE id = 2");
        TestSupport.exec("UPDATE invoice_payments SET amount = 400");
        TestSupport.exec("UPDATE transactions SET amount = 400");
        // Plan 1: 3 payable installments of 400, one month apart, starting at time 1000.
        TestSupport.exec("INSERT INTO installments (id, type, personName, installmentAmount, totalInstallments, periodMonths, startDate) VALUES (1, 'payable', 'Reza Karimi', 400, 3, 1, 1000)");
        for (int n = 1; n <= 3; n++) {
            // Payments 1 to 3, each 400 and pending, with n bound to the ? placeholder; with none
            // paid, the plan can still be edited.
            TestSupport.exec("INSERT INTO installment_payments (installmentId, paymentNumber, amount, dueDate, status) VALUES (1, ?, 400, 1000, 'pending')", n);
        }

        QuickPurchaseActivity activity = editPurchase(context);
        androidx.appcompat.app.AlertDialog form = openInstallmentForm(activity);
        // the saved plan fills the form
        assertEquals("3", ((android.widget.EditText) form.findViewById(R.id.installmentCountInput)).getText().toString());
        ((android.widget.EditText) form.findViewById(R.id.amountInput)).setText("600");
        ((android.widget.EditText) form.findViewById(R.id.installmentCountInput)).setText("2");
        // 2 x 600 takes the place of 3 x 400, leaving the 1200 unchanged.
        form.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The editor's plan shows the new count before the save.
        TestSupport.waitFor("the new plan", () -> activity.installment.getTotalInstallments() == 2);
        InvoiceTestDb.save(activity);

        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM installments WHERE installmentAmount=600 AND totalInstallments=2"
                + " AND id=(SELECT installmentId FROM invoices WHERE id=2)"), 0);
        // The old plan is replaced rather than kept beside the new one, so only one plan row
        // exists.
        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM installments"), 0);
        // The payments still add up to the 1200 remainder.
        assertEquals(1200, InvoiceTestDb.number(context, "SELECT SUM(amount) FROM installment_payments"), 0);

        // the remainder left on credit: the plan goes with its payments
        QuickPurchaseActivity again = editPurchase(context);
        // Position 0 of the remainder dropdown is credit, as the remainingType checked below
        // shows.
        again.binding.dropdown.getOnItemClickListener().onItemClick(null, null, 0, 0L);
        InvoiceTestDb.save(again);
        // Moving the remainder to credit deletes the plan together with its payment rows.
        assertEquals(0, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM installments"), 0);
        assertEquals(0, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM installment_payments"), 0);
        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices WHERE installmentId IS NULL AND remainingType='اعتباری'"), 0);
    }

    /** A purchase with 1200 on 2 installments, the first paid, opens from the list locked with the 600 paid. */
    @Test
    public void aPurchaseWithAPaidInstallmentOpensLocked() throws Exception {
        InvoiceTestDb.seedPurchase(TestSupport.context());
        // Invoice 2 gets a payable plan over 1200; the 600 expected in the message is the paid
        // first installment, 1200 / 2.
        InvoiceTestDb.seedPaidPlan(2L, "payable", 1200);
        // The editor is reached through the edit button of the purchase_invoices list instead of a
        // direct intent.
        QuickPurchaseActivity activity = InvoiceTestDb.openFromList("purchase_invoices", R.id.btnEdit, QuickPurchaseActivity.class);
        // The lock message carries the paid 600 in the localized digits the screen uses.
        TestSupport.waitFor("the lock", () -> String.valueOf(TestSupport.snackbarText(activity.binding.root)).contains("۶۰۰"));
        assertTrue(TestSupport.snackbarText(activity.binding.root).startsWith("به دلیل پرداخت حداقل یک قسط"));
    }

    /** Chooses installments for the remainder and gives the plan form that opens. */
    private static androidx.appcompat.app.AlertDialog openInstallmentForm(QuickPurchaseActivity activity) throws Exception {
        // Position 2, id 2 of the remainder dropdown selects installments; the listener is called
        // directly, with null views.
        activity.binding.dropdown.getOnItemClickListener().onItemClick(null, null, 2, 2L);
        // The plan form opens as a dialog, which is waited for before it is returned.
        TestSupport.waitFor("the installment form", () -> TestSupport.showingDialog() != null);
        return (androidx.appcompat.app.AlertDialog) TestSupport.showingDialog();
    }

    private static QuickPurchaseActivity editPurchase(Context context) throws Exception {
        QuickPurchaseActivity activity = Robolectric.buildActivity(QuickPurchaseActivity.class,
                new Intent(context, QuickPurchaseActivity.class).putExtra("invoice_id", 2L)).setup().get();
        // The line and the supplier both load after the activity starts, so both are awaited
        // before the editor is used.
        TestSupport.waitFor("the loaded invoice", () -> activity.items.size() == 1 && activity.selectedSupplier != null);
        return activity;
    }
}
