/*
 * Holds an installment plan: its amount, its count, its period in months and the first due date.
 */
package ir.tortaren.savinhesab.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an Intent or Bundle can carry it.
 */
@Parcelize
data class Installment(
    val id: Long = 0,
    val type: String,
    val personName: String,
    val installmentAmount: Long,
    val totalInstallments: Int,
    val periodMonths: Int,
    val startDate: Long, // تاریخ اولین قسط (timestamp)
    val description: String? = null
) : Parcelable
