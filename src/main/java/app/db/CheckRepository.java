/*
 * Exposes the check table's reads and writes as suspending calls. Each method wraps its work in a
 * function of the connection and hands it, with the database and the caller's continuation, to
 * dd.c. Writes go through CheckOperation or TransactionUpdateQuery, sums through AmountSumQuery,
 * and lookups through QueryTask or inline statements. The three adapters are built once in the
 * constructor and reached by every CheckOperation through this repository.
 */
package app.db;

import ir.tortaren.savinhesab.model.Check;
import androidx.room.RoomDatabase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import v9.Unit;
import y5.dd;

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

    /**
     * COROUTINE_SUSPENDED is returned unchanged so the coroutine can resume later. Any other
     * result is dropped and Unit returned, so callers get no row count.
     */
    public final Object deleteCheck(long id, kotlin.coroutines.Continuation continuation) {
        Object result = dd.c(database, false, true, new QueryTask(5, id), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same QueryTask code 4 that getCheckByNumber runs for its second step.
     */
    public final Object findCheck(long id, kotlin.coroutines.Continuation<? super Check> continuation) {
        return dd.c(database, true, false, new QueryTask(4, id), continuation);
    }

    /**
     * AmountSumQuery code 1 sums paid checks. The result is null, not 0, when no check of this
     * type falls due in the range.
     */
    public final Object sumPaidAmount(String type, long from, long to, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(database, true, false, new AmountSumQuery(type, from, to, 1), continuation);
    }

    /**
     * Code 0 is the pending counterpart of sumPaidAmount and gives the same null result on an
     * empty range.
     */
    public final Object sumPendingAmount(String type, long from, long to, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(database, true, false, new AmountSumQuery(type, from, to, 0), continuation);
    }

    public final Object insertCheck(Check check, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(database, false, true, new CheckOperation(this, check, 2), continuation);
    }

    public final Object updateCheck(Check check, kotlin.coroutines.Continuation continuation) {
        Object result = dd.c(database, false, true, new CheckOperation(this, check, 0), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * TransactionUpdateQuery code 0 runs UPDATE checks SET status = ? WHERE id = ?. The status
     * goes to its text field and the id to its record id, in the reverse of this method's
     * parameter order.
     */
    public final Object updateCheckStatus(long id, String status, kotlin.coroutines.Continuation continuation) {
        Object result = dd.c(database, false, true, new TransactionUpdateQuery(0, status, id), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Names the check screens call for the same writes.
    public final Object insert(Check check, kotlin.coroutines.Continuation<? super Long> continuation) {
        return insertCheck(check, continuation);
    }

    public final Object update(Check check, kotlin.coroutines.Continuation continuation) {
        return updateCheck(check, continuation);
    }

    public final Object updateStatus(long id, String status, kotlin.coroutines.Continuation continuation) {
        return updateCheckStatus(id, status, continuation);
    }

    /** How many stored checks, of either type, carry this number. */
    public final Object countByNumber(String checkNumber, kotlin.coroutines.Continuation<? super Integer> continuation) {
        // COUNT(*) yields one row even when nothing matches, so the result is the count itself,
        // narrowed from long to int.
        return dd.c(database, true, false, (kotlin.jvm.functions.Function1<Object, Integer>) connection -> {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT COUNT(*) FROM checks WHERE checkNumber = ?");
            try {
                statement.bindText(1, checkNumber);
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    /** The first stored check with this number, or null. */
    public final Object getCheckByNumber(String checkNumber, kotlin.coroutines.Continuation<? super Check> continuation) {
        return dd.c(database, true, false, (kotlin.jvm.functions.Function1<Object, Check>) connection -> {
            // First finds the lowest matching id and closes that statement, then loads the full
            // row with QueryTask code 4 on the same connection. Lookup by number and lookup by id
            // therefore build the Check the same way.
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT id FROM checks WHERE checkNumber = ? ORDER BY id LIMIT 1");
            long id;
            try {
                statement.bindText(1, checkNumber);
                // When no check has this number, null is returned before any second query runs.
                if (!statement.step()) {
                    return null;
                }
                id = statement.getLong(0);
            } finally {
                statement.close();
            }
            return (Check) new QueryTask(4, id).invoke(connection);
        }, continuation);
    }

    /** Received checks passed on to someone else, by due date in the report's range. */
    public final Object sumTransferredReceivedChecks(ReportQuery query, kotlin.coroutines.Continuation<? super Long> continuation) {
        // The repository adds nothing here: the caller-built ReportQuery chooses the SQL and the
        // parameters.
        return y5.dd.c(database, true, false, query, continuation);
    }
}
