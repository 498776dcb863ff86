// Stands for androidx.room.withTransaction (RoomDatabaseKt), for a suspend block compiled as a Function1 taking the continuation.
package support

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object DatabaseTransactions {
    @JvmStatic
    suspend fun runInTransaction(db: RoomDatabase, block: Function1<Continuation<Any?>, Any?>): Any? =
        db.withTransaction { suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(continuation) } }
}
