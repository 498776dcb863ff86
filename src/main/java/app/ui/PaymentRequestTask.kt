/*
 * Asks the server for a payment link for the chosen plan and method while the activity's progress
 * indicator is visible. Only a successful reply with success set and a non-empty payment_url opens
 * the link through SubscriptionActivity.openPaymentUrl. Every other outcome calls showMessage, and
 * finally hides the progress indicator on every path.
 */
package app.ui

import android.view.View
import ir.tortaren.savinhesab.SubscriptionActivity
import ir.tortaren.savinhesab.data.remote.plans.PaymentRequest
import org.json.JSONObject

class PaymentRequestTask(
    private val activity: SubscriptionActivity,
    private val planId: Int,
    private val method: String
) {
    suspend fun run() {
        val binding = activity.binding
        binding.progress.visibility = View.VISIBLE
        try {
            val response = activity.apiService.requestPayment(PaymentRequest(planId, method))
            if (response.isSuccessful) {
                val body = response.body()
                // A successful HTTP status is not enough, because a false success flag or an empty
                // payment_url still shows the error message.
                if (body != null && body.success && !body.payment_url.isNullOrEmpty()) {
                    SubscriptionActivity.openPaymentUrl(activity, body.payment_url)
                } else {
                    activity.showMessage("خطا در ایجاد لینک پرداخت درگاه")
                }
            } else {
                val msg = try {
                    // For an error status, the "message" field of the JSON error body is shown; a
                    // null body gives the fallback text, and malformed JSON or a missing key
                    // throws into the catch, which gives the same fallback.
                    response.errorBody()?.string()?.let { JSONObject(it).getString("message") } ?: "خطا در درخواست پرداخت"
                } catch (e: Exception) {
                    "خطا در درخواست پرداخت"
                }
                activity.showMessage(msg)
            }
        } catch (e: Exception) {
            // Exceptions from the network call or from reading the body end here.
            activity.showMessage("خطای ارتباط با سرور برای پرداخت")
        } finally {
            binding.progress.visibility = View.GONE
        }
    }
}
