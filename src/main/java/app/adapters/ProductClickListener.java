/*
 * Click listener for one product row: mode 0 invokes the owner's onItemClick with the product, and
 * any other mode invokes onActionClick. Both fields are read and cast to ProductActionHandler at
 * click time.
 */
package app.adapters;

import android.view.View;

import ir.tortaren.savinhesab.model.Product;

import app.ui.ProductActionHandler;

public final class ProductClickListener implements View.OnClickListener {
    public final MultiTypeListAdapter owner;
    public final Product product;
    public final int mode;

    public ProductClickListener(MultiTypeListAdapter owner, Product product, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((ProductActionHandler) this.owner.onItemClick).invoke(this.product);
                return;
            default:
                ((ProductActionHandler) this.owner.onActionClick).invoke(this.product);
                return;
        }
    }
}
