/*
 * Reads the type column of the invoice whose id was given at construction, returning null when no
 * row matches or the stored type is NULL.
 */
package app.db;

public final class InvoiceTypeQuery implements kotlin.jvm.functions.Function1 {
    public final int $invoiceId;

    public InvoiceTypeQuery(int invoiceId) {
        this.$invoiceId = invoiceId;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            t3.a_2 _connection = (t3.a_2) o;
            ka.h.e("_connection", _connection);
            t3.c_2 statement = _connection.z0("SELECT type FROM invoices WHERE id = ? LIMIT 1");
            try {
                statement.h(1, this.$invoiceId);
                // Column 0 is the only selected column, and LIMIT 1 means at most one row is
                // examined. isNull is checked only after p0 returns true, so a NULL type gives
                // null rather than a value.
                return statement.p0() && !statement.isNull(0) ? statement.t(0) : null;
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
