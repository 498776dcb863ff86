package app.ui

import y5.dd.c as performSuspending
import app.db.LedgerQuery
import app.tasks.ActionContinuation
import ir.tortaren.savinhesab.QuickSaleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

// quick sale activity
/**
 * Loads the payment of the current invoice from DB
 */
suspend fun QuickSaleActivity.loadPayment(): Any? =
    database.paymentDao().countRemainingPayments(invoiceId)

/**
 * Loads payments of this invoice from DB
 */
suspend fun QuickSaleActivity.loadInvoicePayments(): Any? =
    performSuspending(database.paymentDao().database, true, false, LedgerQuery(11, invoiceId))

/**
 * Loads the bank accounts for the card-payment list
 */
suspend fun QuickSaleActivity.loadItems() {
    // A one-time read, so accounts added later are not picked up here.
    val items = database.bankAccountDao().getAccounts()
    // The loaded list is handed to the main thread, since views may only be touched there.
    withContext(Dispatchers.Main, ActionContinuation(this, items, null, 29) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}
