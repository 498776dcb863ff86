/*
 * Looks up an invoice's supplier or customer through the activity's database repositories. It
 * passes the result, which may be null, to an ActionContinuation run on the main dispatcher; the
 * lookup itself runs on the caller's dispatcher.
 */
package app.ui

import app.tasks.ActionContinuation
import ir.tortaren.savinhesab.InvoiceDetailActivity
import ir.tortaren.savinhesab.model.Customer
import ir.tortaren.savinhesab.model.Invoice
import ir.tortaren.savinhesab.model.Supplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun invoicePartySupplier(invoice: Invoice, activity: InvoiceDetailActivity) {
    // A null supplierId skips the query, but the continuation still runs with null.
    val supplier: Supplier? = invoice.supplierId?.let { activity.database.supplierRepository().findSupplierById(it) }
    withContext(Dispatchers.Main, ActionContinuation(activity, supplier, null, 20) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}

suspend fun invoicePartyCustomer(invoice: Invoice, activity: InvoiceDetailActivity) {
    val customer: Customer? = invoice.customerId?.let { activity.database.customerRepository().findCustomerById(it) }
    withContext(Dispatchers.Main, ActionContinuation(activity, customer, null, 21) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}
