package ir.tortaren.savinhesab.data.remote.dto

/**
 * Device-change reply; message may be absent.
 */
data class ConfirmDeviceChangeResponseDto(
    val success: Boolean,
    val message: String?
)
