/*
 * Reads data for the activity's current invoice, taking the database and invoice id from the
 * activity on each call. Installments and checks are loaded through LedgerQuery transactions.
 */
package app.ui

import app.db.LedgerQuery
import app.util.RoomTransactions
import ir.tortaren.savinhesab.InvoiceDetailActivity
import ir.tortaren.savinhesab.data.AppDatabase

/**
 * Consultas de la factura abierta en InvoiceDetailActivity.
 */
internal class InvoiceDetailCoroutine2(private val activity: InvoiceDetailActivity) {
    private val db: AppDatabase get() = activity.database
    suspend fun loadTotal() = db.invoiceDao().getInvoiceTotal(activity.invoiceId)
    suspend fun loadDirect() = db.invoiceDao().getInvoiceDirect(activity.invoiceId)
    /**
     * Runs inside RoomTransactions.runSuspending on the payment DAO's database, and differs from
     * loadChecks only in the query code.
     */
    suspend fun loadInstallments() = RoomTransactions.runSuspending(db.paymentDao().database, true, false, LedgerQuery(10, activity.invoiceId))
    suspend fun loadItem() = db.invoiceItemDao().getItem(activity.invoiceId)
    suspend fun loadChecks() = RoomTransactions.runSuspending(db.paymentDao().database, true, false, LedgerQuery(9, activity.invoiceId))
}
