package ir.tortaren.savinhesab.model

/**
 * A row of `invoice_payments`, removed with its invoice. stage is INVOICE, CHECK, INSTALLMENT or
 * REMAINING; paymentType names the means, such as cashPayment or cardPayment.
 */
data class InvoicePayment(
    val id: Long = 0,
    val invoiceId: Long,
    val checkId: Long? = null,
    val installmentId: Long? = null,
    val installmentPaymentId: Long? = null,
    val bankAccountId: Long,
    val stage: String,
    val amount: Long,
    val paymentType: String,
    val date: Long,
    val description: String? = null
)
