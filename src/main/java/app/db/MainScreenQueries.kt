package app.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.tasks.DatabaseQueryFunction
import e3.RecordLoader
import ir.tortaren.savinhesab.model.Check
import ir.tortaren.savinhesab.model.InstallmentPaymentWithPerson
import ir.tortaren.savinhesab.model.InvoiceItem
import ir.tortaren.savinhesab.model.InvoiceWithPerson
import y5.dd

// Queries that the main screen's tabs (dashboard, invoice lists, accounts) call but that no DAO had.

/** Items of sale and sale-return invoices dated in the range, both ends included. */
@Suppress("UNCHECKED_CAST")
suspend fun InvoiceItemDao.queryInvoiceItemsInRange(dateMillis: Long, maxDateMillis: Long): List<InvoiceItem> =
    dd.c(database, true, false, ReportQuery(dateMillis, maxDateMillis, 7)) as List<InvoiceItem>

/**
 * Not a suspend function, so the lookup runs on the calling thread.
 */
fun InvoiceDao.getInvoiceTypeSync(invoiceId: Int): String? =
    dd.b(database, true, false, InvoiceTypeQuery(invoiceId)) as String?

/** One page of sale and sale-return invoices, newest first. */
@Suppress("UNCHECKED_CAST")
suspend fun InvoiceDao.getInvoiceList(limit: Int, offset: Int): List<InvoiceWithPerson> =
    dd.c(database, true, false, InvoiceListQuery(limit, offset, 0)) as List<InvoiceWithPerson>

/** One page of purchase and purchase-return invoices, newest first. */
@Suppress("UNCHECKED_CAST")
suspend fun InvoiceDao.getPurchaseInvoicesList(limit: Int, offset: Int): List<InvoiceWithPerson> =
    dd.c(database, true, false, InvoiceListQuery(limit, offset, 1)) as List<InvoiceWithPerson>

/** Sale invoices matching the search text (personName, description, number, ...). */
@Suppress("UNCHECKED_CAST")
suspend fun InvoiceDao.searchSaleInvoices(query: String): List<InvoiceWithPerson> =
    dd.c(database, true, false, RecordLoader(query, 7)) as List<InvoiceWithPerson>

/**
 * The args are bound in order to the placeholders ?1, ?2, and so on, so their count and order must
 * match the statement.
 */
private fun sumOf(connection: SQLiteConnection, sql: String, vararg args: Long): Long =
    connection.prepare(sql).use { statement ->
        args.forEachIndexed { index, value -> statement.bindLong(index + 1, value) }
        // A SUM over no rows gives NULL; both that and a missing row come back as 0.
        if (statement.step() && !statement.isNull(0)) statement.getLong(0) else 0L
    }

// What the customers still owe on sale invoices dated in the range: their totals less the
// returns, less the payments net of refunds (the same reckoning as ReportQuery's per-customer balance).
suspend fun InvoiceDao.getCustomerBalance(startDate: Long, endDate: Long): Long =
    dd.c(database, true, false) { connection: SQLiteConnection ->
        sumOf(connection, PARTY_BALANCE_SQL.replace("#TYPE#", "sale"), startDate, endDate, startDate, endDate)
    }

/**
 * Same reckoning as getCustomerBalance with purchase and purchase_return. The range is passed
 * twice because the statement has four placeholders: the first pair for invoice totals, the second
 * for payments.
 */
suspend fun InvoiceDao.getSupplierBalance(startDate: Long, endDate: Long): Long =
    dd.c(database, true, false) { connection: SQLiteConnection ->
        sumOf(connection, PARTY_BALANCE_SQL.replace("#TYPE#", "purchase"), startDate, endDate, startDate, endDate)
    }

/**
 * A null sum, when no invoice is in the range, becomes 0.
 */
suspend fun InvoiceDao.getSalesTotal(startDate: Long, endDate: Long): Long =
    dd.c(database, true, false, AmountSumQuery("sale", startDate, endDate, 4)) as Long? ?: 0L

suspend fun InvoiceDao.getPurchasesTotal(startDate: Long, endDate: Long): Long =
    dd.c(database, true, false, AmountSumQuery("purchase", startDate, endDate, 4)) as Long? ?: 0L

/**
 * #TYPE# is replaced textually and only with the fixed words sale or purchase, while dates are
 * bound. Payments count by their invoice's date, not their own. Example: a sale of 1000 and a
 * return of 200, with 500 paid and 100 refunded, gives (1000 − 200) − (500 − 100) = 400.
 */
private const val PARTY_BALANCE_SQL =
    "SELECT COALESCE((SELECT SUM(CASE type WHEN '#TYPE#' THEN totalAmount ELSE -totalAmount END) FROM invoices " +
        "WHERE type IN ('#TYPE#', '#TYPE#_return') AND date BETWEEN ? AND ?), 0) - " +
        "COALESCE((SELECT SUM(CASE i.type WHEN '#TYPE#' THEN p.amount ELSE -p.amount END) FROM invoice_payments p " +
        "INNER JOIN invoices i ON i.id = p.invoiceId WHERE i.type IN ('#TYPE#', '#TYPE#_return') AND i.date BETWEEN ? AND ?), 0)"

/** Balances are computed by the queries themselves; nothing is stored to bring up to date. */
@Suppress("UnusedReceiverParameter")
suspend fun TransactionRepository.recalculate() {
}

/** Incoming bank transactions in all. */
suspend fun TransactionRepository.getTotalInvoices(): Long =
    dd.c(database, true, false, EntityQueryRunner(11)) as Long

/** Outgoing bank transactions in all. */
suspend fun TransactionRepository.getTotalPayments(): Long =
    dd.c(database, true, false, EntityQueryRunner(12)) as Long

/** The opening balances of all bank accounts. */
suspend fun BankAccountDao.getTotalTransactions(): Long =
    dd.c(database, true, false, DatabaseQueryFunction(26)) as Long

suspend fun TransactionRunner.ensureCashFund() {
    writeInTransaction()
}

/** The cash fund's opening balance. */
suspend fun TransactionRunner.readBalance(): Long =
    dd.c(database, true, false, DatabaseQueryFunction(29)) as Long

/** Pending checks due up to untilMs, overdue ones included, earliest first. */
suspend fun CheckRepository.getChecksInRange(untilMs: Long): List<Check> =
    dd.c(database, true, false) { connection: SQLiteConnection ->
        connection.prepare("SELECT * FROM checks WHERE status = 'pending' AND dueDate <= ? ORDER BY dueDate ASC").use { s ->
            s.bindLong(1, untilMs)
            // Column positions of SELECT * are found by name once, before the loop; a missing
            // column throws before any row is read.
            val id = getColumnIndexOrThrow(s, "id")
            val type = getColumnIndexOrThrow(s, "type")
            val checkNumber = getColumnIndexOrThrow(s, "checkNumber")
            val bankName = getColumnIndexOrThrow(s, "bankName")
            val amount = getColumnIndexOrThrow(s, "amount")
            val dueDate = getColumnIndexOrThrow(s, "dueDate")
            val ownerName = getColumnIndexOrThrow(s, "ownerName")
            val purpose = getColumnIndexOrThrow(s, "purpose")
            val description = getColumnIndexOrThrow(s, "description")
            val status = getColumnIndexOrThrow(s, "status")
            val originalCheckId = getColumnIndexOrThrow(s, "originalCheckId")
            val checks = ArrayList<Check>()
            // Only description and originalCheckId are read as nullable; the other columns are
            // taken as non-null.
            while (s.step()) {
                checks.add(
                    Check(
                        s.getLong(id), s.getText(type), s.getText(checkNumber), s.getText(bankName),
                        s.getLong(amount), s.getLong(dueDate), s.getText(ownerName), s.getText(purpose),
                        if (s.isNull(description)) null else s.getText(description), s.getText(status),
                        if (s.isNull(originalCheckId)) null else s.getLong(originalCheckId)
                    )
                )
            }
            checks
        }
    }

/** Pending installment payments due up to untilMs, overdue ones included, with their installment's person. */
suspend fun InstallmentPaymentRepository.getInstallmentPaymentsInRange(startMs: Long): List<InstallmentPaymentWithPerson> =
    dd.c(database, true, false) { connection: SQLiteConnection ->
        connection.prepare(
            "SELECT ip.id, ip.installmentId, ip.paymentNumber, ip.amount, ip.dueDate, ip.status, i.personName, i.description, i.type " +
                "FROM installment_payments ip INNER JOIN installments i ON ip.installmentId = i.id " +
                "WHERE ip.status = 'pending' AND ip.dueDate <= ? ORDER BY ip.dueDate ASC"
        ).use { s ->
            s.bindLong(1, startMs)
            // Columns are read by position, so the SELECT list order must match the constructor
            // arguments. paymentNumber is narrowed to Int.
            val payments = ArrayList<InstallmentPaymentWithPerson>()
            // startMs bounds the due date from above, so overdue payments are included.
            while (s.step()) {
                payments.add(
                    InstallmentPaymentWithPerson(
                        s.getLong(0), s.getLong(1), s.getLong(2).toInt(), s.getLong(3), s.getLong(4), s.getText(5),
                        s.getText(6), if (s.isNull(7)) null else s.getText(7), s.getText(8)
                    )
                )
            }
            payments
        }
    }
