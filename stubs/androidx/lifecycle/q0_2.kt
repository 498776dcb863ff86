// Stands for the lifecycle-runtime facade under R8's names: e = LifecycleOwner.lifecycleScope, g = Lifecycle.whenStarted.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object q0_2 {
    @JvmStatic
    fun e(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @Suppress("DEPRECATION")
    suspend fun <T> g(lifecycle: Lifecycle, block: suspend CoroutineScope.() -> T): T = lifecycle.whenStarted(block)
}
