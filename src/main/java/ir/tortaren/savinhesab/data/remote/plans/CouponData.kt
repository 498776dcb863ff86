/*
 * Holds one coupon's id, code, type and value, with value kept as text.
 */
package ir.tortaren.savinhesab.data.remote.plans

data class CouponData(
    val id: Int,
    val code: String,
    val type: String,
    val value: String
)
