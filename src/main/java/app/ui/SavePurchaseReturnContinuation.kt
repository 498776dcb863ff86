package app.ui

import com.google.android.material.textfield.TextInputEditText
import ir.tortaren.savinhesab.PurchaseReturnActivity
import ir.tortaren.savinhesab.model.Invoice
import ir.tortaren.savinhesab.model.InvoiceItem
import ir.tortaren.savinhesab.model.InvoicePayment
import ir.tortaren.savinhesab.model.Transaction

/**
 * Saves a purchase return in a fixed order: the invoice row, then stock adjustments per item, then
 * the item rows, then cash and card payments with their transactions. As a suspend function it
 * must run inside a coroutine. It reads the supplier, invoiceId, calendar, totalAmount,
 * selectedItems and the invoice number field from the activity.
 */
suspend fun PurchaseReturnActivity.savePurchaseReturn(
    timestamp: Long,
    staffName: String,
    cashAmount: Long,
    totalBankPayment: Long
) {
    // dateString holds the Persian year, month name and day joined by spaces, while invoiceDate
    // keeps the raw timestamp.
    val persianDate = timestamp.toPersianDate()
    val invoiceNumber =     "${persianDate.year} ${persianDate.monthName()} ${persianDate.day}".format()

    val invoice = Invoice(
        type = "purchase_return",
        supplierId = supplier?.id,
        referenceInvoiceId = invoiceId,
        description = staffName,
        invoiceDate = timestamp,
        date = calendar.timeInMillis,
        totalAmount = totalAmount,
        subtotal = totalAmount,
        number = (binding.invoiceNumberInput as TextInputEditText).text.toString(),
        dateString = invoiceNumber,
        remainingType = "اعتباری",
        status = "completed"
    )

    // The returned row id links every item, payment and transaction below, so this insert has to
    // run first.
    val savedInvoiceId = database.invoiceDao().insertInvoice(invoice)

    val itemsToInsert = mutableListOf<InvoiceItem>()
    selectedItems.forEach { item ->
        if (item.quantity > 0.0) {
            itemsToInsert += InvoiceItem(
                invoiceId = savedInvoiceId,
                productId = item.productId,
                quantity = item.quantity,
                unitPrice = item.unitPrice,
                totalPrice = (item.quantity * item.unitPrice).toLong()
            )
            val productRepository = database.productRepository()
            val currentProduct = productRepository.findById(item.productId)
            // A missing product, or one whose type is not "product", keeps its stock unchanged,
            // but its invoice item is still saved.
            if (currentProduct != null && currentProduct.type == "product") {
                val currentStock = currentProduct.stock
                val currentTotalAverage = currentProduct.averageCost * currentStock
                // For purchase return, we REDUCE the stock
                val reductionAmount = item.unitPrice * item.quantity
                val newStock = currentStock - item.quantity
                // The returned value comes off the stock's total cost and the rest is spread over
                // the remaining units. For example, stock 10 at average 100 (total 1000) with 4
                // returned at 120 gives (1000 - 480) / 6 ≈ 86.67. A negative total is clamped to
                // zero, and a stock of zero or less resets the average to 0.
                val newAverage = if (newStock > 0.0) (currentTotalAverage - reductionAmount).coerceAtLeast(0.0) / newStock else 0.0
                val updatedRecord = currentProduct.copy(stock = newStock, averageCost = newAverage)
                productRepository.saveProduct(updatedRecord)
            }
        }
    }
    // Item rows are inserted in one batch after the loop, but each product update was already
    // saved inside it.
    if (itemsToInsert.isNotEmpty()) database.invoiceItemDao().insertItems(itemsToInsert)

    // Cash is recorded against id 1, as both the payment's bankAccountId and the transaction's
    // sourceId.
    if (cashAmount > 0) {
        val cashPayment = InvoicePayment(
            invoiceId = savedInvoiceId,
            bankAccountId = 1,
            paymentType = "cashPayment",
            amount = cashAmount,
            date = timestamp,
            stage = "INVOICE",
            description = "دریافت نقدی برگشت فاکتور خرید#${(binding.invoiceNumberInput as TextInputEditText).text}"
        )
        database.paymentDao().insertPayment(cashPayment)

        val cashTx = Transaction(
            amount = cashAmount,
            type = "ورودی",
            sourceType = "cash",
            sourceId = 1,
            relatedType = "invoice",
            relatedId = savedInvoiceId,
            dateTimestamp = timestamp,
            description = "دریافت نقدی برگشت فاکتورخرید#${(binding.invoiceNumberInput as TextInputEditText).text}"
        )
        database.transactionRepository().insertTransaction(cashTx)
    }

    if (totalBankPayment > 0) {
        // totalBankPayment only decides whether this block runs. The amounts come from each
        // accountAmounts entry, and every entry gets a payment row whatever its amount or id.
        bankPaymentAdapter.accountAmounts.forEach { (bankAccountId, bankAmount) ->
            val bankPayment = InvoicePayment(
                invoiceId = savedInvoiceId,
                paymentType = "cardPayment",
                amount = bankAmount,
                date = timestamp,
                stage = "INVOICE",
                description = "دریافت کارتی برگشت فاکتور خرید #${(binding.invoiceNumberInput as TextInputEditText).text}",
                bankAccountId = bankAccountId
            )
            database.paymentDao().insertPayment(bankPayment)

            // Only real bank accounts get a transaction record
            if (bankAccountId > 0) {
                val bankTx = Transaction(
                    amount = bankAmount,
                    type = "ورودی",
                    sourceType = "bank",
                    sourceId = bankAccountId,
                    relatedType = "invoice",
                    relatedId = savedInvoiceId,
                    dateTimestamp = timestamp,
                    description = "دریافت کارتی برگشت فاکتور خرید #${(binding.invoiceNumberInput as TextInputEditText).text}"
                )
                database.transactionRepository().insertTransaction(bankTx)
            }
        }
    }
}
