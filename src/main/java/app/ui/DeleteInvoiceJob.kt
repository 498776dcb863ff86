/*
 * Deletes an invoice and what hangs off it: a linked check and its log, related transactions and
 * per-item product updates, then the items and the invoice row.
 */
package app.ui

import ir.tortaren.savinhesab.InvoiceDetailActivity

suspend fun InvoiceDetailActivity.deleteInvoice(id: Long, parentId: Long, paymentId: Long) {
    if (paymentId > 0) {
        database.paymentRepository().getInvoicePayments(paymentId)
    }
    // A parentId of zero or less means no linked check, so the check and log deletions are
    // skipped.
    if(parentId > 0) {
        database.checkRepository().deleteCheck(parentId)
        database.checkLogRepository().deleteByCheckId(parentId)

    }
    database.transactionRepository().clearTransactionsByRelated(id, "invoice" )

    val items = database.invoiceItemDao().getItem(id)

    // Return each item's quantity to stock and update the product with the item total at the invoice date
    items.forEach {
        database.productRepository().adjustStock(it.quantity, it.productId)
        // The invoice row is re-read for each item to get its date, so it must still exist here;
        // that is why deleteInvoiceById runs last.
        val purchaseTotal = database.invoiceItemDao().getItemTotal(it.productId, database.invoiceDao().getInvoiceDirect(id).date)
        if (purchaseTotal > 0) {
            database.productRepository().existsWithProducts(purchaseTotal, it.productId)
        }
    }

    database.invoiceItemDao().deleteItems(id)

    database.invoiceDao().deleteInvoiceById(id)
}
