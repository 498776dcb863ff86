package ir.tortaren.savinhesab.data.remote.dto

/**
 * Reply to verify-OTP and to complete-profile; user is absent until the profile is completed.
 * deviceChangeToken comes instead of a session when the account is bound to another device.
 */
data class VerifyOtpResponseDto(
    val success: Boolean,
    val message: String?,
    val data: Data?
) {
    /**
     * Every field is nullable, so a successful reply may carry a token, a device-change token, or
     * neither.
     */
    data class Data(
        val accessToken: String?,
        val user: User?,
        val deviceChangeToken: String?
    )

    data class User(
        val mobile: String?,
        val firstName: String?,
        val lastName: String?,
        val storeName: String?
    )
}
