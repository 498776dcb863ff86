/*
 * Edits or creates a purchase invoice on top of InvoiceEditorActivity, which owns the shared state
 * (binding, isEditing, paymentType, check, installment) and calls back into the hooks overridden
 * here. The hooks supply the purchase-specific texts, the click and action handlers, the date and
 * the shipping cost. The supplier chosen in the picker comes back through onPartyPicked.
 * syncNamedAliases then copies the supplier and the shared payment fields into this screen's own
 * field names. Saving goes through processPurchase to InvoiceSaving.savePurchase.
 */
package ir.tortaren.savinhesab;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.ui.InvoiceSaving;
import app.ui.QuickPurchaseActionHandler;
import app.ui.QuickPurchaseClickListener;
import app.ui.QuickPurchaseHandler;
import app.ui.QuickPurchaseStart;
import app.ui.SwipeDeleteCallback;
import i9.PersianDate;
import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;
import ir.tortaren.savinhesab.model.Supplier;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * New or edited purchase invoice: supplier, lines, discount / tax / shipping and the payment split
 * (cash, bank cards, deferred credit / check / installments).
 */
public final class QuickPurchaseActivity extends InvoiceEditorActivity {
    /**
     * Static, so one value is shared by every instance of this screen.
     */
    public static int requestCode;

    /**
     * Result codes for the product and supplier pickers, taken from the base class's shared
     * constants.
     */
    public final int productRequestCode = PRODUCT_REQUEST;
    public final int supplierRequestCode = PARTY_REQUEST;
    /**
     * A copy of the base isEditing flag, taken in setUpTexts.
     */
    public boolean isEditMode;

    /**
     * selectedSeller and selectedParty below are only copies of this field, refreshed by
     * syncNamedAliases.
     */
    public Supplier selectedSupplier;
    public Supplier selectedSeller;
    public Supplier selectedParty;

    /**
     * selectedDate starts as the same PersianDate object, not a copy, so a change made through
     * either name is seen by both.
     */
    public PersianDate selectedCalendar = new PersianDate();
    public PersianDate selectedDate = selectedCalendar;
    public long shippingCost;
    /**
     * Starts as the credit payment label; syncNamedAliases overwrites it with the base
     * paymentType.
     */
    public String deferredType = "اعتباری";
    public Check checkInfo;
    public Installment installmentInfo;

    public QuickPurchaseActivity() {
        // The purchase editor passes 0, 1, 3 where the sale editor passes 1, 2, 4.
        super(0, 1, 3);
    }

    @Override
    protected void setUpTexts() {
        // Runs here so that isEditMode matches isEditing once the texts are set up.
        isEditMode = isEditing;
        binding.toolbar.setTitle(isEditing ? "ویرایش فاکتور خرید" : "فاکتور خرید");
        binding.nameLayout.setHint("انتخاب فروشنده");
        binding.actionOne.setText("افزودن فروشنده");
        binding.actionFour.setText("انتخاب فروشنده");
    }

    @Override
    protected Function2 itemEditHandler() {
        return new QuickPurchaseActionHandler(this, 0);
    }

    @Override
    protected ItemTouchHelper.Callback swipeCallback() {
        return new SwipeDeleteCallback(this);
    }

    @Override
    protected View.OnClickListener clickListener(int which) {
        return new QuickPurchaseClickListener(this, which);
    }

    @Override
    protected Function1 handler(int which) {
        return new QuickPurchaseHandler(this, which);
    }

    @Override
    protected Function2 startTask(String prefix) {
        return new QuickPurchaseStart(this, prefix);
    }

    @Override
    protected PersianDate invoiceDay() {
        return selectedCalendar;
    }

    @Override
    public void editItem(long productId, InvoiceItemWithName item) {
        // Passes the lifecycle scope and a QuickPurchaseLineStart carrying the product id and
        // line.
        va.y_2.s(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new app.ui.QuickPurchaseLineStart(this, productId, item), 3);
    }

    @Override
    protected void onPartyPicked(Intent data) {
        Supplier supplier = (Supplier) data.getParcelableExtra("selected_supplier");
        // A result without a "selected_supplier" extra leaves the previous supplier and the field
        // unchanged.
        if (supplier != null) {
            selectedSupplier = supplier;
            // Shows the label from supplierLabel, then calls syncAliases after the assignment.
            binding.supplierInput.setText(supplierLabel(supplier));
            syncAliases();
        }
    }

    @Override
    protected void syncNamedAliases() {
        selectedSeller = selectedSupplier;
        selectedParty = selectedSupplier;
        // The alias fields are only as current as the last call, so read them after a sync.
        deferredType = paymentType;
        checkInfo = check;
        installmentInfo = installment;
    }

    @Override
    protected long shippingValue() {
        return shippingCost;
    }

    @Override
    protected void setShippingValue(long value) {
        shippingCost = value;
    }

    public final long calculateInvoiceTotal() {
        return getInvoiceTotal();
    }

    public final void recalculateTotals() {
        updateTotals();
    }

    @Override
    public void updateDateText() {
        // Re-points the alias in case selectedCalendar was replaced, then lets the base redraw the
        // text.
        selectedDate = selectedCalendar;
        super.updateDateText();
    }

    public static String supplierLabel(Supplier supplier) {
        // A null supplier shows the cash-seller label.
        if (supplier == null) {
            return "فروشنده نقدی";
        }
        // A "real" person joins first and last name and trims the result. For example, an empty
        // first name and last name "X" gives " X", which becomes "X".
        if ("real".equals(supplier.getType())) {
            return (supplier.getFirst_name() + " " + supplier.getLast_name()).trim();
        }
        // Any other type, null included, uses the company name, and a missing company name gives
        // "".
        String company = supplier.getCompany_name();
        return company != null ? company : "";
    }

    /** The save body that QuickPurchaseContinuation resumes. */
    public static Object processPurchase(QuickPurchaseActivity activity, Continuation<? super Unit> continuation) {
        // Returns whatever savePurchase returns. The Object return is how a Kotlin suspending call
        // appears from Java.
        return InvoiceSaving.savePurchase(activity, continuation);
    }
}
