package network

import app.api.ContactApi
import app.api.result.Failure
import app.api.result.Success
import retrofit2.Response

/**
 * Sign-in and session calls; [safeApiCall] turns a call into an [ApiResult] with the error texts
 * of [ContactApi].
 */
class AuthRepository(val client: ApiClient) {

    /**
     * The getter reads the client's api on every access, so it is the same ApiService, not a copy.
     */
    val api: ApiService
        get() = client.api

    /**
     * Each call uses a new ContactApi. Success becomes ApiSuccess, Failure becomes ApiError with
     * its HTTP code, and anything else becomes ApiLoading.
     */
    suspend fun safeApiCall(block: suspend () -> Response<*>): ApiResult =
        when (val result = ContactApi(client).execute(block)) {
            is Success -> ApiSuccess(result.data)
            is Failure -> ApiError(result.message, result.httpCode)
            else -> ApiLoading
        }
}
