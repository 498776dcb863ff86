package app.adapters;

import app.tasks.InventoryPickerBinding;

import com.google.android.material.card.MaterialCardView;

import base.ItemHolder;

/**
 * Holder whose item root is a MaterialCardView.
 */
public final class MaterialCardHolder extends ItemHolder {
    public final InventoryPickerBinding binding;

    public MaterialCardHolder(InventoryPickerBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
