/*
 * Holds a FormBinding whose root must be a MaterialCardView; that root is passed to
 * InvoiceItemHolder.
 */
package app.adapters;

import app.binding.FormBinding;

import com.google.android.material.card.MaterialCardView;

import app.recycler.InvoiceItemHolder;

public final class CustomerHolder extends InvoiceItemHolder {
    public final FormBinding binding;

    public CustomerHolder(FormBinding formBinding) {
        super((MaterialCardView) formBinding.root);
        this.binding = formBinding;
    }
}
