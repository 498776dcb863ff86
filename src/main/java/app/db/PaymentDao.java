/*
 * Offers invoice-payment queries and writes as suspending calls on one RoomDatabase. Each method
 * apart from deleteByCheck, which delegates to updateBalance, builds a callback: a LedgerQuery, a
 * ReportQuery, a PaymentInsertAction or an inline lambda with its own SQL. It hands that callback,
 * two boolean flags and the continuation to RoomTransactions.perform, or to y5.dd.c for the two
 * id-based deletes. Reads pass true, false and writes pass false, true.
 */
package app.db;

import ir.tortaren.savinhesab.model.InvoicePayment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import dbutil.RoomTransactions;

public final class PaymentDao {
    public final RoomDatabase database;

    public PaymentDao(RoomDatabase database) {
        this.database = database;
        // PaymentInsertAction reaches these adapters through the DAO reference it is given:
        // insertAdapter for its case 0 and deleteAdapter for any other index.
        this.insertAdapter = new EntityDao(10);
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter(16);
    }

    public final EntityDao insertAdapter;
    public final EntityDeleteOrUpdateAdapter deleteAdapter;

    /**
     * Uses the same flag pair as getInvoicePayments; only the LedgerQuery index differs, 12 here
     * against 6 there.
     */
    public final Object countRemainingPayments(long invoiceId, kotlin.coroutines.Continuation<? super Integer> continuation) {
        LedgerQuery query = new LedgerQuery(12, invoiceId);
        return RoomTransactions.perform(this.database, true, false, query, continuation);
    }

    public final Object updateBalance(long accountId, long balance, Continuation continuation) {
        ReportQuery query = new ReportQuery(accountId, balance, 12);
        // The flags are the reverse of countRemainingPayments'.
        Object result = RoomTransactions.perform(this.database, false, true, query, continuation);
        // The suspension marker is passed back unchanged so the coroutine can resume later; any
        // completed result is dropped, and callers get Unit.INSTANCE.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Payments that refer to a check (its log), removed with the check.
    public final Object deleteByCheckId(final long checkId, Continuation continuation) {
        // The lambda binds checkId to the one placeholder and steps once; a DELETE that matches
        // zero rows still completes and returns Unit.
        return y5.dd.c(this.database, false, true, (kotlin.jvm.functions.Function1<Object, Object>) connection -> {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection)
                    .prepare("DELETE FROM invoice_payments WHERE checkId = ?");
            try {
                statement.bindLong(1, checkId);
                statement.step();
                return kotlin.Unit.INSTANCE;
            } finally {
                // Closing in finally releases the statement even when bind or step throws.
                statement.close();
            }
        }, continuation);
    }

    public final Object deletePaymentById(final long paymentId, Continuation continuation) {
        // Same shape as deleteByCheckId, but it matches on the row's id instead of checkId.
        return y5.dd.c(this.database, false, true, (kotlin.jvm.functions.Function1<Object, Object>) connection -> {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection)
                    .prepare("DELETE FROM invoice_payments WHERE id = ?");
            try {
                statement.bindLong(1, paymentId);
                statement.step();
                return kotlin.Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    public final Object getInvoicePayments(long invoiceId, kotlin.coroutines.Continuation<? super java.util.List<InvoicePayment>> continuation) {
        LedgerQuery query = new LedgerQuery(6, invoiceId);
        return RoomTransactions.perform(this.database, true, false, query, continuation);
    }

    public final Object insertPayment(InvoicePayment payment, kotlin.coroutines.Continuation<? super Long> continuation) {
        // Index 0 makes the action call insertAdapter.insertAndGetRowId, and that value becomes
        // the Long the continuation expects.
        PaymentInsertAction action = new PaymentInsertAction(this, payment, 0);
        return RoomTransactions.perform(this.database, false, true, action, continuation);
    }

    /** Removes the CHECK payment row of this check from the invoice. */
    public final Object deleteByCheck(long invoiceId, long checkId, Continuation continuation) {
        // Passes invoiceId as updateBalance's accountId and checkId as its balance, so the work
        // done is the ReportQuery with index 12.
        return updateBalance(invoiceId, checkId, continuation);
    }

    /** Removes the INSTALLMENT payment row of this installment payment from its invoice. */
    public final Object updateInstallmentBalance(long installmentPaymentId, long installmentId, Continuation continuation) {
        // Index 10 here and 11 in hasInstallmentPayments, with the same two ids in the same order;
        // unlike updateBalance, the runner's result is returned as is.
        return RoomTransactions.perform(this.database, false, true, new ReportQuery(installmentPaymentId, installmentId, 10), continuation);
    }

    public final Object hasInstallmentPayments(long installmentPaymentId, long installmentId, Continuation<? super Integer> continuation) {
        return RoomTransactions.perform(this.database, true, false, new ReportQuery(installmentPaymentId, installmentId, 11), continuation);
    }

    /** How many payment rows the invoice has. */
    public final Object hasPayments(long invoiceId, Continuation<? super Integer> continuation) {
        return RoomTransactions.perform(this.database, true, false, (kotlin.jvm.functions.Function1<Object, Integer>) connection -> {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT COUNT(*) FROM invoice_payments WHERE invoiceId = ?");
            try {
                statement.bindLong(1, invoiceId);
                // COUNT(*) yields one row, so the 0 branch is only a fallback; the long count is
                // narrowed to int.
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        }, continuation);
    }
}
