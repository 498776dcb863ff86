/*
 * Turns a suspending Retrofit call into a Success holding the body or a Failure holding a
 * user-facing message and codes, so callers never see a thrown exception. execute runs the block
 * and passes any unsuccessful or bodiless response to extractErrorMessage. extractErrorMessage
 * picks a fixed message by status code or else reads one from the error body.
 */
package app.api

import ir.tortaren.savinhesab.ContactUsActivity
import java.net.SocketTimeoutException
import network.ApiClient
import network.ApiClientFactory
import org.json.JSONObject
import app.api.result.Failure
import app.api.result.Success
import retrofit2.Response

class ContactApi(val client: ApiClient) {

    constructor(activity: ContactUsActivity) : this(
        ApiClientFactory.getInstance(activity)
    )

    // Runs the request and maps its response, or the exception it threw, to a Success or a Failure.
    suspend fun execute(block: suspend () -> Response<*>): Any {
        return try {
            val response = block()
            val body = response.body()
            // A 2xx response with a null body, such as a 204, also becomes a Failure, with its
            // status used for both code and httpCode.
            if (response.isSuccessful && body != null) {
                Success(body)
            } else {
                val errorMsg = extractErrorMessage(response)
                Failure(message = errorMsg, code = response.code().toString(), httpCode = response.code())
            }
        } catch (e: SocketTimeoutException) {
            Failure(message = "زمان پاسخگویی سرور به پایان رسید. مجدداً تلاش کنید.", code = "TIMEOUT", httpCode = null)
        } catch (e: Exception) {
            Failure(message = e.message ?: "خطا در ارتباط با سرور", code = "UNKNOWN", httpCode = null)
        }
    }

    companion object {

        @JvmStatic
        fun extractErrorMessage(response: Response<*>): String {
            // Responses with status 401, 403, 429 or any 5xx get fixed messages without the error
            // body being read.
            val code = response.code()
            if (code == 401) return "نشست شما منقضی شده است. لطفاً دوباره وارد شوید."
            if (code == 403) return "دسترسی غیرمجاز؛ شما به این بخش دسترسی ندارید."
            if (code == 429) return "تعداد درخواست‌ها بیش از حد مجاز است. لطفاً چند دقیقه بعد تلاش کنید."
            if (code in 500..599) {
                return "خطایی در سرور رخ داده است. در حال رفع مشکل هستیم ($code)"
            }
            val raw = try { response.errorBody()?.string() } catch (e: Exception) { return "خطا در ارتباط با سرور" }
            if (raw.isNullOrEmpty()) return "خطای ناشناخته سرور ($code)"
            try {
                val json = JSONObject(raw)
                // "message" takes priority over "error", so a body {"error":"x"} yields "x".
                if (json.has("message")) return json.getString("message")
                if (json.has("error")) return json.getString("error")
            } catch (_: Exception) { }
            return try {
                // For bodies that aren't a JSON object, this takes the first quoted "message"
                // value, and otherwise falls back to a message carrying the status code.
                val match = Regex("\"message\"\\s*:\\s*\"([^\"]*)\"").find(raw)
                match?.groupValues?.getOrNull(1) ?: "خطایی در پردازش اطلاعات رخ داد ($code)"
            } catch (_: Exception) { "خطا در ارتباط با سرور" }
        }
    }
}
