/*
 * Forwards a product to its MultiTypeListAdapter's callbacks: code 0 calls the edit callback and
 * any other code the delete callback.
 */
package app.adapters;

import android.view.View;

import ir.tortaren.savinhesab.model.Product;

import app.ui.ServiceActionListener;

public final class ProductClickListener2 implements View.OnClickListener {

    public final int action;
    public final MultiTypeListAdapter owner;
    public final Product product;

    public ProductClickListener2(MultiTypeListAdapter multiTypeListAdapter, Product product, int i) {
        this.action = i;
        this.owner = multiTypeListAdapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Product product = this.product;
        MultiTypeListAdapter multiTypeListAdapter = this.owner;
        switch (i) {
            case 0:
                ((ServiceActionListener) multiTypeListAdapter.editCallback).invoke(product);
                break;
            default:
                ((ServiceActionListener) multiTypeListAdapter.deleteCallback).invoke(product);
                break;
        }
    }
}
