/*
 * Runs one of eight suspend blocks, chosen by kind and fed by four untyped saved slots that each
 * block casts to the types it needs. Kinds 1 and 2 run a stored block while holding a mutex. Kinds
 * 3 and 4 save a Category or Vahed, carry a rename over to products, then close the screen. Kind 5
 * saves a cash fund and kind 6 gathers payment sources, both finishing on the main dispatcher.
 * Kinds 7 and 8 fill a purchase-return or sale-return screen from an invoice, so each
 * constructor's argument order must match the slots its kind reads.
 */
package app.tasks

import android.util.Log
import app.db.CategoryWriteAction
import app.db.ReferenceRenameAction
import app.db.TransactionRunner
import app.db.VahedOperation
import app.settings.CurrencySettings
import app.ui.ActivityUpdateTask as CashFundSavedTask
import app.ui.EditPartyCoroutine as PaymentSourcesTask
import app.ui.PurchaseReturnQuery
import app.ui.SaleReturnQuery
import app.ui2.ScreenController
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import ir.tortaren.savinhesab.AddEditCategoryActivity
import ir.tortaren.savinhesab.AddEditVahedActivity
import ir.tortaren.savinhesab.CashFundActivity
import ir.tortaren.savinhesab.InstallmentDetailsActivity
import ir.tortaren.savinhesab.PurchaseReturnActivity
import ir.tortaren.savinhesab.R
import ir.tortaren.savinhesab.SaleReturnActivity
import ir.tortaren.savinhesab.model.CashFund
import ir.tortaren.savinhesab.model.Category
import ir.tortaren.savinhesab.model.Invoice
import ir.tortaren.savinhesab.model.InvoicePayment
import ir.tortaren.savinhesab.model.Vahed
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.first as firstMatching
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Suspend blocks shared by several screens and the data layer; [kind] selects which block runs
 * and how the saved values are read.
 */
class ActionCoroutine(
    private var savedThird: Any?,
    private var savedFourth: Any?,
    private var savedFirst: Any?,
    private val savedSecond: Any?,
    val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves the first two slots null and stores the task in savedFirst and the block in
     * savedSecond under kind 2; the receiver passed to invoke must then be a CoroutineScope.
     */
    constructor(task: SwitchingTask, block: suspend CoroutineScope.() -> Any?) :
        this(null, null, task, block, 2)

    /**
     * Stores the mutex in savedFirst and the block in savedSecond under kind 1, which ignores the
     * receiver.
     */
    constructor(mutex: Mutex, block: suspend CoroutineScope.() -> Any?) :
        this(null, null, mutex, block, 1)

    /**
     * Puts the activity in savedThird, the name in savedFourth and the description in savedSecond,
     * leaving savedFirst null; this is the slot layout kinds 3 and 4 read.
     */
    constructor(activity: androidx.appcompat.app.AppCompatActivity, name: String, description: String?, kind: Int) :
        this(activity, name, null, description, kind)

    /**
     * Shifts the arguments so first lands in savedFourth, second in savedFirst and third in
     * savedSecond, matching kinds 6 to 8; kind 5 reads all four slots and so needs the primary
     * constructor.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) :
        this(null, first, second, third, kind)

    /**
     * Each branch returns Unit, so a block's own result is dropped; an unknown kind throws
     * IllegalStateException.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            1 -> {
                (savedFirst as Mutex).withLock {
                    // The block runs inside coroutineScope, so the lock is released only after the
                    // block and any children it launches have finished.
                    coroutineScope(savedSecond as suspend CoroutineScope.() -> Any?)
                }
                Unit
            }
            // The cancellation check comes before waiting on the task's mutex, so a cancelled
            // caller throws CancellationException instead of queuing for the lock.
            2 -> {
                (receiver as CoroutineScope).coroutineContext.ensureActive()
                (savedFirst as SwitchingTask).mutex.withLock {
                    coroutineScope(savedSecond as suspend CoroutineScope.() -> Any?)
                }
                Unit
            }
            3 -> {
                // The activity, name and description are cast from savedThird, savedFourth and
                // savedSecond; a wrong layout fails here with ClassCastException.
                val activity = savedThird as AddEditCategoryActivity
                val name = savedFourth as String
                val description = savedSecond as String?
                val editing = activity.editingCategory
                // A null editingCategory means a new Category built only from name and
                // description; otherwise copy keeps the edited row's other fields.
                if (editing == null) {
                    val category = Category(name = name, description = description)
                    val categoryDao = activity.categoryDao
                    // A new category uses action flag 1 and an edit uses flag 0.
                    y5.dd.c(categoryDao.dataSource, false, true, CategoryWriteAction(categoryDao, category, 1))
                } else {
                    val category = editing.copy(name = name, description = description)
                    // The old name is read from the category being edited before the save, so the
                    // rename check compares against the stored name.
                    val oldName = activity.editingCategory!!.name
                    val categoryDao = activity.categoryDao
                    y5.dd.c(categoryDao.dataSource, false, true, CategoryWriteAction(categoryDao, category, 0))
                    // Products keep the category by name, so a rename is carried over to them.
                    if (oldName != name) {
                        val productDao = activity.productDao
                        // Flag 1 marks a category rename, while the Vahed branch below passes 0.
                        y5.dd.c(productDao.database, false, true, ReferenceRenameAction(name, 1, oldName))
                    }
                }
                // The message is shown before finish, which runs only after the writes above
                // return.
                Snackbar.make(
                    activity.binding.root,
                    "\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f",
                    Snackbar.LENGTH_SHORT
                ).show()
                activity.finish()
                Unit
            }
            4 -> {
                val activity = savedThird as AddEditVahedActivity
                val name = savedFourth as String
                val description = savedSecond as String?
                val action: String
                val editing = activity.editingVahed
                // The VahedOperation flags are the reverse of the category branch: 0 for a new
                // Vahed, 1 for an edit.
                if (editing == null) {
                    val vahed = Vahed(name = name, description = description)
                    val vahedDao = activity.vahedDao
                    y5.dd.c(vahedDao.database, false, true, VahedOperation(vahedDao, vahed, 0))
                    // One of two fixed words is chosen per branch and inserted into the message
                    // built below.
                    action = "\u0627\u0641\u0632\u0648\u062f\u0647"
                } else {
                    val vahed = editing.copy(name = name, description = description)
                    val oldName = activity.editingVahed!!.name
                    val vahedDao = activity.vahedDao
                    y5.dd.c(vahedDao.database, false, true, VahedOperation(vahedDao, vahed, 1))
                    // Products keep the unit by name, so a rename is carried over to them.
                    if (oldName != name) {
                        val productDao = activity.productDao
                        y5.dd.c(productDao.database, false, true, ReferenceRenameAction(name, 0, oldName))
                    }
                    action = "\u0648\u06cc\u0631\u0627\u06cc\u0634"
                }
                val snackbar = Snackbar.make(
                    activity.binding.root,
                    "\u0648\u0627\u062d\u062f \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a " + action + " \u0634\u062f",
                    Snackbar.LENGTH_LONG
                )
                // The tint comes from the app's color resource with a null theme, and the snackbar
                // lasts longer than the category one.
                snackbar.setBackgroundTint(activity.resources.getColor(R.color.green_primary, null))
                snackbar.show()
                activity.finish()
                Unit
            }
            5 -> {
                // Kind 5 reads all four slots: activity, fund, a string from savedFirst and a
                // dialog from savedSecond.
                val activity = savedThird as CashFundActivity
                val cashFundDao = activity.database.cashFundDao()
                val fund = savedFourth as CashFund
                // The fund is handed to the dao inside the lambda, which receives the connection
                // object.
                y5.dd.c(cashFundDao.database, false, true, { connection: t3.a_2 -> cashFundDao.dao.handle(connection, fund) })
                // The main-thread step starts only after the write call returns, and it receives
                // the activity, string and dialog.
                withContext(
                    Dispatchers.Main,
                    CashFundSavedTask(activity, savedFirst as String, savedSecond as androidx.appcompat.app.AlertDialog, null, 0)
                        as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            6 -> {
                val activity = savedFourth as InstallmentDetailsActivity
                // prepare runs before getCashFund, and both reads run on the calling context, not
                // on Dispatchers.IO.
                activity.database.cashFundDao().prepare()
                val fund = activity.database.cashFundDao().getCashFund()
                val accounts = activity.database.bankAccountDao().getAll()
                // Each entry pairs a display name with the payment source type and id.
                val sources = ArrayList<Pair<String?, Pair<String, Long>>>()
                // The cash fund, when present, comes first; with a fund of id 1 and accounts 3 and
                // 7 the list holds ("cash",1), ("bank",3), ("bank",7), and with neither it stays
                // empty.
                if (fund != null) {
                    sources.add(Pair(fund.name, Pair("cash", fund.id)))
                }
                for (account in accounts) {
                    sources.add(Pair(account.bankName, Pair("bank", account.id)))
                }
                // The list and the two views move to the main dispatcher, where the activity's
                // kind-1 task uses them.
                withContext(
                    Dispatchers.Main,
                    PaymentSourcesTask(
                        sources,
                        savedFirst as TextInputLayout,
                        savedSecond as MaterialAutoCompleteTextView,
                        activity,
                        null,
                        1
                    ) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            7 -> {
                val payments = savedSecond as List<InvoicePayment>
                val invoice = savedFirst as Invoice
                val activity = savedFourth as PurchaseReturnActivity
                val supplierId = invoice.supplierId
                // The supplier is looked up on Dispatchers.IO only when the invoice has a
                // supplierId, and it is stored on the activity before the name is built from it.
                activity.supplier = if (supplierId == null) {
                    null
                } else {
                    withContext(Dispatchers.IO, PurchaseReturnQuery(activity, supplierId, null, 0))
                }
                var partyName = ""
                val supplier = activity.supplier
                if (supplier != null) {
                    val type = supplier.type
                    // A "real" supplier joins first and last name and trims the result, so an
                    // empty last name leaves no trailing space; "legal" uses the company name when
                    // it is not null.
                    if (type == "real") {
                        partyName = (supplier.first_name + " " + supplier.last_name).trim()
                    } else if (type == "legal") {
                        val companyName = supplier.company_name
                        if (companyName != null) {
                            partyName = companyName
                        }
                    } else {
                        // Any type other than "real" or "legal" gets a fixed label.
                        partyName = "\u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0646\u0642\u062f\u06cc"
                    }
                    // An empty name after the rules above falls back to a second fixed label,
                    // while a null supplier leaves the field empty.
                    if (partyName.length == 0) {
                        partyName = "\u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0628\u062f\u0648\u0646 \u0646\u0627\u0645"
                    }
                }
                activity.binding.partyNameInput.setText(partyName)
                val date = DateConverter.toPersian(invoice.date)
                activity.binding.dateText.text =
                    String.format(Locale("fa"), "%04d/%02d/%02d", date.year, date.month + 1, date.day)
                activity.binding.numberText.text = invoice.number
                activity.binding.subtotalText.text = PurchaseReturnActivity.formatAmount(invoice.subtotal)
                activity.binding.shippingInput.setText(PurchaseReturnActivity.formatAmount(invoice.shipping))
                invoice.shipping
                invoice.discount
                invoice.tax
                activity.binding.discountInput.setText(PurchaseReturnActivity.formatAmount(invoice.discount))
                activity.binding.taxInput.setText(PurchaseReturnActivity.formatAmount(invoice.tax))
                activity.binding.totalText.text = PurchaseReturnActivity.formatAmount(invoice.totalAmount)
                val currency = CurrencySettings.unitName(activity)
                // The total is written again with the currency unit name from settings added after
                // a space.
                activity.binding.totalText.text = PurchaseReturnActivity.formatAmount(invoice.totalAmount) + " " + currency
                // Card payments become a map from bank account id to amount, and a repeated
                // account id keeps its last amount: payments of 100 and then 50 on account 4 give
                // {4=50}.
                val cardPayments = payments
                    .filter { it.paymentType == "cardPayment" }
                    .associate { it.bankAccountId to it.amount }
                activity.mainInvoiceBankPaymentAdapter.setPayments(cardPayments)
                val cashPayment = payments.firstOrNull { it.paymentType == "cashPayment" }
                // Only the first cash payment counts, and with none the cash field shows 0.
                val cashAmount = if (cashPayment != null) cashPayment.amount else 0L
                activity.binding.cashInput.setText(PurchaseReturnActivity.formatAmount(cashAmount))
                activity.binding.remainingInput.setText(PurchaseReturnActivity.formatAmount(invoice.remaining))
                val remainingType = invoice.remainingType
                // A null remaining type shows a fixed default, and passing false keeps the
                // dropdown from filtering while the text is set.
                activity.binding.remainingTypeInput.setText(
                    if (remainingType == null) "\u0627\u0639\u062a\u0628\u0627\u0631\u06cc" else remainingType,
                    false
                )
                // toList hands the adapter a snapshot, so later changes to returnItems do not
                // change the submitted list.
                activity.mainInvoiceAdapter.submitItems(activity.returnItems.toList())
                // The summary and totals are refreshed last, after every field and adapter above
                // has been filled.
                PurchaseReturnActivity.updatePaymentSummary(activity)
                activity.updateTotals()
                Unit
            }
            8 -> {
                // Mirrors kind 7 for a sale return: the party is the invoice's customer, loaded on
                // Dispatchers.IO only when customerId is not null.
                val payments = savedSecond as List<InvoicePayment>
                val invoice = savedFirst as Invoice
                val activity = savedFourth as SaleReturnActivity
                val customerId = invoice.customerId
                activity.customer = if (customerId == null) {
                    null
                } else {
                    withContext(Dispatchers.IO, SaleReturnQuery(activity, customerId, null, 0))
                }
                var partyName = ""
                val customer = activity.customer
                if (customer != null) {
                    val type = customer.type
                    // The same name rules apply as for suppliers, with their own labels for other
                    // types and for an empty result.
                    if (type == "real") {
                        partyName = (customer.first_name + " " + customer.last_name).trim()
                    } else if (type == "legal") {
                        val companyName = customer.company_name
                        if (companyName != null) {
                            partyName = companyName
                        }
                    } else {
                        partyName = "\u062e\u0631\u06cc\u062f\u0627\u0631 \u0646\u0642\u062f\u06cc"
                    }
                    if (partyName.length == 0) {
                        partyName = "\u062e\u0631\u06cc\u062f\u0627\u0631 \u0628\u062f\u0648\u0646 \u0646\u0627\u0645"
                    }
                }
                activity.binding.partyNameInput.setText(partyName)
                val date = DateConverter.toPersian(invoice.date)
                activity.binding.dateText.text =
                    String.format(Locale("fa"), "%04d/%02d/%02d", date.year, date.month + 1, date.day)
                activity.binding.numberText.text = invoice.number
                activity.binding.subtotalText.text = SaleReturnActivity.formatAmount(invoice.subtotal)
                activity.binding.shippingInput.setText(SaleReturnActivity.formatAmount(invoice.shipping))
                invoice.shipping
                invoice.discount
                invoice.tax
                activity.binding.discountInput.setText(SaleReturnActivity.formatAmount(invoice.discount))
                activity.binding.taxInput.setText(SaleReturnActivity.formatAmount(invoice.tax))
                activity.binding.totalText.text = SaleReturnActivity.formatAmount(invoice.totalAmount)
                val currency = CurrencySettings.unitName(activity)
                activity.binding.totalText.text = SaleReturnActivity.formatAmount(invoice.totalAmount) + " " + currency
                // Card and cash amounts are rebuilt by the same rules: the last amount wins per
                // bank account, and a missing cash payment shows 0.
                val cardPayments = payments
                    .filter { it.paymentType == "cardPayment" }
                    .associate { it.bankAccountId to it.amount }
                activity.mainInvoiceBankPaymentAdapter.setPayments(cardPayments)
                val cashPayment = payments.firstOrNull { it.paymentType == "cashPayment" }
                val cashAmount = if (cashPayment != null) cashPayment.amount else 0L
                activity.binding.cashInput.setText(SaleReturnActivity.formatAmount(cashAmount))
                activity.binding.remainingInput.setText(SaleReturnActivity.formatAmount(invoice.remaining))
                val remainingType = invoice.remainingType
                activity.binding.remainingTypeInput.setText(
                    if (remainingType == null) "\u0627\u0639\u062a\u0628\u0627\u0631\u06cc" else remainingType,
                    false
                )
                // The item snapshot, payment summary and totals follow the same order as in the
                // purchase return.
                activity.mainInvoiceAdapter.submitItems(activity.returnItems.toList())
                SaleReturnActivity.updatePaymentSummary(activity)
                activity.updateTotals()
                Unit
            }
            else -> throw IllegalStateException("kind " + kind)
        }
    }
}
