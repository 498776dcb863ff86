/*
 * Reads one page of purchase invoices on the IO dispatcher, using the fragment's current pageSize
 * and offset, then passes the list to PurchaseInvoicesLoadCoroutine on the main thread.
 */
package app.ui

import app.db.getPurchaseInvoicesList
import ir.tortaren.savinhesab.PurchaseInvoicesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseInvoicesLoader(private val fragment: PurchaseInvoicesFragment) {

    suspend fun load() {
        withContext(Dispatchers.IO) { loadInvoices() }
    }

    private suspend fun loadInvoices() {
        val data = fragment.database.invoiceDao().getPurchaseInvoicesList(fragment.pageSize, fragment.offset)
        withContext(Dispatchers.Main, PurchaseInvoicesLoadCoroutine(fragment, data, null, 0) as suspend CoroutineScope.() -> Any?)
    }
}
