package ui

import app.ui.BackupErrorCoroutine
import app.ui.loadAccounts
import app.ui.loadAddExpenseData
import app.ui.loadBankAccounts
import app.ui.loadExpenses
import app.ui.readTransactionData
import app.ui.writeTransactionData
import ir.tortaren.savinhesab.AddExpenseActivity
import ir.tortaren.savinhesab.AddIncomeActivity
import ir.tortaren.savinhesab.BackupRestoreActivity
import kotlinx.coroutines.CoroutineScope

// The IO steps of the expense and income forms' account lists (ActionCoroutine2 9 and 11):
// 0 makes sure the cash fund exists, 1 reads the bank accounts, 2 reads the cash fund.

fun ExpenseQueryTask(activity: AddExpenseActivity, kind: Int): suspend CoroutineScope.() -> Any? = {
    when (kind) {
        // Any kind above 1 falls through to the cash-fund read.
        0 -> loadAddExpenseData(activity)
        1 -> loadBankAccounts(activity)
        else -> loadExpenses(activity)
    }
}

/**
 * Uses the same kind numbering as ExpenseQueryTask.
 */
fun IncomeQueryTask(activity: AddIncomeActivity, kind: Int): suspend CoroutineScope.() -> Any? = {
    when (kind) {
        0 -> writeTransactionData(activity)
        1 -> loadAccounts(activity)
        else -> readTransactionData(activity)
    }
}

/** The backup screen's error message of this kind (BackupErrorCoroutine), on the current thread. */
@Suppress("UNCHECKED_CAST")
fun ErrorMessageTask(activity: BackupRestoreActivity, error: Exception, kind: Int): suspend CoroutineScope.() -> Any? =
    BackupErrorCoroutine(activity, error, null, kind) as suspend CoroutineScope.() -> Any?
