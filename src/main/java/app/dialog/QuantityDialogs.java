package app.dialog;

import app.ui.AddProductBottomSheet;

/**
 * Builds the quantity/price sheet for an invoice line. The caller shows it.
 */
public final class QuantityDialogs {

    private QuantityDialogs() {
    }

    /**
     * noStockLimit skips the stock check (purchases, returns, edits). The three counts feed the
     * sheet's stock check: allowed = stock + savedQuantity - (cartQuantity - lineQuantity).
     */
    public static AddProductBottomSheet newInstance(long productId, double quantity, long unitPrice, boolean noStockLimit,
            double cartQuantity, double lineQuantity, double savedQuantity, ja.q_2 callback) {
        AddProductBottomSheet sheet = new AddProductBottomSheet();
        sheet.productId = productId;
        sheet.defaultQuantity = quantity;
        // the sheet keeps the starting price in this long field
        sheet.accountId = unitPrice;
        // The sheet's fields hold other values than their names suggest: editMode is noStockLimit,
        // unitPrice the cart quantity, quantity the line quantity and totalPrice the saved
        // quantity.
        sheet.editMode = noStockLimit;
        sheet.unitPrice = cartQuantity;
        sheet.quantity = lineQuantity;
        sheet.totalPrice = savedQuantity;
        sheet.callback = callback;
        return sheet;
    }

    public static AddProductBottomSheet createDialog(long productId, double quantity, long unitPrice, boolean noStockLimit,
            double cartQuantity, double lineQuantity, double savedQuantity, ja.q_2 callback) {
        // The same as newInstance with identical arguments.
        return newInstance(productId, quantity, unitPrice, noStockLimit, cartQuantity, lineQuantity, savedQuantity, callback);
    }

    /** The return screens' quantity handlers are plain Function3s. */
    public static AddProductBottomSheet newInstance(long productId, double quantity, long unitPrice, boolean noStockLimit,
            double cartQuantity, double lineQuantity, double savedQuantity, kotlin.jvm.functions.Function3 callback) {
        // The handler passes each call straight to callback.invoke.
        ja.q_2 handler = callback::invoke;
        return newInstance(productId, quantity, unitPrice, noStockLimit, cartQuantity, lineQuantity, savedQuantity, handler);
    }
}
