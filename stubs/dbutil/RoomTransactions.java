// Stands for androidx.room.util.DBUtil: perform = performSuspending (through y5.dd).
package dbutil;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RoomTransactions {
    private RoomTransactions() {
    }

    public static Object perform(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block, Continuation continuation) {
        return y5.dd.c(db, isReadOnly, inTransaction, block, continuation);
    }
}
