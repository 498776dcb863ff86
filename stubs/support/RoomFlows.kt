// Stands for androidx.room.coroutines.FlowUtil: observe = createFlow (through y5.tc).
package support

import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

object RoomFlows {
    @JvmStatic
    fun <R> observe(db: RoomDatabase, tableNames: Array<String>, block: Function1<*, R>): Flow<R> =
        y5.tc.a(db, tableNames, block)
}
