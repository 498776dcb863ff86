package ir.tortaren.savinhesab;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.InvoiceItemSaver;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Product;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuickSaleTest {
    @Test
    public void savingASaleWritesItemsStockPaymentAndTransaction() throws Exception {
        ActivityController<QuickSaleActivity> controller = Robolectric.buildActivity(QuickSaleActivity.class).setup();
        QuickSaleActivity activity = controller.get();
        InvoiceTestDb.seed(activity);
        shadowOf(Looper.getMainLooper()).idle();

        Intent picked = new Intent().putExtra("selected_customer",
                new Customer(1, "real", "0912", null, "Ali", "Rezaei", "m", null, null, null));
        shadowOf(activity).receiveResult(new Intent(activity, CustomerPickerActivity.class), -1, picked);
        Product pen = new Product(1, "Pen", null, "product", "c", "u", null, 500, 1000, 0, 10.0, 500.0);
        // what the line sheet hands back on submit: quantity 2 at 1000
        new InvoiceItemSaver(null, activity, pen, 1).invoke(2.0, "", 1000L);
        activity.binding.etCash.requestFocus();
        activity.binding.etCash.setText("2000");
        activity.binding.actionFive.performClick();
        for (int i = 0; i < 50 && InvoiceTestDb.number(activity, "SELECT COUNT(*) FROM invoices") == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2000, InvoiceTestDb.number(activity, "SELECT totalAmount FROM invoices WHERE type='sale'"), 0);
        assertEquals(8, InvoiceTestDb.number(activity, "SELECT stock FROM products WHERE id=1"), 0);
        assertEquals(1000, InvoiceTestDb.number(activity, "SELECT cogs FROM invoice_items"), 0);
        assertEquals(2000, InvoiceTestDb.number(activity, "SELECT amount FROM invoice_payments WHERE stage='INVOICE' AND paymentType='cashPayment'"), 0);
        assertEquals(2000, InvoiceTestDb.number(activity, "SELECT amount FROM transactions WHERE type='ورودی' AND relatedType='invoice'"), 0);
    }
}
