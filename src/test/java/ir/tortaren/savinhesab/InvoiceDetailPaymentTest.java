package ir.tortaren.savinhesab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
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
/** Jobs I11, I12: the detail screen of a sale with 3000 left on credit, and paying 1000 of it. */
public class InvoiceDetailPaymentTest {
    @Test
    public void payingPartOfTheCreditRemainderLowersRemainingAndRecordsTheReceipt() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        InvoiceTestDb.seedSale(context);
        Intent intent = new Intent(context, InvoiceDetailActivity.class)
                .putExtra("invoice_id", 1L).putExtra("invoice_type", "sale");
        InvoiceDetailActivity activity = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        TestSupport.waitFor("the pay button", () -> activity.binding.payButton.isShown());
        assertTrue(activity.binding.remaining.getText().toString().contains("۳٬۰۰۰"));

        activity.binding.payButton.performClick();
        org.robolectric.shadows.ShadowLooper.shadowMainLooper().idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AutoCompleteTextView account = dialog.findViewById(R.id.autoCompleteAccount);
        TestSupport.waitFor("the account list", () -> account.getAdapter() != null && account.getAdapter().getCount() > 0);
        account.setText(String.valueOf(account.getAdapter().getItem(0)), false);
        ((EditText) dialog.findViewById(R.id.etPaymentAmount)).setText("1000");
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor("the payment", () -> InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoice_payments WHERE stage='REMAINING'") == 1);

        assertEquals(2000, InvoiceTestDb.number(context, "SELECT remaining FROM invoices WHERE id=1"), 0);
        assertEquals(1000, InvoiceTestDb.number(context, "SELECT amount FROM invoice_payments WHERE stage='REMAINING'"), 0);
        assertEquals(1000, InvoiceTestDb.number(context, "SELECT amount FROM transactions WHERE type='ورودی' AND amount=1000"), 0);
    }
}
