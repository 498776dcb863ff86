package app.ui

import ir.tortaren.savinhesab.SubscriptionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The purchase button's launch block: asks for the payment page of the plan (PaymentRequestTask). */
class PlanPurchaseAction(
    private val activity: SubscriptionActivity,
    private val planId: Int,
    private val method: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. Each run starts a fresh PaymentRequestTask with the plan and method
     * given at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        PaymentRequestTask(activity, planId, method).run()
    }
}
