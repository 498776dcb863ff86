/*
 * Save handlers for the expense, income and invoice-payment screens. saveExpense and saveIncome
 * share one sequence: resolve the chosen account name on the IO dispatcher, and stop with a red
 * snackbar when no account comes back. Otherwise they write the record on IO through an
 * eight-argument overload, show a green snackbar worded by isEditMode and finish the activity. Any
 * Exception along that path becomes a red snackbar carrying its message. saveInvoice has no such
 * guard: it records the payment, dismisses the sheet, confirms and reloads the invoice, in that
 * order.
 */
package app.ui

import app.tasks.ActionCoroutine2
import com.google.android.material.snackbar.Snackbar
import ir.tortaren.savinhesab.R
import ir.tortaren.savinhesab.model.Invoice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveExpense(
    activity: ir.tortaren.savinhesab.AddExpenseActivity,
    accountName: String,
    description: String,
    categoryId: Long?,
    date: Long,
    user: String?
) {
    try {
        // The lookup yields a pair whose first value is null when the account is not valid
        val lookup = withContext(Dispatchers.IO, ActionCoroutine2(activity, accountName, 10)) as Pair<*, *>
        val resolvedAccount = lookup.first as String?
        val accountId = (lookup.second as Number).toLong()

        if (resolvedAccount == null) {
            Snackbar.make(
                activity.binding.root,
                "حساب انتخاب‌شده معتبر نیست",
                Snackbar.LENGTH_LONG
            ).apply {
                setBackgroundTint(activity.getColor(R.color.red_error))
                show()
            }
            return
        }

        // Calls the eight-argument saveExpense overload with both the resolved and the typed
        // account name; the success snackbar follows only after it returns.
        withContext(Dispatchers.IO) { saveExpense(activity, description, categoryId, user, accountId, resolvedAccount, accountName, date) }

        Snackbar.make(
            activity.binding.root,
            if (activity.isEditMode) "هزینه به‌روزرسانی شد" else "هزینه با موفقیت ثبت شد",
            Snackbar.LENGTH_LONG
        ).apply {
            setBackgroundTint(activity.getColor(R.color.green_primary))
            show()
        }
        // Only the success path finishes the activity; the invalid-account and exception paths
        // leave it open.
        activity.finish()
    } catch (e: Exception) {
        Snackbar.make(
            activity.binding.root,
            "خطا در ذخیره: ${e.message}",
            Snackbar.LENGTH_LONG
        ).apply {
            setBackgroundTint(activity.getColor(R.color.red_error))
            show()
        }
    }
}

/**
 * Mirrors saveExpense step for step; only the activity type, the ActionCoroutine2 argument, the
 * saveIncome overload and the messages differ.
 */
internal suspend fun saveIncome(
    activity: ir.tortaren.savinhesab.AddIncomeActivity,
    accountName: String,
    description: String,
    categoryId: Long?,
    date: Long,
    user: String?
) {
    try {
        // The lookup yields a pair whose first value is null when the account is not valid
        val lookup = withContext(Dispatchers.IO, ActionCoroutine2(activity, accountName, 12)) as Pair<*, *>
        val resolvedAccount = lookup.first as String?
        val accountId = (lookup.second as Number).toLong()

        if (resolvedAccount == null) {
            Snackbar.make(
                activity.binding.root,
                "حساب انتخاب‌شده معتبر نیست",
                Snackbar.LENGTH_LONG
            ).apply {
                setBackgroundTint(activity.getColor(R.color.red_error))
                show()
            }
            return
        }

        withContext(Dispatchers.IO) { saveIncome(activity, description, categoryId, user, accountId, resolvedAccount, accountName, date) }

        Snackbar.make(
            activity.binding.root,
            if (activity.isEditMode) "درآمد به‌روزرسانی شد" else "درآمد با موفقیت ثبت شد",
            Snackbar.LENGTH_LONG
        ).apply {
            setBackgroundTint(activity.getColor(R.color.green_primary))
            show()
        }
        activity.finish()
    } catch (e: Exception) {
        Snackbar.make(
            activity.binding.root,
            "خطا در ذخیره: ${e.message}",
            Snackbar.LENGTH_LONG
        ).apply {
            setBackgroundTint(activity.getColor(R.color.red_error))
            show()
        }
    }
}

internal suspend fun saveInvoice(
    activity: ir.tortaren.savinhesab.InvoiceDetailActivity,
    invoice: Invoice,
    totalAmount: Long,
    desc: String,
    bankAccountId: Long,
    sheet: androidx.appcompat.app.AlertDialog
) {
    // An exception from savePayment propagates to the caller, so the sheet stays open and no
    // snackbar or reload happens.
    InvoiceSaving.savePayment(activity, invoice, totalAmount, desc, bankAccountId)
    sheet.dismiss()
    Snackbar.make(activity.binding.root, "مبلغ پرداختی با موفقیت ثبت شد", Snackbar.LENGTH_LONG).apply {
        setBackgroundTint(activity.getColor(R.color.green_primary))
        show()
    }
    activity.reloadInvoice()
}
