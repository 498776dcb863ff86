package ir.tortaren.savinhesab.data.remote.dto

/**
 * Send-OTP reply; data carries the wait before a new code may be asked for, and may be absent.
 */
data class SendOtpResponseDto(
    val success: Boolean,
    val message: String?,
    val data: Data?
) {
    /**
     * cooldownSeconds may be null even when data is present, so both need a fallback.
     */
    data class Data(
        val cooldownSeconds: Int?
    )
}
