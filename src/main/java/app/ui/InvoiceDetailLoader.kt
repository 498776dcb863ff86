/*
 * Gathers what the invoice detail screen needs for activity.invoiceId and hands it to the activity
 * on Main. A product count is read first and stored on the activity. Five independent queries then
 * run concurrently on IO and are awaited one by one. Item rows are joined with product names, and
 * a single showInvoiceDetail call delivers the results.
 */
package app.ui

import ir.tortaren.savinhesab.InvoiceDetailActivity
import ir.tortaren.savinhesab.model.InvoiceItemWithName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadInvoiceDetail(activity: InvoiceDetailActivity) {
    // This finishes before the async queries start, so hasProducts is already set when
    // showInvoiceDetail runs.
    activity.hasProducts = withContext(Dispatchers.IO) {
        activity.database.productDao().countProductsByCompany(activity.invoiceId)
    }

    // These async blocks are children of this scope, so if one fails, its await throws and the
    // scope cancels the others.
    val invoiceDeferred  = async(Dispatchers.IO) { activity.database.invoiceDao().findById(activity.invoiceId) }
    val itemsDeferred    = async(Dispatchers.IO) { activity.database.invoiceItemDao().allForInvoice(activity.invoiceId) }
    val bankInnerDeferred = async(Dispatchers.IO) {
        activity.database.bankTransactionDao().sumAmountByInvoiceAndBank(activity.invoiceId)
    }
    val totalsDeferred   = async(Dispatchers.IO) { activity.database.invoiceDao().totalsFor(activity.invoiceId) }
    val banksDeferred    = async(Dispatchers.IO) { activity.database.bankAccountDao().allAccounts() }

    val invoice        = invoiceDeferred.await()
    val items          = itemsDeferred.await()
    val allBankInnerFlows = bankInnerDeferred.await()
    val totalsAfter    = totalsDeferred.await()
    // Bank accounts keyed by their id
    val allBanks       = banksDeferred.await().associateBy { it.id }

    // This runs on the caller's context, not IO, with one findById per item. A missing product
    // yields the fallback label and an empty vahed instead of failing.
    val itemsWithNames = items.map { item ->
        val product = activity.database.productDao().findById(item.productId)
        InvoiceItemWithName(
            id           = item.id,
            invoiceId    = item.invoiceId,
            productId    = item.productId,
            quantity     = item.quantity,
            description  = item.description,
            unitPrice    = item.unitPrice,
            totalPrice   = item.totalPrice,
            productName  = product?.name  ?: "نامشخص",
            productVahed = product?.vahed ?: ""
        )
    }

    // Only the UI hand-off runs on Main, after all queries have finished.
    withContext(Dispatchers.Main) {
        activity.showInvoiceDetail(
            invoice           = invoice,
            allBankInnerFlows = allBankInnerFlows,
            allBanks          = allBanks,
            totalsAfter       = totalsAfter,
            items             = itemsWithNames
        )
    }
}
