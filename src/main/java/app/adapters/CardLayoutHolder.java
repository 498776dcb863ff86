/*
 * Wraps an InventoryPickerBinding as an s1_2 holder and keeps the binding. Its root must be a
 * CardView or the cast fails.
 */
package app.adapters;

import app.tasks.InventoryPickerBinding;

import androidx.cardview.widget.CardView;

import k3.s1_2;

public final class CardLayoutHolder extends s1_2 {
    public final InventoryPickerBinding binding;

    public CardLayoutHolder(InventoryPickerBinding inventoryPickerBinding) {
        super((CardView) inventoryPickerBinding.root);
        this.binding = inventoryPickerBinding;
    }
}
