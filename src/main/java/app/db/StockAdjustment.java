/*
 * Updates one product row through the SQL connection that is passed to invoke. The kind set at
 * construction picks the update: a stock increase, an average-cost overwrite or a stock decrease.
 * The value is bound as the first parameter and productId as the second. Each statement is closed
 * in a finally block, and any throwable is rethrown unchanged.
 */
package app.db;

import kotlin.jvm.functions.Function1;
import t3.a_2;
import t3.c_2;
import v9.m_2;

public final class StockAdjustment implements Function1 {
    // 0 adds to the stock, 1 sets the average cost, anything else subtracts from the stock
    public final int kind;
    public final double value;
    public final long productId;

    public StockAdjustment(double value, long productId, int kind) {
        this.kind = kind;
        this.value = value;
        this.productId = productId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            c_2 statement;
            // Each branch prepares, binds and executes its own statement. For example, kind 2 with
            // value 3.0 and productId 7 subtracts 3.0 from product 7's stock.
            switch (this.kind) {
                case 0:
                    double d = this.value;
                    long j = this.productId;
                    a_2 sqlConnection = (a_2) obj;
                    ka.h.e("_connection", sqlConnection);
                    statement = sqlConnection.z0("UPDATE products SET stock = stock + ? WHERE id = ?");
                    try {
                        statement.f(1, d);
                        statement.h(2, j);
                        statement.p0();
                    } finally {
                        statement.close();
                    }
                    break;
                case 1:
                    double d2 = this.value;
                    long j2 = this.productId;
                    a_2 sqlConnection2 = (a_2) obj;
                    ka.h.e("_connection", sqlConnection2);
                    statement = sqlConnection2.z0("UPDATE products SET averageCost = ? WHERE id = ?");
                    try {
                        statement.f(1, d2);
                        statement.h(2, j2);
                        statement.p0();
                    } finally {
                        statement.close();
                    }
                    break;
                default:
                    double d3 = this.value;
                    long j3 = this.productId;
                    a_2 sqlConnection3 = (a_2) obj;
                    ka.h.e("_connection", sqlConnection3);
                    statement = sqlConnection3.z0("UPDATE products SET stock = stock - ? WHERE id = ?");
                    try {
                        statement.f(1, d3);
                        statement.h(2, j3);
                        statement.p0();
                    } finally {
                        statement.close();
                    }
                    break;
            }
            return m_2.a;
        } catch (Throwable th) {
            // Any failure, checked or not, leaves invoke through the rethrow helper, which never
            // returns normally.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through without a throws clause on
        // invoke, so the declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
