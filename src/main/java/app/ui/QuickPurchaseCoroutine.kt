/*
 * Runs one of several database operations for the quick purchase screen, chosen by caseIndex.
 * Cases 0 to 6 each return one DAO lookup keyed by invoiceId, and case 7 saves through
 * QuickPurchaseTransaction. Any other index runs case 7 on the IO dispatcher, then reports the
 * outcome and closes the activity.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import y5.dd.c as performSuspending
import androidx.room.withTransaction
import app.db.QueryTask
import com.google.android.material.snackbar.Snackbar
import ir.tortaren.savinhesab.MainActivity
import ir.tortaren.savinhesab.QuickPurchaseActivity
import ir.tortaren.savinhesab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class QuickPurchaseCoroutine(
    private val caseIndex: Int,
    private val activity: QuickPurchaseActivity,
    private val invoiceId: Long
) : suspend (Any?) -> Any? {
    // Launched as (activity, id, null, case); for case 8 the id is the bank total that the save writes.
    constructor(activity: QuickPurchaseActivity, invoiceId: Long, completion: kotlin.coroutines.Continuation<*>?, caseIndex: Int) :
        this(caseIndex, activity, invoiceId)
    /**
     * The scope argument is ignored; each call is dispatched on caseIndex alone.
     */
    override suspend fun invoke(scope: Any?): Any? = invoke()

    suspend operator fun invoke(): Any? {
        // Any index outside 0 to 7, not just 8, takes the else branch and its save-and-exit flow.
        return when (caseIndex) {
            0 -> {
                val database = activity.database
                database.checkDao().findCheck(invoiceId)
            }

            1 -> {
                val database = activity.database
                database.installmentDao().findInstallmentPayment(invoiceId)
            }

            // Read-only query run directly on the installment DAO's database
            2 -> {
                val database = activity.database
                performSuspending(
                    database.installmentDao().database,
                    true,
                    false,
                    QueryTask(14, invoiceId)
                )
            }

            3 -> {
                val database = activity.database
                database.supplierDao().findSupplierById(invoiceId)
            }

            4 -> {
                val database = activity.database
                database.paymentDao().getInvoicePayments(invoiceId)
            }

            5 -> {
                val database = activity.database
                database.invoiceDao().getInvoiceDirect(invoiceId)
            }

            6 -> {
                val database = activity.database
                database.invoiceItemDao().getItem(invoiceId)
            }

            // Saves the purchase inside a single database transaction
            7 -> {
                val database = activity.database
                // withTransaction commits only if the block completes. An exception rolls the
                // writes back and propagates, which in the else branch leads to the error
                // snackbar.
                database.withTransaction { QuickPurchaseTransaction(activity, invoiceId, 0)() }
                // The explicit Unit makes this branch return Unit whatever the transaction block
                // yields.
                Unit
            }

            // Saves on the IO dispatcher, then reports the result and leaves the screen
            else -> {
                try {

                    // A fresh instance with index 7 runs the transaction off the caller's thread.
                    // withContext then resumes in the caller's context for the Snackbar and
                    // activity calls below.
                    withContext(Dispatchers.IO) {
                        QuickPurchaseCoroutine(
                            7,
                            activity,
                            invoiceId
                        )()
                    }


                    // One of two messages, chosen by activity.isEditMode.
                    Snackbar.make(
                        activity.binding.root,
                        if (activity.isEditMode) "\u0641\u0627\u06a9\u062a\u0648\u0631 \u062e\u0631\u06cc\u062f \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0647\u200c\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0634\u062f!" else "\u0641\u0627\u06a9\u062a\u0648\u0631 \u062e\u0631\u06cc\u062f \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f!",
                        Snackbar.LENGTH_LONG

                    ).let { snackbar ->
                        snackbar.setBackgroundTint(activity.getColor(R.color.green_primary))
                        snackbar.show()
                    }

                    // getStringExtra returns null when the extra is absent, so this comparison
                    // fails and the setResult path is taken.
                    if (activity.intent.getStringExtra("source") == "from_dashboard") {
                        val mainIntent = Intent(activity, MainActivity::class.java).apply {
                            putExtra("navigate_to", "purchase_invoices")
                            // CLEAR_TOP with SINGLE_TOP delivers the intent to an existing
                            // MainActivity below this one and removes the activities above it,
                            // instead of creating a new copy.
                            flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }
                        activity.startActivity(mainIntent)
                        activity.finish()
                    } else {
                        // RESULT_OK is set before finish so that an activity that started this one
                        // for a result receives it.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                } catch (ex: Exception) {
                    // A null exception message appears in the template as the text null, and the
                    // activity is not finished here.
                    Snackbar.make(
                        activity.binding.root,
                        "\u062e\u0637\u0627 \u062f\u0631 \u0639\u0645\u0644\u06cc\u0627\u062a: ${ex.message}",
                        Snackbar.LENGTH_LONG

                    ).let { snackbar ->
                        snackbar.setBackgroundTint(activity.getColor(R.color.red_error))
                        snackbar.show()
                    }
                }
            }
        }
    }
}
