package app.db;

import ir.tortaren.savinhesab.model.Transaction;
import androidx.room.RoomDatabase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import v9.Unit;
import y5.dd;

/**
 * Transaction data access. There is no delete adapter, so removals go through
 * TransactionUpdateQuery by related type and id.
 */
public final class TransactionRepository {
    public final RoomDatabase database;

    public final EntityDao insertAction;
    public final EntityDeleteOrUpdateAdapter updateAction;

    public TransactionRepository(RoomDatabase database) {
        this.database = database;
        this.insertAction = new EntityDao(14);
        this.updateAction = new EntityDeleteOrUpdateAdapter(23);
    }

    public final Object deleteTransactionsByRelated(long id, String type, kotlin.coroutines.Continuation continuation) {
        // Code 4 falls into the default branch, which runs the same delete as code 2 in
        // clearTransactionsByRelated.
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

    public final Object sumOutgoingAmount(long id, String type, kotlin.coroutines.Continuation<? super Long> continuation) {
        // Returns 0, not null, when no matching rows exist.
        return dd.c(database, true, false, new TransactionUpdateQuery(1, type, id), continuation);
    }

    public final Object sumIncomingAmount(long id, String type, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(database, true, false, new TransactionUpdateQuery(3, type, id), continuation);
    }

    public final Object insertTransaction(Transaction transaction, kotlin.coroutines.Continuation<? super Long> continuation) {
        // Code 1 picks the insert branch, so the result is the new row id.
        return dd.c(database, false, true, new TransactionOperation(this, transaction, 1), continuation);
    }
}
