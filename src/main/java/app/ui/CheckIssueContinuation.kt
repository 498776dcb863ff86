/*
 * Validates the check fields of a dialog and, if they pass, stores an issued check on a purchase
 * screen or a received check on a sale screen as the activity's pending check. Both functions read
 * the same CashFundBinding inputs and strip separators from the amount. The amount must equal the
 * activity's remaining amount, and the check number must not already be in the check DAO. Any
 * failure shows a snackbar and returns with the dialog still open. Only success replaces
 * activity.check and dismisses the dialog, and nothing is written to the database here.
 */
package app.ui

import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import app.ui2.CashFundBinding
import ir.tortaren.savinhesab.QuickPurchaseActivity
import ir.tortaren.savinhesab.QuickSaleActivity
import ir.tortaren.savinhesab.R
import ir.tortaren.savinhesab.model.Check
import ka.m_2 as LongRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ==========================================
// Save Purchase Check (Issued)
// ==========================================

suspend fun issuePurchaseCheck(
    binding: CashFundBinding,
    activity: QuickPurchaseActivity,
    selectedAccountId: LongRef,
    ownerPayee: String,
    dialog: AlertDialog
) {
    val checkNumber = binding.checkNumberInput.text.toString().trim()
    val owner = binding.ownerInput.text.toString().trim()
    // Commas and the Arabic thousands separator are removed, so a grouped entry such as 1,500,000
    // parses as 1500000.
    val amountStr = binding.amountInput.text.toString()
        .replace("[,\u066C]".toRegex(), "")
        .trim()
    val dueDate = binding.dueDateInput.text.toString().trim()
    val bankName = binding.bankNameInput.text.toString().trim()

    // This runs before the amount checks, so a blank amount reports missing data rather than a
    // mismatch.
    if (dueDate.isEmpty() || checkNumber.isEmpty() || owner.isEmpty() || amountStr.isEmpty()) {
        Snackbar.make(activity.binding.root, "اطلاعات چک ناقص است", Snackbar.LENGTH_SHORT).apply {
            setBackgroundTint(activity.getColor(R.color.red_error))
        }.show()
        return
    }

    // Text that is not a whole number, or that overflows Long, becomes 0 and then fails the
    // remaining-amount match or the positive check.
    val checkAmount = amountStr.toLongOrNull() ?: 0L
    if (checkAmount != activity.remainingAmount) {
        Snackbar.make(activity.binding.root, "مبلغ چک با مبلغ مانده برابر نیست", Snackbar.LENGTH_SHORT).show()
        return
    }
    // This is reached only when the amount already equals remainingAmount, so it rejects a zero or
    // negative remaining amount, such as input 0 against a remaining 0.
    if (checkAmount <= 0) {
        Snackbar.make(activity.binding.root, "مبلغ چک معتبر نیست", Snackbar.LENGTH_SHORT).apply {
            setBackgroundTint(activity.getColor(R.color.red_error))
        }.show()
        return
    }

    // The lookup runs on the IO dispatcher, and the function resumes on the caller's context
    // afterwards.
    val existingCheck = withContext(Dispatchers.IO) {
        activity.database.checkDao().getCheckByNumber(checkNumber)
    }

    if (existingCheck != null && existingCheck.checkNumber == checkNumber) {
        Snackbar.make(activity.binding.root, "شناسه چک تکراری است! ", Snackbar.LENGTH_LONG).apply {
            setBackgroundTint(activity.getColor(R.color.red_error))
            setTextColor(activity.getColor(android.R.color.white))
        }.show()
        return
    }

    // The id of a check the activity already holds is kept, or 0 if there is none; the stored due
    // date comes from selectedAccountId.V.
    activity.check = Check(
        id = activity.check?.id ?: 0,
        type = "issued",
        checkNumber = checkNumber,
        ownerName = owner,
        amount = checkAmount,
        purpose = ownerPayee,
        dueDate = selectedAccountId.V,
        bankName = bankName,
        status = "pending",
    )

    dialog.dismiss()
}

// ==========================================
// Save Sales Check (Received)
// ==========================================

suspend fun issueSaleCheck(
    binding: CashFundBinding,
    activity: QuickSaleActivity,
    selectedAccountId: LongRef,
    ownerPayee: String,
    dialog: AlertDialog
) {
    val checkNumber = binding.checkNumberInput.text.toString().trim()
    val owner = binding.ownerInput.text.toString().trim()
    val amountStr = binding.amountInput.text.toString()
        .replace("[,\u066C]".toRegex(), "")
        .trim()
    val dueDate = binding.dueDateInput.text.toString().trim()
    val bankName = binding.bankNameInput.text.toString().trim()

    // Unlike the purchase path, the amount match is tested before the empty-field check, so a
    // blank amount against a nonzero remaining amount reports a mismatch first.
    val checkAmount = amountStr.toLongOrNull() ?: 0L
    if (checkAmount != activity.remainingAmount) {
        Snackbar.make(activity.binding.root, "مبلغ چک با مبلغ مانده برابر نیست", Snackbar.LENGTH_SHORT).show()
        return
    }
    if (dueDate.isEmpty() || checkNumber.isEmpty() || owner.isEmpty() || amountStr.isEmpty()) {
        Snackbar.make(activity.binding.root, "اطلاعات چک ناقص است", Snackbar.LENGTH_SHORT).show()
        return
    }
    if (checkAmount <= 0) {
        Snackbar.make(activity.binding.root, "مبلغ چک معتبر نیست", Snackbar.LENGTH_SHORT).show()
        return
    }

    val existingCheck = withContext(Dispatchers.IO) {
        activity.database.checkDao().getCheckByNumber(checkNumber)
    }

    if (existingCheck != null && existingCheck.checkNumber == checkNumber) {
        Snackbar.make(activity.binding.root, "شناسه چک تکراری است! ", Snackbar.LENGTH_LONG).apply {
            setBackgroundTint(activity.getColor(R.color.red_error))
            setTextColor(activity.getColor(android.R.color.white))
        }.show()
        return
    }

    activity.check = Check(
        id = activity.check?.id ?: 0,
        type = "received",
        checkNumber = checkNumber,
        ownerName = owner,
        amount = checkAmount,
        purpose = ownerPayee,
        dueDate = selectedAccountId.V,
        bankName = bankName,
        status = "pending",
    )

    dialog.dismiss()
}
