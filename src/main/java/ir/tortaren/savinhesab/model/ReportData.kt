/*
 * Holds Long totals for a report: purchases, sales, returns, checks and installments split by
 * cleared state, expenses and profits. Every field defaults to zero and none is derived from
 * another here, so netProfit keeps whatever value the caller passes.
 */
package ir.tortaren.savinhesab.model

data class ReportData(
    val totalPurchase: Long = 0,
    val returnPurchase: Long = 0,
    val totalSale: Long = 0,
    val returnSale: Long = 0,
    val totalServices: Long = 0,
    val totalIncome: Long = 0,
    val clearedReceivedChecks: Long = 0,
    val notclearedReceivedChecks: Long = 0,
    val transferedReceivedChecks: Long = 0,
    val clearedIssuedChecks: Long = 0,
    val notclearedIssuedChecks: Long = 0,
    val clearedReceivableInstallment: Long = 0,
    val notclearedReceivableInstallment: Long = 0,
    val clearedPayableInstallment: Long = 0,
    val notclearedPayableInstallment: Long = 0,
    val totalExpenses: Long = 0,
    val clearedPaidChecks: Long = 0,
    val paidInstallments: Long = 0,
    val salesProfit: Long = 0,
    val netProfit: Long = 0
)
