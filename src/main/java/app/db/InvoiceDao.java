/*
 * Gives suspend-style access to invoices, plus lookups on invoice_items and bank_accounts. Most
 * methods hand the database, two flags and a task to dd.c: true, false for the queries and false,
 * true for insert, update and delete. Some lookups are lambdas that prepare their own SQL on the
 * connection, bind one key, read column 0 of the first row and close the statement in finally.
 * Several public methods only forward to another, such as findById to getInvoiceDirect and three
 * names to getInvoiceByCheckId.
 */
package app.db;

import ir.tortaren.savinhesab.model.Invoice;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import y5.dd;
import y5.id;

public final class InvoiceDao {
    public final androidx.room.RoomDatabase database;
    public final EntityDao insertAdapter;
    public final EntityDeleteOrUpdateAdapter updateAdapter;

    public InvoiceDao(androidx.room.RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityDao(8);
        // Kind 15 is the invoices UPDATE OR ABORT, binding 21 columns and then the id.
        this.updateAdapter = new EntityDeleteOrUpdateAdapter(15);
    }

    public final Object deleteInvoiceById(long invoiceId, kotlin.coroutines.Continuation continuation) {
        Object result = dd.c(this.database, false, true, new QueryTask(23, invoiceId), continuation);
        // A COROUTINE_SUSPENDED marker is passed back as it is so the call can resume later; any
        // finished result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getInvoice(long invoiceId, kotlin.coroutines.Continuation<? super Invoice> continuation) {
        // getInvoice uses QueryTask kind 18 and getInvoiceDirect kind 19; getInvoiceByCheckId
        // reuses kind 18 once it has an id.
        return dd.c(this.database, true, false, new QueryTask(18, invoiceId), continuation);
    }

    public final Object getInvoiceDirect(long invoiceId, kotlin.coroutines.Continuation<? super Invoice> continuation) {
        return dd.c(this.database, true, false, new QueryTask(19, invoiceId), continuation);
    }

    public final Object getInvoiceTotal(long invoiceId, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        return dd.c(this.database, true, false, new QueryTask(20, invoiceId), continuation);
    }

    public final Object insertInvoice(Invoice invoice, kotlin.coroutines.Continuation<? super Long> continuation) {
        // InvoiceTransaction takes this DAO and the invoice, with kind 0 here and kind 1 in
        // updateInvoice.
        return dd.c(this.database, false, true, new InvoiceTransaction(this, invoice, 0), continuation);
    }

    public final Object findById(long invoiceId, kotlin.coroutines.Continuation<? super Invoice> continuation) {
        return getInvoiceDirect(invoiceId, continuation);
    }

    // All payments of the invoice, at every stage.
    public final Object totalsFor(long invoiceId, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(this.database, true, false, new LedgerQuery(10, invoiceId), continuation);
    }

    public final Object updateInvoice(Invoice invoice, kotlin.coroutines.Continuation continuation) {
        return dd.c(this.database, false, true, new InvoiceTransaction(this, invoice, 1), continuation);
    }

    // Checks whether any invoice dated after the given date contains one of the given products.
    public final Object existsWithProducts(long afterDate, List productIds, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        StringBuilder builder = new StringBuilder();
        // s.date > ? is strict, so an invoice dated exactly afterDate does not count.
        builder.append("\nSELECT EXISTS(\n    SELECT 1 FROM invoice_items si\n    JOIN invoices s ON si.invoiceId = s.id\n    WHERE s.date > ?\n    AND si.productId IN (");
        // id.a receives the list size and the builder between IN ( and ), so the query text varies
        // with productIds.size(); the list itself goes to TransactionQuery with afterDate.
        id.a(productIds.size(), builder);
        builder.append(")");
        builder.append("\n");
        builder.append(")");
        builder.append("\n");
        String query = builder.toString();
        ka.h.d("toString(...)", query);
        return dd.c(this.database, true, false, new TransactionQuery(query, afterDate, productIds, 0), continuation);
    }

    /** How many invoices name this customer; a customer with any is not deleted. */
    public final Object countByCustomer(long customerId, kotlin.coroutines.Continuation<? super Integer> continuation) {
        // customerId is bound at index 1; when p0 returns false the result is 0, otherwise column
        // 0 narrowed to int.
        return dd.c(this.database, true, false, (kotlin.jvm.functions.Function1<Object, Integer>) connection -> countInvoices(connection, "SELECT COUNT(*) FROM invoices WHERE customerId = ?", customerId), continuation);
    }

    /** How many invoices name this supplier; a supplier with any is not deleted. */
    public final Object countBySupplier(long supplierId, kotlin.coroutines.Continuation<? super Integer> continuation) {
        return dd.c(this.database, true, false, (kotlin.jvm.functions.Function1<Object, Integer>) connection -> countInvoices(connection, "SELECT COUNT(*) FROM invoices WHERE supplierId = ?", supplierId), continuation);
    }

    /** How many invoices carry a number starting with prefix; the next return number follows it. */
    public final Object countInvoices(String prefix, kotlin.coroutines.Continuation<? super Integer> continuation) {
        return dd.c(this.database, true, false, (kotlin.jvm.functions.Function1<Object, Integer>) connection -> {
            // LIKE ? || '%' adds the wildcard in SQL, so prefix R matches R, R-1 and R12; a % or _
            // inside the prefix still acts as a wildcard, and ASCII letters match
            // case-insensitively under SQLite's default LIKE.
            t3.c_2 statement = ((t3.a_2) connection).z0("SELECT COUNT(*) FROM invoices WHERE number LIKE ? || '%'");
            try {
                statement.bindText(1, prefix);
                return statement.p0() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    /** The bank accounts a return can be refunded through, re-read when bank_accounts changes. */
    public final kotlinx.coroutines.flow.Flow observeAll() {
        // Same table list and DatabaseQueryFunction(23) as BankAccountDao.observeAccounts.
        return y5.tc.a(this.database, new String[]{"bank_accounts"}, new app.tasks.DatabaseQueryFunction(23));
    }

    private static Integer countInvoices(Object connection, String sql, long personId) {
        // Shared by the customer and supplier counts; the finally closes the statement whether
        // binding and reading succeed or throw.
        t3.c_2 statement = ((t3.a_2) connection).z0(sql);
        try {
            statement.h(1, personId);
            return statement.p0() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    // The invoice whose deferred part is the given check or installment plan, or null.
    public final Object getInvoiceByCheckId(long checkId, kotlin.coroutines.Continuation<? super Invoice> continuation) {
        return dd.c(this.database, true, false, (kotlin.jvm.functions.Function1<Object, Invoice>) connection -> {
            // Two steps on one connection: firstId finds the lowest invoice id with this checkId,
            // then QueryTask(18, id) loads it with the same connection. With two invoices on one
            // check the smaller id wins; with none, null is returned without running the task.
            Long id = firstId(connection, "SELECT id FROM invoices WHERE checkId = ? ORDER BY id LIMIT 1", checkId);
            return id == null ? null : (Invoice) new QueryTask(18, id).invoke(connection);
        }, continuation);
    }

    public final Object getInvoiceForCheck(long checkId, kotlin.coroutines.Continuation<? super Invoice> continuation) {
        return getInvoiceByCheckId(checkId, continuation);
    }

    public final Object findForCheck(long checkId, kotlin.coroutines.Continuation<? super Invoice> continuation) {
        return getInvoiceByCheckId(checkId, continuation);
    }

    public final Object findByCheckId(long checkId, kotlin.coroutines.Continuation<? super Invoice> continuation) {
        return getInvoiceByCheckId(checkId, continuation);
    }

    public final Object getInvoiceByInstallmentId(long installmentId, kotlin.coroutines.Continuation<? super Invoice> continuation) {
        // Uses QueryTask kind 21, while getInvoiceIdByInstallmentId below reads the id with its
        // own SQL.
        return dd.c(this.database, true, false, new QueryTask(21, installmentId), continuation);
    }

    /** The id of the invoice paid by this installment plan, 0 when none. */
    public final Object getInvoiceIdByInstallmentId(long installmentId, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(this.database, true, false, (kotlin.jvm.functions.Function1<Object, Long>) connection -> {
            Long id = firstId(connection, "SELECT id FROM invoices WHERE installmentId = ? ORDER BY id LIMIT 1", installmentId);
            // No matching invoice yields 0L, so callers must read 0 as none.
            return id == null ? 0L : id;
        }, continuation);
    }

    private static Long firstId(Object connection, String sql, long key) {
        // Works on androidx.sqlite's SQLiteStatement directly: step() returns false when there is
        // no row, which gives null.
        androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection).prepare(sql);
        try {
            statement.bindLong(1, key);
            return statement.step() ? statement.getLong(0) : null;
        } finally {
            statement.close();
        }
    }

    /** One invoice sum of the general report; the query says which type and range. */
    public final Object sumSales(kotlin.jvm.functions.Function1 query, kotlin.coroutines.Continuation<? super Long> continuation) {
        // The caller's function goes straight to dd.c with the read flags true, false, so the SQL
        // and its parameters live in query.
        return y5.dd.c(this.database, true, false, query, continuation);
    }
}
