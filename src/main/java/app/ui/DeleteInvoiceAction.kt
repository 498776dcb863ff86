/*
 * Deletes an invoice and its items, then reports the result through
 * activity.deleteInvoiceContinuation. A read-only first pass checks every item's product; the
 * second pass makes all the changes inside one Room transaction. Code 10 signals too little stock
 * and code 11 success, and any exception becomes a long toast showing its message.
 */
package app.ui

import android.widget.Toast
import androidx.room.withTransaction
import com.google.android.material.snackbar.Snackbar
import ir.tortaren.savinhesab.InvoiceDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteInvoiceAction(activity: InvoiceDetailActivity, invoiceId: Long) {
    try {
        val database = activity.database

        val invoiceItems = database.invoiceItemDao().getItem(invoiceId)
        // Every product must still exist and hold enough stock before anything is changed
        for (item in invoiceItems) {
            val product = database.productRepository().findById(item.productId)
            if (product == null) {
                Snackbar.make(
                    activity.binding.root,
                    "خطا: یکی از کالاهای این فاکتور در سیستم یافت نشد.",
                    Snackbar.LENGTH_SHORT
                )
                    .show()
                return
            }
            if (product.stock < item.quantity) {
                // Nothing has been written yet, so returning here leaves the database untouched.
                withContext(Dispatchers.Main) { activity.deleteInvoiceContinuation(10) }
                return
            }
        }

        // Stock updates and both deletes commit together or not at all. Example: stock 5 and
        // quantity 3 save stock 2.
        database.withTransaction {
            for (item in invoiceItems) {
                val product = database.productRepository().findById(item.productId)
                // Products are read again inside the transaction, and one that has vanished since
                // the check is skipped without error.
                product?.let {
                    database.productRepository().saveProduct(it.copy(stock = it.stock - item.quantity))
                }
            }
            // Items are removed before the invoice row that they belong to.
            database.invoiceItemDao().deleteItem(invoiceId)
            database.invoiceRepository().deleteInvoiceById(invoiceId)
            activity.didInvoicesChange = true
        }

        withContext(Dispatchers.Main) { activity.deleteInvoiceContinuation(11) }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) { Toast.makeText(activity, "خطا در حذف فاکتور: ${e.message}", Toast.LENGTH_LONG).show() }
    }
}
