/*
 * Turns the quick sale and quick purchase screens into stored invoices, and records later payments
 * against an invoice's remainder. saveSale and savePurchase copy the screen into a Form on the
 * main thread, and save then writes that Form. On an edit, save first reverses the saved lines'
 * stock and the invoice's earlier entries, settles the check or installment plan, and writes the
 * invoice row. It then writes the lines with their stock and average cost changes, and one payment
 * plus one transaction for each cash or card amount. savePayment runs later from the detail
 * screen, inside a single database transaction.
 */
package app.ui

import app.db.LedgerQuery
import ir.tortaren.savinhesab.InvoiceDetailActivity
import ir.tortaren.savinhesab.QuickPurchaseActivity
import ir.tortaren.savinhesab.QuickSaleActivity
import ir.tortaren.savinhesab.data.AppDatabase
import ir.tortaren.savinhesab.model.Check
import ir.tortaren.savinhesab.model.Installment
import ir.tortaren.savinhesab.model.InstallmentPayment
import ir.tortaren.savinhesab.model.Invoice
import ir.tortaren.savinhesab.model.InvoiceItem
import ir.tortaren.savinhesab.model.InvoiceItemWithName
import ir.tortaren.savinhesab.model.InvoicePayment
import ir.tortaren.savinhesab.model.Transaction
import androidx.room.withTransaction
import java.util.Calendar
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import y5.dd.c as performSuspending

// The save of a sale or purchase invoice with its lines, stock, payments and deferred part, in the
// shape that the present edit, return, delete and revert code reads back: stage INVOICE payments
// (cash on fund 1, card per bank), one transaction per payment (relatedType invoice), the check or
// the installment plan linked by invoices.checkId / installmentId, remaining = deferred amount.
object InvoiceSaving {

    /**
     * A copy of one screen's invoice form, so that save never touches views. lines are the form's
     * current lines. savedLines, taken from metalItems, are the rows that save reverses on an
     * edit.
     */
    private class Form(
        val type: String,
        val invoiceId: Long,
        val partyId: Long?,
        val number: String,
        val description: String?,
        val date: Long,
        val subtotal: Long,
        val discount: Long,
        val tax: Long,
        val shipping: Long,
        val total: Long,
        val cash: Long,
        val banks: Map<Long, Long>,
        val deferred: Long,
        val remainingType: String,
        val check: Check?,
        val installment: Installment?,
        val lines: List<InvoiceItemWithName>,
        val savedLines: List<InvoiceItem>
    )

    /**
     * Builds the sale form from the activity's selectedCustomer, invoiceDate and invoiceTotal,
     * then saves it.
     */
    @JvmStatic
    suspend fun saveSale(activity: QuickSaleActivity, bankTotal: Long) {
        /**
         * Views and activity fields are read on the main thread. LinkedHashMap copies the bank
         * amounts in the adapter's order, so later edits in the sheet cannot change this copy. The
         * casts throw if items or metalItems hold any other type.
         */
        val form = withContext(Dispatchers.Main) {
            activity.syncAliases()
            Form(
                "sale", activity.invoiceId, activity.selectedCustomer?.id,
                activity.binding.etInvoiceNumber.text.toString(), activity.binding.etDescription.text?.toString(),
                activity.invoiceDate.timeInMillis, activity.subtotal, activity.discountAmount, activity.taxAmount,
                activity.shippingAmount, activity.invoiceTotal, activity.cashAmount,
                LinkedHashMap(activity.bankPaymentAdapter.amounts), activity.deferredAmount, activity.paymentType,
                activity.check, activity.installment,
                activity.items.map { it as InvoiceItemWithName }, activity.metalItems.map { it as InvoiceItem }
            )
        }
        /**
         * save switches no dispatcher itself, so its database calls run on the caller's context
         * once withContext has returned.
         */
        save(activity.database, form)
    }

    /**
     * Same as saveSale but for a purchase. The party is selectedSupplier, the date is
     * selectedCalendar, shipping comes from shippingCost, and the total is recomputed by
     * calculateInvoiceTotal at save time.
     */
    @JvmStatic
    suspend fun savePurchase(activity: QuickPurchaseActivity) {
        val form = withContext(Dispatchers.Main) {
            activity.syncAliases()
            Form(
                "purchase", activity.invoiceId, activity.selectedSupplier?.id,
                activity.binding.etInvoiceNumber.text.toString(), activity.binding.etDescription.text?.toString(),
                activity.selectedCalendar.timeInMillis, activity.subtotal, activity.discountAmount, activity.taxAmount,
                activity.shippingCost, activity.calculateInvoiceTotal(), activity.cashAmount,
                LinkedHashMap(activity.bankPaymentAdapter.amounts), activity.deferredAmount, activity.paymentType,
                activity.check, activity.installment,
                activity.items.map { it as InvoiceItemWithName }, activity.metalItems.map { it as InvoiceItem }
            )
        }
        save(activity.database, form)
    }

    private suspend fun save(db: AppDatabase, f: Form) {
        // Only the exact type sale counts as a sale here; every other type is treated as a
        // purchase.
        val sale = f.type == "sale"
        // An id above zero is treated as an edit only when the row still exists. Otherwise the
        // invoice is inserted as new with id 0.
        val old = if (f.invoiceId > 0) db.invoiceDao().getInvoiceDirect(f.invoiceId) else null
        if (old != null) {
            // An edit first takes the saved lines and INVOICE payments back out.
            for (item in f.savedLines) {
                // Products that no longer exist are skipped, and so are types other than product.
                // This matches the rule used when lines are written below, which also changes
                // stock only for type product.
                val product = db.productRepository().findById(item.productId) ?: continue
                if (product.type != "product") continue
                // Reversing a sale puts the sold quantity back into stock and leaves the average
                // cost as it is, since a sale never changed it.
                if (sale) {
                    db.productRepository().saveProduct(product.copy(stock = product.stock + item.quantity))
                } else {
                    val newQty = product.stock - item.quantity
                    // Undoes the weighted average of the purchase. For example, stock 15 at
                    // average 110, minus a saved line of 5 at 130, gives stock 10 and (15*110 -
                    // 5*130)/10 = 100. If stock falls to zero or below, the average becomes 0
                    // rather than dividing by that count.
                    val newAvg = if (newQty > 0.0) (product.stock * product.averageCost - item.quantity * item.unitPrice) / newQty else 0.0
                    db.productRepository().saveProduct(product.copy(stock = newQty, averageCost = newAvg))
                }
            }
            // The transaction delete below matches on the related id and the type invoice, which
            // also catches the transactions savePayment writes for the remainder.
            performSuspending(db, false, true, LedgerQuery(4, f.invoiceId))
            performSuspending(db, false, true, LedgerQuery(7, f.invoiceId))
            db.transactionRepository().deleteTransactionsByRelated(f.invoiceId, "invoice")
        }

        // Both links stay null unless a branch below sets them, and the invoice row is written
        // with whatever they hold.
        var checkId: Long? = null
        var installmentId: Long? = null
        // The check branch needs a positive deferred amount, the check remaining type and a check
        // on the form. Its type follows the invoice side and its amount is forced to the deferred
        // amount. In every other case, a check linked to the old invoice is deleted.
        if (f.deferred > 0 && f.remainingType == "چکی" && f.check != null) {
            val check = f.check.copy(type = if (sale) "received" else "issued", amount = f.deferred)
            // A check that is already stored (id above zero, as the edit loaders place it) is
            // updated in place. A new check is inserted, and its generated id becomes checkId.
            checkId = if (check.id > 0) {
                db.checkDao().updateCheck(check); check.id
            } else db.checkDao().insertCheck(check)
        } else if (old?.checkId != null) {
            db.checkDao().deleteCheck(old.checkId)
        }
        // findInstallmentPayment is only consulted for a stored plan (id above zero), so a new
        // plan always goes to the rebuild branch.
        if (f.deferred > 0 && f.remainingType == "قسطی" && f.installment != null && f.installment.id > 0
            && db.installmentDao().findInstallmentPayment(f.installment.id) > 0) {
            // A plan with a paid installment is locked: it and its schedule stay as they are.
            installmentId = f.installment.id
        } else if (f.deferred > 0 && f.remainingType == "قسطی" && f.installment != null) {
            // The plan's type follows the invoice side: receivable for a sale, payable for a
            // purchase.
            val plan = f.installment.copy(type = if (sale) "receivable" else "payable")
            // The invoice's own plan, loaded by the editor, is updated and its schedule made again.
            if (plan.id > 0) {
                db.installmentRepository().updateInstallment(plan)
                installmentId = plan.id
                // The old schedule rows are deleted before the new ones are inserted below, so an
                // edited plan never keeps two rows for one payment number.
                db.installmentDao().deleteByPlanId(plan.id)
            } else {
                // A new plan's generated id is used both for its schedule and for the invoice
                // link.
                installmentId = db.installmentRepository().insertInstallment(plan)
            }
            val payments = ArrayList<InstallmentPayment>()
            // One Calendar is reused. Each pass resets it to startDate and adds (n - 1) *
            // periodMonths months, so periodMonths 2 with three installments gives due dates 0, 2
            // and 4 months after the start. Starting from startDate every time stops a
            // day-of-month clamped in a short month from shifting the later dates.
            val due = Calendar.getInstance()
            // With totalInstallments at 0 or below, the range is empty and an empty schedule is
            // inserted.
            for (n in 1..plan.totalInstallments) {
                due.timeInMillis = plan.startDate
                due.add(Calendar.MONTH, (n - 1) * plan.periodMonths)
                // Every row carries the same installmentAmount; no rounding difference is spread
                // over the schedule.
                payments.add(InstallmentPayment(installmentId = installmentId, paymentNumber = n,
                    amount = plan.installmentAmount, dueDate = due.timeInMillis))
            }
            db.installmentDao().insertInstallmentPayments(payments)
        } else if (old?.installmentId != null) {
            // The schedule rows are removed before their plan, so no payment row is left pointing
            // at a deleted plan.
            db.installmentDao().deleteByPlanId(old.installmentId)
            db.installmentRepository().deleteById(old.installmentId)
        }

        val now = System.currentTimeMillis()
        // dateString is a zero-padded year/month/day text built from the invoice date's Persian
        // date, with the month from toPersianDate raised by one.
        val pd = app.tasks.TextFieldUtils.toPersianDate(f.date)
        // On an edit the row keeps its id and creation date and gets updatedAt. A new row gets id
        // 0, date set to now and updatedAt null. The party goes to customerId for a sale and to
        // supplierId for a purchase, and the other field is null.
        val invoice = Invoice(
            id = old?.id ?: 0, type = f.type,
            supplierId = if (sale) null else f.partyId, customerId = if (sale) f.partyId else null,
            number = f.number, date = old?.date ?: now, invoiceDate = f.date,
            updatedAt = if (old != null) now else null,
            dateString = String.format("%04d/%02d/%02d", pd.year, pd.month + 1, pd.day),
            subtotal = f.subtotal, discount = f.discount, shipping = f.shipping, tax = f.tax,
            totalAmount = f.total, remaining = f.deferred, remainingType = f.remainingType,
            checkId = checkId, installmentId = installmentId,
            status = "completed", description = f.description
        )
        // An update keeps old.id, while an insert takes the id returned by insertInvoice. Every
        // line, payment and transaction below refers to this id.
        val invoiceId = if (old != null) {
            db.invoiceDao().updateInvoice(invoice); old.id
        } else db.invoiceDao().insertInvoice(invoice)

        val rows = ArrayList<InvoiceItem>()
        for (line in f.lines) {
            val product = db.productRepository().findById(line.productId)
            var cogs = 0L
            // Stock and cost change only for products of type product. Other types and missing
            // products still get a line with cogs 0, and a sale still updates lastSalePrice on a
            // product of another type.
            if (product != null && product.type == "product") {
                if (sale) {
                    // Cost of the goods sold at the average cost before this sale.
                    cogs = Math.round(product.averageCost * line.quantity)
                    // For example, average 110 and quantity 3 give cogs 330, while 0.5 at 75 gives
                    // 37.5, which rounds to 38. Stock is lowered with no floor and may go below
                    // zero; the average cost is left unchanged.
                    db.productRepository().saveProduct(product.copy(stock = product.stock - line.quantity,
                        lastSalePrice = line.unitPrice))
                } else {
                    val newQty = product.stock + line.quantity
                    // Weighted average: 10 in stock at 100 plus a line of 5 at 130 gives 15 at
                    // (10*100 + 5*130)/15 = 110, the value the edit reversal above starts from. A
                    // new stock of zero or below resets the average to 0.
                    val newAvg = if (newQty > 0.0) (product.stock * product.averageCost + line.quantity * line.unitPrice) / newQty else 0.0
                    db.productRepository().saveProduct(product.copy(stock = newQty, averageCost = newAvg,
                        purchasePrice = line.unitPrice))
                }
            } else if (product != null && sale) {
                db.productRepository().saveProduct(product.copy(lastSalePrice = line.unitPrice))
            }
            // Each row stores the form line's totalPrice as given; it is not recomputed from
            // quantity and unitPrice.
            rows.add(InvoiceItem(invoiceId = invoiceId, productId = line.productId, quantity = line.quantity,
                unitPrice = line.unitPrice, totalPrice = line.totalPrice, cogs = cogs, description = line.description))
        }
        // The rows go in as one batch, and only when the form had lines.
        if (rows.isNotEmpty()) db.invoiceItemDao().insertItems(rows)

        // label and flow are Persian texts chosen by side; flow is stored as each transaction's
        // type.
        val label = if (sale) "فاکتور فروش" else "فاکتور خرید"
        val flow = if (sale) "ورودی" else "خروجی"
        // Each cash payment is paired with one transaction carrying the same amount, invoice date
        // and note. A cash amount of zero or below writes neither.
        if (f.cash > 0) {
            val note = "پرداخت نقدی $label #${f.number}"
            db.paymentDao().insertPayment(InvoicePayment(invoiceId = invoiceId, bankAccountId = 1, stage = "INVOICE",
                amount = f.cash, paymentType = "cashPayment", date = f.date, description = note))
            db.transactionRepository().insertTransaction(Transaction(amount = f.cash, type = flow, sourceType = "cash",
                sourceId = 1, relatedType = "invoice", relatedId = invoiceId, dateTimestamp = f.date, description = note))
        }
        // Bank amounts are written in the map's insertion order, one payment and one transaction
        // each. Entries of zero or below are skipped, so a bank left empty in the sheet leaves no
        // rows.
        for ((bankId, amount) in f.banks) {
            if (amount <= 0) continue
            val note = "پرداخت کارتی $label #${f.number}"
            db.paymentDao().insertPayment(InvoicePayment(invoiceId = invoiceId, bankAccountId = bankId, stage = "INVOICE",
                amount = amount, paymentType = "cardPayment", date = f.date, description = note))
            db.transactionRepository().insertTransaction(Transaction(amount = amount, type = flow, sourceType = "bank",
                sourceId = bankId, relatedType = "invoice", relatedId = invoiceId, dateTimestamp = f.date, description = note))
        }
    }

    /** A payment of an invoice's credit remainder from a cash fund or a bank account. */
    @JvmStatic
    suspend fun savePayment(activity: InvoiceDetailActivity, invoice: Invoice, amount: Long, sourceType: String, sourceId: Long) {
        val db = activity.database
        val sale = invoice.type == "sale"
        // Remainder payments are dated now, not with the invoice date that save uses.
        val now = System.currentTimeMillis()
        val note = (if (sale) "واریز به " else "برداشت از ") + (if (sourceType == "cash") "صندوق" else "حساب بانکی") +
            " بابت مانده فاکتور #${invoice.number}"
        // The payment, its transaction and the reduced remaining amount commit together or not at
        // all.
        db.withTransaction {
            // Stage REMAINING keeps these rows apart from save's INVOICE payments. sourceId is
            // stored as bankAccountId for cash and bank alike.
            db.paymentDao().insertPayment(InvoicePayment(invoiceId = invoice.id, bankAccountId = sourceId, stage = "REMAINING",
                amount = amount, paymentType = if (sourceType == "cash") "cashPayment" else "cardPayment", date = now,
                description = note))
            db.transactionRepository().insertTransaction(Transaction(amount = amount, type = if (sale) "ورودی" else "خروجی",
                sourceType = sourceType, sourceId = sourceId, relatedType = "invoice", relatedId = invoice.id,
                dateTimestamp = now, description = note))
            // The invoice is read again inside the transaction, so the reduction starts from the
            // stored remaining rather than from the passed copy. For example, remaining 500 and
            // amount 200 leave 300.
            val current = db.invoiceDao().getInvoiceDirect(invoice.id)
            db.invoiceDao().updateInvoice(current.copy(remaining = current.remaining - amount))
        }
    }
}

// The names under which the present save jobs call the routines above.
suspend fun SaveInvoiceCoroutine(activity: QuickSaleActivity, bankTotal: Long) = InvoiceSaving.saveSale(activity, bankTotal)

/**
 * Invoking it runs savePurchase, which reads the whole form from the activity.
 */
class QuickPurchaseTransaction(private val activity: QuickPurchaseActivity, private val bankTotal: Long, private val kind: Int) {
    suspend operator fun invoke() = InvoiceSaving.savePurchase(activity)
}

// Launch blocks the invoice screens start from Java.
class QuickSaleStart(private val activity: QuickSaleActivity, private val prefix: String) : suspend (Any?) -> Any? {
    /**
     * Items are loaded on IO first. An invoice with an id above zero is then filled in by
     * InvoiceItemLoader and its payment note refreshed. A new invoice only gets a code built from
     * prefix on IO.
     */
    override suspend fun invoke(scope: Any?): Any? {
        withContext(Dispatchers.IO) { activity.loadItems() }
        if (activity.invoiceId > 0) {
            InvoiceItemLoader(activity, activity.invoiceId)()
            paymentNoteSale(activity, "")
        } else withContext(Dispatchers.IO) { activity.invoiceCodeGenerator(prefix) }
        return Unit
    }
}

class QuickPurchaseStart(private val activity: QuickPurchaseActivity, private val prefix: String) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        // loadAndShow runs on IO before anything else. For a new purchase, generating the code is
        // the only further step.
        withContext(Dispatchers.IO) { QuickPurchaseCoroutine2(activity).loadAndShow() }
        if (activity.invoiceId <= 0) {
            withContext(Dispatchers.IO) { generatePurchaseCode(activity, prefix) }
            return Unit
        }
        // Edit: the purchase twin of InvoiceItemLoader, through QuickPurchaseCoroutine's loaders and
        // CoroutineTask kind 1.
        val id = activity.invoiceId
        // The QuickPurchaseCoroutine kinds are told apart by the casts: 5 yields the Invoice, 4
        // the payment list and 6 the stored InvoiceItem rows. Each read runs on IO in turn, and a
        // result of another type throws ClassCastException.
        val invoice = withContext(Dispatchers.IO) { QuickPurchaseCoroutine(5, activity, id)() } as Invoice
        val payments = withContext(Dispatchers.IO) { QuickPurchaseCoroutine(4, activity, id)() } as List<*>
        val items = withContext(Dispatchers.IO) { QuickPurchaseCoroutine(6, activity, id)() } as List<InvoiceItem>
        // Each stored row is paired with its product's name and vahed; a missing product gets the
        // fallback name and an empty vahed.
        val named = withContext(Dispatchers.IO) {
            items.map { item ->
                val product = activity.database.productRepository().findById(item.productId)
                InvoiceItemWithName(item.id, item.invoiceId, item.productId, item.quantity, item.description, item.unitPrice,
                    item.totalPrice, item.cogs, product?.name ?: "نامشخص", product?.vahed ?: "")
            }
        }
        // These are the fields savePurchase reads back. With the stored check and plan placed in
        // check and installment, a later save takes their id-above-zero branches and updates them
        // instead of inserting new ones.
        activity.paymentType = invoice.remainingType
        activity.installmentInvoiceId = invoice.installmentId
        invoice.checkId?.let { checkId ->
            val check = withContext(Dispatchers.IO) { activity.database.checkDao().findCheck(checkId) }
            // editingCheck and check get the same loaded object, which is null when findCheck
            // finds nothing.
            activity.editingCheck = check
            activity.check = check
        }
        invoice.installmentId?.let { planId ->
            activity.installment = withContext(Dispatchers.IO) { activity.database.installmentRepository().findInstallment(planId) }
        }
        // coroutineScope waits for CoroutineTask kind 1 and anything it launches in that scope
        // before the payment note is refreshed.
        kotlinx.coroutines.coroutineScope { CoroutineTask(activity, invoice, payments, named, items, 1).invoke(this) }
        paymentNotePurchase(activity, "")
        return Unit
    }
}

class QuickSaleLineStart(private val activity: QuickSaleActivity, private val productId: Long,
                         private val item: InvoiceItemWithName?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        // Quantity of this product already on the invoice, and of the tapped line.
        val cartQty = activity.items.map { it as InvoiceItemWithName }.filter { it.productId == productId }.sumOf { it.quantity }
        val lineQty = item?.quantity ?: 0.0
        withContext(Dispatchers.IO) { QuickSaleItemTask(activity, productId, item, cartQty, lineQty).run() }
        return Unit
    }
}

class QuickPurchaseLineStart(private val activity: QuickPurchaseActivity, private val productId: Long,
                             private val item: InvoiceItemWithName?) : suspend (Any?) -> Any? {
    /**
     * Passes a null fourth argument and the same scope on to QuickPurchaseItemCoroutine.
     */
    override suspend fun invoke(scope: Any?): Any? = app.tasks.QuickPurchaseItemCoroutine(activity, productId, item, null).invoke(scope)
}

// Invoice detail: what the screen reads and shows, and the delete it starts.
class InvoiceDetailStart(private val activity: InvoiceDetailActivity) : suspend (Any?) -> Any? {
    /**
     * loadInvoiceDetail runs in a child scope, so this block returns only after everything
     * launched there has finished.
     */
    override suspend fun invoke(scope: Any?): Any? = kotlinx.coroutines.coroutineScope { loadInvoiceDetail(activity) }
}

// allBankInnerFlows are the invoice's payments and totalsAfter their sum (InvoiceDetailLoader).
suspend fun InvoiceDetailActivity.showInvoiceDetail(invoice: Invoice, allBankInnerFlows: Any?,
    allBanks: Map<Long, ir.tortaren.savinhesab.model.BankAccount>, totalsAfter: Any?, items: List<InvoiceItemWithName>) {
    this.invoice = invoice
    // as? checks only that the value is a List: null or any other value gives an empty list, and
    // the elements are taken as InvoicePayment without a check.
    @Suppress("UNCHECKED_CAST")
    val payments = (allBankInnerFlows as? List<ir.tortaren.savinhesab.model.InvoicePayment>) ?: emptyList()
    // The layout manager is set only once, so repeated calls keep it. The adapter is replaced on
    // every call with the new payments, banks and an ActionHandler of kind 24.
    if (binding.paymentsRecycler.layoutManager == null) {
        binding.paymentsRecycler.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
    }
    binding.paymentsRecycler.adapter = app.adapters.PaymentTileAdapter(payments, allBanks, app.tasks.ActionHandler(24, this))
    // The named rows are turned back into InvoiceItem rows for bindInvoiceDetail, which also
    // receives the named list. A totalsAfter that is not a Number counts as 0.
    val rows = items.map { InvoiceItem(it.id, it.invoiceId, it.productId, it.quantity, it.unitPrice, it.totalPrice, it.cogs, it.description) }
    bindInvoiceDetail(this, invoice, rows, emptyMap(), (totalsAfter as? Number)?.toLong() ?: 0L, items)
}

// The purchase delete that DatabaseTask kind 4 runs in one transaction, as a block taking its continuation.
class InvoiceDeleteCoroutine(private val activity: InvoiceDetailActivity, private val invoiceId: Long,
                             @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    (kotlin.coroutines.Continuation<Any?>) -> Any? {
    /**
     * startCoroutineUninterceptedOrReturn runs the block on the caller's thread with the given
     * continuation and no dispatcher. It returns the result directly, or COROUTINE_SUSPENDED if
     * the delete suspends, in which case the continuation is resumed later.
     */
    override fun invoke(continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { deleteInvoiceCoroutine(activity, invoiceId) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

// Invoice print: the shop's details, the header, the lines and the totals as text rows, with the
// discount, shipping and tax rows, the card number and the footer that the invoice settings ask
// for and the logo when one is set; the amount paid comes from DatabaseTask kind 5 and a
// customer's earlier balance from ActivityUpdateTask kind 6.
class InvoicePrintStart(private val activity: ir.tortaren.savinhesab.InvoicePrintActivity) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val db = activity.database
        val id = activity.invoiceId
        // A missing invoice ends the block without printing anything.
        val invoice = withContext(Dispatchers.IO) { db.invoiceDao().getInvoiceDirect(id) } ?: return Unit
        // DatabaseTask kind 5 is the block run on IO; a null result counts as 0 paid.
        val paid = (withContext(Dispatchers.IO, app.tasks.DatabaseTask(5, id, activity)) as Number?)?.toLong() ?: 0L
        // The customer is held in an ObjectRef because ActivityUpdateTask receives the holder
        // rather than the value. It stays null for an invoice with no customerId.
        val customer = kotlin.jvm.internal.Ref.ObjectRef<ir.tortaren.savinhesab.model.Customer?>()
        customer.element = invoice.customerId?.let { withContext(Dispatchers.IO) { db.customerDao().findCustomerById(it) } }
        val prefs = app.util.CurrencyUtils.getPrefs(activity)
        val unit = app.util.CurrencyUtils.getCurrencyLabel(activity)
        // Every money value is formatted by formatAmount and followed by the currency label.
        fun amount(value: Long) = "${QuickSaleActivity.formatAmount(value)} $unit"
        val rows = ArrayList<String>()
        // rows[0] is also the title given to showAndPrint. Any type starting with sale prints the
        // sale title.
        rows.add("${if (invoice.type.startsWith("sale")) "فاکتور فروش" else "فاکتور خرید"} #${invoice.number}")
        // When both names are empty, the trimmed owner is blank and its row is left out, like
        // every blank shop field. The shop name row has no label prefix.
        val owner = "${prefs.getString("owner_first_name", "")} ${prefs.getString("owner_last_name", "")}".trim()
        for ((label, value) in listOf("" to prefs.getString("shop_name", ""), "مالک: " to owner,
                "موبایل: " to prefs.getString("shop_mobile", ""), "تلفن: " to prefs.getString("shop_phone", ""),
                "کد اقتصادی: " to prefs.getString("shop_economic_code", ""), "آدرس: " to prefs.getString("shop_address", ""))) {
            if (!value.isNullOrBlank()) rows.add(label + value)
        }
        rows.add(invoice.dateString)
        customer.element?.let { rows.add("خریدار: ${QuickSaleActivity.customerLabel(it)}") }
        // Lines are read and their product names looked up on IO, then appended in the order
        // getItem returns them. A missing product prints the fallback name.
        withContext(Dispatchers.IO) {
            for (item in db.invoiceItemDao().getItem(id)) {
                val name = db.productRepository().findById(item.productId)?.name ?: "نامشخص"
                rows.add("$name  ${AddProductBottomSheet.formatQuantity(item.quantity)} × ${QuickSaleActivity.formatAmount(item.unitPrice)} = ${amount(item.totalPrice)}")
            }
        }
        // The discount, shipping and tax rows print only when their setting is on; each setting
        // defaults to off.
        if (prefs.getBoolean("invoice_show_discount", false)) rows.add("تخفیف: ${amount(invoice.discount)}")
        if (prefs.getBoolean("invoice_show_transfer", false)) rows.add("هزینه ارسال: ${amount(invoice.shipping)}")
        if (prefs.getBoolean("invoice_show_tax", false)) {
            // The tax percent is a float setting formatted with Persian-locale digits. The amount
            // printed next to it is the stored invoice tax, not one recomputed from the percent.
            val percent = java.text.NumberFormat.getNumberInstance(java.util.Locale("fa", "IR")).format(prefs.getFloat("invoice_tax_percent", 0f).toDouble())
            rows.add("مالیات ($percent٪): ${amount(invoice.tax)}")
        }
        rows.add("مبلغ فاکتور: ${amount(invoice.totalAmount)}")
        rows.add("پرداختی: ${amount(paid)}")
        // The printed remainder is total minus paid, so 1000 total and 600 paid print 400. It is
        // not the invoice's stored remaining field.
        rows.add("مانده: ${amount(invoice.totalAmount - paid)}")
        if (customer.element != null) {
            // ActivityUpdateTask kind 6 runs on IO only when there is a customer, and its result
            // must be a Long.
            val before = withContext(Dispatchers.IO,
                ActivityUpdateTask(activity, customer, invoice, null, 6) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as Long
            rows.add("مانده قبلی: ${amount(before)}")
        }
        val card = prefs.getString("invoice_card_number", "")
        // The card number prints only when its setting is on and a number is saved.
        if (prefs.getBoolean("invoice_show_card_number", false) && !card.isNullOrBlank()) rows.add("شماره کارت: $card")
        val footer = prefs.getString("invoice_footer", "")
        if (!footer.isNullOrBlank()) rows.add(footer)
        // The logo path is read from the app_settings preferences, not from
        // CurrencyUtils.getPrefs. decodeFile gives null for a file it cannot decode, and a null
        // logo is passed to showAndPrint as is.
        val logo = activity.getSharedPreferences("app_settings", 0).getString("shop_logo_path", null)
            ?.let { withContext(Dispatchers.IO) { android.graphics.BitmapFactory.decodeFile(it) } }
        activity.showAndPrint(rows[0], rows, logo)
        return Unit
    }
}

// Launched as (activity, null, kind) by paymentNoteSale: 0 the count of remainder payments, 1 their sum.
class QuickSaleLoader(private val activity: QuickSaleActivity, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
                      private val kind: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /**
     * Any kind other than 0 gives the sum.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? =
        if (kind == 0) activity.loadPayment() else activity.loadInvoicePayments()
}

// The quick sale edit load (InvoiceItemLoader) reads through QuickSaleInvoiceJob's loaders and
// fills the form through CoroutineTask kind 2.
class QuickSaleQuery(private val activity: QuickSaleActivity, private val id: Long, private val kind: Int) {
    /**
     * Forwards to QuickSaleInvoiceJob with a null continuation and a null scope; kind picks the
     * loader it runs.
     */
    suspend operator fun invoke(): Any? = QuickSaleInvoiceJob(activity, id, null, kind).invoke(null)
}

class QuickSaleUiUpdate(private val activity: QuickSaleActivity, private val invoice: Invoice, private val payments: List<*>,
                        private val named: List<InvoiceItemWithName>, private val items: List<InvoiceItem>, private val kind: Int) {
    /**
     * coroutineScope returns only after CoroutineTask and its children in this scope have
     * completed.
     */
    suspend operator fun invoke(): Any? = kotlinx.coroutines.coroutineScope {
        CoroutineTask(activity, invoice, payments, named, items, kind).invoke(this)
    }
}

// What InvoiceDetailCoroutine hands its result to: InvoiceActionCoroutine with the same arguments.
class InvoiceStatusUpdate(private val laterInvoice: Boolean, private val activity: InvoiceDetailActivity,
                          private val returned: Boolean, private val invoiceId: Long, private val kind: Int) {
    /**
     * invokeSuspend is called directly with Unit, so the body runs on the current thread outside
     * any dispatcher, and its return value is passed back unchanged.
     */
    operator fun invoke(): Any? = InvoiceActionCoroutine(laterInvoice, activity, returned, invoiceId, null, kind).invokeSuspend(Unit)
}
