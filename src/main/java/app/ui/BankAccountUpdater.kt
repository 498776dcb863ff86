/*
 * Suspending helpers for the bank-accounts screen: each runs its database step on the caller's
 * context, then switches to Main to pass the outcome to the activity.
 */
package app.ui

import ir.tortaren.savinhesab.BankAccountsActivity
import ir.tortaren.savinhesab.model.BankAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.deleteBankAccount(
    activity: BankAccountsActivity,
    account: BankAccount
) {
    // The delete runs on the caller's context and completes before the reload is posted to Main.
    activity.database.bankAccountDao().delete(account)
    withContext(Dispatchers.Main) {
        activity.reloadBankAccounts()
    }
}

suspend fun CoroutineScope.loadBankAccountTotal(
    activity: BankAccountsActivity,
    account: BankAccount
) {
    // The query is keyed by the account id and the literal "bank", and its sum is finished before
    // the Main switch, so refreshBankAccounts gets a computed value.
    val totalOut = activity.database.bankTransactionDao().sumOutgoingAmount(account.id, "bank")
    withContext(Dispatchers.Main) {
        activity.refreshBankAccounts(totalOut, account)
    }
}
