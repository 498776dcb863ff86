package ir.tortaren.savinhesab.data.remote.model

/**
 * Contact-us message with the sender's shop details and this installation's details.
 */
data class ContactRequest(
    val firstName: String,
    val lastName: String,
    val shopName: String,
    val mobile: String,
    val message: String,
    val installationId: String,
    val versionName: String,
    val deviceModel: String,
    val osVersion: String
)
