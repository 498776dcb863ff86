package ir.tortaren.savinhesab.model

/**
 * One invoice in a person's statement.
 */
data class PersonBill(
    val id: Long,
    val date: Long,
    val number: String,
    val type: String,
    val debt: Long,
    val credit: Long
)
