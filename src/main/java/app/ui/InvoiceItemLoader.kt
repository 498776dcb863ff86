/*
 * Loads a saved invoice and its items for the quick-sale screen, then hands everything to the UI
 * on the main thread. The invoice, the extra list and the item list come from three sequential
 * QuickSaleQuery calls on the IO dispatcher. Each item is then paired with its looked-up product
 * name and vahed. InvoiceTask runs with the invoice before the main-thread update receives both
 * the raw and the named item lists.
 */
package app.ui

import app.tasks.InvoiceTask
import app.tasks.ProductLookupTask
import ir.tortaren.savinhesab.QuickSaleActivity
import ir.tortaren.savinhesab.model.Invoice
import ir.tortaren.savinhesab.model.InvoiceItem
import ir.tortaren.savinhesab.model.InvoiceItemWithName
import ir.tortaren.savinhesab.model.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InvoiceItemLoader(
    private val activity: QuickSaleActivity,
    private val invoiceId: Long
) {
    suspend operator fun invoke() {
        // Each withContext finishes before the next query starts. A result of the wrong type
        // throws at the cast.
        val invoice = withContext(Dispatchers.IO) { QuickSaleQuery(activity, invoiceId, 5)() } as Invoice
        val extraItems = withContext(Dispatchers.IO) { QuickSaleQuery(activity, invoiceId, 4)() } as List<*>
        val items = withContext(Dispatchers.IO) { QuickSaleQuery(activity, invoiceId, 6)() } as List<InvoiceItem>
        val namedItems = ArrayList<InvoiceItemWithName>()
        for (item in items) {
            // Lookups run one after another, one IO switch per item.
            val product = withContext(Dispatchers.IO) { ProductLookupTask(activity, item, 29)() } as Product?
            namedItems.add(
                InvoiceItemWithName(
                    item.id,
                    item.invoiceId,
                    item.productId,
                    item.quantity,
                    unitPrice = item.unitPrice,
                    totalPrice = item.totalPrice,
                    cogs = item.cogs,
                    productName = product?.name ?: "نامشخص",
                    productVahed = product?.vahed ?: ""
                )
            )
        }
        // This completes before the UI update below starts.
        withContext(Dispatchers.IO) { InvoiceTask(invoice, activity, 17)() }
        withContext(Dispatchers.Main) {
            QuickSaleUiUpdate(activity, invoice, extraItems, namedItems, items, 2)()
        }
    }
}
