/*
 * Decides whether an invoice may be deleted and reports the outcome to the activity as a numeric
 * code. Blocking conditions are checked in order: remaining payments under a specific
 * remainingType, installment payments, a paid check, then the getInvoiceTotal flag. The first one
 * that holds sends codes 5 to 8 to deleteInvoiceContinuation on the main thread and stops.
 * Otherwise deleteInvoiceJob runs and code 9 follows. Any exception ends the flow with a toast
 * instead of a code.
 */
package app.ui

import android.widget.Toast
import ir.tortaren.savinhesab.InvoiceDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import y5.yb

internal suspend fun deleteInvoiceJob2(
    activity: InvoiceDetailActivity,
    id: Long
) {
    try {
        val invoice = activity.database.invoiceDao().getInvoiceDirect(id)
        val remainingPayments = activity.database.paymentDao().countRemainingPayments(id)
        if (remainingPayments > 0 && invoice.remainingType == "اعتباری") {
            withContext(Dispatchers.Main) {
                activity.deleteInvoiceContinuation(5)
            }
            return
        }
        // A null installmentId is looked up as 0, so the check depends on what
        // findInstallmentPayment(0) returns.
        val instId = invoice.installmentId ?: 0L
        val installmentPaymentCount = activity.database.installmentPaymentRepository().findInstallmentPayment(instId)
        if (installmentPaymentCount > 0) {
            withContext(Dispatchers.Main) { activity.deleteInvoiceContinuation(6) }
            return
        }
        val chId = invoice.checkId ?: 0L
        val c = activity.database.checkRepository().findCheck(chId)
        if (c?.status == "paid") {
            withContext(Dispatchers.Main) { activity.deleteInvoiceContinuation(7) }
            return
        } else {
            val paymentTotal = activity.database.invoiceDao().getInvoiceTotal(invoice.id)
            if (paymentTotal) {
                withContext(Dispatchers.Main) { activity.deleteInvoiceContinuation(8) }
                return
            }

            yb.b(activity.database) {
                activity.deleteInvoiceJob(chId,instId,id,activity)
            }

        }
        withContext(Dispatchers.Main) { activity.deleteInvoiceContinuation(9) }

    } catch (e: Exception) {
        // اگر خطایی در حذف رخ دهد
        withContext(Dispatchers.Main) {
            Toast.makeText(activity, "خطا در حذف فاکتور: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }
}
