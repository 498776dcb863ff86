/*
 * Runs one quick-sale database step chosen by kind: either a lookup by id of a check, installment
 * payment, installments, customer, payments, invoice or item, or by default a save that then
 * closes the activity. After a successful save it either returns to MainActivity's sale invoice
 * list or reports RESULT_OK to the caller.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import androidx.room.withTransaction
import com.google.android.material.snackbar.Snackbar
import ir.tortaren.savinhesab.MainActivity
import ir.tortaren.savinhesab.QuickSaleActivity

class QuickSaleInvoiceJob(private val activity: QuickSaleActivity, private val invoiceId: Long) : suspend (Any?) -> Any? {
    /**
     * Kind 7, like any unlisted value, selects saveAndFinish, so the two-argument constructor
     * alone runs the save.
     */
    private var kind = 7
    // Launched as (activity, id, null, kind), kinds in the order of the loaders below; for kind 7 the
    // id is the bank total that the save writes.
    constructor(activity: QuickSaleActivity, invoiceId: Long, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(activity, invoiceId) {
        this.kind = kind
    }
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        0 -> loadCheck(); 1 -> loadInstallmentPayment(); 2 -> loadInstallmentInvoice(); 3 -> loadCustomer()
        4 -> loadPayments(); 5 -> loadInvoice(); 6 -> loadItem(); else -> saveAndFinish()
    }


    suspend fun loadCheck() = activity.database.checkDao().findCheck(invoiceId)

    suspend fun loadInstallmentPayment() =
        activity.database.installmentDao().findInstallmentPayment(invoiceId)

    suspend fun loadInstallmentInvoice() =
        activity.database.installmentDao().getInstallmentsByPayment(invoiceId)

    suspend fun loadCustomer() = activity.database.customerDao().findCustomerById(invoiceId)

    suspend fun loadPayments() = activity.database.paymentDao().getInvoicePayments(invoiceId)

    suspend fun loadInvoice() = activity.database.invoiceDao().getInvoiceDirect(invoiceId)

    suspend fun loadItem() = activity.database.invoiceItemDao().getItem(invoiceId)

    suspend fun saveAndFinish() {
        try {
            activity.database.withTransaction {
                SaveInvoiceCoroutine(activity, invoiceId)
            }

            if (activity.intent.getStringExtra("source") == "from_dashboard") {
                val intent = Intent(activity, MainActivity::class.java).apply {
                    putExtra("navigate_to", "sale_invoices")
                    // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and drops the
                    // activities above it instead of stacking a new one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                activity.startActivity(intent)
                activity.finish()
            } else {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

        } catch (e: Exception) {
            // Any failure, including one inside the transaction, keeps the activity open and shows
            // the exception message in a long Snackbar.
            Snackbar.make(activity.binding.root, "خطا: ${e.message}", Snackbar.LENGTH_LONG).show()
        }
    }
}
