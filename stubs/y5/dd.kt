// Stands for androidx.room.util.DBUtil: c = performSuspending, b = performBlocking; the task is handed a t3.a_2 connection.
package y5

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import t3.a_2

object dd {
    @JvmStatic
    suspend fun <R> c(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        performSuspending(db, isReadOnly, inTransaction, a_2.wrap<R>(block))

    @JvmStatic
    fun <R> b(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        performBlocking(db, isReadOnly, inTransaction, a_2.wrap<R>(block))
}
