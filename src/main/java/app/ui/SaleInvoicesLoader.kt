/*
 * Loads one page of sale invoices using the fragment's listLimit and listOffset and shows it on
 * Main. The background variant runs that same load on IO.
 */
package app.ui

import app.db.getInvoiceList
import ir.tortaren.savinhesab.SaleInvoicesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaleInvoicesFragment.loadSaleInvoices() {
    val invoices = database.invoiceDao().getInvoiceList(listLimit, listOffset)
    withContext(Dispatchers.Main) { showSaleInvoices(invoices) }
}

suspend fun SaleInvoicesFragment.loadSaleInvoicesInBackground() {
    withContext(Dispatchers.IO) { loadSaleInvoices() }
}
