/*
 * Suspending helpers that run cash-fund and bank-account queries through the activity's database,
 * returning or discarding results and leaving the dispatcher to the caller.
 */
package app.ui

import ir.tortaren.savinhesab.AddExpenseActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadAddExpenseData(activity: AddExpenseActivity) {
    activity.database.cashFundDao().prepare()
}

suspend fun CoroutineScope.loadBankAccounts(activity: AddExpenseActivity) =
    activity.database.bankAccountDao().allAccounts()

suspend fun CoroutineScope.loadExpenses(activity: AddExpenseActivity) =
    activity.database.cashFundDao().getCashFund()
