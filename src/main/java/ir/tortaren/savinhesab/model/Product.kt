package ir.tortaren.savinhesab.model

/**
 * A row of `products`; type is "product" or "service". Prices are whole amounts, while stock and
 * averageCost may be fractional.
 */
data class Product(
    val id: Long = 0,
    val name: String,
    val description: String? = null,
    val type: String,
    val category: String,
    val vahed: String,
    val barcode: String? = null,
    val purchasePrice: Long,
    val salePrice: Long,
    val lastSalePrice: Long = 0,
    val stock: Double = 0.0,
    val averageCost: Double = 0.0
)
