/*
 * Deletes an invoice and undoes its effects on stock and costing. Related "invoice" transactions
 * are removed first. Then, for each item, the product's weighted average cost is recomputed
 * without that item, the stock is updated by the item quantity, and a stock log matched by product
 * and invoice date is reverted when one exists. Finally any linked check and installment records
 * are deleted, then the items, then the invoice row itself.
 */
package app.ui

import androidx.sqlite.db.SupportSQLiteDatabase
import y5.RoomTransactions
import ir.tortaren.savinhesab.InvoiceDetailActivity
import ir.tortaren.savinhesab.model.Product

suspend fun deleteInvoiceCoroutine(activity: InvoiceDetailActivity, invId: Long) {
    activity.database.transactionRepository().deleteTransactionsByRelated(invId, "invoice")
    val inv = activity.database.invoiceDao().getInvoiceDirect(invId)
    val items = activity.database.invoiceItemDao().getItem(invId)
    for (item in items) {
        val productRepo = activity.database.productRepository()
        val product = RoomTransactions.execute(productRepo.database, true, false, object : Function1<Any?, Product> {
            override fun invoke(db: Any?) = productRepo.getProductDirect(item.productId)
        })
        val oldAvg = product.averageCost
        // Stock as it was before this item was counted in; for example, stock 10 with an item
        // quantity of 4 gives 6.
        val oldStock = product.stock - item.quantity
        // Takes this item's purchase back out of the weighted average cost
        val newAvg = if (oldStock > 0) (((item.quantity + oldStock) * oldAvg) - (item.quantity * item.unitPrice)) / oldStock else 0.0
        RoomTransactions.execute(productRepo.database, false, true, object : Function1<Any?, Unit> {
            override fun invoke(db: Any?) { productRepo.updateAverageCost(newAvg, item.productId) }
        })
        RoomTransactions.execute(productRepo.database, false, true, object : Function1<Any?, Unit> {
            override fun invoke(db: Any?) { productRepo.updateStock(item.quantity, item.productId) }
        })
        // A missing invoice falls back to date 0 for the log lookup.
        val invDate = inv?.date ?: 0L
        val itemDao = activity.database.invoiceItemDao()
        val logId = RoomTransactions.execute(itemDao.database, true, false, object : Function1<Any?, Long> {
            override fun invoke(db: Any?) = itemDao.getLogId(item.productId, invDate)
        })
        // A log id of zero or less means no matching stock log, so there is nothing to revert.
        if (logId > 0L) {
            val productRepo = activity.database.productRepository()
            RoomTransactions.execute(productRepo.database, false, true, object : Function1<Any?, Unit> {
                override fun invoke(db: Any?) { productRepo.revertStockForSale(logId, item.productId) }
            })
        }
    }
    // The invoice must exist here; a null invoice throws at this point.
    val checkId = inv!!.checkId ?: 0L
    if (checkId > 0L) activity.database.checkRepository().deleteCheck(checkId)
    // A zero or null installment id means no installment plan is linked.
    val installmentId = inv.installmentId ?: 0L
    if (installmentId > 0L) {
        activity.database.installmentDao().deleteByPlanId(installmentId)
        activity.database.installmentLedger().deleteById(installmentId)
    }
    // Items are deleted before the invoice row they belong to.
    activity.database.invoiceItemDao().deleteItem(invId)
    activity.database.invoiceDao().deleteInvoiceById(invId)
}
