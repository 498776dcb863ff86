/*
 * Records the settlement of an installment payment or a check. Each function finds the chosen
 * account in the dropdown's tag, reads the current linked Transaction and invoice state, and marks
 * the item paid. It then deletes any earlier Transaction for that item and inserts a new one. When
 * an invoice is linked, it may also update a balance and adds an InvoicePayment row before the
 * screen reloads. The reads come before the writes because their results decide which writes
 * happen.
 */
package app.ui

import android.widget.AutoCompleteTextView
import ir.tortaren.savinhesab.InstallmentDetailsActivity
import ir.tortaren.savinhesab.model.Check
import ir.tortaren.savinhesab.model.Installment
import ir.tortaren.savinhesab.model.InstallmentPayment
import ir.tortaren.savinhesab.model.InvoicePayment
import ir.tortaren.savinhesab.model.Transaction
import app.ui.IssuedChecksFragment as CheckFormFragment
import app.ui.ReceivedChecksFragment as CheckReceiptFragment

/**
 * Settles one installment payment through the account picked in the dropdown. The ledger
 * Transaction is written the same way whether or not an invoice exists; only the invoice branch
 * also touches the payment table.
 */
suspend fun InstallmentDetailsActivity.settleInstallmentPayment(
    installment: Installment,
    payment: InstallmentPayment,
    account: AutoCompleteTextView,
    selectedAccount: String
) {
    // The installment's type picks the direction label: "receivable" gives the first label, and
    // any other value, including an unexpected one, gives the second.
    val type = if (installment.type == "receivable") "ورودی" else "خروجی"
    var paymentMethod = "bank"
    var category = "cashPayment"
    // The dropdown tag is read as a list of (display name, (kind, account id)) pairs. first throws
    // NoSuchElementException if no entry has the given display name, so selectedAccount must match
    // a tag entry exactly.
    val selected = (account.tag as List<kotlin.Pair<String, kotlin.Pair<String, Long>>>)
        .first { it.first == selectedAccount }
    // Example: an entry ("Wallet", ("cash", 5)) gives method "cash", keeps category "cashPayment"
    // and uses source id 5. Any other kind gives "bank" and "cardPayment".
    if (selected.second.first == "cash") paymentMethod = "cash"
    if (selected.second.first != "cash") category = "cardPayment"

    // Both lookups run before any write. This way the existing Transaction and the prior-payment
    // count show the state from before this settlement.
    val existingTransaction = database.transactionRepository()
        .getTransactionByInstallmentPaymentId(payment.id)
    // The count is taken before the new InvoicePayment is inserted below, so true means earlier
    // payments already exist for this installment payment.
    val hasPayments = database.paymentDao().hasInstallmentPayments(payment.id, installment.id) > 0

    database.installmentPaymentRepository()
        .updateInstallmentPayment(payment.copy(status = "paid"))

    // The invoice is looked up by payment.installmentId. The id inserted later is fetched by
    // installment.id, so both are expected to name the same installment.
    val invoice = database.invoiceDao().getInvoiceByInstallmentId(payment.installmentId)
    // The old Transaction is deleted only when the lookup found one. A later insert then leaves
    // one current Transaction linked to this payment.
    if (invoice == null) {
        if (existingTransaction != null) {
            database.transactionRepository().deleteTransactionsByRelated(payment.id, "installment")
        }
        database.transactionRepository().insertTransaction(
            Transaction(
                amount = payment.amount,
                type = type,
                sourceType = paymentMethod,
                sourceId = selected.second.second,
                relatedType = "installment",
                relatedId = payment.id,
                dateTimestamp = System.currentTimeMillis(),
                description = "بابت قسط شماره ${payment.paymentNumber} - ${installment.personName}"
            )
        )
    } else {
        if (existingTransaction != null) {
            database.transactionRepository().deleteTransactionsByRelated(payment.id, "installment")
        }
        database.transactionRepository().insertTransaction(
            Transaction(
                amount = payment.amount,
                type = type,
                sourceType = paymentMethod,
                sourceId = selected.second.second,
                relatedType = "installment",
                relatedId = payment.id,
                dateTimestamp = System.currentTimeMillis(),
                description = "بابت قسط شماره ${payment.paymentNumber} - ${installment.personName}"
            )
        )
        // The balance update runs only when earlier payments existed. For a first payment, only
        // the new InvoicePayment below is written.
        if (hasPayments) {
            database.paymentDao().updateInstallmentBalance(payment.id, installment.id)
        }
        val invoiceId = database.invoiceDao().getInvoiceIdByInstallmentId(installment.id)
        database.paymentDao().insertPayment(
            InvoicePayment(
                invoiceId = invoiceId,
                installmentId = installment.id,
                installmentPaymentId = payment.id,
                bankAccountId = selected.second.second,
                stage = "INSTALLMENT",
                amount = payment.amount,
                paymentType = category,
                date = System.currentTimeMillis(),
                description = "بابت قسط شماره ${payment.paymentNumber} - ${installment.personName}"
            )
        )
    }
    // Reloads from payment.installmentId after all writes have finished, so the screen shows the
    // paid status and the new rows.
    reloadInstallment(payment.installmentId)
}

/**
 * Settles a check from the issued-checks screen. It follows the same account resolution and
 * Transaction replacement as the installment version and links the invoice row through checkId.
 */
suspend fun CheckFormFragment.settleCheckPayment(
    check: Check,
    account: AutoCompleteTextView,
    selectedAccount: String
) {
    val type = if (check.type == "received") "ورودی" else "خروجی"
    var paymentMethod = "bank"
    var category = "cashPayment"

    val accountList = account.tag as List<Pair<String, Pair<String, Long>>>
    val selected = accountList.first { it.first == selectedAccount }

    if (selected.second.first == "cash") paymentMethod = "cash"
    if (selected.second.first != "cash") category = "cardPayment"

    val accountId = selected.second.second

    // Reads the existing Transaction, the invoice and the payment count before the status update
    // and the inserts, so each reflects the state before settlement.
    val existingTransaction = database.transactionRepository()
        .getTransactionByCheckId(check.id)

    // پیدا کردن فاکتور مربوط به این چک
    val invoice = database.invoiceDao().getInvoiceByCheckId(check.id)
    // The fallback id only feeds the count query. That result is read only when an invoice exists,
    // because the no-invoice branch returns first.
    val invoiceId = invoice?.id ?: 0L
    val hasExistingPayment = database.paymentDao().hasPayments(invoiceId) > 0

    // The check is marked paid before the branch, so both paths store the paid status.
    database.checkRepository().updateCheckStatus(check.id, "paid")
    if (invoice == null) {
        if (existingTransaction != null) {
            database.transactionRepository().deleteTransactionsByRelated(check.id, "check")
        }
        database.transactionRepository().insertTransaction(
            Transaction(
                amount = check.amount,
                type = type,
                sourceType = paymentMethod,
                sourceId = accountId,
                relatedType = "check",
                relatedId = check.id,
                dateTimestamp = System.currentTimeMillis(),
                description = "وصول چک ${check.ownerName} (${check.description})"
            )
        )
        // This path returns early after writing only the Transaction. No InvoicePayment or balance
        // change is made without an invoice.
        refreshList()
        return
    }

    // From here on invoice is non-null, because the null case returned above; that lets invoice.id
    // be used directly.
    if (existingTransaction != null) {
        database.transactionRepository().deleteTransactionsByRelated(check.id, "check")
    }
    // استفاده از database مربوط به Fragment
    database.transactionRepository().insertTransaction(
        Transaction(
            amount = check.amount,
            type = type,
            sourceType = paymentMethod,
            sourceId = accountId,
            relatedType = "check",
            relatedId = check.id,
            dateTimestamp = System.currentTimeMillis(),
            description = "وصول چک ${check.ownerName} (${check.description})"
        )
    )

    // Only adjusts the balance when the invoice already had payments before this check was
    // recorded.
    if (hasExistingPayment) {
        database.paymentDao().updateBalance(invoice.id, check.id)
    }

    // Stage "CHECK" with null installment ids marks this row as check-based, unlike the
    // "INSTALLMENT" rows written for installments.
    database.paymentDao().insertPayment(
        InvoicePayment(
            invoiceId = invoice.id,
            checkId = check.id,
            installmentId = null,
            installmentPaymentId = null,
            bankAccountId = accountId,
            stage = "CHECK",
            amount = check.amount,
            paymentType = category,
            date = System.currentTimeMillis(),
            description = "وصول چک ${check.ownerName} (${check.description})"
        )
    )
    refreshList()
}

/**
 * Same steps as settleCheckPayment, but called on the received-checks screen, whose database and
 * refreshList are used here.
 */
suspend fun CheckReceiptFragment.settleCheckReceipt(
    check: Check,
    account: AutoCompleteTextView,
    selectedAccount: String
) {
    // Both check screens take the direction from check.type: "received" gives the first label, and
    // any other value gives the second.
    val type = if (check.type == "received") "ورودی" else "خروجی"
    var paymentMethod = "bank"
    var category = "cashPayment"

    val accountList = account.tag as List<Pair<String, Pair<String, Long>>>
    val selected = accountList.first { it.first == selectedAccount }

    if (selected.second.first == "cash") paymentMethod = "cash"
    if (selected.second.first != "cash") category = "cardPayment"

    val accountId = selected.second.second

    val existingTransaction = database.transactionRepository()
        .getTransactionByCheckId(check.id)

    // پیدا کردن فاکتور مربوط به این چک
    val invoice = database.invoiceDao().getInvoiceByCheckId(check.id)
    val invoiceId = invoice?.id ?: 0L
    val hasExistingPayment = database.paymentDao().hasPayments(invoiceId) > 0
    // The status update follows the invoice and count reads, keeping the order used by the
    // issued-check version.
    database.checkRepository().updateCheckStatus(check.id, "paid")
    if (invoice == null) {
        if (existingTransaction != null) {
            database.transactionRepository().deleteTransactionsByRelated(check.id, "check")
        }
        database.transactionRepository().insertTransaction(
            Transaction(
                amount = check.amount,
                type = type,
                sourceType = paymentMethod,
                sourceId = accountId,
                relatedType = "check",
                relatedId = check.id,
                dateTimestamp = System.currentTimeMillis(),
                description = "وصول چک ${check.ownerName} (${check.description})"
            )
        )
        // Refreshes and stops when no invoice is linked; the Transaction is the only record added.
        refreshList()
        return
    }

    if (existingTransaction != null) {
        database.transactionRepository().deleteTransactionsByRelated(check.id, "check")
    }
    // استفاده از database مربوط به Fragment
    database.transactionRepository().insertTransaction(
        Transaction(
            amount = check.amount,
            type = type,
            sourceType = paymentMethod,
            sourceId = accountId,
            relatedType = "check",
            relatedId = check.id,
            dateTimestamp = System.currentTimeMillis(),
            description = "وصول چک ${check.ownerName} (${check.description})"
        )
    )

    // hasExistingPayment was computed before the InvoicePayment insert below, so the new row never
    // counts as an earlier payment.
    if (hasExistingPayment) {
        database.paymentDao().updateBalance(invoice.id, check.id)
    }

    database.paymentDao().insertPayment(
        InvoicePayment(
            invoiceId = invoice.id,
            checkId = check.id,
            installmentId = null,
            installmentPaymentId = null,
            bankAccountId = accountId,
            stage = "CHECK",
            amount = check.amount,
            paymentType = category,
            date = System.currentTimeMillis(),
            description = "وصول چک ${check.ownerName} (${check.description})"
        )
    )
    // Runs after every write, so the list shows the paid check and its new records.
    refreshList()
}
