/*
 * Deletes a supplier only when no invoice is counted for its id. Either way it shows one short
 * toast on the main thread: a refusal message, or a success message that includes the entity
 * label.
 */
package app.ui

import android.widget.Toast
import ir.tortaren.savinhesab.R
import ir.tortaren.savinhesab.SuppliersActivity
import ir.tortaren.savinhesab.model.Supplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SupplierDeleteCheck(
    private val activity: SuppliersActivity,
    private val supplier: Supplier,
    private val entityLabel: String
) : suspend (Any?) -> Any? {
    /**
     * The completion argument is ignored; this only forwards the other three values.
     */
    constructor(activity: SuppliersActivity, supplier: Supplier, entityLabel: String, completion: kotlin.coroutines.Continuation<*>?) :
        this(activity, supplier, entityLabel)
    /**
     * The argument is ignored, and the result is whatever run returns.
     */
    override suspend fun invoke(scope: Any?): Any? = run()

    suspend fun run() {
        // A count above zero blocks deletion; zero or a negative count lets it go ahead.
        val count = activity.database.invoiceDao().countBySupplier(this.supplier.id)
        if (count > 0) {
            // Suppliers that still have invoices are not deleted
            val linkedActivity = this.activity
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    linkedActivity,
                    R.string.cannot_delete_entity_has_transactions,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Returning here skips both the delete and the success toast, so only the refusal
            // shows.
            return
        }
        val repository = activity.database.supplierRepository()
        repository.delete(this.supplier)
        val linkedActivity2 = this.activity
        // The toast is switched to Dispatchers.Main after the delete call has returned, so the
        // success message never appears before the repository delete completes.
        withContext(Dispatchers.Main) {
            Toast.makeText(
                linkedActivity2,
                linkedActivity2.getString(R.string.entity_deleted_successfully, entityLabel),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
