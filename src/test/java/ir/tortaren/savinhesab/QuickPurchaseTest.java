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
import ir.tortaren.savinhesab.model.Supplier;
import ir.tortaren.savinhesab.model.Product;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuickPurchaseTest {
    @Test
    public void savingAPurchaseRaisesStockAndAverageCost() throws Exception {
        ActivityController<QuickPurchaseActivity> controller = Robolectric.buildActivity(QuickPurchaseActivity.class).setup();
        QuickPurchaseActivity activity = controller.get();
        InvoiceTestDb.seed(activity);
        shadowOf(Looper.getMainLooper()).idle();

        Intent picked = new Intent().putExtra("selected_supplier",
                new Supplier(1, "real", "0912", null, "Ali", "Rezaei", "m", null, null, null));
        shadowOf(activity).receiveResult(new Intent(activity, SupplierPickerActivity.class), -1, picked);
        Product pen = new Product(1, "Pen", null, "product", "c", "u", null, 500, 1000, 0, 10.0, 500.0);
        // what the line sheet hands back on submit: quantity 2 at 1000
        new InvoiceItemSaver(null, activity, pen, 0).invoke(2.0, "", 800L);
        activity.binding.etCash.requestFocus();
        activity.binding.etCash.setText("1600");
        activity.binding.actionFive.performClick();
        for (int i = 0; i < 50 && InvoiceTestDb.number(activity, "SELECT COUNT(*) FROM invoices") == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1600, InvoiceTestDb.number(activity, "SELECT totalAmount FROM invoices WHERE type='purchase'"), 0);
        assertEquals(12, InvoiceTestDb.number(activity, "SELECT stock FROM products WHERE id=1"), 0);
        // (10 x 500 + 2 x 800) / 12
        assertEquals(550, InvoiceTestDb.number(activity, "SELECT averageCost FROM products WHERE id=1"), 0.001);
        assertEquals(1600, InvoiceTestDb.number(activity, "SELECT amount FROM transactions WHERE type='خروجی'"), 0);
    }
}
