// Stands for androidx.room.util.DBUtil: runSuspending = performSuspending (through y5.dd).
package app.util

import androidx.room.RoomDatabase

object RoomTransactions {
    @JvmStatic
    suspend fun <R> runSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        y5.dd.c(db, isReadOnly, inTransaction, block)
}
