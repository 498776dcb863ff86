/*
 * Holds one transaction's amount, type and timestamp, plus the type and id of its source and
 * related records.
 */
package ir.tortaren.savinhesab.model

data class Transaction(
    val id: Long = 0,
    val amount: Long,
    val type: String,
    val sourceType: String,
    val sourceId: Long,
    val relatedType: String,
    val relatedId: Long,
    val dateTimestamp: Long,
    val description: String? = null
)
