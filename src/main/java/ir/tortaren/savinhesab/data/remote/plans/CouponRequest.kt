/*
 * Wraps a single coupon code as the only field of a request.
 */
package ir.tortaren.savinhesab.data.remote.plans

data class CouponRequest(
    val code: String
)
