/*
 * Computes a profit figure for a date range. For "sales_profit", it loads the invoice items in
 * range, fetches their products in one batch, and looks up each item's invoice type. Only items
 * whose product type is "product" count: sales add price and cost of goods, while returns subtract
 * price and take their cost back out. The result is sales minus returns minus net cost.
 * "net_profit" is delegated to the activity's report, and any other type yields 0.
 */
package app.ui

import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.RoomTransactions
import ir.tortaren.savinhesab.GeneralReportActivity
import ir.tortaren.savinhesab.model.InvoiceItem
import ir.tortaren.savinhesab.model.Product

suspend fun profitCoroutine(activity: GeneralReportActivity, reportType: String, from: Long, to: Long): Long {
    return if (reportType == "sales_profit") {
        val itemDao = activity.database.invoiceItemDao()
        val items = RoomTransactions.execute(itemDao.database, true, false, object : Function1<Any?, List<InvoiceItem>> {
            override fun invoke(db: Any?) = app.db.ReportQuery(from, to, 7).invoke(db) as List<InvoiceItem>
        })
        var totalSales = 0L; var totalReturns = 0L; var totalCogs = 0L
        val productRepo = activity.database.productRepository()
        // Distinct ids mean each product is fetched once, however many items share it.
        val allProd = productRepo.findByIds(ArrayList<Long>().also { for (i in items) { it.add(i.productId) } }.distinct())
        val prodMap = LinkedHashMap<Long, Product>().also { for (p in allProd) { it[p.id] = p } }
        for (i in items) {
            val prod = prodMap[i.productId]
            val invDao = activity.database.invoiceDao()
            // An invoice without a stored type counts as a sale
            val type = RoomTransactions.execute(invDao.database, true, false, object : Function1<Any?, String?> {
                override fun invoke(db: Any?) = app.db.InvoiceTypeQuery(i.invoiceId.toInt()).invoke(db) as String?
            }) ?: "sale"
            // Items whose product is absent from the map, or whose type is not "product", add
            // nothing. Example: a sale of 1000 with cost 600 and a return of 200 with cost 120
            // give 1000 - 200 - 480 = 320.
            if (prod?.type == "product") {
                if (type == "sale") { totalSales += i.totalPrice; totalCogs += i.cogs }
                else if (type == "sale_return") { totalReturns += i.totalPrice; totalCogs -= i.cogs }
            }
        }
        totalSales - totalReturns - totalCogs
    } else {
        if (reportType == "net_profit") GeneralReportActivity.netProfitReport(activity, from, to).netProfit else 0L
    }
}
