/*
 * Row holder for a SubscriptionBinding whose card, cast to CardView, becomes the item view; the
 * binding is kept for filling the row.
 */
package app.adapters;

import androidx.cardview.widget.CardView;

import app.binding.SubscriptionBinding;

import app.recycler.InvoiceItemHolder;

public final class PersonBillViewHolder extends InvoiceItemHolder {
    public final SubscriptionBinding binding;

    public PersonBillViewHolder(SubscriptionBinding subscriptionBinding) {
        super((CardView) subscriptionBinding.card);
        this.binding = subscriptionBinding;
    }
}
