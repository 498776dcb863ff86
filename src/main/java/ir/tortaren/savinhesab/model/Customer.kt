package ir.tortaren.savinhesab.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a whole customer can be passed between Android components; phone, names and gender
 * are required, the nullable fields may be left null, and id defaults to 0.
 */
@Parcelize
data class Customer(
    val id: Long = 0,
    val type: String,
    val phone: String,           // شماره همراه (الزامی)
    val address: String? = null, // آدرس (اختیاری)
    val first_name: String,      // نام (الزامی)
    val last_name: String,       // نام خانوادگی (الزامی)
    val gender: String,          // جنسیت (الزامی)
    val company_name: String? = null,  // نام شرکت (اختیاری)
    val national_code: String? = null, // کد ملی (اختیاری)
    val description: String? = null    // توضیحات (اختیاری)
) : Parcelable
