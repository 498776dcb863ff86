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

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import accessibility.ViewCommand

import calendar.ShamsiCalendar

import i9.PersianDate

import app.db.TransactionOperation as DaoTask
import app.db.TransactionRepository

import decryption.DataDecrypter

import engine.CipherEngine

import errors.DecryptionException

import inject.InstanceProvider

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

import menu.Callback
import menu.CascadingPopup
import menu.MenuEntry
import menu.ShownMenu

import profiling.InstallDiagnostics

import room.RoomTransactions

import app.tasks.TextFieldUtils as DateUtils

import viewcompat.ContentBuilder
import viewcompat.ContentData
import viewcompat.ContentInfoWrapper
import viewcompat.HoverRunnable
import viewcompat.InsetsListener
import viewcompat.WindowInsetsWrapper

import widget.HoverListener
import widget.QueryListener

// One class serving several roles; [kind] selects the role and [target] holds its object.
class TaggedHolder(val kind: Int, var target: Any?) : ContentBuilder, InstanceProvider, DataDecrypter, ContentData,
    InsetsListener, InstallDiagnostics, ViewCommand, Listener, HoverListener, QueryListener {
    companion object {
        @JvmStatic
        fun setDelegate(holder: TaggedHolder, delegate: InstanceProvider?) {
            // A delegate may be set only once; a second call with a non-null target throws.
            if (holder.target as InstanceProvider? != null) {
                throw IllegalStateException()
            }
            holder.target = delegate
        }
    }

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(transactionDao: TransactionRepository) : this(26, transactionDao)

    /**
     * Kind 9 picks the node provider by API level, and every other kind given to this constructor
     * gets a fresh ShamsiCalendar.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            9 -> if (Build.VERSION.SDK_INT >= 26) {
                target = NodeProviderApi26(this)
            } else {
                target = NodeProviderLegacy(this)
            }
            else -> target = ShamsiCalendar()
        }
    }

    constructor(info: ContentInfo) : this(6, info)

    /**
     * The builder stays mutable in target until build() wraps the finished ContentInfo in a new
     * holder of kind 6.
     */
    constructor(data: ClipData, flags: Int) : this(5, ContentInfo.Builder(data, flags))

    @Throws(DecryptionException::class)
    override fun decrypt(b: ByteArray, off: Int, len: Int): Int {
        val engine = target as CipherEngine
        // Only negative offsets or lengths are rejected; a range past the end of b fails with an
        // index exception partway through, leaving earlier bytes already changed.
        if (off < 0 || len < 0) {
            throw DecryptionException("one of the input parameters were null in standard decrypt data")
        } else {
            for (j in off until off + len) {
                // Each byte is XORed with the next key byte, then the result is fed back to the
                // engine, so the key stream depends on the decrypted bytes and calls must process
                // data strictly in order. Example: 0x5A xor 0x0F gives 0x55, and 0x55 is passed to
                // update.
                val temp = ((b[j].toInt() and 255 xor engine.nextKeyByte().toInt()) and 255).toByte()
                engine.update(temp)
                b[j] = temp
            }
            // Returns len, which is 0 for an empty range, with no bytes touched.
            return len
        }
    }

    override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper?): WindowInsetsWrapper? {
        val self = (target as AppBarLayout?)!!
        // Insets are only kept when the bar fits system windows; otherwise null is stored so a
        // later change still compares unequal.
        val newInsets = if (true == self.getFitsSystemWindows()) insets else null
        if (!Objects.equals(self.lastInsets, newInsets)) {
            self.lastInsets = newInsets
            // Drawing stays enabled only when there is a status bar foreground and a positive top
            // inset to paint it in.
            self.setWillNotDraw(!(self.statusBarForeground != null && self.getTopInset() > 0))
            self.requestLayout()
        }

        // The incoming insets are returned unchanged whether or not they were stored.
        return insets
    }

    override fun get(): Any {
        val delegate = target as InstanceProvider?
        if (delegate == null) {
            throw IllegalStateException()
        }
        return delegate.get()
    }

    override fun onResult(resultCode: Int, data: Any?) {
        // Codes not listed, including 9, log an empty message.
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

        when (resultCode) {
            // Only these three codes carry a Throwable in data; for the rest data is ignored.
            6, 7, 8 -> Log.e(
                "ProfileInstaller",
                diagnosticCode,
                data as Throwable?
            )
            else -> Log.d("ProfileInstaller", diagnosticCode)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun build(): ContentInfoWrapper? {
        return ContentInfoWrapper(TaggedHolder((target as ContentInfo.Builder).build()))
    }

    override fun setFlags(flags: Int) {
        (target as ContentInfo.Builder).setFlags(flags)
    }

    fun getFragment(id: Int): NodeInfo? {
        return null
    }

    override fun getSource2(): Int {
        return (target as ContentInfo).source
    }

    override fun postAtTimeCallback(menu: Callback, item: MenuEntry) {
        val popup = target as CascadingPopup
        val handler = popup.hoverHandler
        // A null token clears every pending hover callback, not just this menu's.
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                // -1 marks that the hovered menu is not currently shown, and nothing is posted.
                index = -1
                break
            }
            if (menu === (showingMenus[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) return
        index++
        // The menu shown after the hovered one, if any
        val nextMenu: ShownMenu? = if (index < showingMenus.size) showingMenus[index] as ShownMenu else null
        // The menu is the callback token, so cancelCallbacks(menu) can remove just this runnable;
        // it runs 200 ms after now.
        handler.postAtTime(
            HoverRunnable(this, nextMenu, item, menu),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    override fun getClip2(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun setExtras(extras: Bundle?) {
        (target as ContentInfo.Builder).setExtras(extras)
    }

    override fun setLinkUri(linkUri: Uri?) {
        (target as ContentInfo.Builder).setLinkUri(linkUri)
    }

    override fun getFlags2(): Int {
        return (target as ContentInfo).flags
    }

    override fun slideOut(child: View): Boolean {
        val sdb = target as SwipeDismissBehavior<*>
        if ((sdb as com.google.android.material.behavior.SwipeDismissBehavior<*>?)!!.canSwipeDismissView(child)) {
            val newLeft: Int

            val isRtl: Boolean = (child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
            // Direction 0 dismisses toward the start edge and 1 toward the end edge, so the
            // physical side flips with RTL layout; other values go right.
            if ((sdb.swipeDirection == 0 && isRtl) ||
                (sdb.swipeDirection == 1 && !isRtl)
            ) { // Dismiss towards the left edge
                newLeft = -child.getWidth()
            } else { // Dismiss towards the right edge
                newLeft = child.getWidth()
            }
            // The view is moved a full width off screen and hidden at once, with no animation.
            child.offsetLeftAndRight(newLeft)
            child.setAlpha(0f)

            if (sdb.listener != null) {
                sdb.listener!!.onDismiss(child)
            }

            return true
        }
        return false
    }

    override fun onPicked(catId: String?) {
        // Customer and supplier pickers ignore a null id, while product pickers search with an
        // empty string instead; any kind other than 19–21 is treated as the supplier picker.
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


    override fun cancelCallbacks(
        menu: Callback?,
        item: MenuItem?
    ) {
        val popup = target as CascadingPopup
        popup.hoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun getContentInfo(): ContentInfo? {
        return target as ContentInfo?
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDateSet(calendar: PersianDate) {
        // Any kind not listed here is treated as TransferMoneyActivity, so a wrong kind fails with
        // a cast exception.
        when (kind) {
            14 -> {
                val ptarget = target as AddEditCheckActivity
                ptarget.selectedDate = calendar
                (ptarget).showSelectedDate()
            }
            15 -> {
                val ptarget = target as AddEditReceiptActivity
                ptarget.selectedDate = calendar
                val binding = ptarget.binding
                // The label is rebuilt from the picked moment's millis as day, month name, year.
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
            // Kinds 22–24 hold a callback that receives the picked date as is.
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


    fun getTabAt(index: Int): NodeInfo? {
        return null
    }


    fun setDate(year: Int, month: Int, day: Int) {
        try {
            // Each field is refreshed before the next is set, so year and month are applied before
            // day is checked against them; any failure is only printed, which can leave the date
            // partly updated.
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

    suspend fun transferAmounts(expense: Transaction, income: Transaction) {
        val ptarget = target as TransactionRepository
        // The expense goes in first with a placeholder link of -1, since the income's id is not
        // yet known.
        val tempExpenseTransaction = expense.copy(relatedId = -1L)
        val expenseId = ptarget.insertTransaction(tempExpenseTransaction)
        // The income links to the expense by storing the expense id in relatedId.
        val incomeTransaction = income.copy(relatedId = expenseId)
        val incomeId = ptarget.insertTransaction(incomeTransaction)

        // Link the expense to the inserted income
        val updatedExpense = expense.copy(id = expenseId, relatedId = incomeId)
        // A second write replaces the placeholder with the income id, so the two records point at
        // each other.
        RoomTransactions.execute(ptarget.database, false, true, DaoTask(ptarget, updatedExpense, 0))
    }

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

    fun formatDateLabel(): String {
        val holiday = StringBuilder()
        val calendar = target as ShamsiCalendar
        val weekdayNames = calendar.weekdayNames
        // The Int timestamp is widened to Long and read as epoch milliseconds.
        val date = Date(calendar.timestamp.toLong())
        val instance = Calendar.getInstance()
        instance.time = date
        // Saturday maps to the first name in the list
        val dateDay: String = weekdayNames[
            if (instance.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
                0
            else
                instance.get(Calendar.DAY_OF_WEEK)
        ]
        // Parts are separated by two spaces: weekday, day, month name, year.
        holiday.append(dateDay).append("  ")
            .append((target as ShamsiCalendar).day).append("  ")
            .append((target as ShamsiCalendar).monthName()).append("  ")
            .append((target as ShamsiCalendar).year)
        return holiday.toString()
    }

}
