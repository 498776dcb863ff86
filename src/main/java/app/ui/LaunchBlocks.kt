/*
 * Adapts the Java screens' launch calls to Kotlin suspend bodies. Each class stores its
 * constructor arguments and, when launched, forwards them to one body function, sometimes in a
 * different order from the one they were given in. Classes that take kind branch on it to pick the
 * body and cast their loosely typed arguments to what that body needs, so a kind paired with the
 * wrong screen throws ClassCastException. The completion argument is never stored.
 */
package app.ui

import android.os.Parcelable
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import app.ui2.CashFundBinding
import app.ui2.RegistrationFormBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.tortaren.savinhesab.AddEditCheckActivity
import ir.tortaren.savinhesab.AddExpenseActivity
import ir.tortaren.savinhesab.AddIncomeActivity
import ir.tortaren.savinhesab.AddInstallmentActivity
import ir.tortaren.savinhesab.BackupRestoreActivity
import ir.tortaren.savinhesab.BankAccountsActivity
import ir.tortaren.savinhesab.CashFundActivity
import ir.tortaren.savinhesab.CustomersActivity
import ir.tortaren.savinhesab.DefineProductActivity
import ir.tortaren.savinhesab.DefineServiceActivity
import ir.tortaren.savinhesab.GeneralReportActivity
import ir.tortaren.savinhesab.InstallmentDetailsActivity
import ir.tortaren.savinhesab.InstallmentsActivity
import ir.tortaren.savinhesab.InvoiceDetailActivity
import ir.tortaren.savinhesab.PurchaseInvoicesFragment
import ir.tortaren.savinhesab.QuickPurchaseActivity
import ir.tortaren.savinhesab.QuickSaleActivity
import ir.tortaren.savinhesab.SaleInvoicesFragment
import ir.tortaren.savinhesab.SupplierPickerActivity
import ir.tortaren.savinhesab.SuppliersActivity
import ir.tortaren.savinhesab.TransferMoneyActivity
import ir.tortaren.savinhesab.model.BankAccount
import ir.tortaren.savinhesab.model.Check
import ir.tortaren.savinhesab.model.Customer
import ir.tortaren.savinhesab.model.Installment
import ir.tortaren.savinhesab.model.InstallmentPayment
import ir.tortaren.savinhesab.model.Invoice
import ir.tortaren.savinhesab.model.Supplier
import kotlin.coroutines.Continuation
import ka.m_2 as LongRef
import kotlinx.coroutines.CoroutineScope

// The launch blocks that the Java screens build as `new X(args..., null[, kind])` and hand to
// launch: each runs the suspend body named after it. The Continuation argument is the null that
// the Java callers pass; kind picks the body where one block serves several.

class AccountPaymentTask(
    private val installment: Installment,
    private val account: AutoCompleteTextView,
    private val activity: InstallmentDetailsActivity,
    private val payment: InstallmentPayment,
    private val selectedAccount: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    /**
     * The order changes on the way: installment and payment come first, then the account field and
     * the chosen account name.
     */
    override suspend fun invoke(scope: Any?): Any? =
        activity.settleInstallmentPayment(installment, payment, account, selectedAccount)
}

class ActivityDataCoroutine(
    private val activity: DefineProductActivity,
    private val name: String,
    private val description: String?,
    private val barcode: String?,
    private val category: String?,
    private val unitName: String?,
    private val buyPrice: Long,
    private val sellPrice: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    /**
     * bindProductSave takes barcode and unit before category and description, and the sale price
     * before the buy price. Swapping these two longs here would store each price in the other's
     * place.
     */
    override suspend fun invoke(scope: Any?): Any? =
        bindProductSave(activity, name, barcode, unitName, category, description, sellPrice, buyPrice)
}

class ActivityTaskCoroutine2(
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    /**
     * Only kinds 5, 19 and 20 are served, each needing its matching screen; any other kind throws
     * IllegalStateException.
     */
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        5 -> observeVaheds(receiver as InvoiceListFragment)
        19 -> observeSuppliers(receiver as SupplierPickerActivity)
        20 -> observeSupplierList(receiver as SuppliersActivity)
        else -> throw IllegalStateException("ActivityTaskCoroutine2 kind $kind")
    }
}

class BackupExporter(
    private val activity: BackupRestoreActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    // kind 0 saves the backup to Downloads, 1 prepares the file to share
    override suspend fun invoke(scope: Any?): Any? = backupExporter(activity, kind)
}

class BankAccountUpdater(
    private val kind: Int,
    private val activity: BankAccountsActivity,
    private val account: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    // kind 1 deletes the confirmed account; any other kind reads the account's total
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        // The scope is cast to CoroutineScope because both bodies are extensions on it, so the
        // launcher must pass its scope. account must be a BankAccount.
        1 -> (scope as CoroutineScope).deleteBankAccount(activity, account as BankAccount)
        else -> (scope as CoroutineScope).loadBankAccountTotal(activity, account as BankAccount)
    }
}

class CashFundCoroutine(
    private val activity: CashFundActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    // kind 0 loads the fund, 1 opens the edit dialog
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        // Only kind 0 prepares the fund; every other kind opens the dialog.
        0 -> activity.prepareEditCashFund()
        else -> activity.showEditCashFundDialog()
    }
}

class CheckIssueContinuation(
    private val binding: CashFundBinding,
    private val activity: Any,
    private val accountId: LongRef,
    private val owner: String,
    private val dialog: AlertDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    // kind 0 is the purchase screen's issued check, 1 the sale screen's received check
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        // The activity cast follows kind: the purchase screen must come with kind 0 and the sale
        // screen with any other kind. accountId is passed on as the same LongRef object.
        0 -> issuePurchaseCheck(binding, activity as QuickPurchaseActivity, accountId, owner, dialog)
        else -> issueSaleCheck(binding, activity as QuickSaleActivity, accountId, owner, dialog)
    }
}

class CheckTransferJob(
    private val activity: AddEditCheckActivity,
    private val check: Check,
    private val receiver: String,
    private val reason: String,
    private val note: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (Any?) -> Any? {
    /**
     * Whatever kind is given, the body is transferCheck with the check, receiver, reason and note.
     */
    override suspend fun invoke(scope: Any?): Any? = activity.transferCheck(check, receiver, reason, note)
}

class DeleteInvoiceAction(
    private val activity: InvoiceDetailActivity,
    private val invoiceId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    /**
     * The block's result is whatever deleteInvoiceAction returns for this invoice id.
     */
    override suspend fun invoke(scope: Any?): Any? = deleteInvoiceAction(activity, invoiceId)
}

class DeleteInvoiceJob2(
    private val activity: InvoiceDetailActivity,
    private val invoiceId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    /**
     * The block's result is whatever deleteInvoiceJob2 returns for this invoice id.
     */
    override suspend fun invoke(scope: Any?): Any? = deleteInvoiceJob2(activity, invoiceId)
}

class InvoiceDeleteChecker(
    private val activity: InvoiceDetailActivity,
    private val invoiceId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    /**
     * The block's result is whatever checkInvoiceDelete returns for this invoice id.
     */
    override suspend fun invoke(scope: Any?): Any? = checkInvoiceDelete(activity, invoiceId)
}

class SaveInvoiceTask(
    private val activity: InvoiceDetailActivity,
    private val invoiceId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    /**
     * The block's result is whatever saveInvoiceTask returns for this invoice id.
     */
    override suspend fun invoke(scope: Any?): Any? = saveInvoiceTask(activity, invoiceId)
}

class InstallmentDeleter(
    private val activity: InstallmentsActivity,
    private val installment: Installment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    // kind 0 opens the installment for editing, 1 deletes it
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        // Only kind 0 edits; every other kind deletes.
        0 -> activity.installmentEditor(installment)
        else -> activity.installmentDeleter(installment)
    }
}

class Poller(
    private val account: AutoCompleteTextView,
    private val check: Check,
    private val fragment: Any,
    private val selectedAccount: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    // kind 1 settles an issued check, 2 a received one
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        // kind 1 needs an IssuedChecksFragment; every other kind casts the fragment to
        // ReceivedChecksFragment.
        1 -> (fragment as IssuedChecksFragment).settleCheckPayment(check, account, selectedAccount)
        else -> (fragment as ReceivedChecksFragment).settleCheckReceipt(check, account, selectedAccount)
    }
}

class PurchaseInvoiceSearch(
    private val fragment: PurchaseInvoicesFragment,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    // kind 0 reloads the list, 1 searches it
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        // Any kind other than 0 searches with query.
        0 -> fragment.loadPurchaseInvoices(query)
        else -> fragment.purchaseInvoiceSearch(query)
    }
}

/**
 * Three constructors fill one set of fields. The cash fund form always uses kind 0, the report
 * form carries the currency in label, and the report-type form leaves label null. That last form
 * suits only kinds 2 and above, because kinds 0 and 1 unwrap label with !!.
 */
class ReportCoroutine private constructor(
    private val activity: Any,
    private val label: String?,
    private val reportType: Any?,
    private val from: Long,
    private val to: Long,
    private val kind: Int
) : suspend (Any?) -> Any? {
    constructor(activity: CashFundActivity, currency: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(activity, currency, null, 0L, 0L, 0)

    constructor(activity: GeneralReportActivity, currency: String, from: Long, to: Long,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(activity, currency, null, from, to, kind)

    constructor(reportType: Any?, activity: GeneralReportActivity, from: Long, to: Long, kind: Int) :
        this(activity, null, reportType, from, to, kind)

    // kind 0 refreshes the cash fund screen, 1 loads the general report, 2 reads one report's rows
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        // label!! throws NullPointerException when the object was built by the reportType
        // constructor.
        0 -> (activity as CashFundActivity).refreshCashFund(label!!)
        1 -> (activity as GeneralReportActivity).loadGeneralReport(label!!, from, to)
        else -> (activity as GeneralReportActivity).fetchReportItems(reportType as ReportType, from, to)
    }

    /**
     * The no-argument form runs the same body with a null scope, which none of the three branches
     * reads.
     */
    suspend operator fun invoke(): Any? = invoke(null)
}

class SaleInvoicesCoroutine(
    private val fragment: SaleInvoicesFragment,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    /**
     * kind is passed to saleInvoicesCoroutine unchanged.
     */
    override suspend fun invoke(scope: Any?): Any? = saleInvoicesCoroutine(fragment, query, kind)
}

class SaleInvoicesLoader(
    private val fragment: SaleInvoicesFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    // kind 1 loads the next page; the loader moves the database work off the main thread
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        // Only kind 1 calls loadSaleInvoices; every other kind uses the background loader.
        1 -> fragment.loadSaleInvoices()
        else -> fragment.loadSaleInvoicesInBackground()
    }
}

class SaveInstallmentCoroutine(
    private val activity: AddInstallmentActivity,
    private val installment: Installment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    /**
     * kind is passed to saveInstallmentCoroutine unchanged.
     */
    override suspend fun invoke(scope: Any?): Any? = activity.saveInstallmentCoroutine(installment, kind)
}

/**
 * Saves an edited customer (CustomersActivity) or supplier (SuppliersActivity). The form's texts
 * arrive in the order FormSubmitListener reads them; they go to the body by what they hold.
 */
class SaveRecordCoroutine(
    private val activity: Any,
    private val note: String,
    private val record: Any,
    private val code: String,
    private val personType: String,
    private val email: String,
    private val name: String,
    private val phone: String,
    private val address: String,
    private val city: String,
    private val legalName: String,
    private val form: RegistrationFormBinding,
    private val onUpdated: Any,
    private val dialog: BottomSheetDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    /**
     * Only a CustomersActivity takes the customer path; any other activity is cast to
     * SuppliersActivity. record is cast to match, so a supplier given to the customer screen, or
     * the other way round, throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    // FormSubmitListener's names are not what its fields hold: by the sheet's views, address is
    // the first name, city the last name, email the company, name the address, phone the
    // description, note the phone and legalName the gender (see HandlerHolder's
    // RegistrationFormBinding order); the gender goes in the body's recordEmail slot.
    override suspend fun invoke(scope: Any?): Any? = if (activity is CustomersActivity) {
        // Both calls pass the same fields in the same order; only the activity, record and
        // callback types differ.
        saveCustomerRecord(activity, address, note, legalName, name, city, phone, personType, email, code,
            record as Customer, form, onUpdated as (Customer) -> Unit, dialog)
    } else {
        saveSupplierRecord(activity as SuppliersActivity, address, note, legalName, name, city, phone, personType, email, code,
            record as Supplier, form, onUpdated as (Supplier) -> Unit, dialog)
    }
}

class SaveServiceJob(
    private val activity: DefineServiceActivity,
    private val name: String,
    private val description: String?,
    private val category: String?,
    private val unitName: String?,
    private val cost: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    /**
     * saveService takes category before description, unlike the constructor order.
     */
    override suspend fun invoke(scope: Any?): Any? =
        activity.saveService(name, category, description, unitName, cost)
}

/**
 * The fields are kept in an Object array, and each kind reads its positions back by cast.
 */
class SaveTransactionJob private constructor(
    private val activity: Any,
    private val args: Array<Any?>,
    private val kind: Int
) : suspend (Any?) -> Any? {
    /**
     * amount and time are boxed as Long at positions 2 and 3. This constructor must be paired with
     * kind 0 for AddExpenseActivity or kind 1 for AddIncomeActivity, since kind 2 reads position 0
     * as an Invoice.
     */
    constructor(activity: Any, account: String, title: String, amount: Long, time: Long, description: String?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(activity, arrayOf(account, title, amount, time, description), kind)

    /**
     * This form fixes kind 2 and stores the invoice, amount, description, account id and sheet in
     * that order.
     */
    constructor(activity: InvoiceDetailActivity, invoice: Invoice, amount: Long, description: String, accountId: Long,
        sheet: AlertDialog) :
        this(activity, arrayOf(invoice, amount, description, accountId, sheet), 2)

    // kind 0 saves an expense, 1 an income, 2 a payment of an invoice's remaining amount
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        // The casts must match the positions the constructors wrote; a mismatch throws
        // ClassCastException when the block runs, not when it is built.
        0 -> saveExpense(activity as AddExpenseActivity, args[0] as String, args[1] as String, args[2] as Long,
            args[3] as Long, args[4] as String?)
        1 -> saveIncome(activity as AddIncomeActivity, args[0] as String, args[1] as String, args[2] as Long,
            args[3] as Long, args[4] as String?)
        else -> saveInvoice(activity as InvoiceDetailActivity, args[0] as Invoice, args[1] as Long, args[2] as String,
            args[3] as Long, args[4] as AlertDialog)
    }
}

class TransferMoneyAction(
    private val amount: Long,
    private val time: Long,
    private val target: String?,
    private val description: String?,
    private val source: String,
    private val activity: TransferMoneyActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    /**
     * The arguments go to transferMoneyAction in constructor order.
     */
    override suspend fun invoke(scope: Any?): Any? =
        transferMoneyAction(amount, time, target, description, source, activity)
}
