/*
 * Thin suspend wrappers each pass an id to one repository or DAO lookup on the activity's database
 * and return that call's result unchanged.
 */
package app.ui

import ir.tortaren.savinhesab.SaleReturnActivity

suspend fun SaleReturnActivity.loadCustomer(
    id: Long) = database.customerRepository().findCustomerById(id)

suspend fun SaleReturnActivity.removePayment(id: Long) =
    database.paymentDao().getInvoicePayments(id)

suspend fun SaleReturnActivity.loadInvoice(id: Long) =
    database.invoiceDao().getInvoiceDirect(id)

suspend fun SaleReturnActivity.loadInvoiceItem(id: Long) =
    database.invoiceItemDao().getItem(id)
