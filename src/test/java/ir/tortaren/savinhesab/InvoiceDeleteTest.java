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
/** Job I14: deleting a sale with an unpaid credit remainder from its detail screen. */
public class InvoiceDeleteTest {
    @Test
    public void deletingASaleReturnsItsStockAndRemovesItsRows() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        InvoiceTestDb.seedSale(context);
        // the credit remainder is unpaid, so nothing blocks the delete
        Intent intent = new Intent(context, InvoiceDetailActivity.class)
                .putExtra("invoice_id", 1L).putExtra("invoice_type", "sale");
        InvoiceDetailActivity activity = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        TestSupport.waitFor("the invoice", () -> activity.invoice != null);

        shadowOf(activity).clickMenuItem(0);
        Dialog confirm = TestSupport.showingDialog();
        confirm.findViewById(R.id.btnDialogPositive).performClick();
        TestSupport.waitFor("the delete", () -> TestSupport.showingDialog() != null && TestSupport.showingDialog() != confirm);
        Dialog done = TestSupport.showingDialog();
        assertTrue(TestSupport.shows(done.getWindow().getDecorView(), "فاکتور با موفقیت حذف شد."));
        done.findViewById(R.id.btnDialogPositive).performClick();
        TestSupport.waitFor("the screen to close", activity::isFinishing);

        assertEquals(0, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices"), 0);
        assertEquals(0, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoice_items"), 0);
        assertEquals(0, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM transactions WHERE relatedType='invoice'"), 0);
        assertEquals(10, InvoiceTestDb.number(context, "SELECT stock FROM products WHERE id=1"), 0);
    }
}
