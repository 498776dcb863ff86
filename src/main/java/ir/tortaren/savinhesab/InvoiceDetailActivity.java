/*
 * Shows one invoice and runs its delete, return and pay-remaining actions. onCreate reads the id
 * (0 when the extra is missing) and the type (defaulting to "sale"), registers the return
 * launcher, builds the line adapter and hides the pay button, then InvoiceDetailStart loads the
 * invoice. Delete starts DatabaseTask mode 4 and ends in onInvoiceDeleted,
 * showInvoiceDeleteBlocked or showInvoiceDeleteError. The first two show InvoiceDeleteContinuation
 * dialogs by code. Reloads and deletes set didInvoicesChange. The static helpers pass their
 * arguments to Kotlin functions that take this activity as their first argument.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.snackbar.Snackbar;

import java.text.NumberFormat;
import java.util.Locale;

import app.adapters.InvoiceItemAdapter;
import app.ui.DeleteInvoiceJobKt;
import app.ui.InvoiceDeleteContinuation;
import app.ui.InvoiceDetailClickListener;
import app.ui.InvoiceDetailStart;
import app.ui.PayRemainingClickListener;
import app.ui2.InvoiceDetailBinding;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Read-only view of one invoice of any type: lines, payments, remaining, linked check or
 * installment plan, with delete, return and pay-remaining actions.
 */
public final class InvoiceDetailActivity extends AppCompatActivity {

    public InvoiceDetailBinding binding;
    public AppDatabase database;
    /**
     * The extra defaults to 0, so a missing id loads the invoice with id 0.
     */
    public long invoiceId;
    public String invoiceType;
    /**
     * Filled in by code outside this class; nothing here reads or writes it.
     */
    public boolean hasProducts;
    public boolean isReturned;
    /**
     * Set to true by reloadInvoice and onInvoiceDeleted and never cleared here, so once set it
     * stays true for the rest of the activity's life.
     */
    public boolean didInvoicesChange;
    public InvoiceItemAdapter itemsAdapter;
    public ActivityResultLauncher returnLauncher;
    public Invoice invoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InvoiceDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        invoiceId = getIntent().getLongExtra("invoice_id", 0L);
        invoiceType = getIntent().getStringExtra("invoice_type");
        if (invoiceType == null) {
            invoiceType = "sale";
        }
        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, so the launcher is created here. Each result goes to CallbackDispatcher mode 17
        // along with this activity.
        returnLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> new app.handlers.CallbackDispatcher(17, this).a(result));
        // The adapter hands back a plain item, which is cast to InvoiceItemWithName; the lambda
        // returns Unit.INSTANCE because the adapter takes a Kotlin function type.
        itemsAdapter = new InvoiceItemAdapter(true, (item, position) -> {
            onInvoiceItemClick((InvoiceItemWithName) item);
            return Unit.INSTANCE;
        });
        // The pay button starts hidden before any invoice data is loaded.
        binding.payButton.setVisibility(View.GONE);
        loadInvoiceDetails();
    }

    public final void loadInvoiceDetails() {
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new InvoiceDetailStart(this), 3);
    }

    public final void reloadInvoice() {
        // The flag is set before reloading, so it records the change even if the load fails.
        didInvoicesChange = true;
        loadInvoiceDetails();
    }

    public final void onInvoiceItemClick(InvoiceItemWithName item) {
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Item id 1 (return) is placed first by its order 0, and item id 0 (delete) comes second
        // by its order 1.
        menu.add(0, 1, 0, "برگشت");
        menu.add(0, 0, 1, "حذف فاکتور");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The menu item's id picks the action inside InvoiceDetailClickListener, which is given no
        // view. Returning true marks every item as handled, the system ones included.
        new InvoiceDetailClickListener(this, item.getItemId()).onClick(null);
        return true;
    }

    public final void openPaymentDialog(Invoice invoice, long remaining) {
        // The pay button is passed as the clicked view, so the dialog runs as if the hidden button
        // had been tapped.
        new PayRemainingClickListener(this, invoice, remaining).onClick(binding.payButton);
    }

    public final void onInvoiceDeleted() {
        didInvoicesChange = true;
        // Code 9 selects the success dialog in InvoiceDeleteContinuation; the flag is set first.
        deleteInvoiceContinuation(9);
    }

    public final void showInvoiceDeleteBlocked() {
        deleteInvoiceContinuation(3);
    }

    public final void showInvoiceDeleteError(Exception e) {
        Snackbar.make(binding.root, "خطا در حذف فاکتور: " + e.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    /** Shows the refusal or success dialog of a delete, by its code in InvoiceDeleteContinuation. */
    public final void deleteInvoiceContinuation(int which) {
        // invokeSuspend is called directly with Unit.INSTANCE, on the caller's thread, without a
        // coroutine launch.
        new InvoiceDeleteContinuation(this, null, which).invokeSuspend(Unit.INSTANCE);
    }

    public final Object deleteInvoiceJob(long checkId, long installmentId, long id, InvoiceDetailActivity activity,
            Continuation<? super Unit> continuation) {
        // The arguments are reordered for deleteInvoice as (activity, id, checkId, installmentId).
        // The activity parameter is used, not this.
        return DeleteInvoiceJobKt.deleteInvoice(activity, id, checkId, installmentId, continuation);
    }

    public static void deleteInvoice(InvoiceDetailActivity activity, long invoiceId) {
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                app.tasks.DatabaseTaskKt.DatabaseTask(4, invoiceId, activity), 3);
    }

    public static void handleEmptyInvoice(InvoiceDetailActivity activity, long invoiceId) {
        // An invoice with no lines takes the same delete path as an explicit delete.
        deleteInvoice(activity, invoiceId);
    }

    public static Object processInvoice(InvoiceDetailActivity activity, Object unused, long a, Object unused2, long b,
            Continuation<? super Unit> continuation) {
        // Only activity.invoiceId reaches the coroutine; a, b and the two unused arguments are
        // ignored.
        return new app.ui.InvoiceDetailCoroutine(activity, activity.invoiceId).invoke(continuation);
    }

    public static Object savePayment(InvoiceDetailActivity activity, Invoice invoice, long amount, String sourceType,
            long sourceId, Continuation<? super Unit> continuation) {
        return app.ui.InvoiceSaving.savePayment(activity, invoice, amount, sourceType, sourceId, continuation);
    }

    public static String formatAmount(long amount) {
        // The result uses the Persian-locale digits and grouping, so it is meant for display, not
        // for parsing back to a number.
        return NumberFormat.getNumberInstance(new Locale("fa", "IR")).format(amount);
    }
}
