/*
 * Holds one payment of an installment plan, linked by installmentId; status starts as "pending".
 */
package ir.tortaren.savinhesab.model

data class InstallmentPayment(
    val id: Long = 0,
    val installmentId: Long,
    val paymentNumber: Int, // شماره قسط
    val amount: Long,
    val dueDate: Long, // تاریخ سررسید
    val status: String = "pending"
)
