/*
 * Inflates the activity_ps_profit layout and holds typed references to its LinearLayout root and
 * thirteen required child views. Both inflate overloads create the root and pass it to bind. bind
 * checks each child in a fixed order and throws on the first one missing, so every field of a
 * binding that bind returns is non-null. The constructor performs no lookup and stores only what
 * it is given.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ir.tortaren.savinhesab.R;

/**
 * View binding of activity_ps_profit (PSProfitActivity).
 */
public final class PSProfitBinding {
    /**
     * Root; bind casts rootView to LinearLayout, so a layout with another top element fails with a
     * ClassCastException.
     */
    public final LinearLayout root;
    /**
     * Both emptyView and contentView are required, so the layout must contain each of them
     * whichever one a screen shows.
     */
    public final TextView emptyView;
    public final LinearLayout contentView;
    public final TextView nameText;
    public final TextView averageCostText;
    public final TextView saleQuantityText;
    public final TextView saleReturnQuantityText;
    public final TextView purchaseQuantityText;
    public final TextView purchaseReturnQuantityText;
    public final TextView totalPurchaseText;
    public final TextView totalPurchaseReturnText;
    public final TextView totalSaleText;
    public final TextView totalSaleReturnText;
    public final TextView profitText;

    /**
     * Fourteen positional parameters, most of them TextView; two swapped TextView arguments
     * compile and show values in the wrong views. Adding a view needs a field, a parameter, an
     * assignment, a lookup block in bind and an argument in bind's constructor call.
     */
    public PSProfitBinding(LinearLayout root, TextView emptyView, LinearLayout contentView, TextView nameText, TextView averageCostText, TextView saleQuantityText, TextView saleReturnQuantityText, TextView purchaseQuantityText, TextView purchaseReturnQuantityText, TextView totalPurchaseText, TextView totalPurchaseReturnText, TextView totalSaleText, TextView totalSaleReturnText, TextView profitText) {
        this.root = root;
        this.emptyView = emptyView;
        this.contentView = contentView;
        this.nameText = nameText;
        this.averageCostText = averageCostText;
        this.saleQuantityText = saleQuantityText;
        this.saleReturnQuantityText = saleReturnQuantityText;
        this.purchaseQuantityText = purchaseQuantityText;
        this.purchaseReturnQuantityText = purchaseReturnQuantityText;
        this.totalPurchaseText = totalPurchaseText;
        this.totalPurchaseReturnText = totalPurchaseReturnText;
        this.totalSaleText = totalSaleText;
        this.totalSaleReturnText = totalSaleReturnText;
        this.profitText = profitText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the root's layout_ attributes have no parent type to be turned into
     * layout params.
     */
    public static PSProfitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PSProfitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater and attaches by hand below; the parent still gives the root
        // layout params of its type. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_ps_profit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after attaching, so a missing view throws after the root is already in the parent.
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches only the children of rootView; a null result breaks
     * out of the labelled block to the throw, and a view of the wrong type fails its cast with a
     * ClassCastException instead.
     */
    public static PSProfitBinding bind(View rootView) {
        // Set before each lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss: if emptyView and profitText
            // are both absent, the message names emptyView.
            id = R.id.emptyView;
            TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.contentView;
            LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.averageCostText;
            TextView averageCostText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (averageCostText == null) {
                break missingId;
            }
            id = R.id.saleQuantityText;
            TextView saleQuantityText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (saleQuantityText == null) {
                break missingId;
            }
            id = R.id.saleReturnQuantityText;
            TextView saleReturnQuantityText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (saleReturnQuantityText == null) {
                break missingId;
            }
            id = R.id.purchaseQuantityText;
            TextView purchaseQuantityText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (purchaseQuantityText == null) {
                break missingId;
            }
            id = R.id.purchaseReturnQuantityText;
            TextView purchaseReturnQuantityText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (purchaseReturnQuantityText == null) {
                break missingId;
            }
            id = R.id.totalPurchaseText;
            TextView totalPurchaseText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPurchaseText == null) {
                break missingId;
            }
            id = R.id.totalPurchaseReturnText;
            TextView totalPurchaseReturnText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPurchaseReturnText == null) {
                break missingId;
            }
            id = R.id.totalSaleText;
            TextView totalSaleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalSaleText == null) {
                break missingId;
            }
            id = R.id.totalSaleReturnText;
            TextView totalSaleReturnText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalSaleReturnText == null) {
                break missingId;
            }
            id = R.id.profitText;
            TextView profitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (profitText == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups returned non-null.
            return new PSProfitBinding((LinearLayout) rootView, emptyView, contentView, nameText, averageCostText, saleQuantityText, saleReturnQuantityText, purchaseQuantityText, purchaseReturnQuantityText, totalPurchaseText, totalPurchaseReturnText, totalSaleText, totalSaleReturnText, profitText);
        }
        // Turns the failing id into its full resource name so the message names the missing view
        // instead of an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
