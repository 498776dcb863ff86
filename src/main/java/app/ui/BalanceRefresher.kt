/*
 * Dispatches on kind to refresh account totals, load a report, or collect person balances, and can
 * itself be passed as a suspend function. Kind 0 sums three database totals and writes the signed
 * result into the accounts fragment's views. Kind 1 hands the stored range to the report
 * activity's loadReport. Any other kind reads customer or supplier balances for the range and
 * collects them into a BalancesCollector. The secondary constructors only map their arguments onto
 * the primary one and ignore the continuation.
 */
package app.ui

import app.util.CurrencyUtils
import app.db.getTotalInvoices
import app.db.getTotalPayments
import app.db.getTotalTransactions
import app.ui.PersonsReportFragment as BalancesFragment
import ir.tortaren.savinhesab.AccountsFragment
import ir.tortaren.savinhesab.GeneralReportActivity

class BalanceRefresher(
    private val kind: Int,
    private val owner: Any,
    private val startValue: Long = 0L,
    private val endValue: Long = 0L
) : suspend (Any?) -> Any? {
    /**
     * Builds kind 0 with both range values left at 0, so only the accounts refresh uses it.
     */
    constructor(fragment: Any, completion: kotlin.coroutines.Continuation<*>?) : this(0, fragment)
    /**
     * Reorders the arguments into the primary constructor; the continuation is dropped.
     */
    constructor(owner: Any, start: Long, end: Long, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, owner, start, end)
    /**
     * The scope argument is discarded and the result is Unit.
     */
    override suspend fun invoke(scope: Any?): Any? = invoke()

    suspend operator fun invoke() {
        when (kind) {
            0 -> refreshAccounts(owner as AccountsFragment)
            1 -> (owner as GeneralReportActivity).loadReport(startValue, endValue)
            else -> refreshBalances(owner as BalancesFragment)
        }
    }

    private suspend fun refreshAccounts(fragment: AccountsFragment) {
        val totalInvoices = fragment.database.transactionDao().getTotalInvoices()
        val totalPayments = fragment.database.transactionDao().getTotalPayments()
        val totalTransactions = fragment.database.accountDao().getTotalTransactions()
        // Example: invoices 500, payments 200 and transactions -400 give -100, which takes the
        // negative branches below.
        val accountsNet = totalInvoices - totalPayments + totalTransactions
        val rialBaseUnit = CurrencyUtils.getUnitLabel(fragment.requireContext())
        // A negative total is formatted from its absolute value with "- " appended after the
        // digits. Zero counts as non-negative.
        val formatted = if (accountsNet < 0L) {
            fragment.formatAmount(Math.abs(accountsNet)) + "- " + rialBaseUnit
        } else {
            fragment.formatAmount(accountsNet) + " " + rialBaseUnit
        }
        fragment._binding!!.tvTotalBalance.text = formatted
        // The title gets one of two labels, chosen by the same sign test as the amount text.
        if (accountsNet < 0L) {
            fragment._binding!!.tvBalanceTitle.text = "موجودی حساب ها(منفی)"
        } else {
            fragment._binding!!.tvBalanceTitle.text = "موجودی حساب ها"
        }
    }

    private suspend fun refreshBalances(fragment: BalancesFragment) {
        // Customers use customerDao and tag 0. Suppliers use supplierDao and tag 1. Both pass the
        // same fragment to BalancesCollector.
        if (fragment.isCustomers) {
            val database = fragment.database
            database.customerDao()
                .getBalances(startValue, endValue)
                .collect(BalancesCollector(fragment, 0))
        } else {
            val database = fragment.database
            database.supplierDao()
                .getBalances(startValue, endValue)
                .collect(BalancesCollector(fragment, 1))
        }
    }
}
