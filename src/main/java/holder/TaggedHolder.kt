/*
 * Lets one class take several callback and wrapper roles: the integer kind picks which cast and
 * branch apply to the untyped target object. Each constructor fixes kind and target together. A
 * repository gets kind 26 and a ContentInfo gets kind 6. A ClipData is wrapped in a
 * ContentInfo.Builder under kind 5, and an int-only kind gets a fresh ShamsiCalendar. Date-picker
 * and search callbacks route by kind to the matching activity or lambda. The content,
 * profile-install, calendar and transfer methods each cast target to one fixed type, so calling
 * one on a holder built for another role throws ClassCastException. In the provider role,
 * setDelegate must install the delegate once before get is called.
 */
package holder

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View

import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.textfield.TextInputEditText


import calendar.ShamsiCalendar

import i9.PersianDate

import app.db.TransactionOperation as DaoTask
import app.db.TransactionRepository




import inject.Provider as InstanceProvider

import ir.hamsaa.persiandatepicker.Listener
import ir.tortaren.savinhesab.AddEditCheckActivity
import ir.tortaren.savinhesab.AddEditReceiptActivity
import ir.tortaren.savinhesab.AddExpenseActivity
import ir.tortaren.savinhesab.AddIncomeActivity
import ir.tortaren.savinhesab.AddInstallmentActivity
import ir.tortaren.savinhesab.CustomerPickerActivity
import ir.tortaren.savinhesab.ProductInventoryPickerActivity
import ir.tortaren.savinhesab.ProductPickerActivity
import ir.tortaren.savinhesab.SupplierPickerActivity
import ir.tortaren.savinhesab.TransferMoneyActivity
import ir.tortaren.savinhesab.model.Transaction

import java.util.Calendar
import java.util.Date
import java.util.Objects



import room.RoomTransactions

import app.tasks.TextFieldUtils as DateUtils


import widget.QueryListener

// One class serving several roles; [kind] selects the role and [target] holds its object.
class TaggedHolder(val kind: Int, var target: Any?) : InstanceProvider, Listener, QueryListener {
    companion object {
        @JvmStatic
        fun setDelegate(holder: TaggedHolder, delegate: InstanceProvider?) {
            // A non-null target is never replaced, so setDelegate works once per holder; a target
            // of another type fails the cast before this check.
            if (holder.target as InstanceProvider? != null) {
                throw IllegalStateException()
            }
            holder.target = delegate
        }
    }

    /**
     * The flag is ignored and target starts null, which is the state setDelegate needs.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(transactionDao: TransactionRepository) : this(26, transactionDao)

    /**
     * The when has only an else branch, so every kind gets a new ShamsiCalendar; the kind value
     * only matters later for dispatch.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            else -> target = ShamsiCalendar()
        }
    }

    constructor(info: ContentInfo) : this(6, info)

    /**
     * Only the Builder setters work on this holder; getSource2, getClip2, getFlags2 and
     * getContentInfo cast to ContentInfo and fail on a Builder.
     */
    constructor(data: ClipData, flags: Int) : this(5, ContentInfo.Builder(data, flags))

    fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Throws IllegalStateException until setDelegate has stored a non-null delegate.
     */
    override fun get(): Any {
        val delegate = target as InstanceProvider?
        if (delegate == null) {
            throw IllegalStateException()
        }
        return delegate.get()
    }

    fun onResult(resultCode: Int, data: Any?) {
        // Unlisted codes, such as 0 or 9, map to an empty message.
        val diagnosticCode = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 are failures logged at error level with data as the throwable, so data
        // must then be a Throwable or null; code 7, for instance, logs RESULT_IO_EXCEPTION with
        // the exception. In every case the code is then passed to the receiver held in target.
        when (resultCode) {
            6, 7, 8 -> Log.e(
                "ProfileInstaller",
                diagnosticCode,
                data as Throwable?
            )
            else -> Log.d("ProfileInstaller", diagnosticCode)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    fun setFlags(flags: Int) {
        (target as ContentInfo.Builder).setFlags(flags)
    }

    fun getFragment(id: Int): Any? {
        return null
    }

    fun getSource2(): Int {
        return (target as ContentInfo).source
    }

    fun getClip2(): ClipData {
        return (target as ContentInfo).clip
    }

    fun setExtras(extras: Bundle?) {
        (target as ContentInfo.Builder).setExtras(extras)
    }

    fun setLinkUri(linkUri: Uri?) {
        (target as ContentInfo.Builder).setLinkUri(linkUri)
    }

    fun getFlags2(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Kind 19 and the supplier fallback ignore a null id, while kinds 20 and 21 search with an
     * empty string instead.
     */
    override fun onPicked(catId: String?) {
        when (kind) {
            19 -> {
                if (catId != null) {
                    val ptarget = target as CustomerPickerActivity
                    CustomerPickerActivity.applySearch(ptarget, catId)
                }
            }
            20 -> {
                val ptarget = target as ProductInventoryPickerActivity
                ProductInventoryPickerActivity.applySearch(ptarget, catId ?: "")
            }
            21 -> ProductPickerActivity.applySearch(target as ProductPickerActivity, catId ?: "")
            else -> {
                if (catId != null) {
                    SupplierPickerActivity.applySearch(target as SupplierPickerActivity, catId)
                }
            }
        }
    }

    /**
     * Mirrors onPicked branch for branch, so a new kind must be added to both.
     */
    override fun onQuerySubmitted(query: String?) {
        when (kind) {
            19 -> {
                if (query != null) {
                    val ptarget = target as CustomerPickerActivity
                    CustomerPickerActivity.applySearch(ptarget, query)
                }
            }
            20 -> {
                val ptarget = target as ProductInventoryPickerActivity
                ProductInventoryPickerActivity.applySearch(ptarget, query ?: "")
            }
            21 -> ProductPickerActivity.applySearch(target as ProductPickerActivity, query ?: "")
            else -> {
                if (query != null) {
                    SupplierPickerActivity.applySearch(target as SupplierPickerActivity, query)
                }
            }
        }
    }


    /**
     * The nullable cast returns null for a null target but throws when target holds a Builder, as
     * after the ClipData constructor.
     */
    fun getContentInfo(): ContentInfo? {
        return target as ContentInfo?
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDateSet(calendar: PersianDate) {
        // Kinds 14 and 18 let the activity render the date itself, while 15, 16, 17 and the
        // fallback write it into dateInput as day, month name and year separated by single spaces.
        // Kinds 22 to 24 pass it to a stored lambda. Any other kind, including unplanned ones, is
        // treated as a TransferMoneyActivity.
        when (kind) {
            14 -> {
                val ptarget = target as AddEditCheckActivity
                ptarget.selectedDate = calendar
                (ptarget).showSelectedDate()
            }
            15 -> {
                val ptarget = target as AddEditReceiptActivity
                ptarget.selectedDate = calendar
                // The save reads pickerCalendar.
                ptarget.pickerCalendar = calendar
                val binding = ptarget.binding
                // The picked date is converted through its epoch milliseconds rather than read
                // field by field.
                val date = DateUtils.fromMillis(calendar.getTimeInMillis())
                (binding.dateInput as TextInputEditText).setText(
                    String.format("${date.day} ${date.monthName()} ${date.year}")
                )
            }
            16 -> {
                val ptarget = target as AddExpenseActivity
                ptarget.selectedDate = calendar
                val binding = ptarget.binding
                val date = DateUtils.fromMillis(calendar.getTimeInMillis())
                binding.dateInput.setText(String.format("${date.day} ${date.monthName()} ${date.year}"))
            }
            17 -> {
                val ptarget = target as AddIncomeActivity
                ptarget.selectedDate = calendar
                val binding = ptarget.binding
                val date = DateUtils.fromMillis(calendar.getTimeInMillis())
                binding.dateInput.setText(String.format("${date.day} ${date.monthName()} ${date.year}"))
            }
            18 -> {
                val ptarget = target as AddInstallmentActivity
                ptarget.selectedDate = calendar
                (ptarget).showSelectedDate()
            }
            22 -> {
                val ptarget = target as (PersianDate) -> Unit
                ptarget.invoke(calendar)
            }
            23 -> {
                val ptarget = target as (PersianDate) -> Unit
                ptarget.invoke(calendar)
            }
            24 -> {
                val ptarget = target as (PersianDate) -> Unit
                ptarget.invoke(calendar)
            }
            else -> {
                val ptarget = target as TransferMoneyActivity
                ptarget.selectedDate = calendar
                val binding = ptarget.binding
                val date = DateUtils.fromMillis(calendar.getTimeInMillis())
                (binding.dateInput as TextInputEditText).setText(
                    String.format("${date.day} ${date.monthName()} ${date.year}")
                )
            }
        }
    }


    fun getTabAt(index: Int): Any? {
        return null
    }


    /**
     * Each field is followed by refresh(true), so the calendar recomputes before the next field is
     * applied; an exception is printed and swallowed, leaving the calendar with only the fields
     * set so far.
     */
    fun setDate(year: Int, month: Int, day: Int) {
        try {
            val ptarget = target as ShamsiCalendar
            ptarget.year = year
            ptarget.refresh(true)
            ptarget.month = month
            ptarget.refresh(true)
            ptarget.day = day
            ptarget.refresh(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The expense is inserted with the placeholder relatedId -1 because the income id does not
     * exist yet; after the income is inserted, the expense is written again with both ids. If the
     * expense receives id 10 and the income id 11, the expense ends with relatedId 11 and the
     * income with relatedId 10.
     */
    suspend fun transferAmounts(expense: Transaction, income: Transaction) {
        val ptarget = target as TransactionRepository
        val tempExpenseTransaction = expense.copy(relatedId = -1L)
        val expenseId = ptarget.insertTransaction(tempExpenseTransaction)
        // The income links to the expense by storing the expense id in relatedId.
        val incomeTransaction = income.copy(relatedId = expenseId)
        val incomeId = ptarget.insertTransaction(incomeTransaction)

        // Link the expense to the inserted income
        val updatedExpense = expense.copy(id = expenseId, relatedId = incomeId)
        // The final expense update runs through RoomTransactions against the repository's
        // database.
        RoomTransactions.execute(ptarget.database, false, true, DaoTask(ptarget, updatedExpense, 0))
    }

    /**
     * Only kind 6 gets the ContentInfoCompat{...} text around the target's own string; all other
     * kinds use the default.
     */
    override fun toString(): String {
        return when (kind) {
            6 -> {
                "ContentInfoCompat" + "{" + (target as ContentInfo?) + "}"
            }
            else -> super.toString()
        }
    }

    fun onCommand(
        action: Int,
        arg: Int,
        extras: Bundle?
    ): Boolean {
        return false
    }

    /**
     * Produces weekday, day, month name and year, separated by two spaces each.
     */
    fun formatDateLabel(): String {
        val holiday = StringBuilder()
        val calendar = target as ShamsiCalendar
        val weekdayNames = calendar.weekdayNames
        // The Int timestamp holds epoch seconds; it is widened to Long and converted to milliseconds.
        val date = Date(calendar.timestamp.toLong() * 1000L)
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Sunday through Friday index 1 to 6
        // directly and Saturday's 7 becomes 0; weekdayNames must therefore hold seven names
        // starting with Saturday.
        val instance = Calendar.getInstance()
        instance.time = date
        // Saturday maps to the first name in the list
        val dateDay: String = weekdayNames[
            if (instance.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
                0
            else
                instance.get(Calendar.DAY_OF_WEEK)
        ]
        holiday.append(dateDay).append("  ")
            .append((target as ShamsiCalendar).day).append("  ")
            .append((target as ShamsiCalendar).monthName()).append("  ")
            .append((target as ShamsiCalendar).year)
        return holiday.toString()
    }

}
