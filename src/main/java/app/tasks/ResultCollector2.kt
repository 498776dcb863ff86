/*
 * A coroutine body with two behaviours chosen by variant. Each invocation first builds a fresh
 * copy through create with the same source and variant, then runs invokeSuspend on it. On its
 * first step, invokeSuspend moves label from 0 to 1 and calls source.k with itself as the
 * continuation. Variant 0 ignores k's value and returns v9.m_2.a unless k reports suspension.
 * Variant 1 returns k's value as it is.
 */
package app.tasks

import ba.i
import ja.p_2
import va.o_2
import kotlinx.coroutines.CoroutineScope as v_2
import app.support.bf
import kotlin.coroutines.Continuation as c_2

class ResultCollector2(
    @JvmField val source: o_2,
    completion: c_2<Any?>?,
    @JvmField val variant: Int,
) : i(2, completion), p_2<Any?, Any?, Any?> {
    /**
     * Resume state: 0 before the first step, 1 once source.k has been called. Any other value
     * throws.
     */
    @JvmField
    var label: Int = 0

    public override fun create(value: Any?, completion: c_2<*>): c_2<Any?> =
        when (variant) {
            0 ->
                ResultCollector2(
                    source,
                    completion as c_2<Any?>,
                    0,
                )

            else ->
                ResultCollector2(
                    source,
                    completion as c_2<Any?>,
                    1,
                )
        }

    /**
     * Going through create means each call runs on a new instance whose label is 0. The two
     * branches are identical.
     */
    override fun b(p1: Any?, p2: Any?): Any? {
        val scope = p1 as v_2
        val completion = p2 as c_2<*>
        return when (variant) {
            0 -> (create(scope, completion) as ResultCollector2).invokeSuspend(Result.success(v9.m_2.a))
            else -> (create(scope, completion) as ResultCollector2).invokeSuspend(Result.success(v9.m_2.a))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    // If k suspends, returning COROUTINE_SUSPENDED ends this step. A later resume
                    // arrives with label 1 and takes the getOrThrow branch, which rethrows any
                    // failure.
                    if (source.k(this) === aa.a_2.COROUTINE_SUSPENDED) {
                        return aa.a_2.COROUTINE_SUSPENDED
                    }
                }
                return v9.m_2.a
            }

            else -> {
                var outcome: Any? = result.getOrThrow()
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    bf.b(outcome)
                } else {
                    bf.b(outcome)
                    label = 1
                    // Unlike variant 0, k's result is returned unchanged, including the suspension
                    // marker.
                    outcome = source.k(this)
                }
                return outcome
            }
        }
    }
}
