/*
 * Acts on a product from the products list, with the kind choosing the action. Kind 0 opens
 * DefineProductActivity with the product's id as product_id through the activity's
 * editProductLauncher. Any other kind shows a delete confirmation whose positive button is a
 * DialogConfirmHandler holding kind 7, the activity and the product.
 */
package app.ui;

import android.content.Intent;

import ir.tortaren.savinhesab.DefineProductActivity;
import ir.tortaren.savinhesab.ProductsActivity;
import ir.tortaren.savinhesab.model.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ConfirmDialogBuilder;

// kind 0 opens the product for editing, any other kind asks before deleting it
public final class ProductActionHandler implements Function1 {
    public final int kind;
    public final ProductsActivity activity;

    public ProductActionHandler(ProductsActivity productsActivity, int i) {
        this.kind = i;
        this.activity = productsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ProductsActivity productsActivity = this.activity;
        // The argument is cast to Product for both kinds, so any other type throws
        // ClassCastException.
        Product product = (Product) obj;
        switch (this.kind) {
            case 0:
                Intent intent = new Intent(productsActivity, DefineProductActivity.class);
                intent.putExtra("product_id", product.getId());
                // Unlike the income handler, this uses a registered result launcher, so the
                // outcome comes back to ProductsActivity's callback for that launcher.
                productsActivity.editProductLauncher.launch(intent);
                return unit;
            default:
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(productsActivity);
                confirmDialogBuilder.title = "حذف";
                confirmDialogBuilder.setMessage("آیا از حذف «" + product.getName() + "» مطمئن هستید؟");
                // The handler holds the activity and the tapped product, and the positive button
                // runs it.
                DialogConfirmHandler handler = new DialogConfirmHandler(7, productsActivity, product);
                confirmDialogBuilder.positiveText = "بله";
                confirmDialogBuilder.positiveListener = handler;
                confirmDialogBuilder.negativeText = "خیر";
                confirmDialogBuilder.negativeListener = null;
                confirmDialogBuilder.show();
                return unit;
        }
    }
}
