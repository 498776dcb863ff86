package app.db;

import ir.tortaren.savinhesab.model.InvoicePayment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import dbutil.RoomTransactions;

/**
 * Wraps each payment operation as a callback handed to RoomTransactions.perform on the shared
 * database.
 */
public final class PaymentDao {
    public final RoomDatabase database;

    public PaymentDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityDao(10);
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter(16);
    }

    public final EntityDao insertAdapter;
    public final EntityDeleteOrUpdateAdapter deleteAdapter;

    /**
     * Uses the same flag pair as deletePayment; only the LedgerQuery index differs, 12 here
     * against 6 there.
     */
    public final Object findPayment(long paymentId, kotlin.coroutines.Continuation<? super Integer> continuation) {
        LedgerQuery query = new LedgerQuery(12, paymentId);
        return RoomTransactions.perform(this.database, true, false, query, continuation);
    }

    public final Object updateBalance(long accountId, long balance, Continuation continuation) {
        ReportQuery query = new ReportQuery(accountId, balance, 12);
        // The flags are the reverse of findPayment's.
        Object result = RoomTransactions.perform(this.database, false, true, query, continuation);
        // A suspension marker is passed through as is, and any finished result becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object deletePayment(long paymentId, kotlin.coroutines.Continuation<? super java.util.List<InvoicePayment>> continuation) {
        LedgerQuery query = new LedgerQuery(6, paymentId);
        return RoomTransactions.perform(this.database, true, false, query, continuation);
    }

    public final Object insertPayment(InvoicePayment payment, kotlin.coroutines.Continuation<? super Long> continuation) {
        PaymentInsertAction action = new PaymentInsertAction(this, payment, 0);
        // Caller receives the row id produced by case 0 of PaymentInsertAction, or a suspension
        // marker.
        return RoomTransactions.perform(this.database, false, true, action, continuation);
    }
}
