package app.api.result

/**
 * Outcome of [app.api.ContactApi.execute]: the reply body, or a message with a code ("TIMEOUT",
 * "UNKNOWN" or the HTTP code) and the HTTP code when a reply came.
 */
sealed class CallResult

class Success(val data: Any) : CallResult()

class Failure(val message: String, val code: String?, val httpCode: Int?) : CallResult() {

    /**
     * The same text as message, so it is never null despite the type.
     */
    val error: String?
        get() = message
}

object Loading : CallResult()
