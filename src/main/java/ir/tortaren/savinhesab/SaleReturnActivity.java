package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.SaleReturnClickHandler;
import app.ui.SaleReturnClickListener;
import app.ui.ReturnScreensKt;
import app.ui.SwipeDeleteCallback;
import app.util.CurrencyUtils;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;
import ir.tortaren.savinhesab.model.Customer;

/**
 * Takes back lines of a sale invoice from the customer; the refund is paid as cash and bank
 * amounts that together must equal the return total.
 */
public final class SaleReturnActivity extends InvoiceReturnActivity {

    /**
     * These are the inherited C0 and x0 under other names, and they are the same objects.
     */
    public final ArrayList<InvoiceItemWithName> returnedItems = C0;
    public final HashMap<Long, Double> originalQuantities = x0;
    public Customer customer;
    // totalAmount is what the save writes and invoiceTotal what the click handler checks: both
    // hold the return total.
    public long invoiceTotal;
    public long extraExpense;

    public SaleReturnActivity() {
        super(4, 8);
    }

    public static String formatAmount(long amount) {
        return CurrencyUtils.formatAmount(amount);
    }

    /** The invoice's own card payments were just set: show them. */
    public static void updatePaymentSummary(SaleReturnActivity activity) {
        activity.mainInvoiceBankPaymentAdapter.notifyDataSetChanged();
    }

    public static void updateTotals(SaleReturnActivity activity) {
        activity.updateTotals();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A swipe removes a line from itemsList.
        new ItemTouchHelper(new SwipeDeleteCallback(this)).attachToRecyclerView(binding.itemsList);
        binding.backButton.setOnClickListener(new SaleReturnClickListener(this, 0));
        binding.returnDateText.setOnClickListener(new SaleReturnClickListener(this, 1));
        binding.saveButton.setOnClickListener(v -> new SaleReturnClickHandler(this, 0).invoke(v));
        // The date is shown before the return's data starts loading.
        showSelectedDate();
        ReturnScreensKt.startSaleReturn(this, invoiceId);
    }

    @Override
    public void updateTotals() {
        super.updateTotals();
        // This must run after super.updateTotals(), which sets totalAmount. Otherwise the click
        // handler checks a stale total.
        invoiceTotal = totalAmount;
    }

    public Customer getSelectedCustomer() {
        return customer;
    }
}
