/*
 * Retrofit interface for the server's endpoints. ApiClient creates the implementation. Every
 * method is a suspend call returning Response<T>, so an HTTP error status comes back as a Response
 * to inspect rather than as an exception. Paths have no leading slash, so they resolve under the
 * base URL's own path.
 */
package network

import ir.tortaren.savinhesab.data.remote.dto.CompleteProfileRequestDto
import ir.tortaren.savinhesab.data.remote.dto.ConfirmDeviceChangeRequestDto
import ir.tortaren.savinhesab.data.remote.dto.ConfirmDeviceChangeResponseDto
import ir.tortaren.savinhesab.data.remote.dto.SendOtpRequestDto
import ir.tortaren.savinhesab.data.remote.dto.SendOtpResponseDto
import ir.tortaren.savinhesab.data.remote.dto.SessionStatusRequestDto
import ir.tortaren.savinhesab.data.remote.dto.SessionStatusResponseDto
import ir.tortaren.savinhesab.data.remote.dto.VerifyOtpRequestDto
import ir.tortaren.savinhesab.data.remote.dto.VerifyOtpResponseDto
import ir.tortaren.savinhesab.data.remote.model.ContactRequest
import ir.tortaren.savinhesab.data.remote.model.ContactResponse
import ir.tortaren.savinhesab.data.remote.plans.CouponRequest
import ir.tortaren.savinhesab.data.remote.plans.CouponResponse
import ir.tortaren.savinhesab.data.remote.plans.PaymentRequest
import ir.tortaren.savinhesab.data.remote.plans.PaymentResponse
import ir.tortaren.savinhesab.data.remote.plans.PlanResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The server's endpoints, relative to the base URL of [ApiClientFactory].
 */
interface ApiService {

    /**
     * The reply's data may carry cooldownSeconds, the wait before another code may be requested.
     */
    @POST("auth/send-otp")
    suspend fun sendOtp(@Body body: SendOtpRequestDto): Response<SendOtpResponseDto>

    /**
     * The reply carries either an access token or a device-change token in data.
     */
    @POST("auth/verify-otp")
    suspend fun verifyOtp(@Body body: VerifyOtpRequestDto): Response<VerifyOtpResponseDto>

    /**
     * Shares the verify-OTP reply type, so a completed profile is read the same way as a
     * successful verify.
     */
    @POST("auth/complete-profile")
    suspend fun completeProfile(@Body body: CompleteProfileRequestDto): Response<VerifyOtpResponseDto>

    @POST("auth/session-status")
    suspend fun sessionStatus(@Body body: SessionStatusRequestDto): Response<SessionStatusResponseDto>

    /**
     * token is the device-change token the verify reply handed out.
     */
    @POST("auth/confirm-device-change")
    suspend fun confirmDeviceChange(@Body body: ConfirmDeviceChangeRequestDto): Response<ConfirmDeviceChangeResponseDto>

    /**
     * The only GET; it sends no body.
     */
    @GET("plans")
    suspend fun getPlans(): Response<PlanResponse>

    @POST("coupons/check")
    suspend fun checkCoupon(@Body body: CouponRequest): Response<CouponResponse>

    @POST("payments/request")
    suspend fun requestPayment(@Body body: PaymentRequest): Response<PaymentResponse>

    @POST("contact")
    suspend fun sendMessage(@Body body: ContactRequest): Response<ContactResponse>
}
