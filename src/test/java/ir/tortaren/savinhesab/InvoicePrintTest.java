package ir.tortaren.savinhesab;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvoicePrintTest {
    @Test
    public void printShowsTheLinesAndTotalsAndWritesThePdf() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        InvoiceTestDb.seedSale(context);
        Intent intent = new Intent(context, InvoicePrintActivity.class).putExtra("invoice_id", 1L);
        InvoicePrintActivity activity = Robolectric.buildActivity(InvoicePrintActivity.class, intent).setup().get();
        for (int i = 0; i < 60 && activity.printText.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String shown = activity.printText.getText().toString();
        assertTrue(shown, shown.contains("Pen"));
        assertTrue(shown, shown.contains("مبلغ فاکتور: ۵٬۰۰۰"));
        assertTrue(shown, shown.contains("پرداختی: ۲٬۰۰۰"));
        assertTrue(activity.printFile.length() > 0);
    }
}
