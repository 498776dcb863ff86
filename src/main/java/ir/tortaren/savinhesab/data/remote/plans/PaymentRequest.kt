/*
 * Pairs a plan id with a coupon code that may be null.
 */
package ir.tortaren.savinhesab.data.remote.plans

data class PaymentRequest(
    val plan_id: Int,
    val coupon_code: String?
)
