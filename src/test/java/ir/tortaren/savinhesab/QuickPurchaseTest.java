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

/** Job I9: a purchase of 2 pens at 800 from the picked supplier, paid in cash. */
@RunWith(RobolectricTestRunner.class)
public class QuickPurchaseTest {
    @Test
    public void savingAPurchaseRaisesStockAndAverageCost() throws Exception {
        Context context = TestSupport.context();
        InvoiceTestDb.seed(context);
        QuickPurchaseActivity activity = Robolectric.buildActivity(QuickPurchaseActivity.class).setup().get();
        TestSupport.waitFor("the invoice number", () -> activity.binding.etInvoiceNumber.getText().length() > 0);

        // no supplier yet: refused
        activity.binding.actionFive.performClick();
        TestSupport.waitFor("the refusal", () -> "لطفاً فروشنده را انتخاب کنید".equals(TestSupport.snackbarText(activity.binding.root)));

        InvoiceTestDb.pick(activity, activity.binding.actionFour, SupplierPickerActivity.class, new Intent().putExtra("selected_supplier",
                new Supplier(1, "real", "0913", null, "Reza", "Karimi", "m", null, null, null)));
        InvoiceTestDb.addLine(activity, activity.binding.actionTwo, 1L, "2", "800");
        TestSupport.waitFor("the line", () -> activity.items.size() == 1);
        InvoiceTestDb.type(activity, activity.binding.etCash, "1600");
        activity.binding.actionFive.performClick();
        TestSupport.waitFor("the saved invoice", () -> activity.isFinishing() || String.valueOf(TestSupport.snackbarText(activity.binding.root)).startsWith("خطا"));
        assertTrue(TestSupport.snackbarText(activity.binding.root), activity.isFinishing());

        assertEquals(1600, InvoiceTestDb.number(context, "SELECT totalAmount FROM invoices WHERE type='purchase' AND supplierId=1"), 0);
        assertEquals(12, InvoiceTestDb.number(context, "SELECT stock FROM products WHERE id=1"), 0);
        // (10 x 500 + 2 x 800) / 12
        assertEquals(550, InvoiceTestDb.number(context, "SELECT averageCost FROM products WHERE id=1"), 0.001);
        assertEquals(1600, InvoiceTestDb.number(context, "SELECT amount FROM invoice_payments WHERE stage='INVOICE' AND paymentType='cashPayment'"), 0);
        assertEquals(1600, InvoiceTestDb.number(context, "SELECT amount FROM transactions WHERE type='خروجی' AND relatedType='invoice'"), 0);
    }
}
