package ir.tortaren.savinhesab.model

/**
 * A row of `invoices`; type is sale, purchase, sale_return or purchase_return, and exactly one of
 * supplierId and customerId names the other party.
 */
data class Invoice(
    val id: Long = 0,
    val type: String,
    val supplierId: Long? = null,
    val customerId: Long? = null,
    val number: String,
    val date: Long,
    val invoiceDate: Long,
    val updatedAt: Long? = null,
    val dateString: String,
    val subtotal: Long,
    val discount: Long = 0,
    val shipping: Long = 0,
    val tax: Long = 0,
    val totalAmount: Long,
    val remaining: Long = 0,
    val remainingType: String,
    val checkId: Long? = null,
    val installmentId: Long? = null,
    val status: String,
    val description: String? = null,
    val referenceInvoiceId: Long? = null
)
