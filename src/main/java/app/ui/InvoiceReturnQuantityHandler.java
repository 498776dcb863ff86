/*
 * Applies a quantity edited for one line of a return invoice, after checking it against the
 * largest quantity that may be returned. It is a three-argument callback taking the new quantity,
 * a description and a unit price, and it is bound at construction to one activity, one
 * InvoiceItemWithName and that limit. Kind 0 serves PurchaseReturnActivity and also takes the new
 * unit price; any other kind serves SaleReturnActivity and keeps the item's price. On success the
 * item is changed in place, then mainInvoiceAdapter.c() and the activity's refresh() are called.
 */
package app.ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;

import ir.tortaren.savinhesab.PurchaseReturnActivity;
import ir.tortaren.savinhesab.SaleReturnActivity;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;

import app.ui2.ScreenController;

import kotlin.jvm.functions.Function3;

import ka.Intrinsics;

import kotlin.Unit;

public final class InvoiceReturnQuantityHandler implements Function3 {
        /**
         * Selects the activity type: 0 casts the activity to PurchaseReturnActivity and any other
         * value casts it to SaleReturnActivity, so a mismatch fails with ClassCastException on
         * invoke.
         */
        public final int kind;
        /**
         * This is the largest returnable quantity for this item. A value equal to it is accepted;
         * only a larger one is refused.
         */
        public final double limit;
        public final androidx.appcompat.app.AppCompatActivity activity;
        public final InvoiceItemWithName item;

        public InvoiceReturnQuantityHandler(double quantity, androidx.appcompat.app.AppCompatActivity activity, InvoiceItemWithName item, int index) {
            this.kind = index;
            this.limit = quantity;
            this.activity = activity;
            this.item = item;
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            int i = this.kind;
            Unit unit = Unit.INSTANCE;
            InvoiceItemWithName invoiceItemWithName = this.item;
            androidx.appcompat.app.AppCompatActivity appCompatActivity = this.activity;
            double d = this.limit;
            switch (i) {
                case 0:
                    PurchaseReturnActivity purchaseReturnActivity = (PurchaseReturnActivity) appCompatActivity;
                    double dDoubleValue = ((Double) obj).doubleValue();
                    String str = (String) obj2;
                    long jLongValue = ((Long) obj3).longValue();
                    Intrinsics.checkNotNullParameter("description", str);
                    // A refused quantity leaves the item untouched. The message embeds the limit
                    // as a double, so a limit of 3 is shown as 3.0.
                    if (dDoubleValue > d) {
                        ScreenController screenController = purchaseReturnActivity.binding;
                        if (screenController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Snackbar.make((CoordinatorLayout) screenController.host, "حداکثر تعداد قابل مرجوعی برای این کالا " + d + " است.", Snackbar.LENGTH_LONG).show();
                    } else {
                        invoiceItemWithName.setQuantity(dDoubleValue);
                        // The unit price is set before the total because the total is computed
                        // from getUnitPrice().
                        invoiceItemWithName.setUnitPrice(jLongValue);
                        // The cast truncates toward zero. Unit price 999 with quantity 0.5 gives
                        // 499.5 and stores 499, while 1500 with 2.5 gives exactly 3750.
                        invoiceItemWithName.setTotalPrice((long) (invoiceItemWithName.getUnitPrice() * dDoubleValue));
                        k3.j0_2 invoiceAdapter = purchaseReturnActivity.mainInvoiceAdapter;
                        if (invoiceAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainInvoiceAdapter");
                            throw null;
                        }
                        invoiceAdapter.c();
                        purchaseReturnActivity.refresh();
                    }
                    break;
                default:
                    SaleReturnActivity saleReturnActivity = (SaleReturnActivity) appCompatActivity;
                    double dDoubleValue2 = ((Double) obj).doubleValue();
                    String str2 = (String) obj2;
                    ((Long) obj3).getClass();
                    Intrinsics.checkNotNullParameter("description", str2);
                    if (dDoubleValue2 > d) {
                        ScreenController screenController2 = saleReturnActivity.binding;
                        if (screenController2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Snackbar.make((CoordinatorLayout) screenController2.host, "حداکثر تعداد قابل مرجوعی برای این کالا " + d + " است.", Snackbar.LENGTH_LONG).show();
                    } else {
                        invoiceItemWithName.setQuantity(dDoubleValue2);
                        invoiceItemWithName.setTotalPrice((long) (invoiceItemWithName.getUnitPrice() * dDoubleValue2));
                        k3.j0_2 invoiceAdapter2 = saleReturnActivity.mainInvoiceAdapter;
                        if (invoiceAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainInvoiceAdapter");
                            throw null;
                        }
                        invoiceAdapter2.c();
                        saleReturnActivity.refresh();
                    }
                    break;
            }
            return unit;
        }
    }
