/*
 * Decides on a background coroutine whether an invoice can be deleted, checking its items,
 * payments, installment and check before acting on the Main dispatcher. If no product ids remain
 * after k_2.r, the invoice is deleted at once. Otherwise each blocking condition stops the check
 * with its own InvoiceDeleteContinuation variant. If nothing blocks, the duplicate and total
 * lookups are passed to InvoiceActionCoroutine, and any exception shows an error dialog.
 */
package app.ui

import ir.tortaren.savinhesab.InvoiceDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ConfirmDialogBuilder
import w9.k_2

suspend fun checkInvoiceDelete(activity: InvoiceDetailActivity, invoiceId: Long) {
    try {
        val database = activity.database
        val items = database.invoiceItemDao().getItem(invoiceId)
        val productIds = k_2.r(items.map { it.productId })
        if (productIds.isEmpty()) {
            // This delete runs without switching dispatcher, unlike the other outcomes.
            InvoiceDetailActivity.deleteInvoice(activity, invoiceId)
            return
        }
        val invoice = database.invoiceDao().getInvoiceDirect(invoiceId)
        val remainingPayments = database.paymentDao().countRemainingPayments(invoiceId).toInt()
        // Remaining payments block deletion only when remainingType equals that literal label;
        // other types fall through to the next check.
        if (remainingPayments > 0 && invoice.remainingType == "اعتباری") {
            withContext(Dispatchers.Main, InvoiceDeleteContinuation(activity, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            return
        }
        // A null installmentId is queried as 0L, so the result then depends on what the DAO
        // returns for that id.
        val installmentPayments = database.installmentDao().findInstallmentPayment(invoice.installmentId ?: 0L).toInt()
        if (installmentPayments > 0) {
            withContext(Dispatchers.Main, InvoiceDeleteContinuation(activity, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            return
        }
        val check = database.checkDao().findCheck(invoice.checkId ?: 0L)
        // A missing check gives null, which never equals "paid", so it does not block.
        if (check?.status == "paid") {
            withContext(Dispatchers.Main, InvoiceDeleteContinuation(activity, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            return
        }
        val isDuplicate = database.invoiceDao().existsWithProducts(invoice.date, productIds)
        val isReturned = database.invoiceDao().getInvoiceTotal(invoice.id)
        withContext(Dispatchers.Main, InvoiceActionCoroutine(isDuplicate, activity, isReturned, invoiceId, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { ConfirmDialogBuilder(activity).run {
            title = "خطا"
            message = "خطا در بررسی وضعیت فاکتور"
            button = "باشه"
            listener = null
            show()
        } }
    }
}
