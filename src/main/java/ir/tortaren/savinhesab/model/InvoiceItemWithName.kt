package ir.tortaren.savinhesab.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * یک Data Class سفارشی برای نگهداری اطلاعات یک آیتم در فاکتور به همراه نام محصول.
 */
@Parcelize
data class InvoiceItemWithName(
    val id: Long = 0,
    val invoiceId: Long = 0,
    val productId: Long,
    var quantity: Double,
    var description: String? = "",
    var unitPrice: Long,
    var totalPrice: Long,
    var cogs: Long = 0,
    val productName: String = "",
    val productVahed: String = ""
) : Parcelable
