package ir.tortaren.savinhesab.data.remote.dto

/**
 * Session check reply; the launcher tests the three flags in this order.
 */
data class SessionStatusResponseDto(
    val isForceUpdateRequired: Boolean,
    val isValidDevice: Boolean,
    val hasActiveSubscription: Boolean
)
