/*
 * Robolectric tests of the quick sale editor on the InvoiceTestDb database, with the results
 * checked afterward through SQL. They cover a cash sale with its stock, last sale price, cost of
 * goods sold, payment and transaction, and the refusal when payments fall short of the total.
 * Editing a seeded sale goes through the sale list, which refuses the edit while a return
 * references the sale. The remaining tests cover keeping a paid installment schedule, the stock
 * limit and merging of lines in the line sheet, a check for the remainder, and removing a line by
 * swipe.
 */
package ir.tortaren.savinhesab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.tortaren.savinhesab.model.Customer;

/** A sale of 2 pens at 1000, the buyer picked, paid in cash. */
@RunWith(RobolectricTestRunner.class)
public class QuickSaleTest {
    @Test
    public void savingASaleWritesItemsStockPaymentAndTransaction() throws Exception {
        Context context = TestSupport.context();
        QuickSaleActivity activity = InvoiceTestDb.newEditor(QuickSaleActivity.class);

        // Customer 1 comes back as the picker's selected_customer result, and the queries below
        // filter on its id.
        InvoiceTestDb.pick(activity, activity.binding.actionFour, CustomerPickerActivity.class, new Intent().putExtra("selected_customer",
                new Customer(1, "real", "0912", null, "Ali", "Rezaei", "m", null, null, null)));
        // Product 1, quantity 2 at 1000, for a 2000 total.
        InvoiceTestDb.addLine(activity, activity.binding.actionTwo, 1L, "2", "1000");
        TestSupport.waitFor("the line", () -> activity.items.size() == 1);
        // textTwo shows the total; passing its text as the message prints it if the check fails.
        assertTrue(activity.binding.textTwo.getText().toString(), activity.binding.textTwo.getText().toString().contains("۲٬۰۰۰"));

        // cash short of the total is refused
        InvoiceTestDb.type(activity, activity.binding.etCash, "1500");
        // The part not covered is 2000 - 1500 = 500, shown in textThree.
        assertEquals("باقیمانده تخصیص نیافته: ۵۰۰", activity.binding.textThree.getText().toString());
        activity.binding.actionFive.performClick();
        TestSupport.waitFor("the refusal", () -> "جمع پرداخت‌ها برابر مبلغ فاکتور نیست!".equals(TestSupport.snackbarText(activity.binding.root)));
        // The refused save wrote no invoice.
        assertEquals(0, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices"), 0);

        InvoiceTestDb.type(activity, activity.binding.etCash, "2000");
        InvoiceTestDb.save(activity);

        assertEquals(2000, InvoiceTestDb.number(context, "SELECT totalAmount FROM invoices WHERE type='sale' AND customerId=1"), 0);
        // The 10 in stock less the 2 sold.
        assertEquals(8, InvoiceTestDb.number(context, "SELECT stock FROM products WHERE id=1"), 0);
        // lastSalePrice takes the line's unit price of 1000.
        assertEquals(1000, InvoiceTestDb.number(context, "SELECT lastSalePrice FROM products WHERE id=1"), 0);
        // cost of the goods sold at the average cost before the sale: 2 x 500
        assertEquals(1000, InvoiceTestDb.number(context, "SELECT cogs FROM invoice_items"), 0);
        assertEquals(2000, InvoiceTestDb.number(context, "SELECT amount FROM invoice_payments WHERE stage='INVOICE' AND paymentType='cashPayment'"), 0);
        // The full 2000 is recorded both as a payment and as a transaction.
        assertEquals(2000, InvoiceTestDb.number(context, "SELECT amount FROM transactions WHERE type='ورودی' AND relatedType='invoice'"), 0);
    }

    /**
     * The sale of 2 pens for 5000 (2000 cash, 3000 on credit), edited from the sale list to be
     * paid in cash in full; while a return of it exists the list refuses the edit.
     */
    @Test
    public void editingASaleRewritesItsPaymentsAndKeepsTheStock() throws Exception {
        Context context = TestSupport.context();
        InvoiceTestDb.seedSale(context);
        // Return 5 points at sale 1 through referenceInvoiceId and takes back 2500 of its 5000; as
        // long as it exists, the list refuses the edit.
        TestSupport.exec("INSERT INTO invoices (id, type, customerId, number, date, invoiceDate, dateString, subtotal, discount, shipping, tax, totalAmount, remaining, remainingType, status, referenceInvoiceId)"
                + " VALUES (5, 'sale_return', 1, 'SR-0001', 2000, 2000, '1403/01/02', 2500, 0, 0, 0, 2500, 0, 'اعتباری', 'completed', 1)");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("navigate_to", "sale_invoices")).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerInvoices);
        // Both the sale and its return are listed.
        TestSupport.waitFor("the sale and its return", () -> list.getAdapter().getItemCount() == 2);
        // the sale is the older row
        TestSupport.clickInRow(list, 1, R.id.btnEdit);
        // The refusal comes as a dialog, and the test waits until that dialog shows the message.
        TestSupport.waitFor("the refusal", () -> TestSupport.showingDialog() != null
                && TestSupport.shows(TestSupport.showingDialog().getWindow().getDecorView(), "کل یا بخشی از این فاکتور برگشت خورده است."));
        // The refusal dialog is dismissed before the second attempt.
        TestSupport.showingDialog().dismiss();

        // With the return deleted, the same edit button starts QuickSaleActivity through a plain
        // activity start instead of one for a result.
        TestSupport.exec("DELETE FROM invoices WHERE id = 5");
        TestSupport.clickInRow(list, 1, R.id.btnEdit);
        // The editor starts only after the list's check, so the test peeks until it is there and
        // then takes the intent.
        TestSupport.waitFor("the editor", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(QuickSaleActivity.class.getName(), edit.getComponent().getClassName());
        QuickSaleActivity activity = Robolectric.buildActivity(QuickSaleActivity.class, edit).setup().get();
        TestSupport.waitFor("the loaded invoice", () -> activity.items.size() == 1 && activity.selectedCustomer != null);
        assertEquals("14030101-0001", activity.binding.etInvoiceNumber.getText().toString());
        // The 3000 left on credit loads into deferredAmount.
        assertEquals(3000, activity.deferredAmount);
        // the lines are shown, so the empty text is not
        assertEquals(View.GONE, activity.binding.textFour.getVisibility());

        InvoiceTestDb.type(activity, activity.binding.etRemaining, "0");
        // 0 remaining and 5000 cash now cover the whole 5000.
        InvoiceTestDb.type(activity, activity.binding.etCash, "5000");
        InvoiceTestDb.save(activity);

        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices"), 0);
        assertEquals(0, InvoiceTestDb.number(context, "SELECT remaining FROM invoices WHERE id=1"), 0);
        // The edit stamps updatedAt on the existing row.
        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices WHERE id=1 AND updatedAt IS NOT NULL"), 0);
        // the invoice keeps its date
        assertEquals(1000, InvoiceTestDb.number(context, "SELECT invoiceDate FROM invoices WHERE id=1"), 0);
        // After the rewrite the sale still has its single line.
        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoice_items WHERE invoiceId=1"), 0);
        // the 2 pens go back to stock and out again
        assertEquals(8, InvoiceTestDb.number(context, "SELECT stock FROM products WHERE id=1"), 0);
        // The earlier 2000 cash payment is replaced: the sum is 5000, not 7000.
        assertEquals(5000, InvoiceTestDb.number(context, "SELECT SUM(amount) FROM invoice_payments WHERE invoiceId=1 AND stage='INVOICE'"), 0);
        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM transactions WHERE relatedType='invoice' AND relatedId=1"), 0);
        // The single transaction row carries the full 5000.
        assertEquals(5000, InvoiceTestDb.number(context, "SELECT amount FROM transactions WHERE relatedType='invoice' AND relatedId=1"), 0);
    }

    /** A description-only edit of a sale whose first of 2 installments of 1500 is paid leaves the schedule as it is. */
    @Test
    public void editingASaleWithAPaidInstallmentKeepsItsSchedule() throws Exception {
        Context context = TestSupport.context();
        InvoiceTestDb.seedSale(context);
        // Sale 1 gets a receivable plan over its 3000 credit, as two payments of 1500 with the
        // first one paid.
        InvoiceTestDb.seedPaidPlan(1L, "receivable", 3000);
        QuickSaleActivity activity = InvoiceTestDb.openFromList("sale_invoices", R.id.btnEdit, QuickSaleActivity.class);
        // With an installment paid, the editor disables the cash field; that disabled field is
        // what marks the lock.
        TestSupport.waitFor("the lock", () -> !activity.binding.etCash.isEnabled());
        // Only the description changes, so the save has no payment split to rewrite.
        activity.binding.etDescription.setText("edited");
        InvoiceTestDb.save(activity);

        // The invoice still links to plan 1.
        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices WHERE description='edited' AND installmentId=1"), 0);
        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM installment_payments WHERE id=1 AND status='paid'"), 0);
        // Both payment rows remain, and the paid one is left as it was.
        assertEquals(2, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM installment_payments"), 0);
    }

    /** A line over the stock is refused in the sheet; the same pen at the same price merges into one line. */
    @Test
    public void linesAreHeldToTheStockAndMerge() throws Exception {
        Context context = TestSupport.context();
        QuickSaleActivity activity = InvoiceTestDb.newEditor(QuickSaleActivity.class);

        // 11 is one more than the 10 in stock; submitLine returns the sheet so its field error can
        // be read.
        androidx.fragment.app.DialogFragment sheet = InvoiceTestDb.submitLine(activity, activity.binding.actionTwo, 1L, "11", "1000");
        com.google.android.material.textfield.TextInputLayout quantity = sheet.getDialog().findViewById(R.id.tillQuantity);
        // The quantity field's error states the limit of 10 in localized digits.
        assertEquals("موجودی کافی نیست! حداکثر مجاز: ۱۰", String.valueOf(quantity.getError()));
        assertTrue(activity.items.isEmpty());
        // The refused sheet is closed before lines are added.
        sheet.dismiss();

        InvoiceTestDb.addLine(activity, activity.binding.actionTwo, 1L, "3", "1000");
        // Same product at the same price of 1000, so the 4 joins the earlier 3 as one line of 7.
        InvoiceTestDb.addLine(activity, activity.binding.actionTwo, 1L, "4", "1000");
        TestSupport.waitFor("the merged line", () -> activity.items.size() == 1
                && ((ir.tortaren.savinhesab.model.InvoiceItemWithName) activity.items.get(0)).getQuantity() == 7.0);
        // 7 x 1000.
        assertEquals(7000, activity.getInvoiceTotal());
        assertTrue(activity.binding.textTwo.getText().toString().contains("۷٬۰۰۰"));
    }

    /** 500 in cash and the other 1500 as a received check, entered in the check form. */
    @Test
    public void aCheckForTheRemainderIsSavedWithTheSale() throws Exception {
        Context context = TestSupport.context();
        QuickSaleActivity activity = InvoiceTestDb.newEditor(QuickSaleActivity.class);
        InvoiceTestDb.pick(activity, activity.binding.actionFour, CustomerPickerActivity.class, new Intent().putExtra("selected_customer",
                new Customer(1, "real", "0912", null, "Ali", "Rezaei", "m", null, null, null)));
        InvoiceTestDb.addLine(activity, activity.binding.actionTwo, 1L, "2", "1000");
        InvoiceTestDb.type(activity, activity.binding.etCash, "500");
        InvoiceTestDb.type(activity, activity.binding.etRemaining, "1500");

        // Position 1 of the remainder dropdown selects a check and opens its form.
        activity.binding.dropdown.getOnItemClickListener().onItemClick(null, null, 1, 1L);
        TestSupport.waitFor("the check form", () -> TestSupport.showingDialog() != null);
        androidx.appcompat.app.AlertDialog form = (androidx.appcompat.app.AlertDialog) TestSupport.showingDialog();
        ((android.widget.EditText) form.findViewById(R.id.checkNumberInput)).setText("778899");
        ((android.widget.EditText) form.findViewById(R.id.amountInput)).setText("1500");
        // Check 778899 for the 1500 remainder.
        form.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor("the check", () -> activity.check != null);

        InvoiceTestDb.save(activity);

        // The check is stored as received and pending.
        assertEquals(1500, InvoiceTestDb.number(context, "SELECT amount FROM checks WHERE checkNumber='778899' AND type='received' AND status='pending'"), 0);
        assertEquals(1, InvoiceTestDb.number(context, "SELECT COUNT(*) FROM invoices WHERE remainingType='چکی' AND remaining=1500"
                + " AND checkId=(SELECT id FROM checks WHERE checkNumber='778899')"), 0);
        // Only the 500 cash counts as an invoice payment; the 1500 is carried by the check.
        assertEquals(500, InvoiceTestDb.number(context, "SELECT SUM(amount) FROM invoice_payments WHERE stage='INVOICE'"), 0);
    }

    /** Swiping the only line away empties the invoice and its total. */
    @Test
    public void swipingALineRemovesIt() throws Exception {
        Context context = TestSupport.context();
        QuickSaleActivity activity = InvoiceTestDb.newEditor(QuickSaleActivity.class);
        InvoiceTestDb.addLine(activity, activity.binding.actionTwo, 1L, "2", "1000");
        androidx.recyclerview.widget.RecyclerView list = activity.binding.invoiceItemsList;
        // The list is laid out again on every try until the added line has a view holder at
        // position 0.
        TestSupport.waitFor("the line row", () -> {
            TestSupport.layOut(list);
            return list.findViewHolderForAdapterPosition(0) != null;
        });

        // the swipe as ItemTouchHelper reports it to the screen's callback
        androidx.recyclerview.widget.ItemTouchHelper helper = (androidx.recyclerview.widget.ItemTouchHelper) list.getItemDecorationAt(0);
        // mCallback is not public, so reflection reads it in order to call onSwiped directly.
        java.lang.reflect.Field callback = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((androidx.recyclerview.widget.ItemTouchHelper.Callback) callback.get(helper))
                .onSwiped(list.findViewHolderForAdapterPosition(0), androidx.recyclerview.widget.ItemTouchHelper.LEFT);
        // Idling runs the removal work posted to the main looper before the checks.
        org.robolectric.shadows.ShadowLooper.shadowMainLooper().idle();

        assertTrue(activity.items.isEmpty());
        assertEquals(0, activity.getInvoiceTotal());
        // With no lines left, the empty text in textFour shows again.
        assertEquals(android.view.View.VISIBLE, activity.binding.textFour.getVisibility());
    }
}
