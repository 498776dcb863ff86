/*
 * Holds an InventoryPickerBinding and passes its root, cast to CardView, to the s1_2 constructor.
 */
package app.adapters;

import app.tasks.InventoryPickerBinding;

import androidx.cardview.widget.CardView;

import k3.s1_2;

public final class ProductHolder extends s1_2 {
    public final InventoryPickerBinding binding;

    public ProductHolder(InventoryPickerBinding inventoryPickerBinding) {
        super((CardView) inventoryPickerBinding.root);
        this.binding = inventoryPickerBinding;
    }
}
