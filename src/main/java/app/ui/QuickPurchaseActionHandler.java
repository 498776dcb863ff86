/*
 * Two-argument callback bound to the quick purchase screen, with the index fixed at construction
 * choosing the branch. Index 0 takes an InvoiceItemWithName and an Integer it ignores. It hands a
 * QuickPurchaseItemCoroutine carrying the activity, the item and the item's product id to va.y_2.s
 * with cb.d_2.X. Any other index takes a DialogInterface and finishes the activity.
 */
package app.ui;

import android.content.DialogInterface;

import ir.tortaren.savinhesab.QuickPurchaseActivity;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;

import app.tasks.QuickPurchaseItemCoroutine;

public final class QuickPurchaseActionHandler implements ja.p_2 {
    // 0 handles a chosen invoice item, otherwise closes the screen from a dialog
    public final int switching_field;
    public final QuickPurchaseActivity activity;

    public QuickPurchaseActionHandler(QuickPurchaseActivity quickPurchaseActivity, int i) {
        this.switching_field = i;
        this.activity = quickPurchaseActivity;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        kotlin.Unit unit = v9.m_2.a;
        switch (this.switching_field) {
            case 0: {
                InvoiceItemWithName item = (InvoiceItemWithName) obj;
                ((Integer) obj2).getClass();
                ka.h.e("item", item);
                long productId = item.getProductId();
                QuickPurchaseActivity quickPurchaseActivity = this.activity;
                androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.q0_2.e(quickPurchaseActivity);
                kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = va.h0_2.a;
                va.y_2.s(scope, cb.d_2.X, null, new QuickPurchaseItemCoroutine(quickPurchaseActivity, productId, item, null), 2);
                return unit;
            }
            default: {
                DialogInterface dialogInterface = (DialogInterface) obj;
                ((Integer) obj2).intValue();
                ka.h.e("<unused var>", dialogInterface);
                this.activity.finish();
                return unit;
            }
        }
    }
}
