package app.adapters;

import androidx.cardview.widget.CardView;

import app.subscription.SubscriptionBinding;

import k3.s1_2;

/**
 * Wraps a SubscriptionBinding; its root must be a CardView or the constructor throws
 * ClassCastException.
 */
public final class CategoryHolder extends s1_2 {
    public final SubscriptionBinding binding;

    public CategoryHolder(SubscriptionBinding subscriptionBinding) {
        super((CardView) subscriptionBinding.root);
        this.binding = subscriptionBinding;
    }
}
