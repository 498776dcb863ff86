/*
 * Looks up the invoice tied to the activity's checkId on the IO dispatcher and stores it on the
 * activity. When an invoice exists, it locks the dropdown and its layout. If hasItems is false, it
 * also locks both text inputs.
 */
package app.ui

import ir.tortaren.savinhesab.AddEditCheckActivity
import ir.tortaren.savinhesab.model.Invoice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun lockInvoiceFields(activity: AddEditCheckActivity, hasItems: Boolean) {
    // If the query fails, the function returns without changing activity.invoice or any view.
    val invoice: Invoice? = try {
        withContext(Dispatchers.IO) { activity.database.invoiceDao().getInvoiceForCheck(activity.checkId) }
    } catch (_: Exception) {
        return
    }
    try {
        // The result is assigned even when it is null, so a check with no invoice clears any
        // earlier value before the early return.
        activity.invoice = invoice
        invoice ?: return
        val b = activity.binding
        b.dropdown.isEnabled = false
        b.dropdown.isClickable = false
        b.dropdown.isFocusable = false
        b.dropdown.keyListener = null
        b.layout.isEnabled = false
        b.layout.isClickable = false
        // When hasItems is true, only the dropdown and layout are locked, and the inputs stay
        // editable.
        if (!hasItems) {
            b.input.isEnabled = false
            b.input.isFocusable = false
            b.input.isClickable = false
            b.input.keyListener = null
            b.secondaryInput.isEnabled = false
            b.secondaryInput.isFocusable = false
            b.secondaryInput.isClickable = false
            b.secondaryInput.keyListener = null
        }
    } catch (_: Exception) {
    }
}
