/*
 * Runs one of twenty SQL statements against the connection passed to invoke, chosen by classId and
 * fed by the two longs stored at construction. Cases 0, 2, 3, 8, 16 to 18 and the default sum
 * amounts over a date range. Cases 1 and 15 build per-person balance lists. Cases 4, 5, 6, 9 and
 * 11 return single figures for a customer, invoice, product or installment, and case 7 lists
 * invoice lines. Cases 10 and 12 delete payment rows, and 13 and 14 overwrite a product price.
 * Every branch closes its statement in a finally block, and any throwable reaches the caller
 * through sneakyThrow.
 */
package app.db;

import ir.tortaren.savinhesab.model.InvoiceItem;
import ir.tortaren.savinhesab.model.PersonBalance;

import java.util.ArrayList;

import y5.gd;

public final class ReportQuery implements kotlin.jvm.functions.Function1 {
    /**
     * Any value outside 0 to 18 runs the default branch.
     */
    public final int classId;
    /**
     * These two longs carry whatever pair the chosen case needs, not only a date range: a customer
     * and a cutoff, an invoice and a product, a price and a product, two payment ids.
     */
    public final long fromDate;
    public final long toDate;

    public ReportQuery(long fromDate, long toDate, int classId) {
        this.classId = classId;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    // classId picks the query; fromDate and toDate are bound as its first two long arguments.
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (classId) {
                case 0:
                    {
                        long from = fromDate;
                        long to = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        // Only checks of type received with status transfered count. received goes
                        // to position 1 and the range to positions 2 and 3, and SQL BETWEEN
                        // includes both ends.
                        t3.c_2 statement = connection.z0("SELECT SUM(amount) FROM checks WHERE type = ? AND status = 'transfered' AND dueDate BETWEEN ? AND ?");
                        try {
                            statement.W(1, "received");
                            statement.h(2, from);
                            statement.h(3, to);
                            // Yields null rather than zero when no check matches, because SUM over
                            // no rows is NULL.
                            return statement.p0() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
                        } finally {
                            statement.close();
                        }
                    }
                case 1:
                    {
                        long from = fromDate;
                        long to = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        // Per-customer balance over sales and sale returns dated in the range.
                        // Payments are summed per invoice in the subquery first, so an invoice
                        // with several payments still counts its totalAmount once, and the LEFT
                        // JOIN with COALESCE treats an unpaid invoice as 0 paid. debt is sales
                        // minus returns, credit is payments on sales minus payments on returns,
                        // and status picks one of three labels from the sign of debt minus credit.
                        // The INNER JOIN drops customers with no such invoice.
                        t3.c_2 statement = connection.z0("\nSELECT c.id AS id,\n       c.phone AS phone,\n       c.gender AS gender,\n       CASE \n            WHEN c.type = 'legal' \n            THEN c.first_name || ' ' || c.last_name || ' (' || c.company_name || ')'\n            ELSE c.first_name || ' ' || c.last_name \n       END AS name,\n       \n       -- \u0645\u062d\u0627\u0633\u0628\u0647 \u0628\u062f\u0647\u06a9\u0627\u0631\u06cc (\u062e\u0627\u0644\u0635 \u062e\u0631\u06cc\u062f \u0645\u0634\u062a\u0631\u06cc = \u0645\u0628\u0644\u063a \u0641\u0631\u0648\u0634 \u0645\u0646\u0647\u0627\u06cc \u0645\u0628\u0644\u063a \u0628\u0631\u06af\u0634\u062a\u06cc)\n       SUM(\n           CASE \n               WHEN i.type = 'sale' THEN i.totalAmount \n               WHEN i.type = 'sale_return' THEN -i.totalAmount \n               ELSE 0 \n           END\n       ) AS debt,\n       \n       -- \u0645\u062d\u0627\u0633\u0628\u0647 \u0628\u0633\u062a\u0627\u0646\u06a9\u0627\u0631\u06cc (\u062e\u0627\u0644\u0635 \u067e\u0631\u062f\u0627\u062e\u062a\u06cc \u0645\u0634\u062a\u0631\u06cc = \u067e\u0631\u062f\u0627\u062e\u062a\u06cc \u0641\u0631\u0648\u0634 \u0645\u0646\u0647\u0627\u06cc \u0639\u0648\u062f\u062a \u0648\u062c\u0647 \u0628\u0631\u06af\u0634\u062a\u06cc)\n       SUM(\n           CASE \n               WHEN i.type = 'sale' THEN COALESCE(p.totalPayment, 0) \n               WHEN i.type = 'sale_return' THEN -COALESCE(p.totalPayment, 0) \n               ELSE 0 \n           END\n       ) AS credit,\n       \n       -- \u0645\u062d\u0627\u0633\u0628\u0647 \u0648\u0636\u0639\u06cc\u062a (\u0645\u062d\u0627\u0633\u0628\u0647 \u0646\u0647\u0627\u06cc\u06cc \u062a\u0641\u0627\u0648\u062a\u06cc \u0646\u0645\u06cc\u200c\u06a9\u0646\u062f)\n       CASE \n            WHEN SUM(\n                CASE \n                    WHEN i.type = 'sale' THEN i.totalAmount - COALESCE(p.totalPayment, 0)\n                    WHEN i.type = 'sale_return' THEN COALESCE(p.totalPayment, 0) - i.totalAmount\n                    ELSE 0 \n                END\n            ) > 0 THEN '\u0628\u062f\u0647\u06a9\u0627\u0631'\n            \n            WHEN SUM(\n                CASE \n                    WHEN i.type = 'sale' THEN i.totalAmount - COALESCE(p.totalPayment, 0)\n                    WHEN i.type = 'sale_return' THEN COALESCE(p.totalPayment, 0) - i.totalAmount\n                    ELSE 0 \n                END\n            ) < 0 THEN '\u0628\u0633\u062a\u0627\u0646\u06a9\u0627\u0631'\n            \n            ELSE '\u062a\u0633\u0648\u06cc\u0647'\n       END AS status\n\nFROM customers c\nINNER JOIN invoices i ON i.customerId = c.id\nLEFT JOIN (\n    SELECT invoiceId, SUM(amount) AS totalPayment\n    FROM invoice_payments\n    GROUP BY invoiceId\n) p ON p.invoiceId = i.id\nWHERE i.type IN ('sale', 'sale_return') AND i.date BETWEEN ? AND ?\nGROUP BY c.id\nORDER BY name\n");
                        ArrayList<PersonBalance> list;
                        try {
                            statement.h(1, from);
                            statement.h(2, to);
                            list = new ArrayList<>();
                            // Example: a sale of 1000 with 400 paid plus an unpaid return of 200
                            // gives debt 800, credit 400 and a difference of +400, so the first
                            // label. Equal debt and credit fall to the ELSE label.
                            while (statement.p0()) {
                                long id = statement.getLong(0);
                                String phone = statement.t(1);
                                String gender = statement.t(2);
                                String name = statement.t(3);
                                long debt = statement.getLong(4);
                                long credit = statement.getLong(5);
                                String status = statement.t(6);
                                // Columns are read by position 0 to 6 in SELECT order, but
                                // PersonBalance takes id, name, gender, phone, debt, credit,
                                // status, so the locals are reordered. Changing the SELECT list
                                // means changing these indexes.
                                list.add(new PersonBalance(id, name, gender, phone, debt, credit, status));
                            }
                        } finally {
                            statement.close();
                        }
                        // An empty range returns an empty list, not null.
                        return list;
                    }
                case 2:
                    {
                        long from = fromDate;
                        long to = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        // Same shape as case 0 over expenses: the range fills positions 1 and 2,
                        // and an empty range gives null.
                        t3.c_2 statement = connection.z0("SELECT SUM(amount) FROM expenses WHERE dateTimestamp BETWEEN ? AND ?");
                        try {
                            statement.h(1, from);
                            statement.h(2, to);
                            return statement.p0() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
                        } finally {
                            statement.close();
                        }
                    }
                case 3:
                    {
                        long from = fromDate;
                        long to = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        // Incomes counterpart of case 2, with the same null when nothing matches.
                        t3.c_2 statement = connection.z0("SELECT SUM(amount) FROM incomes WHERE dateTimestamp BETWEEN ? AND ?");
                        try {
                            statement.h(1, from);
                            statement.h(2, to);
                            return statement.p0() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
                        } finally {
                            statement.close();
                        }
                    }
                case 4:
                    {
                        // Here fromDate is a customer id and toDate a cutoff date. Each is passed
                        // twice because the outer sum and the payment subquery each filter on
                        // them, at positions 1 and 3 and at 2 and 4.
                        long customerId = fromDate;
                        long beforeDate = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        // Opening balance before the cutoff: totals of sales strictly earlier than
                        // it, minus payments on those same invoices, each wrapped in COALESCE to
                        // 0. Sale returns are not counted. Example: sales of 500 and 300 with 200
                        // paid give 600.
                        t3.c_2 statement = connection.z0("\n    SELECT \n        -- \u06f1. \u062c\u0645\u0639 \u06a9\u0644 \u0645\u0628\u0644\u063a \u0641\u0627\u06a9\u062a\u0648\u0631\u0647\u0627\u06cc \u0642\u0628\u0644\u06cc (\u0628\u062f\u0647\u06cc)\n        COALESCE((SELECT SUM(totalAmount) FROM invoices WHERE customerId = ? AND type = 'sale' AND date < ?), 0) \n        - \n        -- \u06f2. \u062c\u0645\u0639 \u06a9\u0644 \u067e\u0631\u062f\u0627\u062e\u062a\u06cc\u200c\u0647\u0627\u06cc \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0622\u0646 \u0641\u0627\u06a9\u062a\u0648\u0631\u0647\u0627 (\u0628\u0633\u062a\u0627\u0646\u06a9\u0627\u0631\u06cc)\n        COALESCE((SELECT SUM(amount) FROM invoice_payments WHERE invoiceId IN (\n            SELECT id FROM invoices WHERE customerId = ? AND type = 'sale' AND date < ?\n        )), 0)\n");
                        long balance;
                        try {
                            statement.h(1, customerId);
                            statement.h(2, beforeDate);
                            statement.h(3, customerId);
                            statement.h(4, beforeDate);
                            // COALESCE keeps the value non-null, and a missing row gives 0, so
                            // this case returns a number on every path.
                            balance = statement.p0() ? statement.getLong(0) : 0L;
                        } finally {
                            statement.close();
                        }
                        return balance;
                    }
                case 5:
                    {
                        long invoiceId = fromDate;
                        long productId = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        // Total quantity of one product on one invoice, with fromDate as the
                        // invoice id and toDate as the product id. Several lines for the same
                        // product add up, for example 2 and 1.5 give 3.5. No matching line gives
                        // null, otherwise the sum is boxed as a Double.
                        t3.c_2 statement = connection.z0("SELECT SUM(quantity) FROM invoice_items WHERE invoiceId = ? AND productId = ?");
                        try {
                            statement.h(1, invoiceId);
                            statement.h(2, productId);
                            return statement.p0() && !statement.isNull(0) ? Double.valueOf(statement.getDouble(0)) : null;
                        } finally {
                            statement.close();
                        }
                    }
                case 6:
                    {
                        long productId = fromDate;
                        long beforeDate = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        // Newest sale unit price for a product strictly before a date. ORDER BY
                        // date DESC with LIMIT 1 keeps one line, and lines sharing that newest
                        // date come back in no guaranteed order.
                        t3.c_2 statement = connection.z0("\n        SELECT t.unitPrice \n        FROM invoice_items t\n        INNER JOIN invoices i ON t.invoiceId = i.id\n        WHERE i.type='sale' AND t.productId = ? AND i.date <?\n        ORDER BY i.date DESC\n        LIMIT 1\n    ");
                        long lastPrice;
                        try {
                            statement.h(1, productId);
                            statement.h(2, beforeDate);
                            // No earlier sale yields 0, the same value a real price of 0 would
                            // give.
                            lastPrice = statement.p0() ? statement.getLong(0) : 0L;
                        } finally {
                            statement.close();
                        }
                        return lastPrice;
                    }
                case 7:
                    {
                        long from = fromDate;
                        long to = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        // Every line of sale and sale_return invoices dated in the range, with no
                        // ORDER BY clause.
                        t3.c_2 statement = connection.z0("SELECT invoice_items.* FROM invoice_items INNER JOIN invoices ON invoices.id = invoice_items.invoiceId WHERE invoices.date BETWEEN ? AND ? AND invoices.type IN( 'sale','sale_return')");
                        ArrayList<InvoiceItem> list;
                        try {
                            statement.h(1, from);
                            statement.h(2, to);
                            // The indexes used in the loop are obtained once, from gd.c with each
                            // column name, before any row is read.
                            int idColumn = gd.c(statement, "id");
                            int invoiceIdColumn = gd.c(statement, "invoiceId");
                            int productIdColumn = gd.c(statement, "productId");
                            int quantityColumn = gd.c(statement, "quantity");
                            int unitPriceColumn = gd.c(statement, "unitPrice");
                            int totalPriceColumn = gd.c(statement, "totalPrice");
                            int cogsColumn = gd.c(statement, "cogs");
                            int descriptionColumn = gd.c(statement, "description");
                            list = new ArrayList<>();
                            while (statement.p0()) {
                                long id = statement.getLong(idColumn);
                                long invoiceId = statement.getLong(invoiceIdColumn);
                                long productId = statement.getLong(productIdColumn);
                                double quantity = statement.getDouble(quantityColumn);
                                long unitPrice = statement.getLong(unitPriceColumn);
                                long totalPrice = statement.getLong(totalPriceColumn);
                                long cogs = statement.getLong(cogsColumn);
                                // Only description is checked for null and kept as null; the
                                // numeric columns are read directly.
                                String description = statement.isNull(descriptionColumn) ? null : statement.t(descriptionColumn);
                                list.add(new InvoiceItem(id, invoiceId, productId, quantity, unitPrice, totalPrice, cogs, description));
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
                case 8:
                    {
                        long from = fromDate;
                        long to = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        // Sums totalPrice of lines whose product type is service, on invoices
                        // dated in the range. The inner select has no invoice type condition, so
                        // lines on every invoice type count. It gives null when nothing matches.
                        t3.c_2 statement = connection.z0("SELECT SUM(totalPrice) FROM invoice_items INNER JOIN products ON invoice_items.productId = products.id WHERE products.type='service' AND invoiceId IN (SELECT id FROM invoices WHERE date BETWEEN ? AND ?)");
                        try {
                            statement.h(1, from);
                            statement.h(2, to);
                            return statement.p0() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
                        } finally {
                            statement.close();
                        }
                    }
                case 9:
                    {
                        long productId = fromDate;
                        long beforeDate = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        // Purchase counterpart of case 6: the newest purchase unit price strictly
                        // before the date, or 0 when there is none.
                        t3.c_2 statement = connection.z0("\n        SELECT t.unitPrice \n        FROM invoice_items t\n        INNER JOIN invoices i ON t.invoiceId = i.id\n        WHERE i.type='purchase' AND t.productId = ? AND i.date <?\n        ORDER BY i.date DESC\n        LIMIT 1\n    ");
                        long lastPrice;
                        try {
                            statement.h(1, productId);
                            statement.h(2, beforeDate);
                            lastPrice = statement.p0() ? statement.getLong(0) : 0L;
                        } finally {
                            statement.close();
                        }
                        return lastPrice;
                    }
                case 10:
                    {
                        // fromDate is the installment payment id and toDate the installment id.
                        // Only rows whose stage is INSTALLMENT are removed, so rows of other
                        // stages with the same ids stay.
                        long installmentPaymentId = fromDate;
                        long installmentId = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        t3.c_2 statement = connection.z0("DELETE FROM invoice_payments WHERE installmentPaymentId = ? AND installmentId =? AND stage ='INSTALLMENT'");
                        try {
                            statement.h(1, installmentPaymentId);
                            statement.h(2, installmentId);
                            statement.p0();
                        } finally {
                            statement.close();
                        }
                        return v9.m_2.a;
                    }
                case 11:
                    {
                        long installmentPaymentId = fromDate;
                        long installmentId = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        // Counts exactly the rows case 10 would remove; the long count is narrowed
                        // to int, and 0 is used when no row comes back.
                        t3.c_2 statement = connection.z0("SELECT COUNT(*) FROM invoice_payments WHERE installmentPaymentId = ? AND installmentId =? AND stage ='INSTALLMENT'");
                        int count;
                        try {
                            statement.h(1, installmentPaymentId);
                            statement.h(2, installmentId);
                            count = statement.p0() ? (int) statement.getLong(0) : 0;
                        } finally {
                            statement.close();
                        }
                        return count;
                    }
                case 12:
                    {
                        long invoiceId = fromDate;
                        long checkId = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        // Removes payment rows of stage CHECK that link one invoice (fromDate) to
                        // one check (toDate).
                        t3.c_2 statement = connection.z0("DELETE FROM invoice_payments WHERE invoiceId = ? AND checkId = ? AND stage ='CHECK'");
                        try {
                            statement.h(1, invoiceId);
                            statement.h(2, checkId);
                            statement.p0();
                        } finally {
                            statement.close();
                        }
                        return v9.m_2.a;
                    }
                case 13:
                    {
                        // fromDate carries the new purchase price and toDate the product id; an
                        // unknown id changes nothing.
                        long purchasePrice = fromDate;
                        long productId = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        t3.c_2 statement = connection.z0("UPDATE products SET purchasePrice =? WHERE id = ?");
                        try {
                            statement.h(1, purchasePrice);
                            statement.h(2, productId);
                            statement.p0();
                        } finally {
                            statement.close();
                        }
                        return v9.m_2.a;
                    }
                case 14:
                    {
                        // Same pairing as case 13, writing salePrice instead.
                        long salePrice = fromDate;
                        long productId = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        t3.c_2 statement = connection.z0("UPDATE products SET salePrice =? WHERE id = ?");
                        try {
                            statement.h(1, salePrice);
                            statement.h(2, productId);
                            statement.p0();
                        } finally {
                            statement.close();
                        }
                        return v9.m_2.a;
                    }
                case 15:
                    {
                        long from = fromDate;
                        long to = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        // Supplier mirror of case 1 over purchases and purchase returns, with the
                        // aliases swapped: credit is purchases minus returns, and debt is payments
                        // on purchases minus payments on returns. The status sum is paid minus
                        // total for purchases and total minus paid for returns, which equals debt
                        // minus credit. Example: a purchase of 1000 with 300 paid gives credit
                        // 1000, debt 300 and −700, so the second label.
                        t3.c_2 statement = connection.z0("\nSELECT s.id AS id,\n       s.phone AS phone,\n       s.gender AS gender,\n       CASE \n            WHEN s.type = 'legal' \n            THEN s.first_name || ' ' || s.last_name || ' (' || s.company_name || ')'\n            ELSE s.first_name || ' ' || s.last_name \n       END AS name,\n       \n       -- \u0645\u062d\u0627\u0633\u0628\u0647 \u0628\u062f\u0647\u06a9\u0627\u0631\u06cc (\u062e\u0627\u0644\u0635 \u062e\u0631\u06cc\u062f \u0645\u0634\u062a\u0631\u06cc = \u0645\u0628\u0644\u063a \u0641\u0631\u0648\u0634 \u0645\u0646\u0647\u0627\u06cc \u0645\u0628\u0644\u063a \u0628\u0631\u06af\u0634\u062a\u06cc)\n       SUM(\n           CASE \n               WHEN i.type = 'purchase' THEN i.totalAmount \n               WHEN i.type = 'purchase_return' THEN -i.totalAmount \n               ELSE 0 \n           END\n       ) AS credit,\n       \n       -- \u0645\u062d\u0627\u0633\u0628\u0647 \u0628\u0633\u062a\u0627\u0646\u06a9\u0627\u0631\u06cc (\u062e\u0627\u0644\u0635 \u067e\u0631\u062f\u0627\u062e\u062a\u06cc \u0645\u0634\u062a\u0631\u06cc = \u067e\u0631\u062f\u0627\u062e\u062a\u06cc \u0641\u0631\u0648\u0634 \u0645\u0646\u0647\u0627\u06cc \u0639\u0648\u062f\u062a \u0648\u062c\u0647 \u0628\u0631\u06af\u0634\u062a\u06cc)\n       SUM(\n           CASE \n               WHEN i.type = 'purchase' THEN COALESCE(p.totalPayment, 0) \n               WHEN i.type = 'purchase_return' THEN -COALESCE(p.totalPayment, 0) \n               ELSE 0 \n           END\n       ) AS debt,\n       \n       -- \u0645\u062d\u0627\u0633\u0628\u0647 \u0648\u0636\u0639\u06cc\u062a (\u0645\u062d\u0627\u0633\u0628\u0647 \u0646\u0647\u0627\u06cc\u06cc \u062a\u0641\u0627\u0648\u062a\u06cc \u0646\u0645\u06cc\u200c\u06a9\u0646\u062f)\n       CASE \n            WHEN SUM(\n                CASE \n                    WHEN i.type = 'purchase_return' THEN i.totalAmount - COALESCE(p.totalPayment, 0)\n                    WHEN i.type = 'purchase' THEN COALESCE(p.totalPayment, 0) - i.totalAmount\n                    ELSE 0 \n                END\n            ) > 0 THEN '\u0628\u062f\u0647\u06a9\u0627\u0631'\n            \n            WHEN SUM(\n                CASE \n                    WHEN i.type = 'purchase_return' THEN i.totalAmount - COALESCE(p.totalPayment, 0)\n                    WHEN i.type = 'purchase' THEN COALESCE(p.totalPayment, 0) - i.totalAmount\n                    ELSE 0 \n                END\n            ) < 0 THEN '\u0628\u0633\u062a\u0627\u0646\u06a9\u0627\u0631'\n            \n            ELSE '\u062a\u0633\u0648\u06cc\u0647'\n       END AS status\n\nFROM suppliers s\nINNER JOIN invoices i ON i.supplierId = s.id\nLEFT JOIN (\n    SELECT invoiceId, SUM(amount) AS totalPayment\n    FROM invoice_payments\n    GROUP BY invoiceId\n) p ON p.invoiceId = i.id\nWHERE i.type IN ('purchase', 'purchase_return') AND i.date BETWEEN ? AND ?\nGROUP BY s.id\nORDER BY name\n");
                        ArrayList<PersonBalance> list;
                        try {
                            statement.h(1, from);
                            statement.h(2, to);
                            list = new ArrayList<>();
                            while (statement.p0()) {
                                long id = statement.getLong(0);
                                String phone = statement.t(1);
                                String gender = statement.t(2);
                                String name = statement.t(3);
                                // credit is column 4 and debt column 5 here, the reverse of case
                                // 1, and each still goes to its matching PersonBalance slot.
                                long credit = statement.getLong(4);
                                long debt = statement.getLong(5);
                                String status = statement.t(6);
                                list.add(new PersonBalance(id, name, gender, phone, debt, credit, status));
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
                case 16:
                    {
                        long from = fromDate;
                        long to = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        // Cases 16 to 18 and the default all sum transactions over the range and
                        // differ in source and type. Case 16 uses source cash with the type
                        // literal it shares with 17. Case 17 uses source bank. Case 18 uses 16's
                        // source with the other literal, which the default pairs with bank.
                        // COALESCE makes an empty range give 0, not null.
                        t3.c_2 statement = connection.z0("SELECT COALESCE(SUM(amount), 0) FROM transactions WHERE sourceType = ? AND sourceId = ? AND dateTimestamp BETWEEN ? AND ? AND type = '\u062e\u0631\u0648\u062c\u06cc'");
                        long total;
                        try {
                            statement.W(1, "cash");
                            // sourceId is fixed at 1, so cash transactions from any other source
                            // id are left out.
                            statement.h(2, 1L);
                            statement.h(3, from);
                            statement.h(4, to);
                            total = statement.p0() ? statement.getLong(0) : 0L;
                        } finally {
                            statement.close();
                        }
                        return total;
                    }
                case 17:
                    {
                        long from = fromDate;
                        long to = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        t3.c_2 statement = connection.z0("SELECT COALESCE(SUM(amount), 0) FROM transactions WHERE sourceType = ? AND dateTimestamp BETWEEN ? AND ? AND type = '\u062e\u0631\u0648\u062c\u06cc'");
                        long total;
                        try {
                            // No sourceId condition here, so every bank source is included.
                            statement.W(1, "bank");
                            statement.h(2, from);
                            statement.h(3, to);
                            total = statement.p0() ? statement.getLong(0) : 0L;
                        } finally {
                            statement.close();
                        }
                        return total;
                    }
                case 18:
                    {
                        long from = fromDate;
                        long to = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        t3.c_2 statement = connection.z0("SELECT COALESCE(SUM(amount), 0) FROM transactions WHERE sourceType = ? AND sourceId = ? AND dateTimestamp BETWEEN ? AND ? AND type = '\u0648\u0631\u0648\u062f\u06cc'");
                        long total;
                        try {
                            statement.W(1, "cash");
                            statement.h(2, 1L);
                            statement.h(3, from);
                            statement.h(4, to);
                            total = statement.p0() ? statement.getLong(0) : 0L;
                        } finally {
                            statement.close();
                        }
                        return total;
                    }
                default:
                    {
                        long from = fromDate;
                        long to = toDate;
                        t3.a_2 connection = (t3.a_2) obj;
                        t3.c_2 statement = connection.z0("SELECT COALESCE(SUM(amount), 0) FROM transactions WHERE sourceType = ? AND dateTimestamp BETWEEN ? AND ? AND type = '\u0648\u0631\u0648\u062f\u06cc'");
                        long total;
                        try {
                            statement.W(1, "bank");
                            statement.h(2, from);
                            statement.h(3, to);
                            total = statement.p0() ? statement.getLong(0) : 0L;
                        } finally {
                            statement.close();
                        }
                        return total;
                    }
            }
        } catch (Throwable throwable) {
            // A failure arrives here after the finally blocks have closed the statement.
            // sneakyThrow never returns, and the throw keyword only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime. Because T is inferred as
        // RuntimeException at the call site, invoke needs no throws clause while checked
        // exceptions still pass through.
        throw (T) thrown;
    }
}
