package ui

import ir.tortaren.savinhesab.InvoiceDetailActivity
import ir.tortaren.savinhesab.model.InvoicePayment
import kotlinx.coroutines.CoroutineScope

// Blocks of the invoice detail screen that ActionCoroutine2 runs (kinds 20 and 21).

/** Takes a remainder payment back: its row, its ledger row, and the amount onto invoices.remaining. */
class DataTask(private val activity: InvoiceDetailActivity, private val payment: InvoicePayment, private val kind: Int) :
    suspend () -> Unit {
    override suspend fun invoke() {
        val db = activity.database
        db.paymentDao().deletePaymentById(payment.id)
        // The ledger row is found by invoice id, amount and date, not by payment id.
        db.transactionRepository().deletePaymentTransaction(payment.invoiceId, payment.amount, payment.date)
        val invoice = db.invoiceDao().getInvoiceDirect(payment.invoiceId)
        // The amount is added back to remaining. For example, remaining 300 with a payment of 200
        // becomes 500.
        db.invoiceDao().updateInvoice(invoice.copy(remaining = invoice.remaining + payment.amount))
    }
}

/** Whether a return invoice refers to the shown invoice. */
class DetailQueryTask(private val activity: InvoiceDetailActivity, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = activity.database.invoiceDao().getInvoiceTotal(activity.invoiceId)
}
