/*
 * Holds one expense record; the date defaults to the moment of construction, in milliseconds.
 */
package ir.tortaren.savinhesab.model

data class Expense(
    val id: Long = 0,
    val title: String,
    val amount: Long,
    val account: String,
    val dateTimestamp: Long = System.currentTimeMillis(),
    val description: String? = null
)
