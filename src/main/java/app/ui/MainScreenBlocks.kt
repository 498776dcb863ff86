package app.ui

import ir.tortaren.savinhesab.AccountsFragment
import ir.tortaren.savinhesab.DashboardFragment

// The launch blocks that the main screen's Java fragments hand to launch.

/** kind 0 loads the period totals, 1 the check reminders, 2 the installment reminders. */
class DashboardLoadTask(
    private val fragment: DashboardFragment,
    private val kind: Int,
    private val first: Long,
    private val second: Long
) : suspend (Any?) -> Any? {
    /**
     * Any kind other than 0 and 1 falls to the installment reminders, so an unknown kind is never
     * rejected. first and second go unchanged to whichever branch runs.
     */
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        0 -> DashboardProfitJob(fragment, first, second).run()
        1 -> fragment.showCheckReminders(first, second)
        else -> fragment.showInstallmentReminders(first, second)
    }
}

/** Runs AccountBalanceLoader: variant 0 the customer figures, any other the supplier figures. */
class AccountBalanceTask(
    private val fragment: AccountsFragment,
    private val startDate: Long,
    private val endDate: Long,
    private val currencyUnit: String,
    private val variant: Int
) : suspend (Any?) -> Any? {
    /**
     * A new loader is built on every run, so nothing carries over from one launch to the next.
     */
    override suspend fun invoke(scope: Any?): Any? =
        AccountBalanceLoader(fragment, startDate, endDate, currencyUnit, variant).load()
}

/** Loads the next page of purchase invoices. */
class PurchaseInvoicesLoadTask(private val fragment: ir.tortaren.savinhesab.PurchaseInvoicesFragment) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = PurchaseInvoicesLoader(fragment).load()
}
