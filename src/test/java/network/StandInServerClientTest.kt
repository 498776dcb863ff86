package network

import ir.tortaren.savinhesab.data.remote.dto.SendOtpRequestDto
import ir.tortaren.savinhesab.data.remote.dto.SendOtpResponseDto
import ir.tortaren.savinhesab.data.remote.dto.SessionStatusRequestDto
import ir.tortaren.savinhesab.data.remote.dto.SessionStatusResponseDto
import ir.tortaren.savinhesab.data.remote.dto.VerifyOtpRequestDto
import ir.tortaren.savinhesab.data.remote.dto.VerifyOtpResponseDto
import ir.tortaren.savinhesab.data.remote.model.ContactRequest
import ir.tortaren.savinhesab.data.remote.plans.CouponRequest
import ir.tortaren.savinhesab.data.remote.plans.PaymentRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import server.StandInServer
import ui.ApiCallBlock

/** The server stand-in through the app's own client: sign-in, the licence check, plans, payment, contact. */
class StandInServerClientTest {

    private lateinit var server: StandInServer
    private lateinit var repository: AuthRepository

    @Before
    fun setUp() {
        server = StandInServer(0).start()
        repository = AuthRepository(ApiClient(server.baseUrl()))
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun otpSignInThenSubscriptionIsRefused() {
        runBlocking {
            val mobile = "09120000001"
            val sent = repository.safeApiCall(ApiCallBlock(repository, SendOtpRequestDto(mobile), null, 6)) as ApiSuccess
            val sentBody = sent.data as SendOtpResponseDto
            assertTrue(sentBody.success)
            assertEquals(StandInServer.COOLDOWN_SECONDS, sentBody.data?.cooldownSeconds)
            val code = server.otpFor(mobile)
            assertNotNull(code)

            // Codes are five digits from 10000, so "0000" never matches.
            val wrong = repository.safeApiCall { repository.api.verifyOtp(VerifyOtpRequestDto(mobile, "0000")) } as ApiSuccess
            assertFalse((wrong.data as VerifyOtpResponseDto).success)

            val right = repository.safeApiCall { repository.api.verifyOtp(VerifyOtpRequestDto(mobile, code!!)) } as ApiSuccess
            val rightBody = right.data as VerifyOtpResponseDto
            assertTrue(rightBody.success)
            val token = rightBody.data?.accessToken
            assertFalse(token.isNullOrBlank())

            val status = repository.safeApiCall(
                ApiCallBlock(repository, SessionStatusRequestDto(mobile, "install-1", "model", "1.0", token!!), null, 7)
            ) as ApiSuccess
            val statusBody = status.data as SessionStatusResponseDto
            assertTrue(statusBody.isValidDevice)
            assertFalse(statusBody.hasActiveSubscription)

            val unknown = repository.safeApiCall(
                ApiCallBlock(repository, SessionStatusRequestDto(mobile, "install-1", "model", "1.0", "not-a-token"), null, 7)
            ) as ApiError
            assertEquals(401, unknown.code)
        }
    }

    @Test
    fun plansAreListedButNothingCanBePaid() {
        runBlocking {
            val api = repository.api
            val plans = api.getPlans().body()!!
            assertEquals("success", plans.status)
            assertEquals(server.plans.size, plans.data.size)

            val coupon = api.checkCoupon(CouponRequest("OFF50")).body()!!
            assertFalse(coupon.status == "success")
            assertNull(coupon.data)

            val payment = api.requestPayment(PaymentRequest(plans.data[0].id, null)).body()!!
            assertFalse(payment.success)
            assertTrue(payment.payment_url.isNullOrEmpty())
        }
    }

    @Test
    fun contactMessageIsStored() {
        runBlocking {
            val request = ContactRequest("Ali", "Rezaei", "Shop", "09120000002", "hello", "install-2", "1.0", "model", "14")
            val response = ContactRepository(ApiClient(server.baseUrl())).api.sendMessage(request)
            assertTrue(response.body()!!.success)
            assertEquals(1, server.contactMessages.size)
            assertEquals("hello", server.contactMessages[0].get("message").asString)
        }
    }
}
