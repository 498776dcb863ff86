package app.tasks

import android.widget.AutoCompleteTextView
import app.ui.ActivityUpdateTask
import app.ui.BackupErrorCoroutine
import app.ui.BackupRestoreCoroutine
import app.ui.IssuedChecksFragment
import app.ui.ReceivedChecksFragment
import app.ui.installmentEditor
import com.google.android.material.snackbar.Snackbar
import ir.tortaren.savinhesab.AddEditCheckActivity
import ir.tortaren.savinhesab.BackupRestoreActivity
import ir.tortaren.savinhesab.InstallmentsActivity
import ir.tortaren.savinhesab.InvoiceDetailActivity
import ir.tortaren.savinhesab.QuickPurchaseActivity
import ir.tortaren.savinhesab.data.AppDatabase
import ir.tortaren.savinhesab.model.Check
import ir.tortaren.savinhesab.model.Installment
import ir.tortaren.savinhesab.model.InvoiceItemWithName
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile

// The launch blocks that the Java screens build as `new X(args..., null[, kind])` and hand to
// launch. The Continuation argument is the null that the Java callers pass.

/** Runs one of the Java coroutine blocks (a SuspendLambda) inside the current coroutine. */
@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.runBlock(block: Any): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        (block as Function2<Any?, Any?, Any?>).invoke(this, continuation)
    }

/** The cash fund, then the bank accounts, as (name, (type, id)) for an account dropdown. */
private suspend fun paymentSources(database: AppDatabase): ArrayList<Pair<String?, Pair<String, Long>>> {
    database.cashFundDao().prepare()
    val fund = database.cashFundDao().getCashFund()
    val sources = ArrayList<Pair<String?, Pair<String, Long>>>()
    if (fund != null) {
        sources.add(Pair(fund.name, Pair("cash", fund.id)))
    }
    for (account in database.bankAccountDao().getAll()) {
        sources.add(Pair(account.bankName, Pair("bank", account.id)))
    }
    return sources
}

class SuspendTask2(
    private val first: Any,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    constructor(first: Any, second: Any?, completion: Continuation<*>?, kind: Int) : this(first, second, null, completion, kind)

    // 11 opens an installment plan for editing; 12, 14 and 18 fill an account dropdown (invoice
    // pay-remaining dialog, issued and received check status dialogs).
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        // 10 marks an installment payment unpaid again: its account transaction and its payment
        // row on the invoice go.
        10 -> {
            val activity = first as ir.tortaren.savinhesab.InstallmentDetailsActivity
            val payment = second as ir.tortaren.savinhesab.model.InstallmentPayment
            activity.database.installmentPaymentRepository().updateInstallmentPayment(payment.copy(status = "pending"))
            activity.database.transactionRepository().deleteTransactionsByRelated(payment.id, "installment")
            activity.database.paymentDao().updateInstallmentBalance(payment.id, payment.installmentId)
            withContext(Dispatchers.Main) { activity.reloadInstallment(payment.installmentId) }
        }
        11 -> (first as InstallmentsActivity).installmentEditor(second as Installment)
        12 -> {
            val activity = first as InvoiceDetailActivity
            val sources = paymentSources(activity.database)
            withContext(Dispatchers.Main) { runBlock(ActivityUpdateTask(sources, second, activity, null, 5)) }
        }
        14 -> {
            val fragment = first as IssuedChecksFragment
            val sources = paymentSources(fragment.database)
            withContext(Dispatchers.Main) { runBlock(ActivityUpdateTask(fragment, sources, second, null, 7)) }
        }
        18 -> {
            val fragment = first as ReceivedChecksFragment
            val sources = paymentSources(fragment.database)
            withContext(Dispatchers.Main) { runBlock(ActivityUpdateTask(fragment, sources, second, null, 10)) }
        }
        // 19 verifies the OTP code (third) sent to the mobile number (second).
        19 -> verifyOtpCode(first as ir.tortaren.savinhesab.VerifyOtpActivity, second as String, third as String)
        else -> throw IllegalStateException("SuspendTask2 kind $kind")
    }
}

/**
 * Restores the database files from a backup zip over the open database, then says so. The zip is
 * extracted before the database closes, so a wrong password leaves it open.
 */
class BackgroundTask(
    private val zip: ZipFile,
    private val password: String,
    private val activity: BackupRestoreActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        try {
            withContext(Dispatchers.IO) {
                if (zip.isEncrypted) {
                    zip.setPassword(password.toCharArray())
                }
                val database = activity.database
                val databaseFile = activity.getDatabasePath(database.openHelper.databaseName)
                val extracted = File(activity.cacheDir, "restore").apply { deleteRecursively() }
                for (header in zip.fileHeaders) {
                    zip.extractFile(header, extracted.path, File(header.fileName).name)
                }
                database.close()
                extracted.listFiles()?.forEach { it.copyTo(File(databaseFile.parent, it.name), true) }
            }
            withContext(Dispatchers.Main) { runBlock(BackupRestoreCoroutine(activity, null, 1)) }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { runBlock(BackupErrorCoroutine(activity, e, null, 1)) }
        }
        return Unit
    }
}

/** Saves the check of AddEditCheckActivity (insert, or update when editing) and closes it. */
class ReceiptEditListener(
    private val activity: AddEditCheckActivity,
    private val checkNumber: String,
    private val check: Check,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        // A number already stored (other than the edited check's own) is refused.
        val count = withContext(Dispatchers.IO) { ActionCoroutine2(activity, checkNumber, 8).invoke(null) } as Int
        if (count > 0 && activity.editingCheck?.checkNumber != checkNumber) {
            activity.showError("شناسه چک تکراری است! ")
            return Unit
        }
        withContext(Dispatchers.IO) { ActionCoroutine2(activity, check, 7).invoke(null) }
        Snackbar.make(activity.binding.root, "چک با موفقیت ذخیره شد", Snackbar.LENGTH_SHORT).show()
        activity.finish()
        return Unit
    }
}

/** Opens the quantity sheet for a product of the quick purchase (the twin of QuickSaleItemTask). */
class QuickPurchaseItemCoroutine(
    private val activity: QuickPurchaseActivity,
    private val productId: Long,
    private val item: InvoiceItemWithName?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val product = activity.database.productRepository().findById(productId)
        return withContext(Dispatchers.Main) { runBlock(ActivityUpdateTask(product, item, activity, null, 9)) }
    }
}
