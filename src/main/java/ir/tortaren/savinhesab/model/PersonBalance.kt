package ir.tortaren.savinhesab.model

/**
 * One customer or supplier in the persons report: invoice totals as debt, payments as credit.
 */
data class PersonBalance(
    val id: Long,
    val name: String,
    val gender: String,
    val phone: String,
    val debt: Long,
    val credit: Long,
    val status: String
)
