/*
 * Tied to a RecordAdapter and one supplier. Code 0 invokes firstAction and code 1 invokes
 * secondAction, both cast to SupplierActions, while any other code takes the thirdAction path
 * instead.
 */
package app.adapters;

import android.view.View;

import ir.tortaren.savinhesab.model.Supplier;

import app.ui.ActionHandler;
import app.ui.HandlerHolder;
import app.ui.SupplierActions;

public final class SupplierClickListener implements View.OnClickListener {

    public final int action;
    public final RecordAdapter owner;
    public final Supplier supplier;

    public SupplierClickListener(RecordAdapter recordAdapter, Supplier supplier, int i) {
        this.action = i;
        this.owner = recordAdapter;
        this.supplier = supplier;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Supplier supplier = this.supplier;
        RecordAdapter recordAdapter = this.owner;
        switch (i) {
            case 0:
                SupplierActions supplierActions = (SupplierActions) recordAdapter.firstAction;
                supplierActions.invoke(supplier);
                break;
            case 1:
                SupplierActions supplierActions2 = (SupplierActions) recordAdapter.secondAction;
                supplierActions2.invoke(supplier);
                break;
            default:
                // On that path, each click builds a new ActionHandler tagged 6 with this adapter
                // and passes it, together with the supplier, to the third action's b method.
                ActionHandler actionHandler = new ActionHandler(6, recordAdapter);
                ((HandlerHolder) recordAdapter.thirdAction).b(supplier, actionHandler);
                break;
        }
    }
}
