package ir.tortaren.savinhesab.model

// یک Data Class برای دریافت نام شخص به همراه اطلاعات پرداخت قسط
data class InstallmentPaymentWithPerson(
    val paymentId: Long,
    val installmentId: Long,
    val paymentNumber: Int,
    val amount: Long,
    val dueDate: Long,
    val status: String,
    val personName: String,
    val description: String? = null,
    val type: String
)
