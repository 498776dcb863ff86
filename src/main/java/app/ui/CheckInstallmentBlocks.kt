package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import ir.tortaren.savinhesab.AddEditReceiptActivity
import ir.tortaren.savinhesab.AddInstallmentActivity
import ir.tortaren.savinhesab.ChecksActivity
import ir.tortaren.savinhesab.model.Check
import ir.tortaren.savinhesab.model.Installment
import ir.tortaren.savinhesab.model.InstallmentPayment
import ir.tortaren.savinhesab.model.Receipt
import java.util.Calendar
import kotlin.coroutines.Continuation

// Blocks of the checks, installments and receipts screens that the code builds by name.

/**
 * Database steps run inside a transaction: kind 0 writes an installment plan with its payment
 * schedule (AddInstallmentActivity), kind 1 deletes a check (ChecksActivity).
 */
class SuspendTask(
    private val target: Any,
    private val item: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend () -> Any? {
    constructor(activity: AddInstallmentActivity, installment: Installment) : this(activity, installment, null, 0)

    override suspend fun invoke(): Any? = when (kind) {
        0 -> saveInstallmentPlan(target as AddInstallmentActivity, item as Installment)
        else -> (target as ChecksActivity).database.checkDao().deleteCheck((item as Check).id)
    }

    // A new plan is inserted; an edited one is updated and its (unpaid) schedule made again.
    // Payment k falls due k * periodMonths months after the start date.
    private suspend fun saveInstallmentPlan(activity: AddInstallmentActivity, installment: Installment) {
        val database = activity.database
        var id = installment.id
        if (id == 0L) {
            id = database.installmentRepository().insertInstallment(installment) as Long
        } else {
            database.installmentRepository().updateInstallment(installment)
            y5.dd.c(database, false, true, app.db.QueryTask(16, id))
        }
        val payments = ArrayList<InstallmentPayment>()
        for (k in 0 until installment.totalInstallments) {
            val due = Calendar.getInstance()
            due.timeInMillis = installment.startDate
            due.add(Calendar.MONTH, k * installment.periodMonths)
            payments.add(InstallmentPayment(installmentId = id, paymentNumber = k + 1, amount = installment.installmentAmount, dueDate = due.timeInMillis))
        }
        database.installmentPaymentRepository().insertInstallmentPayments(payments)
    }
}

/** Saves the receipt of AddEditReceiptActivity: inserted when new, updated when editing. */
class ActivityTaskCoroutine(
    private val activity: AddEditReceiptActivity,
    private val name: String,
    private val phone: String,
    private val item: String,
    private val details: String,
    private val createdAt: Long,
    @Suppress("UNUSED_PARAMETER") notes: String,
    private val status: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val lastName = activity.binding.lastNameInput.text.toString().trim()
        val receipt = Receipt(activity.receiptId, name, lastName, phone, item, createdAt, details, status)
        val dao = activity.database.receiptDao()
        if (activity.receiptId == 0L) dao.insertReceipt(receipt) else dao.updateReceipt(receipt)
        val word = if (activity.receiptId == 0L) "ثبت" else "ویرایش"
        va.y_2.s(activity.lifecycleScope, null, null, app.tasks.ActionContinuation(activity, word, null, 6), 3)
        return Unit
    }
}

/** Reads the receipt being edited and fills the form with it. */
suspend fun loadReceipt(activity: AddEditReceiptActivity, id: Long) {
    activity.showReceipt(activity.database.receiptDao().findReceipt(id) as Receipt?)
}

/** Runs when the issued-checks list diff is applied: kind 1 shows the empty text for no rows. */
class SheetAction(private val fragment: IssuedChecksFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        binding.emptyView.visibility = if (fragment.items.isEmpty()) View.VISIBLE else View.GONE
    }
}
