package ir.tortaren.savinhesab.model

/**
 * An invoice row of the invoice lists, with the other party's name, whether a return refers to it
 * (null when unknown) and the sum of its payments.
 */
data class InvoiceWithPerson(
    val invoice: Invoice,
    val personName: String?,
    val hasReturn: Boolean?,
    val totalPayments: Long
)
