/*
 * Turns a report kind string into one summed amount over a date range, by picking a DAO from the
 * activity's database and a query to pass it. Each function matches on kind, builds its arguments
 * (a ReportQuery, an AmountSumQuery, or a status string plus dates), awaits the DAO sum and turns
 * a null sum into 0L.
 */
package app.ui

import app.db.AmountSumQuery
import app.db.ReportQuery
import ir.tortaren.savinhesab.GeneralReportActivity

/**
 * The kind chooses a transferred-received sum, or a paid or pending sum for "issued" or
 * "received"; "cleared_received_checks" calls sumPaidAmount("received", startDate, endDate).
 */
suspend fun sumCheckAmounts(kind: String, startDate: Long, endDate: Long, activity: GeneralReportActivity): Long {
    return when (kind) {
        "transfered_received_checks" -> {
            val dao = activity.database.checkDao()
            // A null sum, as when no rows match, becomes 0L.
            dao.sumTransferredReceivedChecks(ReportQuery(startDate, endDate, 0)) ?: 0L
        }
        "clear_issued_checks" -> {
            val dao = activity.database.checkDao()
            dao.sumPaidAmount("issued", startDate, endDate) ?: 0L
        }
        "cleared_received_checks" -> {
            val dao = activity.database.checkDao()
            dao.sumPaidAmount("received", startDate, endDate) ?: 0L
        }
        "notclear_issued_checks" -> {
            val dao = activity.database.checkDao()
            dao.sumPendingAmount("issued", startDate, endDate) ?: 0L
        }
        "notcleared_received_checks" -> {
            val dao = activity.database.checkDao()
            dao.sumPendingAmount("received", startDate, endDate) ?: 0L
        }
        else -> 0L
    }
}

/**
 * Only "expenses" reaches the database; any other kind returns 0L.
 */
suspend fun sumExpenseAmounts(kind: String, startDate: Long, endDate: Long, activity: GeneralReportActivity): Long {
    return if (kind == "expenses") {
        val dao = activity.database.expenseDao()
        dao.sumExpenses(ReportQuery(startDate, endDate, 2)) ?: 0L
    } else 0L
}

/**
 * The kind chooses paid or pending and "payable" or "receivable"; "clear_payable_installment"
 * calls sumPaidInstallments("payable", startDate, endDate).
 */
suspend fun sumInstallmentAmounts(kind: String, startDate: Long, endDate: Long, activity: GeneralReportActivity): Long {
    return when (kind) {
        "notclear_payable_installment" -> {
            val dao = activity.database.installmentDao()
            dao.sumPendingInstallments("payable", startDate, endDate) ?: 0L
        }
        "notcleared_receivable_installment" -> {
            val dao = activity.database.installmentDao()
            dao.sumPendingInstallments("receivable", startDate, endDate) ?: 0L
        }
        "cleared_receivable_installment" -> {
            val dao = activity.database.installmentDao()
            dao.sumPaidInstallments("receivable", startDate, endDate) ?: 0L
        }
        "clear_payable_installment" -> {
            val dao = activity.database.installmentDao()
            dao.sumPaidInstallments("payable", startDate, endDate) ?: 0L
        }
        else -> 0L
    }
}

suspend fun sumSaleAmounts(kind: String, startDate: Long, endDate: Long, activity: GeneralReportActivity): Long {
    return if (kind == "sale") {
        val dao = activity.database.saleDao()
        // "sale" and "sale_return" both pass kind itself into AmountSumQuery, so their queries
        // differ only by that string.
        dao.sumSales(AmountSumQuery(kind, startDate, endDate, 5)) ?: 0L
    } else if (kind == "sale_return") {
        val dao = activity.database.saleDao()
        dao.sumSales(AmountSumQuery(kind, startDate, endDate, 5)) ?: 0L
    } else {
        // Every other kind, unknown ones included, is summed from customer transactions with kind
        // passed through, so this function never returns 0L without a query.
        val dao = activity.database.customerTransactionDao()
        dao.sumCustomerTransactions(AmountSumQuery(kind, startDate, endDate, 4)) ?: 0L
    }
}

suspend fun sumServiceOrIncomeAmounts(kind: String, startDate: Long, endDate: Long, activity: GeneralReportActivity): Long {
    return if (kind == "services") {
        val dao = activity.database.saleDao()
        dao.sumSales(ReportQuery(startDate, endDate, 8)) ?: 0L
    } else if (kind == "income") {
        val dao = activity.database.supplierDao()
        dao.sumSupplierTransactions(ReportQuery(startDate, endDate, 3)) ?: 0L
    } else 0L
}
