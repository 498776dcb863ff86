/*
 * Runs one of many single-parameter SQL tasks on a connection that Room hands over. invoke
 * switches on kind to pick the SQL and the shape of the result. The helpers first, list, count and
 * write each prepare the statement, bind id as parameter 1 and close the statement when done,
 * while the row mappers build model objects by column name. Several kinds share one statement, and
 * a kind with no case throws.
 */
package app.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Expense;
import ir.tortaren.savinhesab.model.Income;
import ir.tortaren.savinhesab.model.InstallmentPayment;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.PersonBill;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The single-key tasks of the stores, run on the connection Room hands over: kind picks the
 * statement and id is bound to its only parameter. Lookups give the row or null, deletes give Unit.
 */
public final class QueryTask implements Function1 {
    public final int kind;
    /**
     * Bound to parameter 1; which key it is depends on kind, for example an installment id for
     * kinds 12, 14, 15 and 16.
     */
    public final long id;

    public QueryTask(int kind, long id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object connection) {
        // The Function1 argument is untyped; anything but an SQLiteConnection throws
        // ClassCastException here.
        SQLiteConnection c = (SQLiteConnection) connection;
        switch (kind) {
            case 4:
                return first(c, "SELECT * FROM checks WHERE id = ?", QueryTask::check);
            case 5:
                return write(c, "DELETE FROM checks WHERE id = ?");
            case 6:
                return first(c, "SELECT * FROM customers WHERE id = ?", QueryTask::customer);
            case 7:
                return first(c, "SELECT * FROM expenses WHERE id = ?",
                        s -> new Expense(s.getLong(col(s, "id")), s.getText(col(s, "title")), s.getLong(col(s, "amount")),
                                s.getText(col(s, "account")), s.getLong(col(s, "dateTimestamp")), text(s, "description")));
            case 8:
                return first(c, "SELECT * FROM incomes WHERE id = ?",
                        s -> new Income(s.getLong(col(s, "id")), s.getText(col(s, "title")), s.getLong(col(s, "amount")),
                                s.getText(col(s, "account")), s.getLong(col(s, "dateTimestamp")), text(s, "description")));
            // The installment's payments go with it through the foreign key's cascade.
            case 10:
            // Kinds 10 and 11 run the same delete.
            case 11:
                return write(c, "DELETE FROM installments WHERE id = ?");
            // The amount already paid on one installment plan.
            case 14:
                // An aggregate yields exactly one row, and COALESCE makes a plan with nothing paid
                // give 0 rather than null, so this kind always returns a Long.
                return first(c, "SELECT COALESCE(SUM(amount), 0) FROM installment_payments WHERE installmentId = ? AND status = 'paid'", s -> s.getLong(0));
            case 12:
                // Payments come back in ascending paymentNumber, whatever order they were inserted
                // in.
                return list(c, "SELECT * FROM installment_payments WHERE installmentId = ? ORDER BY paymentNumber ASC",
                        s -> new InstallmentPayment(s.getLong(col(s, "id")), s.getLong(col(s, "installmentId")),
                                (int) s.getLong(col(s, "paymentNumber")), s.getLong(col(s, "amount")),
                                s.getLong(col(s, "dueDate")), s.getText(col(s, "status"))));
            // Paid payments lock an installment against edits and deletes.
            case 15:
                return count(c, "SELECT COUNT(*) FROM installment_payments WHERE installmentId = ? AND status = 'paid'");
            case 16:
                // Keyed by installmentId, so this removes every payment of the plan, not a single
                // payment.
                return write(c, "DELETE FROM installment_payments WHERE installmentId = ?");
            case 18:
            // Kinds 18 and 19 are the same lookup.
            case 19:
                return first(c, "SELECT * FROM invoices WHERE id = ?", QueryTask::invoice);
            // Whether a return invoice refers to this one.
            case 20:
                // The count becomes a Boolean: 0 gives false, 1 or more gives true.
                return count(c, "SELECT COUNT(*) FROM invoices WHERE referenceInvoiceId = ?") > 0;
            case 21:
                // If several invoices name the same installment, the one with the lowest id is
                // returned.
                return first(c, "SELECT * FROM invoices WHERE installmentId = ? ORDER BY id LIMIT 1", QueryTask::invoice);
            case 23:
                return write(c, "DELETE FROM invoices WHERE id = ?");
            case 24:
                // The number of invoices tied to this check, as an Integer.
                return count(c, "SELECT COUNT(*) FROM invoices WHERE checkId = ?");
            // A customer's statement: a sale is owed by the customer and its payments are credit;
            // a sale return the other way round.
            case 29:
                // The LEFT JOIN keeps invoices with no payments, whose SUM is null and becomes 0.
                // Example: a sale of 1000 paid 300 and 200 gives debt 1000, credit 500; a sale
                // return of 400 refunded 400 gives debt 400, credit 400. Columns are read by
                // position, so the SELECT order must match PersonBill's arguments.
                return list(c, "SELECT i.id AS id, i.date AS date, i.number AS number, i.type AS type,"
                                + " CASE WHEN i.type = 'sale' THEN i.totalAmount WHEN i.type = 'sale_return' THEN COALESCE(SUM(p.amount), 0) ELSE 0 END AS debt,"
                                + " CASE WHEN i.type = 'sale' THEN COALESCE(SUM(p.amount), 0) WHEN i.type = 'sale_return' THEN i.totalAmount ELSE 0 END AS credit"
                                + " FROM invoices i LEFT JOIN invoice_payments p ON i.id = p.invoiceId"
                                + " WHERE i.type IN ('sale', 'sale_return') AND i.customerId = ?"
                                + " GROUP BY i.id ORDER BY i.date DESC, i.id DESC",
                        s -> new PersonBill(s.getLong(0), s.getLong(1), s.getText(2), s.getText(3), s.getLong(4), s.getLong(5)));
            default:
                // Kinds with no case, such as 0 to 3, 9, 13 or 17, end here.
                throw new IllegalArgumentException("QueryTask kind " + kind);
        }
    }

    private Object first(SQLiteConnection c, String sql, Function<SQLiteStatement, Object> row) {
        try (SQLiteStatement s = c.prepare(sql)) {
            s.bindLong(1, id);
            // Only the first row is mapped; no row gives null.
            return s.step() ? row.apply(s) : null;
        }
    }

    private List<Object> list(SQLiteConnection c, String sql, Function<SQLiteStatement, Object> row) {
        try (SQLiteStatement s = c.prepare(sql)) {
            s.bindLong(1, id);
            List<Object> result = new ArrayList<>();
            // No rows give an empty list, never null.
            while (s.step()) {
                result.add(row.apply(s));
            }
            return result;
        }
    }

    private int count(SQLiteConnection c, String sql) {
        try (SQLiteStatement s = c.prepare(sql)) {
            s.bindLong(1, id);
            return s.step() ? (int) s.getLong(0) : 0;
        }
    }

    private Unit write(SQLiteConnection c, String sql) {
        try (SQLiteStatement s = c.prepare(sql)) {
            s.bindLong(1, id);
            // One step runs the DELETE; the number of rows removed is neither checked nor
            // returned.
            s.step();
        }
        // Deletes answer Unit, the value a Kotlin Function1 gives when there is no result.
        return Unit.INSTANCE;
    }

    private static int col(SQLiteStatement s, String name) {
        // Throws when the query has no column of that name, so a renamed column fails here rather
        // than reading the wrong index.
        return SQLiteStatementUtil.getColumnIndexOrThrow(s, name);
    }

    /**
     * For nullable text columns: a SQL NULL becomes Java null instead of being read with getText.
     */
    private static String text(SQLiteStatement s, String name) {
        int index = col(s, name);
        return s.isNull(index) ? null : s.getText(index);
    }

    /**
     * The same for nullable integer columns, boxed so that null can be returned.
     */
    private static Long number(SQLiteStatement s, String name) {
        int index = col(s, name);
        return s.isNull(index) ? null : s.getLong(index);
    }

    private static Check check(SQLiteStatement s) {
        // Required columns are read directly; description and originalCheckId may be null.
        return new Check(s.getLong(col(s, "id")), s.getText(col(s, "type")), s.getText(col(s, "checkNumber")),
                s.getText(col(s, "bankName")), s.getLong(col(s, "amount")), s.getLong(col(s, "dueDate")),
                s.getText(col(s, "ownerName")), s.getText(col(s, "purpose")), text(s, "description"),
                s.getText(col(s, "status")), number(s, "originalCheckId"));
    }

    private static Customer customer(SQLiteStatement s) {
        // The customers table uses snake_case column names such as first_name; address,
        // company_name, national_code and description may be null.
        return new Customer(s.getLong(col(s, "id")), s.getText(col(s, "type")), s.getText(col(s, "phone")),
                text(s, "address"), s.getText(col(s, "first_name")), s.getText(col(s, "last_name")),
                s.getText(col(s, "gender")), text(s, "company_name"), text(s, "national_code"), text(s, "description"));
    }

    private static Invoice invoice(SQLiteStatement s) {
        // supplierId, customerId, updatedAt, checkId, installmentId, referenceInvoiceId and
        // description may be null; the other columns are read as non-null.
        return new Invoice(s.getLong(col(s, "id")), s.getText(col(s, "type")), number(s, "supplierId"),
                number(s, "customerId"), s.getText(col(s, "number")), s.getLong(col(s, "date")),
                s.getLong(col(s, "invoiceDate")), number(s, "updatedAt"), s.getText(col(s, "dateString")),
                s.getLong(col(s, "subtotal")), s.getLong(col(s, "discount")), s.getLong(col(s, "shipping")),
                s.getLong(col(s, "tax")), s.getLong(col(s, "totalAmount")), s.getLong(col(s, "remaining")),
                s.getText(col(s, "remainingType")), number(s, "checkId"), number(s, "installmentId"),
                s.getText(col(s, "status")), text(s, "description"), number(s, "referenceInvoiceId"));
    }
}
