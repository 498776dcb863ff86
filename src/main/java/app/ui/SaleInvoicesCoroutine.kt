/*
 * Loads sale invoices of one type and shows them. A non-zero step first waits 300 ms, then reruns
 * itself with step 0 on the IO dispatcher. Step 0 queries the database and hands the list to the
 * fragment on the main thread.
 */
package app.ui

import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.RoomTransactions
import app.db.searchSaleInvoices
import ir.tortaren.savinhesab.SaleInvoicesFragment
import ir.tortaren.savinhesab.model.Invoice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun saleInvoicesCoroutine(fragment: SaleInvoicesFragment, type: String, step: Int) {
    if (step != 0) {
        // Waits briefly before loading
        delay(300)
        // Passing step 0 makes the rerun take the load branch, so the delay happens only once.
        withContext(Dispatchers.IO) { saleInvoicesCoroutine(fragment, type, 0) }
    } else {
        val dao = fragment.database.invoiceDao()
        val list = dao.searchSaleInvoices(type)
        // The fragment is updated on the main dispatcher, even though the query may have run on
        // IO.
        withContext(Dispatchers.Main) { fragment.showInvoices(list) }
    }
}
