/*
 * Each function undoes a saved invoice in the same order: delete its "invoice" transactions,
 * return item quantities to stock, then delete the items and the invoice row. The average variant
 * reads the items itself and writes recomputed product rows. The other takes its items from the
 * caller and uses adjustStock. Neither function opens a transaction.
 */
package app.ui

import ir.tortaren.savinhesab.InvoiceDetailActivity
import ir.tortaren.savinhesab.model.InvoiceItem

// Puts each item's quantity back into stock and recomputes the weighted average cost.
suspend fun revertInvoiceStockAverage(activity: InvoiceDetailActivity, invoiceId: Long) {
    activity.database.transactionRepository().deleteTransactionsByRelated(invoiceId, "invoice")
    val items = activity.database.invoiceItemDao().getItem(invoiceId)
    items.forEach { item ->
        val product = activity.database.productRepository().findById(item.productId)
        // Missing products, and products whose type is not "product", get no stock change. Their
        // items are still deleted below.
        if (product != null && product.type == "product") {
            val oldQty = product.stock
            val oldAvg = product.averageCost
            val newQty = oldQty + item.quantity
            // Example: stock 10 at average 5 plus an item of 2 at unitPrice 8 gives newQty 12 and
            // newAvg (50+16)/12 = 5.5. A total of zero or less sets the average to 0 instead of
            // dividing.
            val newAvg = if (newQty > 0.0) {
                ((oldQty * oldAvg) + (item.quantity * item.unitPrice)) / newQty
            } else 0.0
            activity.database.productRepository().saveProduct(
                product.copy(stock = newQty, averageCost = newAvg),
            )
        }
    }
    activity.database.invoiceItemDao().deleteItem(invoiceId)
    activity.database.invoiceDao().deleteInvoiceById(invoiceId)
}

/**
 * Stock is restored from the caller's list through adjustStock. No product type check or average
 * recalculation happens here.
 */
suspend fun revertInvoiceStock(activity: InvoiceDetailActivity, invoiceId: Long, items: List<InvoiceItem>) {
    activity.database.transactionRepository().deleteTransactionsByRelated(invoiceId, "invoice")
    items.forEach { item ->
        activity.database.productRepository().adjustStock(item.productId, item.quantity)
    }
    activity.database.invoiceItemDao().deleteItem(invoiceId)
    activity.database.invoiceDao().deleteInvoiceById(invoiceId)
}
