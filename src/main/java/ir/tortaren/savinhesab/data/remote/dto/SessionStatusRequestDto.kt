package ir.tortaren.savinhesab.data.remote.dto

/**
 * Start-up session check; userId is the stored mobile number and token the stored access token.
 */
data class SessionStatusRequestDto(
    val userId: String,
    val installationId: String?,
    val deviceModel: String?,
    val appVersion: String?,
    val token: String
)
