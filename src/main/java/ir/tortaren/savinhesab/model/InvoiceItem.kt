package ir.tortaren.savinhesab.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A data class representing a single product line item within an invoice.
 *
 * @param invoiceId The ID of the invoice this item belongs to.
 * @param productId The ID of the product.
 * @param quantity The quantity of the product in this invoice.
 * @param unitPrice The price per unit.
 * @param totalPrice The total price for this item.
 * @param cogs The cost of goods sold for this item.
 */
@Parcelize
data class InvoiceItem(
    val id: Long = 0,
    val invoiceId: Long = 0,
    val productId: Long,
    val quantity: Double,
    val unitPrice: Long,
    val totalPrice: Long,
    val cogs: Long = 0,
    val description: String? = ""
): Parcelable
