/*
 * Sets up the purchase-return screen on top of InvoiceReturnActivity, passing 3 and 7 to its
 * constructor. onCreate adds swipe-to-delete on the items list and wires the back, date and save
 * actions. It then shows the current date, starts two lifecycle-scope tasks and calls
 * ReturnScreensKt.startPurchaseReturn for invoiceId. The static helpers let outside callbacks
 * format amounts, refresh the card-payment list and recompute totals.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;

import app.tasks.ActionCoroutine2;
import app.tasks.SuspendTask;
import app.ui.PurchaseReturnActionHandler;
import app.ui.PurchaseReturnClickListener;
import app.ui.ReturnScreensKt;
import app.ui.SwipeDeleteCallback;
import app.util.CurrencyUtils;
import i9.PersianDate;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;
import ir.tortaren.savinhesab.model.Supplier;
import kotlin.coroutines.Continuation;

/**
 * Returns lines of a purchase invoice to the supplier; the money comes back as cash and bank
 * amounts that together must equal the return total.
 */
public final class PurchaseReturnActivity extends InvoiceReturnActivity {

    /**
     * Same list object as the inherited C0, so a change made through either name is seen under
     * both.
     */
    public final ArrayList<InvoiceItemWithName> selectedItems = C0;
    public Supplier supplier;
    /**
     * Starts as the inherited selectedDate and is reassigned from selectedCalendar on each
     * updateDate.
     */
    public PersianDate calendar = selectedDate;

    public PurchaseReturnActivity() {
        super(3, 7);
    }

    public static String formatAmount(long amount) {
        return CurrencyUtils.formatAmount(amount);
    }

    /** The invoice's own card payments were just set: show them. */
    public static void updatePaymentSummary(PurchaseReturnActivity activity) {
        activity.mainInvoiceBankPaymentAdapter.notifyDataSetChanged();
    }

    public static void updateTotals(PurchaseReturnActivity activity) {
        activity.updateTotals();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ItemTouchHelper(new SwipeDeleteCallback(this)).attachToRecyclerView(binding.itemsList);
        binding.backButton.setOnClickListener(new PurchaseReturnClickListener(this, 0));
        binding.returnDateText.setOnClickListener(new PurchaseReturnClickListener(this, 1));
        // Each tap builds a new PurchaseReturnActionHandler of kind 0 and passes it the clicked
        // view.
        binding.saveButton.setOnClickListener(v -> new PurchaseReturnActionHandler(this, 0).invoke(v));
        // Runs before the loaders start, so the date field shows the selected date from the first
        // frame.
        updateDate();
        scopes.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 26), 3);
        scopes.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActionCoroutine2(this, "PR-", 26), 3);
        ReturnScreensKt.startPurchaseReturn(this, invoiceId);
    }

    /**
     * The Continuation parameter is the Java form of a Kotlin suspend function, so only a
     * coroutine can call this.
     */
    public final Object loadInvoice(long id, Continuation<? super Invoice> continuation) {
        return database.invoiceDao().getInvoiceDirect(id, continuation);
    }

    public final void updateDate() {
        // calendar is set before showSelectedDate runs, so the field and the shown date agree.
        calendar = selectedCalendar;
        showSelectedDate();
    }
}
