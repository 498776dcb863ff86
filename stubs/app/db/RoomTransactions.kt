// Stands for androidx.room.util.DBUtil: execute = performSuspending (through y5.dd).
package app.db

import androidx.room.RoomDatabase

object RoomTransactions {
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        y5.dd.c(db, isReadOnly, inTransaction, block)
}
