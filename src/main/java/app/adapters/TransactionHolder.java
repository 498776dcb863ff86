/*
 * An item holder whose root is the InventoryPickerBinding's root cast to CardView; it keeps the
 * binding for later binds.
 */
package app.adapters;

import app.tasks.InventoryPickerBinding;

import androidx.cardview.widget.CardView;

import base.ItemHolder;

public final class TransactionHolder extends ItemHolder {
    public final InventoryPickerBinding binding;

    public TransactionHolder(InventoryPickerBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
