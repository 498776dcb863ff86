/*
 * Opens InvoicePrintActivity for invoice 1 and checks the text it builds from the seeded sale. The
 * first test prints the bare seed. The second test first saves shop information and invoice
 * settings through their own screens, seeds the sale, and raises the tax. Both read the result
 * through print().
 */
package ir.tortaren.savinhesab;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The print screen of a sale (2 pens, 5000, 2000 paid). */
@RunWith(RobolectricTestRunner.class)
public class InvoicePrintTest {
    /**
     * Expects the database to be seeded already. It waits until printText is non-empty, because
     * the text is filled in after the invoice loads.
     */
    private static String print() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, InvoicePrintActivity.class).putExtra("invoice_id", 1L);
        InvoicePrintActivity activity = Robolectric.buildActivity(InvoicePrintActivity.class, intent).setup().get();
        TestSupport.waitFor("the printed text", () -> activity.printText.getText().length() > 0);
        return activity.printText.getText().toString();
    }

    @Test
    public void printShowsTheLinesAndTotals() throws Exception {
        InvoiceTestDb.seedSale(RuntimeEnvironment.getApplication());
        String shown = print();
        assertTrue(shown, shown.contains("Pen"));
        // "۵٬۰۰۰" is the seeded totalAmount of 5000 in Persian digits; the next line's "۲٬۰۰۰" is
        // the 2000 paid in cash.
        assertTrue(shown, shown.contains("مبلغ فاکتور: ۵٬۰۰۰ تومان"));
        assertTrue(shown, shown.contains("پرداختی: ۲٬۰۰۰ تومان"));
        // The tax setting is off: no tax row.
        assertFalse(shown, shown.contains("مالیات"));
    }

    @Test
    public void printShowsTheShopInformationAndTheInvoiceSettings() throws Exception {
        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class).setup().get();
        ((EditText) shop.binding.shopNameInput).setText("فروشگاه نمونه");
        ((EditText) shop.binding.firstNameInput).setText("علی");
        ((EditText) shop.binding.lastNameInput).setText("رضایی");
        ((EditText) shop.binding.mobileInput).setText("09121234567");
        ((EditText) shop.binding.phoneInput).setText("02112345678");
        // The shop data is saved through the screen's own button, so the print reads it from
        // wherever that screen stores it.
        shop.findViewById(R.id.btnShopInfoSave).performClick();
        InvoiceSettingsActivity settings = Robolectric.buildActivity(InvoiceSettingsActivity.class).setup().get();
        settings.binding.checkThree.setChecked(true);
        // The 9 typed here is what the tax row asserted below shows as its percentage.
        settings.binding.phoneInput.setText("9");
        settings.binding.emailInput.setText("با تشکر از خرید شما");
        settings.binding.confirmButton.performClick();
        InvoiceTestDb.seedSale(settings);
        // 450 is 9% of the 5000 subtotal, and the total becomes 5000 + 450 = 5450.
        TestSupport.exec("UPDATE invoices SET tax = 450, totalAmount = 5450 WHERE id = 1");

        String shown = print();
        assertTrue(shown, shown.contains("فروشگاه نمونه"));
        assertTrue(shown, shown.contains("موبایل: 09121234567"));
        // "۴۵۰" is the 450 tax set above, in Persian digits.
        assertTrue(shown, shown.contains("مالیات (۹٪): ۴۵۰ تومان"));
        assertTrue(shown, shown.contains("با تشکر از خرید شما"));
    }
}
