/*
 * Pairs a status string with an optional message and optional CouponData.
 */
package ir.tortaren.savinhesab.data.remote.plans

data class CouponResponse(
    val status: String,
    val message: String?,
    val data: CouponData?
)
