/*
 * Builds the dashboard's reminder lists from database rows. Checks and installment payments are
 * each turned into ReminderItem rows that carry a whole-day count to their due date. Each list is
 * sorted and passed to updateDashboardList on the main thread, with checks in slot 0 and
 * installments in slot 1. The database reads run on whatever dispatcher the caller uses.
 */
package app.ui

import app.db.getChecksInRange
import app.db.getInstallmentPaymentsInRange
import app.db.queryInvoiceItemsInRange
import app.sorting.ReminderComparator
import app.util.DateFormatter
import ir.tortaren.savinhesab.DashboardFragment
import ir.tortaren.savinhesab.model.ReminderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardFragment.queryInvoiceItems(
    startMs: Long,
    nowMs: Long
) = database.invoiceItemDao().queryInvoiceItemsInRange(
    dateMillis = startMs,
    maxDateMillis = nowMs
)

suspend fun DashboardFragment.showCheckReminders(startMs: Long, nowMs: Long) {

    val checks = database.checkRepository()
        .getChecksInRange(startMs)

    val items = checks.map { check ->

        val dueMs  = DateFormatter.toMillis(check.dueDate)
        // 86400000 is milliseconds per day, and Long division truncates toward zero. A check due
        // in 36 hours gives 1, one overdue by 12 hours gives 0, and one overdue by 36 hours gives
        // -1.
        val diffDays = ((dueMs - nowMs) / 86400000L).toInt()

        // Only type "issued" gets the payment label and every other type gets the receipt label. A
        // null owner name shows a placeholder.
        ReminderItem(
            daysLeft    = diffDays,
            typeText    = if (check.type == "issued") "پرداخت چک"
            else "دریافت چک",
            personName  = check.ownerName ?: "نامشخص",
            description = check.description,
            dueDateText = DateFormatter.format(check.dueDate),
            amount      = check.amount,
            isCheck     = true
        )
    }
        .sortedWith(ReminderComparator(2))

    // Only the list update is moved to the main thread, after the query and sorting are done.
    withContext(Dispatchers.Main) {
        updateDashboardList(0, items)
    }
}

suspend fun DashboardFragment.showInstallmentReminders(startMs: Long, nowMs: Long) {

    val payments = database.installmentPaymentRepository()
        .getInstallmentPaymentsInRange(
            startMs = startMs
        )

    val items = payments.map { inst ->

        val dueMs  = DateFormatter.toMillis(inst.dueDate)
        val diffDays = ((dueMs - nowMs) / 86400000L).toInt()

        // Only "payable" gets the payment label, so a null or unknown type falls to the receipt
        // label.
        ReminderItem(
            daysLeft    = diffDays,
            typeText    = if (inst.type == "payable")
                "پرداخت قسط"
            else
                "دریافت قسط",
            personName  = inst.personName ?: "نامشخص",
            description = inst.description,
            dueDateText = DateFormatter.format(inst.dueDate),
            amount      = inst.amount,
            isCheck     = false
        )
    }
        .sortedWith(ReminderComparator(3))

    withContext(Dispatchers.Main) {
        updateDashboardList(1, items)
    }
}
