package app.tasks

import ir.tortaren.savinhesab.QuickSaleActivity
import ir.tortaren.savinhesab.model.Invoice
import ir.tortaren.savinhesab.model.InvoiceItem

// Steps of the quick sale edit load (app/ui/InvoiceItemLoader.kt), named as it calls them.

/** The product of one saved line. */
class ProductLookupTask(private val activity: QuickSaleActivity, private val item: InvoiceItem, private val kind: Int) {
    suspend operator fun invoke(): Any? = activity.database.productRepository().findById(item.productId)
}

/** Puts the saved deferred part of the invoice (type, check, installment plan) on the screen's fields. */
class InvoiceTask(private val invoice: Invoice, private val activity: QuickSaleActivity, private val kind: Int) {
    suspend operator fun invoke(): Any? {
        val type = invoice.remainingType
        activity.paymentType = type
        activity.remainingType = type
        activity.installmentInvoiceId = invoice.installmentId
        activity.checkId = invoice.checkId
        invoice.checkId?.let { id ->
            val check = activity.database.checkDao().findCheck(id)
            activity.editingCheck = check
            activity.check = check
        }
        invoice.installmentId?.let { activity.installment = activity.database.installmentRepository().findInstallment(it) }
        return Unit
    }
}
