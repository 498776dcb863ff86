/*
 * Runs one of two actions on a Product passed in as a Kotlin Function1 argument, with the action
 * chosen by a code fixed at construction. Code 0 opens DefineServiceActivity for the product's id.
 * Any other code asks for confirmation in a yes/no dialog. On yes, DialogConfirmHandler acts on
 * the product with the activity as context. Both paths return the Unit value.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import ir.tortaren.savinhesab.DefineServiceActivity;
import ir.tortaren.savinhesab.ServicesActivity;
import ir.tortaren.savinhesab.model.Product;

import unnamed.ConfirmDialogBuilder;

public final class ServiceActionListener implements kotlin.jvm.functions.Function1 {
    /**
     * 0 opens the edit screen; any other value asks to delete.
     */
    public final int action;
    public final ServicesActivity activity;

    public ServiceActionListener(ServicesActivity servicesActivity, int action) {
        this.action = action;
        this.activity = servicesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = v9.m_2.a;
        Context servicesActivity = this.activity;
        // The cast happens before the switch, so a non-Product argument throws before either
        // branch runs.
        Product product = (Product) obj;
        switch (this.action) {
            case 0: {
                // reading the static field makes sure ServicesActivity is initialised
                ka.h.e("service", product);
                servicesActivity.getClass();
                Intent intent = new Intent(servicesActivity, DefineServiceActivity.class);
                // The target activity receives only the product id under the "product_id" key, not
                // the product object.
                intent.putExtra("product_id", product.getId());
                servicesActivity.startActivity(intent);
                return unit;
            }
            default: {
                ka.h.e("service", product);
                ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(servicesActivity);
                dialogBuilder.title = "حذف";
                dialogBuilder.setMessage("آیا از حذف «" + product.getName() + "» مطمئن هستید؟");
                // Mode 9 of DialogConfirmHandler receives the activity and the product and runs
                // only on the positive button.
                DialogConfirmHandler deleteListener = new DialogConfirmHandler(9, servicesActivity, product);
                dialogBuilder.positiveText = "بله";
                dialogBuilder.positiveListener = deleteListener;
                dialogBuilder.negativeText = "خیر";
                // No handler is attached to the negative button.
                dialogBuilder.negativeListener = null;
                dialogBuilder.show();
                return unit;
            }
        }
    }
}
