/*
 * Wraps one database lookup by a single id as a suspending function of a coroutine scope. The
 * variant picks which query runs.
 */
package app.ui

import ir.tortaren.savinhesab.PurchaseReturnActivity

class PurchaseReturnQuery<T>(
    private val activity: PurchaseReturnActivity,
    private val invoiceId: Long,
    private val variant: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> T {
    // The loaders build it as (screen, id, null, variant) and run it with withContext.
    constructor(activity: PurchaseReturnActivity, invoiceId: Long, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, variant: Int) :
        this(activity, invoiceId, variant)
    /**
     * The scope is ignored and the cast is unchecked. T must match what the chosen branch returns,
     * or the failure shows up only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): T = run() as T

    suspend fun run(): Any? {
        // The same invoiceId goes to every branch, so for 0 it must be a supplier id; 1 and 2 have
        // their own queries, and any other value, negatives included, falls to the item lookup.
        return when (variant) {
            0 -> activity.database.supplierRepository().findSupplierById(invoiceId)
            1 -> activity.database.paymentDao().getInvoicePayments(invoiceId)
            2 -> activity.database.invoiceDao().getInvoiceDirect(invoiceId)
            else -> activity.database.invoiceItemDao().getItem(invoiceId)
        }
    }
}
