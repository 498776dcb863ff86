package network

/**
 * Outcome of [AuthRepository.safeApiCall]: the reply body, or an error message with the HTTP code
 * (null when no reply came).
 */
sealed class ApiResult

class ApiSuccess(val data: Any?) : ApiResult()

class ApiError(val message: String, val code: Int?) : ApiResult()

/**
 * safeApiCall returns this when the result is neither Success nor Failure.
 */
object ApiLoading : ApiResult()
