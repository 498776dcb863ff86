/*
 * Holds reminder lead days for checks and installments, each defaulting to three.
 */
package ir.tortaren.savinhesab.model

data class Settings(
    val id: Int = 1,
    val checkReminderDays: Int = 3,
    val installmentReminderDays: Int = 3
)
