/*
 * Suspend wrappers that forward AddIncomeActivity's work to its DAO and transaction runner.
 */
package app.ui

import ir.tortaren.savinhesab.AddIncomeActivity

suspend fun writeTransactionData(activity: AddIncomeActivity) {
    // Unlike readTransactionData, this returns no result.
    activity.database.transactionRunner().writeInTransaction()
}

suspend fun loadAccounts(activity: AddIncomeActivity) = activity.database.bankAccountDao().getAccounts()

suspend fun readTransactionData(activity: AddIncomeActivity) = activity.database.transactionRunner().readInTransaction()
