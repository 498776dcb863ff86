/*
 * Loads an invoice's items and collects their product ids. An empty result goes to
 * InvoiceDetailActivity.handleEmptyInvoice; otherwise the invoice is looked up, along with two
 * more invoiceDao queries on its id and on its date plus those ids, and the results go to
 * InvoiceStatusUpdate on the main dispatcher. The database reads run on the caller's dispatcher,
 * and only the UI work moves to Main.
 */
package app.ui

import ir.tortaren.savinhesab.InvoiceDetailActivity
import unnamed.ConfirmDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InvoiceDetailCoroutine(
    private val activity: InvoiceDetailActivity,
    private val invoiceId: Long
) : suspend (Any?) -> Any? {
    /**
     * The completion argument is ignored, so this builds the same object as the primary
     * constructor.
     */
    constructor(activity: InvoiceDetailActivity, invoiceId: Long, completion: kotlin.coroutines.Continuation<*>?) : this(activity, invoiceId)
    override suspend fun invoke(scope: Any?): Any? = invoke()

    suspend operator fun invoke() {
        try {
            val database = activity.database
            val items = database.invoiceItemDao().getItem(invoiceId)

            val productIds = w9.k_2.r(items.map { it.productId })
            // Returning here skips the invoice lookups, so getInvoiceDirect is reached only when
            // at least one product id remains.
            if (productIds.isEmpty()) {
                InvoiceDetailActivity.handleEmptyInvoice(activity, invoiceId)
                return
            }

            val invoiceDirect = activity.database.invoiceDao().getInvoiceDirect(invoiceId)
            val allInvoiceIdsWithSameDate = activity.database.invoiceDao().getInvoiceTotal(invoiceDirect.id)
            val hasLowerVersion = activity.database.invoiceDao()
                .existsWithProducts(invoiceDirect.date, productIds)

            withContext(Dispatchers.Main) {
                InvoiceStatusUpdate(
                    hasLowerVersion,
                    activity,
                    allInvoiceIdsWithSameDate,
                    invoiceId,
                    1
                )()
            }
        } catch (ex: Exception) {
            // The Main switch above sits inside the try, so a failure in InvoiceStatusUpdate also
            // lands here. The dialog's confirm button has no action.
            withContext(Dispatchers.Main) {
                val dialog = ConfirmDialogBuilder(activity)
                dialog.title = "\u062e\u0637\u0627"
                dialog.message = "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0631\u0633\u06cc \u0648\u0636\u0639\u06cc\u062a \u0641\u0627\u06a9\u062a\u0648\u0631"
                dialog.confirmText = "\u0628\u0627\u0634\u0647"
                dialog.onConfirm = null
                dialog.show()
            }
        }
    }
}
