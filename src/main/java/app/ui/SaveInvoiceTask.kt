/*
 * Deletes an invoice unless existsWithProducts, given the invoice date and its product ids,
 * reports a match. In that case the block is shown on the main thread. Otherwise the stock
 * reversal runs in one Room transaction and success is reported. Any exception ends in the error
 * callback.
 */
package app.ui

import androidx.room.withTransaction
import ir.tortaren.savinhesab.InvoiceDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveInvoiceTask(activity: InvoiceDetailActivity, invoiceId: Long) {
    try {
        val items = activity.database.invoiceItemDao().getItem(invoiceId)
        val productIds = w9.k_2.r(items.map { it.productId })
        val invoice = activity.database.invoiceDao().getInvoiceDirect(invoiceId)
        val hasProducts = activity.database.invoiceDao().existsWithProducts(invoice.date, productIds)
        if (hasProducts) {
            withContext(Dispatchers.Main) { activity.showInvoiceDeleteBlocked() }
            return
        }
        // The transaction makes the deletes and stock updates commit together or roll back
        // together. A failure reaches the catch below.
        activity.database.withTransaction {
            revertInvoiceStockAverage(activity, invoiceId)
        }
        withContext(Dispatchers.Main) { activity.onInvoiceDeleted() }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { activity.showInvoiceDeleteError(e) }
    }
}
