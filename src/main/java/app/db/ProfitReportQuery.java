/*
 * Totals one product's invoice lines for each invoice type between two dates and returns them as
 * PSProfit rows. The product id and the date range are fixed at construction. invoke runs one
 * grouped query for the connection passed in and maps its columns by position.
 */
package app.db;

import ir.tortaren.savinhesab.model.PSProfit;

import java.util.ArrayList;

public final class ProfitReportQuery implements kotlin.jvm.functions.Function1 {
    public final long $productId;
    public final long $fromDate;
    public final long $toDate;

    public ProfitReportQuery(long productId, long fromDate, long toDate) {
        this.$productId = productId;
        this.$fromDate = fromDate;
        this.$toDate = toDate;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            t3.a_2 _connection = (t3.a_2) o;
            ka.h.e("_connection", _connection);
            // Each SUM counts only lines whose invoice has the matching type and adds 0 otherwise,
            // so lines on invoices of other types still join but add to no total. BETWEEN includes
            // both ends: fromDate 100 and toDate 200 take invoices dated 100 and 200. The WHERE
            // fixes one product and the grouping is by that product's columns, so the list has at
            // most one element, and none when no line falls in the range.
            t3.c_2 statement = _connection.z0("\n    SELECT \n        p.id AS id,\n        p.name,\n        p.averageCost,\n        SUM(CASE WHEN i.type = 'sale' THEN t.quantity ELSE 0 END) AS totalSaleQuantity,\n        SUM(CASE WHEN i.type = 'sale_return' THEN t.quantity ELSE 0 END) AS totalSaleReturnQuantity,\n        SUM(CASE WHEN i.type = 'purchase' THEN t.quantity ELSE 0 END) AS totalPurchaseQuantity, \n        SUM(CASE WHEN i.type = 'purchase_return' THEN t.quantity ELSE 0 END) AS totalPurchaseReturnQuantity, \n        SUM(CASE WHEN i.type = 'purchase' THEN t.totalPrice ELSE 0 END) AS totalPurchase,\n        SUM(CASE WHEN i.type = 'purchase_return' THEN t.totalPrice ELSE 0 END) AS totalPurchaseReturn,\n        SUM(CASE WHEN i.type = 'sale' THEN t.totalPrice ELSE 0 END) AS totalSale,\n        SUM(CASE WHEN i.type = 'sale_return' THEN t.totalPrice ELSE 0 END) AS totalSaleReturn,\n        SUM(CASE WHEN i.type = 'sale' THEN t.cogs ELSE 0 END) AS totalSaleCogs,\n        SUM(CASE WHEN i.type = 'sale_return' THEN t.cogs ELSE 0 END) AS totalReturnCogs\n    FROM invoice_items t\n    INNER JOIN invoices i ON t.invoiceId = i.id\n    INNER JOIN products p ON t.productId = p.id\n    WHERE t.productId = ? AND i.date BETWEEN ? AND ?\n    GROUP BY p.id, p.name, p.averageCost\n    ORDER BY i.date ASC\n");
            try {
                statement.h(1, this.$productId);
                statement.h(2, this.$fromDate);
                statement.h(3, this.$toDate);
                ArrayList arrayList = new ArrayList();
                while (statement.p0()) {
                    // Columns are read by position, so the SELECT order must stay as it is.
                    // Columns 3 to 6 are the four quantity sums, read as doubles. Columns 7 to 12
                    // are the purchase, purchase-return, sale and sale-return totals followed by
                    // the two cogs sums, read as longs.
                    arrayList.add(new PSProfit(statement.getLong(0), statement.t(1), y5.rc.a(statement.getDouble(2)), statement.getDouble(3), statement.getDouble(4), statement.getDouble(5), statement.getDouble(6), statement.getLong(7), statement.getLong(8), statement.getLong(9), statement.getLong(10), statement.getLong(11), statement.getLong(12)));
                }
                return arrayList;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
