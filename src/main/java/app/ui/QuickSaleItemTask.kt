/*
 * Reads the product and any quantity already on the invoice, then hands them with the price,
 * discount and item to QuickSaleAddItemCoroutine on the main thread.
 */
package app.ui

import ir.tortaren.savinhesab.QuickSaleActivity
import ir.tortaren.savinhesab.model.InvoiceItemWithName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuickSaleItemTask(
    private val activity: QuickSaleActivity,
    private val productId: Long,
    private val item: InvoiceItemWithName?,
    private val unitPrice: Double,
    private val discount: Double
) {
    suspend fun run() {
        // An invoiceId of zero or less gives an old quantity of 0.0 without querying the database,
        // and a null result from the DAO also becomes 0.0.
        val oldQty = if (activity.invoiceId > 0) activity.database.invoiceItemDao().getProductQuantity(activity.invoiceId, productId) ?: 0.0 else 0.0
        val product = activity.database.productRepository().findById(productId)
        // Only this step switches to Main, while both reads above run on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            QuickSaleAddItemCoroutine(product, item, activity, unitPrice, discount, oldQty, null).invokeSuspend(Unit)
        }
    }
}
