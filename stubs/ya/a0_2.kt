// Stands for kotlinx.coroutines.flow.FlowKt under its R8 name; i is first.
package ya

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object a0_2 {
    @JvmStatic
    suspend fun i(flow: Flow<*>): Any? = flow.first()
}
