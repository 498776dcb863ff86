/*
 * Loads a purchase or sale return invoice for display: the invoice, its return history and its
 * items are fetched on the IO dispatcher, each item is paired with its product's name and unit
 * into C0, and the result is shown on the main thread. The two functions differ only in activity
 * type.
 */
package app.ui

import ir.tortaren.savinhesab.PurchaseReturnActivity
import ir.tortaren.savinhesab.SaleReturnActivity
import ir.tortaren.savinhesab.model.InvoiceItemWithName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ----------------- منطق مشترک فاکتور مرجوعی -----------------
suspend fun loadPurchaseReturn(activity: PurchaseReturnActivity, invoiceId: Long) {
    // The three loads run one after another, not in parallel.
    val invoice = withContext(Dispatchers.IO) { activity.loadInvoice(invoiceId) }
    val history = withContext(Dispatchers.IO) { activity.loadReturnHistory(invoiceId) }
    val items = withContext(Dispatchers.IO) { activity.loadInvoiceItems(invoiceId) }

    // Clearing first keeps a repeated load from appending the items twice.
    activity.C0.clear()
    items.forEach { item ->
        activity.x0[item.id] = item.quantity
        // Each item makes its own IO switch, so load time grows with item count.
        val product = withContext(Dispatchers.IO) { activity.loadProduct(item) }
        activity.C0.add(
            InvoiceItemWithName(
                item.id, item.invoiceId, item.productId, item.quantity,
                unitPrice = item.unitPrice,
                totalPrice = item.totalPrice,
                cogs = item.cogs,
                productName = product?.name ?: "نامشخص",
                productVahed = product?.vahed ?: ""
            )
        )
    }

    // Display happens only after every item has been added.
    withContext(Dispatchers.Main) { activity.showInvoice(invoice, history) }
}

/**
 * Same steps as loadPurchaseReturn, for sale returns.
 */
suspend fun loadSaleReturn(activity: SaleReturnActivity, invoiceId: Long) {
    val invoice = withContext(Dispatchers.IO) { activity.loadInvoice(invoiceId) }
    val history = withContext(Dispatchers.IO) { activity.loadReturnHistory(invoiceId) }
    val items = withContext(Dispatchers.IO) { activity.loadInvoiceItems(invoiceId) }

    activity.C0.clear()
    items.forEach { item ->
        activity.x0[item.id] = item.quantity
        val product = withContext(Dispatchers.IO) { activity.loadProduct(item) }
        activity.C0.add(
            InvoiceItemWithName(
                item.id, item.invoiceId, item.productId, item.quantity,
                unitPrice = item.unitPrice,
                totalPrice = item.totalPrice,
                cogs = item.cogs,
                productName = product?.name ?: "نامشخص",
                productVahed = product?.vahed ?: ""
            )
        )
    }

    withContext(Dispatchers.Main) { activity.showInvoice(invoice, history) }
}
