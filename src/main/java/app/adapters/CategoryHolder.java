/*
 * Holds a SubscriptionBinding and passes its root, cast to CardView, to InvoiceItemHolder; a root
 * of another type throws ClassCastException.
 */
package app.adapters;

import androidx.cardview.widget.CardView;

import app.binding.SubscriptionBinding;

import app.recycler.InvoiceItemHolder;

public final class CategoryHolder extends InvoiceItemHolder {
    public final SubscriptionBinding binding;

    public CategoryHolder(SubscriptionBinding subscriptionBinding) {
        super((CardView) subscriptionBinding.root);
        this.binding = subscriptionBinding;
    }
}
