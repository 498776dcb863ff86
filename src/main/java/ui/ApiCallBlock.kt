package ui

import ir.tortaren.savinhesab.data.remote.dto.CompleteProfileRequestDto
import ir.tortaren.savinhesab.data.remote.dto.SendOtpRequestDto
import ir.tortaren.savinhesab.data.remote.dto.SessionStatusRequestDto
import kotlin.coroutines.Continuation
import network.AuthRepository
import retrofit2.Response

/**
 * One server call for [AuthRepository.safeApiCall], chosen by kind: 4 complete profile, 6 send
 * OTP, 7 session status. The continuation slot is unused.
 */
class ApiCallBlock(
    private val repository: AuthRepository,
    private val body: Any,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend () -> Response<*> {

    /**
     * kind must match the body's type. A mismatch throws ClassCastException, and any other kind
     * throws IllegalArgumentException, when the block runs.
     */
    override suspend fun invoke(): Response<*> = when (kind) {
        4 -> repository.api.completeProfile(body as CompleteProfileRequestDto)
        6 -> repository.api.sendOtp(body as SendOtpRequestDto)
        7 -> repository.api.sessionStatus(body as SessionStatusRequestDto)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
