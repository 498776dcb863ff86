/*
 * Reads the transfer screen's data by variant. Variant 0 calls transactionDao().load() and returns
 * Unit, variant 1 returns the accounts, and any other variant returns all transactions. No
 * dispatcher is chosen here, so the caller picks the thread.
 */
package app.ui

import ir.tortaren.savinhesab.TransferMoneyActivity

class TransferMoneyCoroutine(
    private val variant: Int,
    private val activity: TransferMoneyActivity
) {
    suspend operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                activity.database.transactionDao().load()
                Unit
            }
            1 -> {
                activity.database.accountDao().getAccounts()
            }
            else -> {
                activity.database.transactionDao().getAll()
            }
        }
    }
}
