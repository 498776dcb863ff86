package app.tasks

import app.ui.BalanceUpdater
import ir.tortaren.savinhesab.BackupRestoreActivity
import ir.tortaren.savinhesab.BankAccountsActivity
import ir.tortaren.savinhesab.model.BankAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile

// Blocks of the bank-account list and the restore that ActionCoroutine2 launches.

/**
 * One account's balance (opening balance + deposits - withdrawals) and totals, put into its row
 * by BalanceUpdater.
 */
fun AccountLoadTask(activity: BankAccountsActivity, account: BankAccount): suspend CoroutineScope.() -> Unit = {
    val transactions = activity.database.transactionRepository()
    val income = transactions.sumIncomingAmount(account.id, "bank")
    val expense = transactions.sumOutgoingAmount(account.id, "bank")
    val balance = account.initialbalance + income - expense
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, BalanceUpdater(activity, account, balance, income, expense, null)
        as suspend CoroutineScope.() -> Any?)
}

/** The restore of an archive; an unencrypted one has no password. */
fun RestoreTask(zip: ZipFile, password: String?, activity: BackupRestoreActivity, kind: Int): suspend CoroutineScope.() -> Unit = {
    BackgroundTask(zip, password ?: "", activity, null, kind).invoke(this)
}

/** A field's text, trimmed (the bank-account dialog reads its fields this way). */
fun android.widget.TextView.text(): String = text.toString().trim()

/** The transfer screen's failure messages (TransferMoneyUiUpdate: 0 load, 1 account, other balance). */
object ActionDialogs {
    fun updateUi(activity: ir.tortaren.savinhesab.TransferMoneyActivity, kind: Int) {
        app.ui.TransferMoneyUiUpdate(activity, null, kind).invokeSuspend(Unit)
    }
}
