package app.ui

import i9.PersianDate
import app.util.CurrencyUtils
import ir.tortaren.savinhesab.GeneralReportActivity
import ir.tortaren.savinhesab.model.ReportData
import kotlinx.coroutines.CoroutineScope

// The chart bottom sheet under the name the report code gives it.
typealias ChartDialogFragment = ChartBottomSheet

/** The general report's totals for from..to, built on the caller's dispatcher. */
class GeneralReportCoroutine(
    private val activity: GeneralReportActivity,
    private val from: Long,
    private val to: Long
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = buildGeneralReport(activity, from, to)
}

/** One group's sum for a row key over a range; kind picks the group as fetchReportItems numbers it. */
class ReportSumCoroutine(
    private val activity: GeneralReportActivity,
    private val kind: Int
) : suspend (String, Long, Long) -> Long {
    override suspend fun invoke(key: String, from: Long, to: Long): Long = when (kind) {
        0 -> sumCheckAmounts(key, from, to, activity)
        1 -> sumExpenseAmounts(key, from, to, activity)
        2 -> sumInstallmentAmounts(key, from, to, activity)
        3 -> sumSaleAmounts(key, from, to, activity)
        else -> sumServiceOrIncomeAmounts(key, from, to, activity)
    }
}

/** The sales and net profit rows of the chart. */
class ProfitCoroutine(
    private val activity: GeneralReportActivity
) : suspend (String, Long, Long) -> Long {
    override suspend fun invoke(key: String, from: Long, to: Long): Long = profitCoroutine(activity, key, from, to)
}

suspend fun buildGeneralReport(activity: GeneralReportActivity, from: Long, to: Long): ReportData {
    val totalServices = sumServiceOrIncomeAmounts("services", from, to, activity)
    val totalIncome = sumServiceOrIncomeAmounts("income", from, to, activity)
    val totalExpenses = sumExpenseAmounts("expenses", from, to, activity)
    val salesProfit = profitCoroutine(activity, "sales_profit", from, to)
    return ReportData(
        totalPurchase = sumSaleAmounts("purchase", from, to, activity),
        returnPurchase = sumSaleAmounts("purchase_return", from, to, activity),
        totalSale = sumSaleAmounts("sale", from, to, activity),
        returnSale = sumSaleAmounts("sale_return", from, to, activity),
        totalServices = totalServices,
        totalIncome = totalIncome,
        totalExpenses = totalExpenses,
        clearedReceivedChecks = sumCheckAmounts("cleared_received_checks", from, to, activity),
        notclearedReceivedChecks = sumCheckAmounts("notcleared_received_checks", from, to, activity),
        transferedReceivedChecks = sumCheckAmounts("transfered_received_checks", from, to, activity),
        clearedIssuedChecks = sumCheckAmounts("clear_issued_checks", from, to, activity),
        notclearedIssuedChecks = sumCheckAmounts("notclear_issued_checks", from, to, activity),
        clearedReceivableInstallment = sumInstallmentAmounts("cleared_receivable_installment", from, to, activity),
        notclearedReceivableInstallment = sumInstallmentAmounts("notcleared_receivable_installment", from, to, activity),
        clearedPayableInstallment = sumInstallmentAmounts("clear_payable_installment", from, to, activity),
        notclearedPayableInstallment = sumInstallmentAmounts("notclear_payable_installment", from, to, activity),
        salesProfit = salesProfit,
        // Net profit = sales profit + services + incomes - expenses, as the help text says.
        netProfit = salesProfit + totalServices + totalIncome - totalExpenses
    )
}

/** The totals for from..to, waited for on the calling thread (the profit rows call it off the main thread). */
fun netProfitReportBlocking(activity: GeneralReportActivity, from: Long, to: Long): ReportData =
    kotlinx.coroutines.runBlocking { buildGeneralReport(activity, from, to) }

suspend fun loadReportRange(activity: GeneralReportActivity, start: Long, end: Long): Any? =
    activity.loadGeneralReport(CurrencyUtils.getCurrency(activity), start, end)

/**
 * One chart line per row: the row's sum for each Persian month that the range touches, labelled
 * "yyyy/mm"; the first and last months are cut to the range.
 */
suspend fun GeneralReportActivity.loadRows(
    dateFrom: Long,
    dateTo: Long,
    rows: List<Triple<String, String, Int>>,
    sum: suspend (String, Long, Long) -> Long
): List<Any> {
    val months = ArrayList<Triple<String, Long, Long>>()
    var monthStart = dateFrom
    while (monthStart <= dateTo) {
        val date = PersianDate(monthStart)
        val next = PersianDate(monthStart)
        if (date.month == 11) next.setDate(date.year + 1, 1, 1) else next.setDate(date.year, date.month + 2, 1)
        next.set(java.util.Calendar.HOUR_OF_DAY, 0)
        next.set(java.util.Calendar.MINUTE, 0)
        next.set(java.util.Calendar.SECOND, 0)
        next.set(java.util.Calendar.MILLISECOND, 0)
        val monthEnd = minOf(next.timeInMillis - 1, dateTo)
        months.add(Triple(String.format(java.util.Locale.US, "%04d/%02d", date.year, date.month + 1), monthStart, monthEnd))
        monthStart = next.timeInMillis
    }
    val series = ArrayList<Any>()
    for ((title, key, color) in rows) {
        val points = ArrayList<Pair<String, Long>>()
        for ((label, from, to) in months) {
            points.add(Pair(label, sum(key, from, to)))
        }
        series.add(SeriesData(title, points, getColor(color)))
    }
    return series
}
