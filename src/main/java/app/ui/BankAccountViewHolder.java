/*
 * Keeps a FormBinding whose root, cast to MaterialCardView, becomes the row view handed to
 * InvoiceItemHolder.
 */
package app.ui;

import com.google.android.material.card.MaterialCardView;

import app.binding.FormBinding;

public final class BankAccountViewHolder extends app.recycler.InvoiceItemHolder {
    public final FormBinding binding;

    public BankAccountViewHolder(FormBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
