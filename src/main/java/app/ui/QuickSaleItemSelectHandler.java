/*
 * Provides two QuickSaleActivity callbacks that take two arguments, chosen by type. Type 0 passes
 * a tapped invoice item and its product id to editItem. Any other type treats the first argument
 * as a dialog and finishes the activity.
 */
package app.ui;

import android.content.DialogInterface;

import ir.tortaren.savinhesab.QuickSaleActivity;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;
import kotlin.jvm.functions.Function2;
import ka.Intrinsics;
import v9.Unit;

public final class QuickSaleItemSelectHandler implements Function2 {
    public final int type;
    public final QuickSaleActivity activity;

    public QuickSaleItemSelectHandler(QuickSaleActivity quickSaleActivity, int type) {
        this.type = type;
        this.activity = quickSaleActivity;
    }

    @Override // ja.Function2
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = Unit.a;
        switch (this.type) {
            case 0:
                InvoiceItemWithName invoiceItemWithName = (InvoiceItemWithName) obj;
                ((Integer) obj2).intValue();
                Intrinsics.e("item", invoiceItemWithName);
                this.activity.editItem(invoiceItemWithName.getProductId(), invoiceItemWithName);
                return unit;
            default:
                DialogInterface dialogInterface = (DialogInterface) obj;
                ((Integer) obj2).intValue();
                Intrinsics.e("<unused var>", dialogInterface);
                this.activity.finish();
                return unit;
        }
    }
}
