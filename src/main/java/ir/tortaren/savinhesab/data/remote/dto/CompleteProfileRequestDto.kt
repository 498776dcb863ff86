package ir.tortaren.savinhesab.data.remote.dto

/**
 * Registration form sent after the OTP of a new user, with this device's details.
 */
data class CompleteProfileRequestDto(
    val firstName: String,
    val mobile: String,
    val lastName: String,
    val storeName: String,
    val shopType: String,
    val deviceId: String?,
    val deviceBrand: String?,
    val deviceModel: String?,
    val deviceName: String?,
    val osVersion: String?,
    val appVersion: String?
)
