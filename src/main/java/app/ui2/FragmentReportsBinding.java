/*
 * Inflates the fragment_reports layout and holds typed references to its root scroll view and ten
 * required child views. Either inflate overload creates the root and hands it to bind. bind looks
 * up each child in a fixed order and throws on the first one that is absent, so a returned binding
 * never holds a null view. The constructor also copies the invoice-number input and its layout
 * into two more fields, so each of those views is reachable under two names.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.R;

/**
 * View binding of fragment_reports (ReportsFragment).
 */
public final class FragmentReportsBinding {
    /**
     * Root of the inflated layout; bind casts the given root view to ScrollView, so a layout whose
     * top element is another type fails with a ClassCastException.
     */
    public final ScrollView root;
    public final Button btnCalculateInvoice;
    public final MaterialCardView cardGeneralReport;
    public final MaterialCardView cardInventoryReport;
    public final MaterialCardView cardPSProfitReport;
    public final MaterialCardView cardPersonsReport;
    public final LinearLayout errorInvoiceNotFound;
    public final TextInputEditText etInvoiceNumber;
    public final LinearLayout layoutInvoiceResult;
    public final TextInputLayout tillInvoiceNumber;
    public final TextView tvProfit;
    // other names the callers use for the same views
    public final TextInputEditText invoiceNumberInput;
    public final TextInputLayout invoiceNumberLayout;

    /**
     * Fields are filled by position, and several arguments share a type; swapping two of the four
     * card views, for example, compiles and quietly binds the wrong card.
     */
    public FragmentReportsBinding(ScrollView root, Button btnCalculateInvoice, MaterialCardView cardGeneralReport, MaterialCardView cardInventoryReport, MaterialCardView cardPSProfitReport, MaterialCardView cardPersonsReport, LinearLayout errorInvoiceNotFound, TextInputEditText etInvoiceNumber, LinearLayout layoutInvoiceResult, TextInputLayout tillInvoiceNumber, TextView tvProfit) {
        this.root = root;
        this.btnCalculateInvoice = btnCalculateInvoice;
        this.cardGeneralReport = cardGeneralReport;
        this.cardInventoryReport = cardInventoryReport;
        this.cardPSProfitReport = cardPSProfitReport;
        this.cardPersonsReport = cardPersonsReport;
        this.errorInvoiceNotFound = errorInvoiceNotFound;
        this.etInvoiceNumber = etInvoiceNumber;
        this.layoutInvoiceResult = layoutInvoiceResult;
        this.tillInvoiceNumber = tillInvoiceNumber;
        this.tvProfit = tvProfit;
        // These are not new lookups: invoiceNumberInput is the same object as etInvoiceNumber, and
        // invoiceNumberLayout is the same as tillInvoiceNumber, so text or listeners set through
        // one name are seen through the other.
        this.invoiceNumberInput = etInvoiceNumber;
        this.invoiceNumberLayout = tillInvoiceNumber;
    }

    public ScrollView getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the inflater has no parent type to turn the root's layout_ attributes
     * into layout params.
     */
    public static FragmentReportsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReportsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below, but the parent is still given so the
        // root gets layout params of the parent's type; when attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_reports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after attaching, so a missing required view throws only after the root is already
        // in the parent.
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the children of rootView, not rootView itself; the
     * first null result breaks out of the labelled block to the throw at the end.
     */
    public static FragmentReportsBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        missingId: {
            // The order matters only for the error: if this button and tvProfit are both missing,
            // the message names btnCalculateInvoice because it is checked first.
            id = R.id.btnCalculateInvoice;
            Button btnCalculateInvoice = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCalculateInvoice == null) {
                break missingId;
            }
            id = R.id.cardGeneralReport;
            MaterialCardView cardGeneralReport = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardGeneralReport == null) {
                break missingId;
            }
            id = R.id.cardInventoryReport;
            MaterialCardView cardInventoryReport = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardInventoryReport == null) {
                break missingId;
            }
            id = R.id.cardPSProfitReport;
            MaterialCardView cardPSProfitReport = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardPSProfitReport == null) {
                break missingId;
            }
            id = R.id.cardPersonsReport;
            MaterialCardView cardPersonsReport = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardPersonsReport == null) {
                break missingId;
            }
            id = R.id.errorInvoiceNotFound;
            LinearLayout errorInvoiceNotFound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (errorInvoiceNotFound == null) {
                break missingId;
            }
            id = R.id.etInvoiceNumber;
            TextInputEditText etInvoiceNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etInvoiceNumber == null) {
                break missingId;
            }
            id = R.id.layoutInvoiceResult;
            LinearLayout layoutInvoiceResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutInvoiceResult == null) {
                break missingId;
            }
            id = R.id.tillInvoiceNumber;
            TextInputLayout tillInvoiceNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tillInvoiceNumber == null) {
                break missingId;
            }
            id = R.id.tvProfit;
            TextView tvProfit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProfit == null) {
                break missingId;
            }
            // Reached only when all ten lookups returned non-null.
            return new FragmentReportsBinding((ScrollView) rootView, btnCalculateInvoice, cardGeneralReport, cardInventoryReport, cardPSProfitReport, cardPersonsReport, errorInvoiceNotFound, etInvoiceNumber, layoutInvoiceResult, tillInvoiceNumber, tvProfit);
        }
        // Turns the failing id into its full resource name so the message names the view rather
        // than an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
