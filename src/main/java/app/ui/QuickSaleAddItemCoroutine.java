/*
 * Opens the quantity sheet for a product on the quick sale screen, as a coroutine body. When an
 * existing invoice line is given, the sheet is prefilled from it; otherwise it starts from the
 * product's sale price and a quantity of one. InvoiceItemSaver, given the item, activity and
 * product, is passed as the sheet's callback. invoke builds a fresh copy through create and runs
 * it at once.
 */
package app.ui;

import ir.tortaren.savinhesab.QuickSaleActivity;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;
import ir.tortaren.savinhesab.model.Product;

import ba.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.dialog.QuantityDialogs;

import kotlin.coroutines.Continuation;

public final class QuickSaleAddItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuickSaleActivity $activity;
    public final InvoiceItemWithName $item;
    public final Product $product;
    public final double $secondRate;
    public final double $taxRate;
    public final double $thirdRate;

    public QuickSaleAddItemCoroutine(Product product, InvoiceItemWithName invoiceItemWithName, QuickSaleActivity quickSaleActivity, double d, double d2, double d3, Continuation continuation) {
        super(2, continuation);
        this.$product = product;
        this.$item = invoiceItemWithName;
        this.$activity = quickSaleActivity;
        this.$taxRate = d;
        this.$secondRate = d2;
        this.$thirdRate = d3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y5.bf.b(obj);
        Product product = this.$product;
        // A null product makes this a no-op that still returns Unit.
        if (product != null) {
            long salePrice = product.getSalePrice();
            InvoiceItemWithName invoiceItemWithName = this.$item;
            // With no item and a sale price of 25000, the sheet opens at 1.0 × 25000. With an item
            // of quantity 3 at 24000, it opens at 3 × 24000 and ignores the product's current
            // price.
            long unitPrice = invoiceItemWithName != null ? invoiceItemWithName.getUnitPrice() : salePrice;
            double quantity = invoiceItemWithName != null ? invoiceItemWithName.getQuantity() : 1.0d;
            long id = product.getId();
            // The product id, the false flag and the three rates are passed through unchanged. The
            // sheet is shown on the activity's fragment manager under the tag
            // "AddItemBottomSheet".
            QuantityDialogs.createDialog(id, quantity, unitPrice, false, this.$taxRate, this.$secondRate, this.$thirdRate, new InvoiceItemSaver(this.$item, this.$activity, product, 1)).show(this.$activity.getSupportFragmentManager(), "AddItemBottomSheet");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // create copies every captured value into a new instance, so each invoke runs on its own
        // object and this one is never re-entered.
        QuickSaleAddItemCoroutine coroutine = (QuickSaleAddItemCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuickSaleAddItemCoroutine(this.$product, this.$item, this.$activity, this.$taxRate, this.$secondRate, this.$thirdRate, continuation);
    }
}
