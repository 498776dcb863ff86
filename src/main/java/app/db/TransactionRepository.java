/*
 * Gathers the ledger reads and writes, each wrapped as a function of the connection and handed
 * with the database and the caller's continuation to dd.c. Deletes match a transaction's
 * relatedType and relatedId, while the two sums match sourceType and sourceId. Several public
 * names only delegate to a shared method. TransactionUpdateQuery covers the delete and sum cases
 * and TransactionOperation the insert; the other reads and the single-payment delete are inline
 * statements.
 */
package app.db;

import ir.tortaren.savinhesab.model.Transaction;
import androidx.room.RoomDatabase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import v9.Unit;
import y5.dd;

public final class TransactionRepository {
    public final RoomDatabase database;

    public final EntityDao insertAction;
    public final EntityDeleteOrUpdateAdapter updateAction;

    public TransactionRepository(RoomDatabase database) {
        this.database = database;
        this.insertAction = new EntityDao(14);
        this.updateAction = new EntityDeleteOrUpdateAdapter(23);
    }

    // The payments of one invoice (cash and per bank), oldest first.
    public final Object sumAmountByInvoiceAndBank(long invoiceId, kotlin.coroutines.Continuation<? super java.util.List<ir.tortaren.savinhesab.model.InvoicePayment>> continuation) {
        // The invoice id is the only argument; LedgerQuery code 9 decides which rows come back and
        // in what order.
        return y5.dd.c(database, true, false, new LedgerQuery(9, invoiceId), continuation);
    }

    // The one ledger row written with a payment of an invoice (same amount and time).
    public final Object deletePaymentTransaction(final long invoiceId, final long amount, final long time,
            kotlin.coroutines.Continuation continuation) {
        return y5.dd.c(database, false, true, (kotlin.jvm.functions.Function1<Object, Object>) connection -> {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection)
                    .prepare("DELETE FROM transactions WHERE id IN (SELECT id FROM transactions WHERE relatedType = 'invoice' AND relatedId = ? AND amount = ? AND dateTimestamp = ? LIMIT 1)");
            try {
                statement.bindLong(1, invoiceId);
                statement.bindLong(2, amount);
                statement.bindLong(3, time);
                // step() is called once and its result ignored. A DELETE returns no rows, and
                // matching nothing is not an error.
                statement.step();
                return kotlin.Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    public final Object deleteTransactionsByRelated(long id, String type, kotlin.coroutines.Continuation continuation) {
        // Code 4 reaches TransactionUpdateQuery's default branch, the same DELETE as code 2 in
        // clearTransactionsByRelated. The type goes to the query's text field and the id to its
        // record id.
        Object result = dd.c(database, false, true, new TransactionUpdateQuery(4, type, id), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object clearTransactionsByRelated(long id, String type, kotlin.coroutines.Continuation continuation) {
        Object result = dd.c(database, false, true, new TransactionUpdateQuery(2, type, id), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Code 1 sums rows whose sourceType and sourceId match, not relatedType and relatedId.
     * COALESCE makes it return 0 rather than null when none match.
     */
    public final Object sumOutgoingAmount(long id, String type, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(database, true, false, new TransactionUpdateQuery(1, type, id), continuation);
    }

    public final Object sumIncomingAmount(long id, String type, kotlin.coroutines.Continuation<? super Long> continuation) {
        // Code 3 is the same sum with the other literal type value in its SQL.
        return dd.c(database, true, false, new TransactionUpdateQuery(3, type, id), continuation);
    }

    public final Object insertTransaction(Transaction transaction, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(database, false, true, new TransactionOperation(this, transaction, 1), continuation);
    }

    /** The id of a transaction recorded for this check / installment payment, or null. */
    public final Object getTransactionByCheckId(long checkId, kotlin.coroutines.Continuation<? super Long> continuation) {
        // Checks are matched with relatedType 'check' and installment payments with 'installment',
        // both through relatedTransaction.
        return relatedTransaction(checkId, "check", continuation);
    }

    public final Object getTransactionByInstallmentPaymentId(long paymentId, kotlin.coroutines.Continuation<? super Long> continuation) {
        return relatedTransaction(paymentId, "installment", continuation);
    }

    public final Object deleteBySource(long id, String type, kotlin.coroutines.Continuation continuation) {
        // deleteBySource and deleteByReference both delegate here, so either name deletes by
        // relatedType and relatedId, not by sourceType.
        return deleteTransactionsByRelated(id, type, continuation);
    }

    /** Deletes the transactions of one income / expense (relatedType, relatedId). */
    public final Object deleteByReference(long id, String type, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return deleteTransactionsByRelated(id, type, continuation);
    }

    /** Every transaction, newest first. */
    public final Object getAll(kotlin.coroutines.Continuation<? super java.util.List<Transaction>> continuation) {
        return dd.c(database, true, false, (kotlin.jvm.functions.Function1<Object, java.util.List<Transaction>>) connection -> {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT id, amount, type, sourceType, sourceId, relatedType, relatedId, dateTimestamp, description FROM transactions ORDER BY dateTimestamp DESC");
            try {
                java.util.ArrayList<Transaction> list = new java.util.ArrayList<>();
                while (statement.step()) {
                    // Columns are read in SELECT order into the Transaction constructor; only
                    // description, column 8, is checked for NULL.
                    list.add(new Transaction(statement.getLong(0), statement.getLong(1), statement.getText(2), statement.getText(3),
                            statement.getLong(4), statement.getText(5), statement.getLong(6), statement.getLong(7),
                            statement.isNull(8) ? null : statement.getText(8)));
                }
                return list;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    public final Object load(kotlin.coroutines.Continuation<? super java.util.List<Transaction>> continuation) {
        return getAll(continuation);
    }

    private Object relatedTransaction(long id, String type, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(database, true, false, (kotlin.jvm.functions.Function1<Object, Long>) connection -> {
            // When several rows share the related id and type, the lowest id wins. With no such
            // row, step() is false and null is returned.
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT id FROM transactions WHERE relatedId = ? AND relatedType = ? ORDER BY id LIMIT 1");
            try {
                statement.bindLong(1, id);
                statement.bindText(2, type);
                return statement.step() ? statement.getLong(0) : null;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    /** Invoice totals of one type in the report's range (purchases and purchase returns). */
    public final Object sumCustomerTransactions(AmountSumQuery query, kotlin.coroutines.Continuation<? super Long> continuation) {
        // The SQL comes from the query's own operation code, such as 4 for invoices.totalAmount.
        // Like every AmountSumQuery, it yields null rather than 0 when nothing matches.
        return y5.dd.c(database, true, false, query, continuation);
    }
}
