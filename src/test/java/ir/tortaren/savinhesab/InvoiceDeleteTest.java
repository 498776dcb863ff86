package ir.tortaren.savinhesab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InvoiceDeleteTest {
    @Test
    public void deletingASaleReturnsItsStockAndRemovesItsRows() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        InvoiceTestDb.seedSale(context);
        // the credit remainder is unpaid, so nothing blocks the delete
        Intent intent = new Intent(context, InvoiceDetailActivity.class)
                .putExtra("invoice_id", 1L).putExtra("invoice_type", "sale");
        InvoiceDetailActivity activity = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.onOptionsItemSelected(new RoboMenuItem(0));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnDialogPositive).performClick();
        for (int i = 0; i < 60 && InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices") > 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(0, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices"), 0);
        assertEquals(0, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoice_items"), 0);
        assertEquals(0, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM transactions WHERE relatedType='invoice'"), 0);
        assertEquals(10, InvoiceTestDb.number(context, "SELECT stock FROM products WHERE id=1"), 0);
    }
}
