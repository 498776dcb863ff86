/*
 * Submits the contact request off the main thread and reports the outcome through the activity.
 * HTTP errors, empty or unsuccessful bodies and exceptions show an error message, while success
 * clears the message field and finishes the activity.
 */
package app.ui

import app.tasks.BackgroundTask
import ir.tortaren.savinhesab.ContactUsActivity
import ir.tortaren.savinhesab.data.remote.model.ContactRequest
import ir.tortaren.savinhesab.data.remote.model.ContactResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Envío del formulario de contacto de ContactUsActivity.
 */
internal class ContactSubmitCoroutine(private val activity: ContactUsActivity, private val request: ContactRequest) : suspend (Any?) -> Any? {
    constructor(activity: ContactUsActivity, request: ContactRequest, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(activity, request)
    /**
     * The scope argument is ignored, and every invocation runs submit.
     */
    override suspend fun invoke(scope: Any?): Any? = submit()

    suspend fun send() = activity.contactRepository.api.sendMessage(request)

    suspend fun submit() {
        try {
            // Only the network call moves to the IO dispatcher; the activity calls below stay on
            // the calling context.
            val response = withContext(Dispatchers.IO) { activity.contactRepository.api.sendMessage(request) } as Response<*>
            if (!response.isSuccessful) {
                activity.showMessage(ContactUsActivity.httpErrorMessage(activity, response.code()), true)
                return
            }
            val body = response.body() as ContactResponse?
            if (body == null || !body.success) {
                // Uses the server's message when a body exists, otherwise the fixed fallback text.
                val message = if (body == null) null else body.message
                activity.showMessage(message ?: "ارسال پیام انجام نشد", true)
                return
            }
            activity.showMessage(body.message ?: "پیام شما با موفقیت ارسال شد", false)
            activity.edtMessage.setText("")
            activity.finish()
        } catch (e: Exception) {
            activity.showMessage("ارتباط با سرور برقرار نشد. اینترنت خود را بررسی کنید", true)
        } finally {
            // This also runs after the early returns, so loading is cleared on every path.
            activity.setLoading(false)
        }
    }
}
