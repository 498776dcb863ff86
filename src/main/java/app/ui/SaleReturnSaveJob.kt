/*
 * Saves a sale return as a new invoice that references the original invoice, then writes its
 * items, stock changes and refund records. The suspend function reads all of its inputs from the
 * passed SaleReturnActivity: date, totals, customer, invoice number, return items, original
 * quantities and per-bank card amounts. The invoice is inserted first because its generated id
 * links every item, payment and transaction written afterwards. Each returned line increases
 * product stock. Cash and card refunds are each stored as an invoice payment plus an outgoing
 * transaction.
 */
package app.ui

import app.tasks.TextFieldUtils
import ir.tortaren.savinhesab.SaleReturnActivity
import ir.tortaren.savinhesab.model.Invoice
import ir.tortaren.savinhesab.model.InvoiceItem
import ir.tortaren.savinhesab.model.InvoicePayment
import ir.tortaren.savinhesab.model.Transaction

suspend fun SaleReturnSaveJob(
   originalInvoiceId: Long,
   sale: SaleReturnActivity,
   time2: String,
   cashAmount: Long,
   cardAmount: Long
) {
    val time = sale.selectedDate.timeInMillis
    val totalAmount = sale.totalAmount
    val extraExpense = sale.extraExpense
    val pd =  TextFieldUtils.toPersianDate(time)
    // Builds the display date as day, month name and year from the Persian calendar date of the
    // selected time.
    val sh =  String.format( "${pd.day} ${pd.monthName()} ${pd.year}")
    // The returned id from this insert is reused below as invoiceId and relatedId. The invoice is
    // stored with remaining set to 0 and status "completed".
    val savedInvoice = sale.database.invoiceDao().insertInvoice(
        Invoice(
            type = "sale_return",
            customerId = sale.selectedCustomer?.id,
            dateString = sh,
            description = time2,
            referenceInvoiceId = originalInvoiceId,
            date = time,
            invoiceDate = time,
            number = sale.binding.invoiceNumberInput.text.toString(),
            totalAmount = totalAmount,
            subtotal = totalAmount,
            remaining = 0,
            shipping = extraExpense,
            remainingType = "اعتباری",
            status = "completed"
        )
    )
    val tempReturnItems = mutableListOf<InvoiceItem>()
    for (currentItem in sale.returnItems) {
        if (currentItem.quantity > 0) {
            // If no original quantity was recorded for this item, the current quantity is used, so
            // the item's whole cogs is carried over.
            val originalMaxQty = sale.originalQuantities[currentItem.id] ?: currentItem.quantity
            // The cost of goods is split in proportion to the returned share. For example, cogs
            // 900 with an original quantity of 3 and 2 returned gives (900 / 3) * 2 = 600. A zero
            // original quantity yields 0, which avoids dividing by zero.
            val proportionalCogs = if (originalMaxQty > 0) {
                ((currentItem.cogs / originalMaxQty) * currentItem.quantity).toLong()
            } else {
                0L
            }
            // Collect the returned item
            tempReturnItems.add(
                InvoiceItem(
                    invoiceId = savedInvoice,
                    productId = currentItem.productId,
                    quantity = currentItem.quantity,
                    unitPrice = currentItem.unitPrice,
                    totalPrice = (currentItem.unitPrice * currentItem.quantity).toLong(),
                    cogs = proportionalCogs
                )
            )
            // Increase database stock
            val productDao = sale.database.productDao()
            // Stock is raised only when the product is found. The returned item is still recorded
            // if the product is missing.
            val productEntity = productDao.findById(currentItem.productId)
            if (productEntity != null) {
                val updatedProduct = productEntity.copy(stock = productEntity.stock + currentItem.quantity)
                productDao.saveProduct(updatedProduct)
            }
        }
    }
    // Items are inserted in one batch after the loop, and only when at least one line had a
    // positive quantity.
    if (tempReturnItems.isNotEmpty()) {
        sale.database.invoiceItemDao().insertItems(tempReturnItems)
    }
    val hasCash = cashAmount > 0
    val hasCard = cardAmount > 0
    if (hasCash) {
        val note = "پرداخت نقدی برگشت فاکتور فروش#${sale.binding.invoiceNumberInput.text}"
        // Cash refunds use 1 both as the payment's bank account id and as the transaction's source
        // id.
        sale.database.invoicePaymentDao().insertPayment(
            InvoicePayment(
                invoiceId = savedInvoice,
                date = time,
                bankAccountId = 1,
                stage = "INVOICE",
                paymentType = "cashPayment",
                amount = cashAmount.toLong(),
                description =  note
            )
        )
        // Transaction - کاهش موجودی صندوق
        sale.database.transactionDao().insertTransaction(
            Transaction(
                type = "خروجی" ,
                sourceType = "cash",
                sourceId = 1,
                amount = cashAmount.toLong(),
                relatedType = "invoice",
                relatedId = savedInvoice,
                dateTimestamp = time,
                description = "پرداخت نقدی برگشت فاکتور فروش #${sale.binding.invoiceNumberInput.text}"
            )
        )
    }
    // cardAmount only decides whether card refunds are written. Each entry of the adapter's
    // bankAmounts produces its own payment with that entry's amount.
    if (hasCard) {
        sale.bankPaymentAdapter.bankAmounts.forEach { (bid, amountInt) ->
            val amt = amountInt
            val bankId = bid
            // Payment
            sale.database.invoicePaymentDao().insertPayment(
                InvoicePayment(
                    invoiceId = savedInvoice,
                    date = time,
                    bankAccountId = bankId,
                    stage = "INVOICE",
                    paymentType = "cardPayment",
                    amount = amt.toLong(),
                    description = "پرداخت کارتی برگشت فاکتور فروش #${sale.binding.invoiceNumberInput.text}"
                )
            )
            // Transaction - کاهش موجودی بانک
            if (bankId > 0) {
                // A bank transaction is written only for positive bank ids, while the payment
                // above is stored for every entry.
                sale.database.transactionDao().insertTransaction(
                    Transaction(
                        type = "خروجی" ,
                        sourceType = "bank",
                        sourceId = bankId,
                        amount = amt.toLong(),
                        relatedType = "invoice",
                        relatedId = savedInvoice,
                        dateTimestamp = time,
                        description = "پرداخت کارتی برگشت فاکتور فروش #${sale.binding.invoiceNumberInput.text}"
                    )
                )
            }
        }
    }
}
