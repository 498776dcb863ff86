/*
 * Wraps an InventoryPickerBinding whose root is cast to MaterialCardView. It hands that root to
 * the app.recycler InvoiceItemHolder base and keeps the binding.
 */
package app.adapters;

import app.tasks.InventoryPickerBinding;

import com.google.android.material.card.MaterialCardView;

import app.recycler.InvoiceItemHolder;

public final class MaterialCardHolder extends InvoiceItemHolder {
    public final InventoryPickerBinding binding;

    public MaterialCardHolder(InventoryPickerBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
