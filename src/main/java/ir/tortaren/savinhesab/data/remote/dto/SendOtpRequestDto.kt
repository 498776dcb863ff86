package ir.tortaren.savinhesab.data.remote.dto

/**
 * Body of the send-OTP request: the mobile number the code goes to.
 */
data class SendOtpRequestDto(
    val mobile: String
)
