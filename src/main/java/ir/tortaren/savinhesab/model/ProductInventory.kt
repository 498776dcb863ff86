package ir.tortaren.savinhesab.model

/**
 * One invoice line of a product's stock history; personName is null when the invoice has no party.
 */
data class ProductInventory(
    val id: Long,
    val type: String,
    val personName: String?,
    val date: Long,
    val number: Long,
    val quantity: Double,
    val unitPrice: Long
)
