/*
 * Holds a payment reply; each b_2 (Gson SerializedName) annotation names the JSON key for its
 * field.
 */
package ir.tortaren.savinhesab.data.remote.plans

import com.google.gson.annotations.SerializedName as b_2

data class PaymentResponse(
    @b_2("success")
    val success: Boolean,
    @b_2("payment_url")
    val payment_url: String?,
    @b_2("message")
    val message: String?
)
