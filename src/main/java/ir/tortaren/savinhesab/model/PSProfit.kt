package ir.tortaren.savinhesab.model

/**
 * Per-product quantities and sums over a date range, with the cost of goods sold and returned.
 */
data class PSProfit(
    val id: Long,
    val name: String,
    val averageCost: Long,
    val totalSaleQuantity: Double,
    val totalSaleReturnQuantity: Double,
    val totalPurchaseQuantity: Double,
    val totalPurchaseReturnQuantity: Double,
    val totalPurchase: Long,
    val totalPurchaseReturn: Long,
    val totalSale: Long,
    val totalSaleReturn: Long,
    val totalSaleCogs: Long,
    val totalReturnCogs: Long
)
