package ir.tortaren.savinhesab.data.remote.dto

/**
 * Body of the verify-OTP request: the mobile number and the code the user typed.
 */
data class VerifyOtpRequestDto(
    val mobile: String,
    val code: String
)
