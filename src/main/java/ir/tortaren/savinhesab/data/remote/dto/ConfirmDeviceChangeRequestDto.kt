package ir.tortaren.savinhesab.data.remote.dto

/**
 * Moves the account of mobile to this device; token is the device-change token from the login.
 */
data class ConfirmDeviceChangeRequestDto(
    val mobile: String,
    val token: String,
    val deviceId: String?,
    val macAddress: String?,
    val ipAddress: String?,
    val model: String?,
    val androidVersion: String?,
    val appVersion: String?
)
