/*
 * Two database-backed UI actions. saveBankAccount passes the bank account DAO's database to dd.c
 * up to twice: first with QueryBlock(25), only when isDefault is true. Then it passes a
 * BankAccountTransaction built with 1 when existing is null and 2 otherwise. Last, it runs
 * ActionContinuation on the main dispatcher. deleteCategory counts uses of value through a
 * ProductUsageQuery and refuses with a red snackbar when that count is positive; otherwise it only
 * builds and shows a confirmation dialog.
 */
package app.ui

import app.tasks.ActionContinuation
import app.tasks.DatabaseQueryFunction as QueryBlock
import app.db.BankAccountTransaction
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import e3.RecordLoader as ProductUsageQuery
import y5.dd
import unnamed.ConfirmDialogBuilder

suspend fun saveBankAccount(
    activity: ir.tortaren.savinhesab.BankAccountsActivity,
    isDefault: Boolean,
    existing: ir.tortaren.savinhesab.model.BankAccount?,
    account: ir.tortaren.savinhesab.model.BankAccount,
    sheet: androidx.appcompat.app.AlertDialog
) {
    // A new default clears the default flag of every account first, before the account is saved.
    if (isDefault) {
        val d = activity.database.bankAccountDao()
        dd.c(d.database, false, true, QueryBlock(25))
    }

    // A new account is inserted, an existing one updated
    if (existing == null) {
        val d = activity.database.bankAccountDao()
        dd.c(d.database, false, true, BankAccountTransaction(d, account, 1))
    } else {
        val d = activity.database.bankAccountDao()
        dd.c(d.database, false, true, BankAccountTransaction(d, account, 2))
    }

    // Runs only after every database step above has returned; it switches to the main dispatcher
    // to run ActionContinuation with the activity and the sheet, and its result is discarded.
    withContext(Dispatchers.Main, ActionContinuation(activity, sheet, null, 12) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}

suspend fun deleteCategory(
    activity: ir.tortaren.savinhesab.CategoriesAndVahedsActivity,
    isGoods: Boolean,
    title: String,
    value: String,
    sheet: android.os.Parcelable
) {
    val d = activity.database.productDao()
    // Number of products or services that still use this value
    val usage = (dd.c(d.database, true, false, ProductUsageQuery(value, if (isGoods) 11 else 10)) as Number).toInt()

    if (usage > 0) {
        Snackbar.make(activity.binding.root, "این $title در $usage محصول/خدمت استفاده شده و نمی‌توان آن را حذف کرد!", Snackbar.LENGTH_LONG).apply {
            setBackgroundTint(android.graphics.Color.RED)
            show()
        }
        return
    }

    ConfirmDialogBuilder(activity).apply {
        this.title = "حذف $title"
        setMessage("آیا از حذف «$value» مطمئن هستید؟ این عمل قابل بازگشت نیست.")
        positiveText = "بله، حذف کن"
        // Nothing is deleted in this function; any further work on the positive choice happens in
        // this handler, which receives isGoods, sheet and title, while the negative button has no
        // listener.
        positiveListener = app.ui.ConfirmDialogHandler(activity, isGoods, sheet, title)
        negativeText = "خیر"
        negativeListener = null
    }.show()
}
