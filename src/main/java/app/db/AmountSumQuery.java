/*
 * Computes one SUM over rows of a single type whose date falls in a range, as a function of an
 * open SQLite connection. The operation code picks one of six fixed SQL texts, and every text
 * expects the type as parameter 1 and the two bounds as parameters 2 and 3. The result is a boxed
 * Long, or null when nothing matches. CheckRepository uses codes 0 and 1,
 * InstallmentPaymentRepository uses codes 2 and 3, and TransactionRepository runs an instance its
 * caller builds.
 */
package app.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class AmountSumQuery implements Function1 {
    /**
     * Selects the SQL. 0 and 1 are pending and paid checks. 2 and 3 are pending and paid
     * installment payments, joined to their plan for the type. 4 is invoice totals. Any other
     * value gives the product-line total of the matching invoices.
     */
    public final int operation;
    public final String type;
    /**
     * Both bounds are inclusive under BETWEEN: with fromDate 100 and toDate 200, rows dated 100
     * and rows dated 200 both count.
     */
    public final long fromDate;
    public final long toDate;

    public AmountSumQuery(String type, long fromDate, long toDate, int operation) {
        this.operation = operation;
        this.type = type;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public final Object invoke(Object o) {
        String typeValue = this.type;
        long fromDateValue = this.fromDate;
        long toDateValue = this.toDate;
        SQLiteConnection connection = (SQLiteConnection) o;
        String sql;
        switch (this.operation) {
            case 0:
                sql = "SELECT SUM(amount) FROM checks WHERE type = ? AND status = 'pending' AND dueDate BETWEEN ? AND ?";
                break;
            case 1:
                sql = "SELECT SUM(amount) FROM checks WHERE type = ? AND status = 'paid' AND dueDate BETWEEN ? AND ?";
                break;
            case 2:
                sql = "\n        SELECT SUM(ip.amount)\n        FROM installment_payments ip\n        INNER JOIN installments i ON ip.installmentId = i.id\n        WHERE i.type = ? \n          AND ip.status = 'pending' \n          AND ip.dueDate BETWEEN ? AND ?\n    ";
                break;
            case 3:
                sql = "\n        SELECT SUM(ip.amount)\n        FROM installment_payments ip\n        INNER JOIN installments i ON ip.installmentId = i.id\n        WHERE i.type = ? \n          AND ip.status = 'paid' \n          AND ip.dueDate BETWEEN ? AND ?\n    ";
                break;
            case 4:
                sql = "SELECT SUM(totalAmount) FROM invoices WHERE type = ? AND date BETWEEN ? AND ?";
                break;
            default:
                // The bound type and range filter the invoices in the subquery, while
                // products.type is fixed to the literal 'product' and does not use the bound type.
                sql = "SELECT SUM(totalPrice) FROM invoice_items INNER JOIN products ON invoice_items.productId = products.id WHERE products.type='product' AND invoiceId IN (SELECT id FROM invoices WHERE type = ? AND date BETWEEN ? AND ?)";
                break;
        }

        /* Set up and execute the query. */
        final SQLiteStatement _stmt = connection.prepare(sql);

        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, typeValue);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, fromDateValue);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, toDateValue);

            final Long _result;
            // An aggregate without GROUP BY returns one row even when nothing matches, and that
            // row holds a NULL sum. That NULL becomes null here, so callers must read null as an
            // empty range rather than as 0.
            if (_stmt.step()) {
                final Long _tmp;
                if (_stmt.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = (_stmt.getLong(0));
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closed in finally so the statement is released even when a bind or step throws.
            _stmt.close();
        }
    }
}
