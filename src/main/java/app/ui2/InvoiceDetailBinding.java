/*
 * Inflates the activity_invoice_detail layout and holds typed references to its CoordinatorLayout
 * root, thirty-three required child views and one optional recycler. Both inflate overloads create
 * the root and pass it to bind. bind finds each required child in a fixed order and throws on the
 * first one missing, then builds the binding and only afterwards looks up paymentsRecycler, which
 * may be absent. Every required field is final and set once by the constructor; paymentsRecycler
 * is the only field assigned after construction.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.tortaren.savinhesab.R;

/**
 * View binding of activity_invoice_detail (InvoiceDetailActivity).
 */
public final class InvoiceDetailBinding {
    /**
     * Root; bind casts rootView to CoordinatorLayout, so the layout's top element must be one or
     * binding fails with a ClassCastException.
     */
    public final CoordinatorLayout root;
    /**
     * Every field from here to installmentDescription is required: bind throws before constructing
     * if any is absent, so none is null in a binding that bind returns.
     */
    public final TextView number;
    public final TextView date;
    public final TextView invoiceDate;
    public final LinearLayout updatedAtContainer;
    public final TextView updatedAt;
    public final TextView partyLabel;
    public final TextView partyName;
    public final TextView description;
    /**
     * Required, unlike paymentsRecycler below; a layout without it cannot be bound at all.
     */
    public final RecyclerView itemsRecycler;
    public final TextView subtotal;
    public final TextView discount;
    public final TextView shipping;
    public final TextView tax;
    public final TextView total;
    public final TextView totalPaid;
    public final TextView remaining;
    public final TextView remainingType;
    public final MaterialButton payButton;
    /**
     * The check views and the installment views below are all looked up unconditionally, so the
     * layout must contain both groups whatever a given invoice holds.
     */
    public final LinearLayout checkContainer;
    public final TextView checkAmount;
    public final TextView checkOwnerName;
    public final TextView checkDueDate;
    public final TextView checkBankName;
    public final TextView checkDescription;
    public final TextView checkStatus;
    public final LinearLayout installmentContainer;
    public final TextView installmentAmount;
    public final TextView installmentPersonName;
    public final TextView installmentStartDate;
    public final TextView installmentPeriod;
    public final TextView installmentCount;
    public final TextView installmentPaidCount;
    public final TextView installmentDescription;
    // The invoice's payments (PaymentTileAdapter payment mode).
    public RecyclerView paymentsRecycler;

    /**
     * Thirty-four positional parameters, most of them TextView; swapping two TextView arguments
     * compiles and puts text into the wrong view, so argument order must follow the field order
     * and the call in bind. Adding a view needs a field, a parameter, an assignment, a lookup
     * block in bind and an argument in that call.
     */
    public InvoiceDetailBinding(CoordinatorLayout root, TextView number, TextView date, TextView invoiceDate, LinearLayout updatedAtContainer, TextView updatedAt, TextView partyLabel, TextView partyName, TextView description, RecyclerView itemsRecycler, TextView subtotal, TextView discount, TextView shipping, TextView tax, TextView total, TextView totalPaid, TextView remaining, TextView remainingType, MaterialButton payButton, LinearLayout checkContainer, TextView checkAmount, TextView checkOwnerName, TextView checkDueDate, TextView checkBankName, TextView checkDescription, TextView checkStatus, LinearLayout installmentContainer, TextView installmentAmount, TextView installmentPersonName, TextView installmentStartDate, TextView installmentPeriod, TextView installmentCount, TextView installmentPaidCount, TextView installmentDescription) {
        this.root = root;
        this.number = number;
        this.date = date;
        this.invoiceDate = invoiceDate;
        this.updatedAtContainer = updatedAtContainer;
        this.updatedAt = updatedAt;
        this.partyLabel = partyLabel;
        this.partyName = partyName;
        this.description = description;
        this.itemsRecycler = itemsRecycler;
        this.subtotal = subtotal;
        this.discount = discount;
        this.shipping = shipping;
        this.tax = tax;
        this.total = total;
        this.totalPaid = totalPaid;
        this.remaining = remaining;
        this.remainingType = remainingType;
        this.payButton = payButton;
        this.checkContainer = checkContainer;
        this.checkAmount = checkAmount;
        this.checkOwnerName = checkOwnerName;
        this.checkDueDate = checkDueDate;
        this.checkBankName = checkBankName;
        this.checkDescription = checkDescription;
        this.checkStatus = checkStatus;
        this.installmentContainer = installmentContainer;
        this.installmentAmount = installmentAmount;
        this.installmentPersonName = installmentPersonName;
        this.installmentStartDate = installmentStartDate;
        this.installmentPeriod = installmentPeriod;
        this.installmentCount = installmentCount;
        this.installmentPaidCount = installmentPaidCount;
        this.installmentDescription = installmentDescription;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent type to be turned
     * into layout params.
     */
    public static InvoiceDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InvoiceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches by hand below; when attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after attaching, so a missing required view throws after the root has already been
        // added to the parent.
        return bind(root);
    }

    /**
     * Searches only the children of rootView, not rootView itself; each required lookup that
     * returns null breaks out of the labelled block to the throw at the end.
     */
    public static InvoiceDetailBinding bind(View rootView) {
        // Set before each lookup, so after a break it holds the id that was not found.
        int id;
        missingId: {
            // Checks run in this order and stop at the first miss: if number and payButton are
            // both absent, the message names number.
            id = R.id.number;
            TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }
            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.invoiceDate;
            TextView invoiceDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (invoiceDate == null) {
                break missingId;
            }
            id = R.id.updatedAtContainer;
            LinearLayout updatedAtContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (updatedAtContainer == null) {
                break missingId;
            }
            id = R.id.updatedAt;
            TextView updatedAt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updatedAt == null) {
                break missingId;
            }
            id = R.id.partyLabel;
            TextView partyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (partyLabel == null) {
                break missingId;
            }
            id = R.id.partyName;
            TextView partyName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (partyName == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            // Each cast checks the view's type: a view of the wrong type under this id throws a
            // ClassCastException here instead of reaching the missing-view message.
            id = R.id.itemsRecycler;
            RecyclerView itemsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemsRecycler == null) {
                break missingId;
            }
            id = R.id.subtotal;
            TextView subtotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtotal == null) {
                break missingId;
            }
            id = R.id.discount;
            TextView discount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }
            id = R.id.shipping;
            TextView shipping = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shipping == null) {
                break missingId;
            }
            id = R.id.tax;
            TextView tax = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tax == null) {
                break missingId;
            }
            id = R.id.total;
            TextView total = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }
            id = R.id.totalPaid;
            TextView totalPaid = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPaid == null) {
                break missingId;
            }
            id = R.id.remaining;
            TextView remaining = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remaining == null) {
                break missingId;
            }
            id = R.id.remainingType;
            TextView remainingType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remainingType == null) {
                break missingId;
            }
            // Must be a MaterialButton; a plain Button carrying this id fails the cast even though
            // it is present.
            id = R.id.payButton;
            MaterialButton payButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }
            // The check group begins here; all seven of its views must be found for binding to go
            // on.
            id = R.id.checkContainer;
            LinearLayout checkContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (checkContainer == null) {
                break missingId;
            }
            id = R.id.checkAmount;
            TextView checkAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkAmount == null) {
                break missingId;
            }
            id = R.id.checkOwnerName;
            TextView checkOwnerName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkOwnerName == null) {
                break missingId;
            }
            id = R.id.checkDueDate;
            TextView checkDueDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkDueDate == null) {
                break missingId;
            }
            id = R.id.checkBankName;
            TextView checkBankName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkBankName == null) {
                break missingId;
            }
            id = R.id.checkDescription;
            TextView checkDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkDescription == null) {
                break missingId;
            }
            id = R.id.checkStatus;
            TextView checkStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkStatus == null) {
                break missingId;
            }
            // The installment group begins here and runs to installmentDescription, the last
            // required lookup.
            id = R.id.installmentContainer;
            LinearLayout installmentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (installmentContainer == null) {
                break missingId;
            }
            id = R.id.installmentAmount;
            TextView installmentAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (installmentAmount == null) {
                break missingId;
            }
            id = R.id.installmentPersonName;
            TextView installmentPersonName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (installmentPersonName == null) {
                break missingId;
            }
            id = R.id.installmentStartDate;
            TextView installmentStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (installmentStartDate == null) {
                break missingId;
            }
            id = R.id.installmentPeriod;
            TextView installmentPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (installmentPeriod == null) {
                break missingId;
            }
            id = R.id.installmentCount;
            TextView installmentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (installmentCount == null) {
                break missingId;
            }
            id = R.id.installmentPaidCount;
            TextView installmentPaidCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (installmentPaidCount == null) {
                break missingId;
            }
            id = R.id.installmentDescription;
            TextView installmentDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (installmentDescription == null) {
                break missingId;
            }
            // Reached only when all thirty-three required lookups returned non-null.
            InvoiceDetailBinding binding = new InvoiceDetailBinding((CoordinatorLayout) rootView, number, date, invoiceDate, updatedAtContainer, updatedAt, partyLabel, partyName, description, itemsRecycler, subtotal, discount, shipping, tax, total, totalPaid, remaining, remainingType, payButton, checkContainer, checkAmount, checkOwnerName, checkDueDate, checkBankName, checkDescription, checkStatus, installmentContainer, installmentAmount, installmentPersonName, installmentStartDate, installmentPeriod, installmentCount, installmentPaidCount, installmentDescription);
            // Optional lookup with no null check and no break, so an absent view leaves the field
            // null and bind still succeeds; the generic return type assigns to RecyclerView
            // without a written cast.
            binding.paymentsRecycler = ViewBindings.findChildViewById(rootView, R.id.paymentsRecycler);
            return binding;
        }
        // Turns the failing id into its full resource name so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
