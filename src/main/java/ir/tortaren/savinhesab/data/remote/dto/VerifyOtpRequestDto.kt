package ir.tortaren.savinhesab.data.remote.dto

/**
 * Body of the verify-OTP request: the mobile number, the code the user typed and this device's id.
 */
data class VerifyOtpRequestDto(
    val mobile: String,
    val code: String,
    val deviceId: String?
)
