package app.ui

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import app.tasks.TextFieldUtils
import com.google.android.material.snackbar.Snackbar
import ir.tortaren.savinhesab.PurchaseReturnActivity
import ir.tortaren.savinhesab.SaleReturnActivity
import ir.tortaren.savinhesab.model.BankAccount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A stored date (epoch millis) as its Persian calendar date. */
fun Long.toPersianDate(): i9.PersianDate = TextFieldUtils.toPersianDate(this)

/** Loads the invoice being returned into the purchase return screen. */
fun startPurchaseReturn(activity: PurchaseReturnActivity, invoiceId: Long) {
    // The launch belongs to the activity's lifecycleScope, so it is cancelled when the activity is
    // destroyed.
    activity.lifecycleScope.launch { loadPurchaseReturn(activity, invoiceId) }
}

/**
 * Loads the bank accounts, a return number (SR- and the next count) and the invoice being returned
 * into the sale return screen.
 */
fun startSaleReturn(activity: SaleReturnActivity, invoiceId: Long) {
    activity.lifecycleScope.launch {
        // These steps run one after another in this coroutine. The return number is set only after
        // collectSaleReturns returns, and the invoice is loaded last.
        collectSaleReturns(activity)
        // A null count is treated as zero, so the first return is SR-0001. With a count of 41 the
        // next is SR-0042. %04d pads to four digits, and past 9999 the number simply grows wider.
        val count = activity.database.invoiceDao().countInvoices("SR-") ?: 0
        activity.binding.invoiceNumberInput.setText("SR-" + String.format("%04d", count + 1))
        loadSaleReturn(activity, invoiceId)
    }
}

/** Sale return lookups on the IO dispatcher; variant 0 finds the invoice's customer. */
class SaleReturnQuery<T>(
    private val activity: SaleReturnActivity,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val variant: Int
) : suspend (CoroutineScope) -> T {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): T = when (variant) {
        0 -> activity.loadCustomer(id)
        1 -> activity.removePayment(id)
        2 -> activity.loadInvoice(id)
        else -> activity.loadInvoiceItem(id)
    } as T
}

/** Sale return main-thread steps: 2 shows the bank accounts, 3 a save error. */
class SaleReturnErrorHandler(
    private val activity: Any?,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Both entry points do the same work; the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Any? {
        // activity must be a SaleReturnActivity for every kind, or this cast throws.
        val screen = activity as SaleReturnActivity
        // Every kind other than 2 is treated as a save error, so value must then be an Exception.
        // For kind 2 the same list goes to both adapters.
        when (kind) {
            2 -> {
                val accounts = value as List<BankAccount>
                screen.mainInvoiceBankPaymentAdapter.setItems(accounts)
                screen.bankPaymentAdapter.setItems(accounts)
            }
            else -> Snackbar.make(screen.binding.root, "خطا در ذخیره\u200cسازی: " + (value as Exception).message, Snackbar.LENGTH_SHORT)
                .setBackgroundTint(Color.RED).show()
        }
        return Unit
    }
}

/** The purchase return save, launched as (time, screen, description, cash, bank). */
class SavePurchaseReturnContinuation(
    private val time: Long,
    private val activity: PurchaseReturnActivity,
    private val description: String,
    private val cash: Long,
    private val bank: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) {
    /**
     * time, description, cash and bank are handed on unchanged.
     */
    suspend operator fun invoke() = activity.savePurchaseReturn(time, description, cash, bank)
}

/**
 * The sale return save, launched as (time, screen, description, cash, bank); the saved return
 * refers to the screen's invoice.
 */
class SaleReturnSaveJob(
    @Suppress("UNUSED_PARAMETER") time: Long,
    private val activity: SaleReturnActivity,
    private val description: String,
    private val cash: Long,
    private val bank: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) {
    suspend operator fun invoke() = SaleReturnSaveJob(activity.invoiceId, activity, description, cash, bank)
}

/** The delete check's main-thread notices (InvoiceDeleteContinuation kinds 0-2) as a suspend block. */
@Suppress("UNCHECKED_CAST")
fun InvoiceDeleteContinuation(activity: ir.tortaren.savinhesab.InvoiceDetailActivity, kind: Int): suspend CoroutineScope.() -> Any? =
    InvoiceDeleteContinuation(activity, null, kind) as suspend CoroutineScope.() -> Any?

/** The delete check's last step (InvoiceActionCoroutine) as a suspend block. */
@Suppress("UNCHECKED_CAST")
fun InvoiceActionCoroutine(
    isDuplicate: Boolean,
    activity: ir.tortaren.savinhesab.InvoiceDetailActivity,
    isReturned: Boolean,
    invoiceId: Long,
    kind: Int
): suspend CoroutineScope.() -> Any? =
    InvoiceActionCoroutine(isDuplicate, activity, isReturned, invoiceId, null, kind) as suspend CoroutineScope.() -> Any?
