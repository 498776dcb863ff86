package ir.tortaren.savinhesab;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job I16: the print screen of a sale (2 pens, 5000, 2000 paid). */
@RunWith(RobolectricTestRunner.class)
public class InvoicePrintTest {
    @Test
    public void printShowsTheLinesAndTotals() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        InvoiceTestDb.seedSale(context);
        Intent intent = new Intent(context, InvoicePrintActivity.class).putExtra("invoice_id", 1L);
        InvoicePrintActivity activity = Robolectric.buildActivity(InvoicePrintActivity.class, intent).setup().get();
        TestSupport.waitFor("the printed text", () -> activity.printText.getText().length() > 0);

        String shown = activity.printText.getText().toString();
        assertTrue(shown, shown.contains("Pen"));
        assertTrue(shown, shown.contains("مبلغ فاکتور: ۵٬۰۰۰"));
        assertTrue(shown, shown.contains("پرداختی: ۲٬۰۰۰"));
    }
}
