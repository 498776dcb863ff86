/*
 * Sums a date range's invoice items into sales, returns and cost of goods, then hands sales,
 * returns and profit to BalanceUpdateCoroutine on the main thread. Items are read on the IO
 * dispatcher, and any exception goes instead to ActionContinuation on the main thread.
 */
package app.ui

import app.db.getInvoiceTypeSync
import app.tasks.ActionContinuation
import kotlinx.coroutines.CoroutineScope
import ir.tortaren.savinhesab.DashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DashboardProfitJob(
    private val fragment: DashboardFragment,
    private val fromDate: Long,
    private val toDate: Long
) {
    suspend fun run() {
        try {
            val invoices = withContext(Dispatchers.IO) {
                fragment.queryInvoiceItems(fromDate, toDate)
            }

            var sales = 0L
            var cogs = 0L
            var returns = 0L

            invoices.forEach { inv ->
                val type = fragment.database.invoiceDao().getInvoiceTypeSync(inv.invoiceId.toInt())
                // Only "sale" and "sale_return" count; any other type leaves every total
                // unchanged.
                when (type) {
                    "sale" -> { sales += inv.totalPrice; cogs += inv.cogs }
                    "sale_return" -> { returns += inv.totalPrice; cogs -= inv.cogs }
                }
            }

            // Returned cost is already taken out of cogs, so sales 1000, returns 200 and cogs 600
            // less 100 returned give a profit of 300.
            val profit = sales - returns - cogs
            withContext(Dispatchers.Main, BalanceUpdateCoroutine(fragment, ka.m_2().also { it.V = sales }, ka.m_2().also { it.V = returns }, profit, null) as suspend CoroutineScope.() -> Any?)

        } catch (e: Exception) {
            withContext(Dispatchers.Main, ActionContinuation(fragment, e, null, 14) as suspend CoroutineScope.() -> Any?)
        }
    }
}
