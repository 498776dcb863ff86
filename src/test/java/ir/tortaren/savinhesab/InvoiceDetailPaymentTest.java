package ir.tortaren.savinhesab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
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
public class InvoiceDetailPaymentTest {
    private static void settle(android.content.Context c, String sql, double until) throws Exception {
        for (int i = 0; i < 60 && InvoiceTestDb.number(c, sql) != until; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void payingPartOfTheCreditRemainderLowersRemainingAndRecordsTheReceipt() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        InvoiceTestDb.seedSale(context);
        Intent intent = new Intent(context, InvoiceDetailActivity.class)
                .putExtra("invoice_id", 1L).putExtra("invoice_type", "sale");
        InvoiceDetailActivity activity = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 60 && !activity.binding.payButton.isShown(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.binding.remaining.getText().toString().contains("۳٬۰۰۰"));

        activity.binding.payButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AutoCompleteTextView account = dialog.findViewById(R.id.autoCompleteAccount);
        for (int i = 0; i < 60 && (account.getAdapter() == null || account.getAdapter().getCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        account.setText(String.valueOf(account.getAdapter().getItem(0)), false);
        ((EditText) dialog.findViewById(R.id.etPaymentAmount)).setText("1000");
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle(context, "SELECT remaining FROM invoices WHERE id=1", 2000);

        assertEquals(2000, InvoiceTestDb.number(context, "SELECT remaining FROM invoices WHERE id=1"), 0);
        assertEquals(1000, InvoiceTestDb.number(context, "SELECT amount FROM invoice_payments WHERE stage='REMAINING'"), 0);
        assertEquals(1000, InvoiceTestDb.number(context, "SELECT amount FROM transactions WHERE type='ورودی' AND amount=1000"), 0);
    }
}
