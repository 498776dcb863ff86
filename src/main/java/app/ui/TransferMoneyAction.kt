/*
 * Moves an amount between two named accounts by writing a pair of "transfer" transactions, an
 * outgoing one for the source and an incoming one for the target. Account names and balance values
 * are first loaded on IO into Ref holders, and calculateBalance then derives the source's current
 * balance. A failed lookup gives UI code 1, an amount above that balance gives code 2, and any
 * exception gives code 6. On success, both records go to transferAmounts together, and the app
 * returns to MainActivity's accounts view with a success flag.
 */
package app.ui

import android.content.Intent
import holder.TaggedHolder as TransactionRepository
import app.db.calculateBalance
import app.db.loadAccountsNameAndCurrentBalance
import app.tasks.ActionDialogs
import ir.tortaren.savinhesab.MainActivity
import ir.tortaren.savinhesab.TransferMoneyActivity
import ir.tortaren.savinhesab.model.Transaction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun transferMoneyAction(
    amount: Long, date: Long, targetAccountName: String?, description: String?,
    sourceAccountName: String, activity: TransferMoneyActivity
) {
    try {
        // These Ref holders act as out-parameters that the repository extension functions fill.
        val sourceAccountNameRef = Ref.ObjectRef<String?>()
        val sourceBalanceRef = Ref.ObjectRef<Long?>()
        val targetAccountNameRef = Ref.ObjectRef<String?>()
        val targetBalanceRef = Ref.ObjectRef<Long?>()

        withContext(Dispatchers.IO) {
            activity.database.accountRepository()
                .loadAccountsNameAndCurrentBalance(
                    sourceAccountName, sourceAccountNameRef, sourceBalanceRef,
                    targetAccountName, targetAccountNameRef, targetBalanceRef
                )
        }
        // If either account is not resolved, code 1 is shown and nothing is written.
        if (sourceBalanceRef.element == null || targetBalanceRef.element == null) {
            withContext(Dispatchers.Main) { ActionDialogs.updateUi(activity, 1) }
            return
        }

        val currentSourceBalanceRef = Ref.LongRef()
        withContext(Dispatchers.IO) {
            activity.database.transactionRepository()
                .calculateBalance(sourceBalanceRef.element!!, currentSourceBalanceRef, sourceAccountNameRef.element!!)
        }

        // Strict less-than: current 500 with amount 800 is rejected, while an amount of exactly
        // 500 passes.
        if (currentSourceBalanceRef.element < amount) {
            withContext(Dispatchers.Main) { ActionDialogs.updateUi(activity, 2) }
            return
        }

        // Both records share amount, date, the "transfer" type and -1. A null description becomes
        // empty text before trimming.
        val outgoingTransaction = Transaction(
            0L, amount, "خروجی", sourceAccountNameRef.element!!, sourceBalanceRef.element!!,
            "transfer", -1L, date,
            "انتقال به ${targetAccountName} - ${description ?: ""}".trim()
        )
        val incomingTransaction = Transaction(
            0L, amount, "ورودی", targetAccountNameRef.element!!, targetBalanceRef.element!!,
            "transfer", -1L, date,
            "انتقال از ${sourceAccountName} - ${description ?: ""}".trim()
        )

        TransactionRepository(activity.database.transactionDao())
            .transferAmounts(outgoingTransaction, incomingTransaction)

        val intent: Intent = Intent(
            activity, MainActivity::class.java
        ).apply {
            putExtra("navigate_to", "accounts_fragment")
            putExtra("transfer_successful", true)
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on the stack, removes the
            // activities above it, and delivers these extras to that existing instance.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        activity.finish()
        activity.startActivity(intent)

    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            ActionDialogs.updateUi(activity, 6)
            e.printStackTrace()
        }
    }
}
