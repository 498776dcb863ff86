package ir.tortaren.savinhesab.model

// مدل صندوق نقدی
data class CashFund(
    val id: Long = 1,
    val name: String = "صندوق اصلی",
    val initialbalance: Long = 0,
    val description: String? = null
)
