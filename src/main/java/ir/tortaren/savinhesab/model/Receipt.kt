package ir.tortaren.savinhesab.model

/**
 * A row of `receipts`: a job taken in from a customer, with its status.
 */
data class Receipt(
    val id: Long = 0,
    val firstName: String,
    val lastName: String,
    val phone: String? = null,
    val title: String,
    val createdAt: Long,
    val description: String? = null,
    val status: String
)
