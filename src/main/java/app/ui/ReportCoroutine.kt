/*
 * Extension suspend functions compute financial figures and show them in two activities.
 * refreshCashFund sums cash inflows and outflows for the activity's fundId and adds a Long
 * returned by dd.c. It then hands the balance and both totals to a BalanceUpdater running on the
 * main dispatcher. loadGeneralReport builds a ReportData on the IO dispatcher and writes each of
 * its fields, formatted and followed by the unit string, into the bound text views.
 * fetchReportItems maps a ReportType to label, key and color triples plus a loader coroutine, and
 * passes both to loadRows.
 */
package app.ui

import android.view.View
import app.tasks.DatabaseQueryFunction
import app.util.CurrencyUtils
import com.google.android.material.snackbar.Snackbar
import ir.tortaren.savinhesab.CashFundActivity
import ir.tortaren.savinhesab.GeneralReportActivity
import ir.tortaren.savinhesab.R
import ir.tortaren.savinhesab.model.ReportData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import y5.dd

/**
 * The database reads run on the caller's dispatcher; only the UI step switches to Main, and s is
 * forwarded unchanged to BalanceUpdater.
 */
suspend fun CashFundActivity.refreshCashFund(s: String) {

    // واکشی مجموع ورودی‌ها و خروجی‌ها از لایه داده
    val  totalIncoming = database.transactionRepository().sumIncomingAmount(fundId, "cash")
    // Both sums use the same fundId and the "cash" type, so their difference is the base balance:
    // 500 in and 200 out gives 300.
    val  totalOutgoing = database.transactionRepository().sumOutgoingAmount(fundId, "cash")


    // تابع کوئری که روی پایگاه داده اجرا می‌شود
    val queryFunction = DatabaseQueryFunction(29)


    // دریافت DAO برای دسترسی به پایگاه داده Room
    val roomTrans = database.transactionRunner()

    // اجرای کوئری و افزودن نتیجه آن به موجودی صندوق
    val  extraAmount = dd.c(roomTrans.database, true, false, queryFunction) as Long
    // Worked example: (500 - 200) + 50 gives a cashFund of 350.
    val cashFund = (totalIncoming - totalOutgoing) + extraAmount


    // به‌روزرسانی UI با مقادیر محاسبه‌ شده صندوق
    withContext(Dispatchers.Main, BalanceUpdater(cashFund, this@refreshCashFund, s, totalIncoming, totalOutgoing, null)
        as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}

suspend fun GeneralReportActivity.loadGeneralReport(
    s: String,
    dateFrom: Long,
    dateTo: Long
) {
    // The spinner is shown before any work starts and is hidden only inside the success block.
    binding.progressBar.visibility = View.VISIBLE

    try {
        // GeneralReportCoroutine does the work off the main thread. A failed cast to ReportData,
        // or any exception from that work, lands in the catch below.
        val report = withContext(
            Dispatchers.IO,GeneralReportCoroutine(this@loadGeneralReport, dateFrom, dateTo)
        ) as ReportData

        binding.run{
            // Every row uses the same pattern: the amount formatted by CurrencyUtils.formatAmount,
            // a space, then the unit string s.
            totalPurchaseText.text = "${CurrencyUtils.formatAmount(report.totalPurchase)} $s"
            returnPurchaseText.text = "${CurrencyUtils.formatAmount(report.returnPurchase)} $s"
            totalSaleText.text = "${CurrencyUtils.formatAmount(report.totalSale)} $s"
            returnSaleText.text = "${CurrencyUtils.formatAmount(report.returnSale)} $s"
            totalServicesText.text = "${CurrencyUtils.formatAmount(report.totalServices)} $s"
            totalIncomeText.text = "${CurrencyUtils.formatAmount(report.totalIncome)} $s"
            totalExpensesText.text = "${CurrencyUtils.formatAmount(report.totalExpenses)} $s"
            clearedReceivedChecksText.text = "${CurrencyUtils.formatAmount(report.clearedReceivedChecks)} $s"
            notclearedReceivedChecksText.text = "${CurrencyUtils.formatAmount(report.notclearedReceivedChecks)} $s"
            transferedReceivedChecksText.text = "${CurrencyUtils.formatAmount(report.transferedReceivedChecks)} $s"
            clearedIssuedChecksText.text = "${CurrencyUtils.formatAmount(report.clearedIssuedChecks)} $s"
            notclearedIssuedChecksText.text = "${CurrencyUtils.formatAmount(report.notclearedIssuedChecks)} $s"
            clearedReceivableInstallmentText.text = "${CurrencyUtils.formatAmount(report.clearedReceivableInstallment)} $s"
            notclearedReceivableInstallmentText.text = "${CurrencyUtils.formatAmount(report.notclearedReceivableInstallment)} $s"
            clearedPayableInstallmentText.text = "${CurrencyUtils.formatAmount(report.clearedPayableInstallment)} $s"
            notclearedPayableInstallmentText.text = "${CurrencyUtils.formatAmount(report.notclearedPayableInstallment)} $s"
            salesProfitText.text = "${CurrencyUtils.formatAmount(report.salesProfit)} $s"
            netProfitText.text = "${CurrencyUtils.formatAmount(report.netProfit)} $s"

            binding.progressBar.visibility = View.GONE

            // The success snackbar appears only after all eighteen texts have been set.
            Snackbar.make(
                this@loadGeneralReport.binding.root,
                "گزارش با موفقیت تولید شد", Snackbar.LENGTH_SHORT
            ).show()
        }

    } catch (e: Exception) {
        // The exception's localized message is appended to the error text and shown with a long
        // duration.
        Snackbar.make(
            binding.root,
            "خطا در تولید گزارش: ${e.localizedMessage}",
            Snackbar.LENGTH_LONG
        ).show()

    }
}

/**
 * The when is used as the return value, so it must cover every ReportType; each branch returns
 * whatever loadRows produces.
 */
suspend fun GeneralReportActivity.fetchReportItems(
    type: ReportType,
    dateFrom: Long,
    dateTo: Long
): List<Any> {

    // ساخت فهرست ردیف‌ها (عنوان، کلید، رنگ) بر اساس نوع گزارش و بارگذاری مقادیر آن‌ها
    return when (type) {

        ReportType.PURCHASE_SALE -> {

            // Each triple holds a display label, a row key and a color resource, and is handed to
            // loadRows along with the loader.
            val list = listOf(
                Triple("جمع کل خرید", "purchase", R.color.primary_blue),
                Triple("جمع برگشت خرید", "purchase_return", R.color.red_error),
                Triple("جمع کل فروش", "sale", R.color.green_primary),
                Triple("جمع برگشت فروش", "sale_return", R.color.orange_700),
            )
            // The integer given to ReportSumCoroutine differs in each branch, so each key list is
            // paired with its own value.
            loadRows(dateFrom, dateTo, list, ReportSumCoroutine(this@fetchReportItems, 3))
        }

        ReportType.SERVICES_INCOME -> {

            val list = listOf(
                Triple("خدمات", "services", R.color.primary_blue),
                Triple("درآمدها", "income", R.color.green_primary)
            )
            loadRows(dateFrom, dateTo, list, ReportSumCoroutine(this@fetchReportItems, 4))
        }


        ReportType.EXPENSES -> {

            val list = listOf(
                Triple("هزینه\u200cها", "expenses", R.color.red_error)
            )
            loadRows(dateFrom, dateTo, list, ReportSumCoroutine(this@fetchReportItems, 1))
        }


        ReportType.CHECK -> {

            val list = listOf(
                Triple("دریافتی پاس شده", "cleared_received_checks", R.color.green_primary),
                Triple("دریافتی پاس نشده", "notcleared_received_checks", R.color.red_error),
                Triple("دریافتی منتقل شده", "transfered_received_checks", R.color.purple_500),
                Triple("صادره پاس شده", "clear_issued_checks", R.color.primary_blue),
                Triple("صادره پاس نشده", "notclear_issued_checks", R.color.orange_700)
            )
            loadRows(dateFrom, dateTo, list, ReportSumCoroutine(this@fetchReportItems, 0))
        }

        ReportType.INSTALLMENT -> {

            val list = listOf(
                Triple(
                    "دریافتی پرداخت شده",
                    "cleared_receivable_installment",
                    R.color.green_primary
                ),
                Triple(
                    "دریافتی پرداخت نشده",
                    "notcleared_receivable_installment",
                    R.color.red_error
                ),
                Triple(
                    "پرداختی پرداخت شده",
                    "clear_payable_installment",
                    R.color.primary_blue
                ),
                Triple(
                    "پرداختی پرداخت نشده",
                    "notclear_payable_installment",
                    R.color.orange_700
                )
            )
            loadRows(dateFrom, dateTo, list, ReportSumCoroutine(this@fetchReportItems, 2))
        }

        ReportType.PROFIT_LOSS -> {

            val list = listOf(
                Triple("سود فروش", "sales_profit", R.color.green_primary),
                Triple("سود خالص", "net_profit", R.color.primary_blue)
            )
            // Profit rows use ProfitCoroutine instead of ReportSumCoroutine, so this branch passes
            // no integer selector.
            loadRows(dateFrom, dateTo, list, ProfitCoroutine(this@fetchReportItems))
        }

    }
}
