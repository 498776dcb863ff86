/*
 * Base for the return screens. onCreate inflates activity_invoice_return, reads the invoice id
 * from the intent and attaches three lists: the returned lines, the invoice's own bank payments
 * and the refund split. The load methods take a Continuation and call straight into the DAOs, so
 * Kotlin callers use them as suspend functions. showInvoice hands a loaded invoice and its
 * payments to ActionCoroutine on the lifecycle scope. The subclass fixes, through the constructor,
 * which HandlerHolder and ActionCoroutine kinds run, and updateTotals and refreshUi both read the
 * one shared line list, so edits to it show only after they run.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapters.BankPaymentAdapter;
import app.adapters.InvoiceItemAdapter;
import app.tasks.ActionCoroutine;
import app.ui.HandlerHolder;
import app.ui2.ScreenController;
import app.util.CurrencyUtils;
import app.util.DateFormatter;
import i9.PersianDate;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.InvoiceItem;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;
import ir.tortaren.savinhesab.model.InvoicePayment;
import ir.tortaren.savinhesab.model.Product;
import kotlin.coroutines.Continuation;

/**
 * What the sale and purchase return screens share: the invoice's lines being returned, its own
 * bank payments, the refund split, the return total and the return date.
 */
public abstract class InvoiceReturnActivity extends AppCompatActivity {
    public ScreenController binding;
    public AppDatabase database;
    public long invoiceId;
    // The lines being returned, under every name the loaders, dialogs, swipe and save use.
    public final ArrayList<InvoiceItemWithName> C0 = new ArrayList<>();
    /**
     * Being final, these names can never come apart: an item added through returnItems is summed
     * by updateTotals through C0.
     */
    public final ArrayList<InvoiceItemWithName> invoiceItems = C0;
    public final ArrayList<InvoiceItemWithName> items = C0;
    public final ArrayList<InvoiceItemWithName> returnItems = C0;
    // Each line's invoiced quantity by item id: the most that can be returned.
    public final HashMap<Long, Double> x0 = new HashMap<>();
    /**
     * Also final, so returnQuantities and x0 stay one map.
     */
    public final HashMap<Long, Double> returnQuantities = x0;
    public InvoiceItemAdapter mainInvoiceAdapter;
    // The invoice's own bank payments (shown) and the refund split (typed in).
    public BankPaymentAdapter mainInvoiceBankPaymentAdapter;
    /**
     * Not final: mainAdapter and bankAdapter hold the same objects only from onCreate on, and all
     * four fields are null before it.
     */
    public BankPaymentAdapter mainAdapter;
    public BankPaymentAdapter bankPaymentAdapter;
    public BankPaymentAdapter bankAdapter;
    /**
     * Written only by updateTotals, so it stays 0 until that first runs.
     */
    public long totalAmount;
    public PersianDate selectedDate = new PersianDate();
    /**
     * Starts as the same object as selectedDate; if selectedCalendar is given a new object,
     * selectedDate follows it only when showSelectedDate runs.
     */
    public PersianDate selectedCalendar = selectedDate;
    // HandlerHolder's kind for the line dialogs and ActionCoroutine's kind that shows the invoice.
    private final int lineHandlerKind;
    private final int showInvoiceKind;

    protected InvoiceReturnActivity(int lineHandlerKind, int showInvoiceKind) {
        this.lineHandlerKind = lineHandlerKind;
        this.showInvoiceKind = showInvoiceKind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoordinatorLayout root = (CoordinatorLayout) LayoutInflater.from(this).inflate(R.layout.activity_invoice_return, null, false);
        binding = new ScreenController(root);
        setContentView(root);
        database = AppDatabase.Companion.getInstance(this);
        // A missing extra gives 0.
        invoiceId = getIntent().getLongExtra("invoice_id", 0L);
        mainInvoiceAdapter = new InvoiceItemAdapter(false, new HandlerHolder(lineHandlerKind, this));
        binding.itemsList.setLayoutManager(new LinearLayoutManager(this));
        binding.itemsList.setAdapter(mainInvoiceAdapter);
        mainInvoiceBankPaymentAdapter = new BankPaymentAdapter();
        mainAdapter = mainInvoiceBankPaymentAdapter;
        binding.invoiceBankList.setLayoutManager(new LinearLayoutManager(this));
        binding.invoiceBankList.setAdapter(mainInvoiceBankPaymentAdapter);
        bankPaymentAdapter = new BankPaymentAdapter();
        bankAdapter = bankPaymentAdapter;
        binding.refundBankList.setLayoutManager(new LinearLayoutManager(this));
        binding.refundBankList.setAdapter(bankPaymentAdapter);
    }

    /**
     * The DAO's result is returned unchanged, either the value or the coroutine suspension marker,
     * as the Continuation calling convention requires.
     */
    public final Object loadInvoiceItems(long id, Continuation<? super List<InvoiceItem>> continuation) {
        return database.invoiceItemDao().getItem(id, continuation);
    }

    /** The invoice's own payments (stage INVOICE), shown beside the return. */
    public final Object loadReturnHistory(long id, Continuation<? super List<InvoicePayment>> continuation) {
        return database.paymentDao().getInvoicePayments(id, continuation);
    }

    public final Object loadProduct(InvoiceItem item, Continuation<? super Product> continuation) {
        return database.productDao().findById(item.getProductId(), continuation);
    }

    public final void showInvoice(Invoice invoice, List<InvoicePayment> history) {
        // Launched on lifecycleScope, which is cancelled when the activity is destroyed.
        scopes.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new ActionCoroutine(this, invoice, history, showInvoiceKind), 3);
    }

    /** The return total is the sum of the returned lines. */
    public void updateTotals() {
        // Worked example: lines of 1,500 and 2,000 give 3,500, and an empty list gives 0. The long
        // sum wraps silently on overflow.
        long total = 0L;
        for (InvoiceItemWithName item : C0) {
            total += item.getTotalPrice();
        }
        totalAmount = total;
        binding.returnTotalText.setText(CurrencyUtils.formatAmount(total) + " " + CurrencyUtils.getCurrency(this));
    }

    public final void refresh() {
        updateTotals();
    }

    public final void refreshUi() {
        // A copy is passed, so later edits to C0 don't change the list the adapter was given until
        // refreshUi runs again.
        mainInvoiceAdapter.n(new ArrayList<>(C0));
    }

    public final void showSelectedDate() {
        selectedDate = selectedCalendar;
        binding.returnDateText.setText(DateFormatter.formatDate(selectedDate.getTimeInMillis()));
    }
}
