package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.InvoiceItemAdapter
import i9.PersianDate as ShamsiDate
import ir.tortaren.savinhesab.DefineProductActivity
import ir.tortaren.savinhesab.InvoiceDetailActivity
import ir.tortaren.savinhesab.R
import ir.tortaren.savinhesab.model.Invoice
import ir.tortaren.savinhesab.model.InvoiceItem
import ir.tortaren.savinhesab.model.Product
import app.util.CurrencyUtils
import app.util.DateFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Rejects a duplicate name or barcode, then inserts a new product or updates the one being edited.
 */
internal suspend fun bindProductSave(
    activity: DefineProductActivity,
    productName: String,
    barcode: String?,
    unit: String?,
    category: String?,
    description: String?,
    price: Long,
    cost: Long,
) {
    // Both lookups run before any write. The barcode lookup is skipped when barcode is null, so a
    // null barcode never counts as a duplicate.
    val repo = activity.database.productRepository()
    val existingByName = repo.findProductByName(productName)
    val existingByBarcode = barcode?.let { repo.findProductByBarcode(it) }

    // A match counts as the same product only when its id equals the id of the product being
    // edited. For example, when editing id 7, a name found on id 7 passes and a name found on id 9
    // is rejected. When nothing is being edited, the comparison is against null.
    val isSameName = existingByName != null && existingByName.id == activity.currentProduct?.id
    val isSameBarcode = existingByBarcode != null && existingByBarcode.id == activity.currentProduct?.id

    // Name is checked before barcode, so when both clash only the name error is shown. Each error
    // path switches to Main for the UI call and returns before anything is written.
    when {
        existingByName != null && !isSameName -> {
            withContext(Dispatchers.Main) { activity.showDuplicateNameError() }
            return
        }
        existingByBarcode != null && !isSameBarcode -> {
            withContext(Dispatchers.Main) { activity.showDuplicateBarcodeError() }
            return
        }
    }

    // A null currentProduct means a new product is being defined. It starts with zero stock, type
    // "product" and averageCost seeded from the sale price.
    if (activity.currentProduct == null) {
        val product = Product(
            name = productName,
            vahed = unit ?: "",
            type = "product",
            category = category ?: "",
            description = description,
            barcode = barcode,
            salePrice = price,
            purchasePrice = cost,
            stock = 0.0,
            averageCost = price.toDouble()
        )
        repo.insertProduct(product)
    } else {
        // copy keeps the edited product's id, type, stock and averageCost and replaces only the
        // fields taken from the form.
        val updated = activity.currentProduct!!.copy(
            name = productName,
            vahed = unit ?: "",
            category = category ?: "",
            description = description,
            barcode = barcode,
            salePrice = price,
            purchasePrice = cost
        )
        // Repository calls run on the caller's dispatcher; only the UI callbacks are moved to
        // Main.
        repo.saveProduct(updated)
    }

    // currentProduct is read again after the write, so the edit wording is chosen when a product
    // was being edited and the new-record wording otherwise.
    val msg = if (activity.currentProduct != null) "ویرایش شد" else "ثبت شد"
    withContext(Dispatchers.Main) { activity.onProductSaved(productName, msg) }
}

/**
 * Fills the invoice detail screen, including the check or installment the remainder is settled with.
 */
internal suspend fun bindInvoiceDetail(
    activity: InvoiceDetailActivity,
    invoice: Invoice,
    items: List<InvoiceItem>,
    productMap: Map<Long, Product?>,
    totalPayments: Long,
    adapterItems: List<ir.tortaren.savinhesab.model.InvoiceItemWithName>,
) {
    // Views are written directly, with no dispatcher switch, between repository lookups, so this
    // must be called on the main thread.
    val b = activity.binding
    val persianDate = DateFormatter.format(invoice.date)
    val persianInvoiceDate = DateFormatter.format(invoice.invoiceDate)

    b.number.text = "#${invoice.number}"
    b.date.text = persianDate
    b.invoiceDate.text = persianInvoiceDate

    // The last-edited row is shown only when updatedAt is set and is hidden otherwise.
    if (invoice.updatedAt != null) {
        val persianUpdated = DateFormatter.format(invoice.updatedAt)
        b.updatedAt.text = persianUpdated
        b.updatedAtContainer.visibility = View.VISIBLE
    } else {
        b.updatedAtContainer.visibility = View.GONE
    }

    b.description.text = invoice.description ?: "بدون توضیحات"

    when (activity.invoiceType) {
        "sale", "sale_return" -> {
            b.partyLabel.text = "مشتری:"
            // The party name is loaded in a separate coroutine on the activity's lifecycle scope,
            // so it may fill in after this function returns. Other invoice types leave the party
            // label and name unchanged.
            activity.lifecycleScope.launch { getCustomerNameFor(invoice, activity) }
        }
        "purchase", "purchase_return" -> {
            b.partyLabel.text = "فروشنده:"
            activity.lifecycleScope.launch { getSupplierNameFor(invoice, activity) }
        }
    }

    val currency = CurrencyUtils.symbol(activity)
    b.subtotal.text = "مبلغ کالا: ${InvoiceDetailActivity.formatAmount(invoice.subtotal)} $currency"
    b.discount.text = "تخفیف: ${InvoiceDetailActivity.formatAmount(invoice.discount)} $currency"
    b.shipping.text = "هزینه حمل: ${InvoiceDetailActivity.formatAmount(invoice.shipping)} $currency"
    b.tax.text = "مالیات: ${InvoiceDetailActivity.formatAmount(invoice.tax)} $currency"
    b.total.text = "مبلغ فاکتور: ${InvoiceDetailActivity.formatAmount(invoice.totalAmount)} $currency"

    b.itemsRecycler.layoutManager = LinearLayoutManager(activity)

    val presenter = activity.itemsAdapter

    b.itemsRecycler.adapter = presenter

    // The remainder is derived from recorded payments: a total of 1,000,000 with payments of
    // 400,000 gives 600,000. Payments above the total give a negative value, which hides the pay
    // button.
    val remaining = invoice.totalAmount - totalPayments
    b.totalPaid.text = "کل پرداختی: ${InvoiceDetailActivity.formatAmount(totalPayments)} $currency"
    b.remaining.text = "مانده: ${InvoiceDetailActivity.formatAmount(remaining)} $currency"
    b.remainingType.text = "نوع مانده: ${invoice.remainingType}"

    // A credit remainder can be settled from here
    if (invoice.remainingType == "اعتباری" && remaining > 0L) {
        b.payButton.visibility = View.VISIBLE
        // The listener captures the remainder computed at bind time and does not recompute it on
        // click.
        b.payButton.setOnClickListener { activity.openPaymentDialog(invoice, remaining) }
    } else {
        b.payButton.visibility = View.GONE
    }

    // Visibility of the remainder type follows the invoice's stored remaining field, not the value
    // computed above.
    if (invoice.remaining > 0L) {
        b.remainingType.visibility = View.VISIBLE
    } else {
        b.remainingType.visibility = View.GONE
    }

    // This block is filled only when a check is linked and the remainder type matches. A missing
    // check row shows amount 0 and a date built from 0.
    if (invoice.checkId != null && invoice.remainingType == "چکی") {
        val check = activity.database.checkRepository().findCheck(invoice.checkId)
        b.checkAmount.text = InvoiceDetailActivity.formatAmount(check?.amount ?: 0L) + " " + currency
        b.checkOwnerName.text = check?.ownerName
        val dueDate = ShamsiDate(check?.dueDate ?: 0L)
        // The stored month is shown plus one, so month 0 prints as 01; the year has four digits
        // and the month and day two.
        b.checkDueDate.text = String.format(
            Locale("fa"), "%04d/%02d/%02d", dueDate.year, dueDate.month + 1, dueDate.day
        )
        b.checkBankName.text = check?.bankName
        b.checkDescription.text = check?.description
        // Any status other than "paid", including a missing check, gets the unpaid label in red.
        if (check?.status == "paid") {
            b.checkStatus.text = "پاس شده"
            b.checkStatus.setTextColor(activity.getColor(R.color.green_700))
        } else {
            b.checkStatus.text = "پاس نشده"
            b.checkStatus.setTextColor(activity.getColor(R.color.red_700))
        }
        b.checkContainer.visibility = View.VISIBLE
    }

    // As with checks, installment details appear only when an installment is linked and the
    // remainder type matches.
    if (invoice.installmentId != null && invoice.remainingType == "قسطی") {
        val installment = activity.database.installmentRepository().findInstallment(invoice.installmentId)
        b.installmentAmount.text =
            "هر قسط: ${InvoiceDetailActivity.formatAmount(installment?.installmentAmount ?: 0L)} $currency"
        b.installmentPersonName.text = installment?.personName
        val startDate = ShamsiDate(installment?.startDate ?: 0L)
        b.installmentStartDate.text = "شروع: " + String.format(
            Locale("fa"), "%04d/%02d/%02d", startDate.year, startDate.month + 1, startDate.day
        )
        // With no installment row, the period and count fields print null.
        b.installmentPeriod.text = "دوره: ${installment?.periodMonths}ماهه"
        b.installmentCount.text = "تعداد اقساط: ${installment?.totalInstallments}"
        // When the installment row is missing, the lookup uses id 0, and whatever it returns is
        // printed as the paid count.
        val paidCount = activity.database.installmentPaymentRepository().findInstallmentPayment(installment?.id ?: 0L)
        b.installmentPaidCount.text = "تعداد پرداختی : $paidCount"
        b.installmentDescription.text = "توضیحات: ${installment?.description}"
        b.installmentContainer.visibility = View.VISIBLE
    }

    // The adapter receives adapterItems only after every summary view is filled and the recycler
    // has been given its layout manager and adapter.
    activity.itemsAdapter.n(adapterItems)
}

/** Shows the invoice's customer in the party field. */
internal suspend fun getCustomerNameFor(invoice: Invoice, activity: InvoiceDetailActivity) {
    // With no customerId or no matching row, the placeholder is shown. Otherwise first and last
    // name are joined by a space.
    val customer = invoice.customerId?.let { activity.database.customerRepository().findCustomerById(it) }
    activity.binding.partyName.text = if (customer != null) "${customer.first_name} ${customer.last_name}" else "نامشخص"
}

/** Shows the invoice's supplier in the party field. */
internal suspend fun getSupplierNameFor(invoice: Invoice, activity: InvoiceDetailActivity) {
    // Uses the same fallback and name format as the customer lookup, but reads the supplier
    // repository with supplierId.
    val supplier = invoice.supplierId?.let { activity.database.supplierRepository().findSupplierById(it) }
    activity.binding.partyName.text = if (supplier != null) "${supplier.first_name} ${supplier.last_name}" else "نامشخص"
}
