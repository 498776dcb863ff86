// Stands for androidx.room.withTransaction (RoomDatabaseKt): b(db, block).
package y5

import androidx.room.RoomDatabase
import androidx.room.withTransaction

object yb {
    @JvmStatic
    suspend fun <R> b(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)
}
