// Stands for androidx.room.coroutines.FlowUtil: a = createFlow(db, inTransaction false, tables, task); the task is handed a t3.a_2 connection.
package y5;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public final class tc {
    private tc() {
    }

    public static <R> Flow<R> a(RoomDatabase db, String[] tableNames, Function1 block) {
        return FlowUtil.createFlow(db, false, tableNames, t3.a_2.<R>wrap(block));
    }
}
