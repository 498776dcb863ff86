/*
 * Edits or creates a sale invoice on top of InvoiceEditorActivity, which owns binding, isEditing,
 * paymentType, check and installment and calls the hooks overridden here. The hooks supply the
 * sale texts, the handlers, the invoice date and the shipping amount. A customer returned by the
 * picker arrives in onPartyPicked. syncNamedAliases mirrors the customer and the payment fields
 * into the sale-specific names. Saving goes through processSale, which also hands InvoiceSaving
 * the bank total.
 */
package ir.tortaren.savinhesab;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.ui.InvoiceSaving;
import app.ui.QuickSaleActionHandler;
import app.ui.QuickSaleClickListener;
import app.ui.QuickSaleItemSelectHandler;
import app.ui.QuickSaleStart;
import app.ui.SwipeDeleteCallback;
import i9.PersianDate;
import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * New or edited sale invoice: customer, lines, discount / tax / shipping and the payment split
 * (cash, bank cards, deferred credit / check / installments).
 */
public final class QuickSaleActivity extends InvoiceEditorActivity {
    /**
     * Static, so one value is shared by every instance of this screen.
     */
    public static int requestCode;

    public final int productPickerRequestCode = PRODUCT_REQUEST;
    public final int customerPickerRequestCode = PARTY_REQUEST;

    /**
     * selectedBuyer and selectedParty are copies of this field made by syncNamedAliases, not
     * independent choices.
     */
    public Customer selectedCustomer;
    public Customer selectedBuyer;
    public Customer selectedParty;

    /**
     * The one date object the base reads through invoiceDay.
     */
    public PersianDate invoiceDate = new PersianDate();
    public long shippingAmount;
    /**
     * Defaults to the credit label until syncNamedAliases copies paymentType.
     */
    public String paymentMethod = "اعتباری";
    public Check chequeDetails;
    public Installment installmentDetails;

    public QuickSaleActivity() {
        // These differ from the purchase editor's 0, 1, 3.
        super(1, 2, 4);
    }

    @Override
    protected void setUpTexts() {
        // isEditing is read here when the texts are set up.
        binding.toolbar.setTitle(isEditing ? "ویرایش فاکتور فروش" : "فاکتور فروش");
        binding.nameLayout.setHint("انتخاب خریدار");
        binding.actionOne.setText("افزودن مشتری");
        binding.actionFour.setText("انتخاب خریدار");
    }

    @Override
    protected Function2 itemEditHandler() {
        return new QuickSaleItemSelectHandler(this, 0);
    }

    @Override
    protected ItemTouchHelper.Callback swipeCallback() {
        return new SwipeDeleteCallback(this);
    }

    @Override
    protected View.OnClickListener clickListener(int which) {
        return new QuickSaleClickListener(this, which);
    }

    @Override
    protected Function1 handler(int which) {
        return new QuickSaleActionHandler(this, which);
    }

    @Override
    protected Function2 startTask(String prefix) {
        return new QuickSaleStart(this, prefix);
    }

    @Override
    protected PersianDate invoiceDay() {
        return invoiceDate;
    }

    @Override
    public void editItem(long productId, InvoiceItemWithName item) {
        // Passes the lifecycle scope and a QuickSaleLineStart for the product id and line.
        va.y_2.s(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new app.ui.QuickSaleLineStart(this, productId, item), 3);
    }

    @Override
    protected void onPartyPicked(Intent data) {
        // Without a "selected_customer" extra, nothing changes.
        Customer customer = (Customer) data.getParcelableExtra("selected_customer");
        if (customer != null) {
            selectedCustomer = customer;
            // Writes the label into nameInput, then calls syncAliases only after selectedCustomer
            // is set.
            binding.nameInput.setText(customerLabel(customer));
            syncAliases();
        }
    }

    @Override
    protected void syncNamedAliases() {
        selectedBuyer = selectedCustomer;
        selectedParty = selectedCustomer;
        // Copies the base payment type, check and installment, so these are stale until the next
        // call.
        paymentMethod = paymentType;
        chequeDetails = check;
        installmentDetails = installment;
    }

    @Override
    protected long shippingValue() {
        return shippingAmount;
    }

    @Override
    protected void setShippingValue(long value) {
        shippingAmount = value;
    }

    public static String customerLabel(Customer customer) {
        // A null customer is shown as the cash-buyer label.
        if (customer == null) {
            return "خریدار نقدی";
        }
        // For "real" customers the names are joined and trimmed, so first "A" and empty last name
        // gives "A".
        if ("real".equals(customer.getType())) {
            return (customer.getFirst_name() + " " + customer.getLast_name()).trim();
        }
        // Every other type, including a null one, falls back to the company name, or "" when that
        // is missing.
        String company = customer.getCompany_name();
        return company != null ? company : "";
    }

    /** The save body that QuickSaleContinuation resumes; the bank total is the adapter's sum. */
    public static Object processSale(QuickSaleActivity activity, boolean unused, Continuation<? super Unit> continuation) {
        // bankTotal() is read at the moment of saving and passed along with the activity.
        return InvoiceSaving.saveSale(activity, activity.bankTotal(), continuation);
    }
}
