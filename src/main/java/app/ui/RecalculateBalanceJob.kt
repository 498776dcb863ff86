package app.ui

import app.db.getAccountBalance
import app.db.getTotalBalance
import ir.tortaren.savinhesab.TransferMoneyActivity

/**
 * Returns 0L for any mode other than "cash" or "bank", so an unknown mode reads as a zero balance.
 */
internal suspend fun recalculateBalance(
    activity: TransferMoneyActivity,
    accountId: Long,
    mode: String
): Long {

    // 1) مجموع موجودی کش پی‌دونت    ➜  1‑سرچ
    val totalCashBalance = activity.database.transactionRepository().sumIncomingAmount(accountId, "cash")

    // 2) مجموع هزینه‌های کش         ➜  2‑سرچ
    val totalCashExpenses = activity.database.transactionRepository().sumOutgoingAmount(accountId, "cash")

    // 3) مجموع موجودی بانک          ➜  3‑سرچ
    val totalBankBalance = activity.database.bankAccountDao().getTotalBalance()

    // 4) مجموع واریزی بانک‌ها       ➜  4‑سرچ
    val totalBankDeposits = activity.database.transactionRepository().sumIncomingAmount(accountId, "bank")

    // 5) مجموع هزینه‌های بانک ثبتی  ➜  5‑سرچ
    val totalBankExpenses = activity.database.transactionRepository().sumOutgoingAmount(accountId, "bank")

    // 6) موجودی کنونی همین بانک     ➜  6‑سرچ
    val currentBankAccountBalance = activity.database.bankBalanceDao().getAccountBalance(accountId = accountId)

    /** -------- محاسبهٔ حسب حالت عملیات -------------------------------- **/
    val totalTransferred = when (mode) {

        /* انتقال از کش ──────────────────────────────────────────── */
        "cash" -> {
            // (۱) – (۲) + (۳)
            // (۱) پی‌دونت‌های کش  (۳) موجودی کل بانک‌ها
            // (۲) خرج‌های کش
            totalCashBalance - totalCashExpenses + totalBankBalance
        }

        /* انتقال از بانک ─────────────────────────────────────────── */
        "bank" -> {
            // جمع (۴ + ۶) – ۵
            // (۴) واریزی‌های بانک‌ها
            // (۶) موجودی کنونی همین بانک
            // (۵) خرج‌های بانک ثبتی
            totalBankDeposits - totalBankExpenses + currentBankAccountBalance
        }

        else -> 0L     // برای حالات نامعتبر
    }

    // Queries for both modes always run, whichever mode is chosen.
    return totalTransferred
}
