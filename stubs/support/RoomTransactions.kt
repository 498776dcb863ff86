// Stands for androidx.room.util.DBUtil: performBlocking, and performQuery = performSuspending (through y5.dd).
package support

import androidx.room.RoomDatabase

object RoomTransactions {
    @JvmStatic
    fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        y5.dd.b(db, isReadOnly, inTransaction, block)

    @JvmStatic
    suspend fun <R> performQuery(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        y5.dd.c(db, isReadOnly, inTransaction, block)
}
