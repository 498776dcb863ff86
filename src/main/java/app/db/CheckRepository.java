package app.db;

import ir.tortaren.savinhesab.model.Check;
import androidx.room.RoomDatabase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import v9.Unit;
import y5.dd;

/**
 * Check data access. Each call hands a task to dd.c; reads pass true then false, writes pass false
 * then true.
 */
public final class CheckRepository {
    public final RoomDatabase database;

    public final EntityDao insertAction;
    public final EntityDeleteOrUpdateAdapter deleteAction;
    public final EntityDeleteOrUpdateAdapter updateAction;

    public CheckRepository(RoomDatabase database) {
        this.database = database;
        this.insertAction = new EntityDao(2);
        this.deleteAction = new EntityDeleteOrUpdateAdapter(5);
        this.updateAction = new EntityDeleteOrUpdateAdapter(6);
    }

    public final Object deleteCheck(long id, kotlin.coroutines.Continuation continuation) {
        // A suspended marker must be returned unchanged so the coroutine can resume; any other
        // result becomes Unit.
        Object result = dd.c(database, false, true, new QueryTask(5, id), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object findCheck(long id, kotlin.coroutines.Continuation<? super Check> continuation) {
        return dd.c(database, true, false, new QueryTask(4, id), continuation);
    }

    public final Object sumPaidAmount(String type, long from, long to, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(database, true, false, new AmountSumQuery(type, from, to, 1), continuation);
    }

    public final Object sumPendingAmount(String type, long from, long to, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(database, true, false, new AmountSumQuery(type, from, to, 0), continuation);
    }

    public final Object insertCheck(Check check, kotlin.coroutines.Continuation<? super Long> continuation) {
        // Code 2 falls into CheckOperation's default branch, the insert, so the new id is
        // returned.
        return dd.c(database, false, true, new CheckOperation(this, check, 2), continuation);
    }

    public final Object updateCheck(Check check, kotlin.coroutines.Continuation continuation) {
        Object result = dd.c(database, false, true, new CheckOperation(this, check, 0), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object updateCheckStatus(long id, String status, kotlin.coroutines.Continuation continuation) {
        // Code 0 of TransactionUpdateQuery sets the status on the checks row with this id.
        Object result = dd.c(database, false, true, new TransactionUpdateQuery(0, status, id), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
