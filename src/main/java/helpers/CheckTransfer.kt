package helpers

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/** Runs a block of database writes as one Room transaction. */
object CheckTransfer {
    /**
     * If block throws, the transaction is rolled back and the exception propagates to the caller.
     */
    @JvmStatic
    suspend fun runInTransaction(database: RoomDatabase, block: suspend () -> Any?): Any? =
        database.withTransaction { block() }
}
