package ir.tortaren.savinhesab.model

/**
 * One reminder row for a check or installment; isCheck defaults to true, so installment rows must
 * pass false explicitly.
 */
data class ReminderItem(
    val daysLeft: Int,          // تعداد روز تا سررسید
    val typeText: String,       // نوع چک یا قسط (دریافتنی / پرداختنی ...)
    val personName: String,     // طرف حساب
    val description: String? = null,   // متن توضیحات (optional)
    val dueDateText: String,    // تاریخ سررسید
    val amount: Long,            // مبلغ تراکنش
    val isCheck: Boolean = true
)
