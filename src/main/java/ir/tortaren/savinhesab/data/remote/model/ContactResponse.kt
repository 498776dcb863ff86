package ir.tortaren.savinhesab.data.remote.model

/**
 * Contact-us reply; message may be absent.
 */
data class ContactResponse(
    val success: Boolean,
    val message: String?
)
