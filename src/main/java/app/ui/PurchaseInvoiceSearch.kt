package app.ui

import y5.dd.c as performSuspending
import e3.RecordLoader
import app.ui.PurchaseInvoicesLoadCoroutine as PurchaseListUpdateAction
import kotlinx.coroutines.CoroutineScope
import ir.tortaren.savinhesab.PurchaseInvoicesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// purchase invoices fragment
/**
 * Loads invoices that match the provided search term
 */
suspend fun PurchaseInvoicesFragment.loadPurchaseInvoices(keyword: String) {
    // The search reads inside a read-only transaction, and the results are then passed to the main
    // thread.
    val invoices = performSuspending(database.invoiceDao().database, true, false, RecordLoader(keyword, 8))
    // The list update runs on the main thread because it changes the fragment's views.
    withContext(Dispatchers.Main, PurchaseListUpdateAction(this, invoices as List<*>, null, 1) as suspend CoroutineScope.() -> Any?)
}

/**
 * First waits for user to stop typing
 * then loads invoices that match the provided search term
 */
suspend fun PurchaseInvoicesFragment.purchaseInvoiceSearch(keyword: String) {
    // Wait for user to stop typing
    delay(300)
    // Load the list in the IO dispatcher
    withContext(Dispatchers.IO) { loadPurchaseInvoices(keyword) }
}
