/*
 * Reads one page of sale or purchase invoices for the connection passed to invoke. Each invoice
 * comes with the counterpart's display name, whether a return invoice points at it, and the sum of
 * its payments. Mode 0 lists sales and sales returns named from customers; any other mode lists
 * purchases and purchase returns named from suppliers. Both branches pass the same limit and
 * offset, map rows into InvoiceWithPerson objects the same way, and close their statement before
 * the list leaves the method.
 */
package app.db;

import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.InvoiceWithPerson;

import java.util.ArrayList;

import y5.gd;

public final class InvoiceListQuery implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects the sales query; every other value selects the purchase query.
     */
    public final int $mode;
    /**
     * Page size, passed as the first statement parameter, which the SQL uses for LIMIT.
     */
    public final int $limit;
    /**
     * Rows skipped before the page starts, passed as the second parameter for OFFSET. With limit
     * 20 and offset 40, the page holds rows 41 to 60 of the ordering.
     */
    public final int $offset;

    /**
     * The argument order is limit, offset, mode, which differs from the field order, so call sites
     * must pass mode last.
     */
    public InvoiceListQuery(int limit, int offset, int mode) {
        this.$mode = mode;
        this.$limit = limit;
        this.$offset = offset;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            t3.a_2 _connection = (t3.a_2) o;
            switch (this.$mode) {
                case 0:
                    ka.h.e("_connection", _connection);
                    // The CASE uses company_name for legal customers and first plus last name
                    // otherwise. When the LEFT JOIN finds no customer, customers.type is NULL, so
                    // the ELSE branch concatenates NULLs and personName comes back NULL. EXISTS
                    // yields 0 or 1 depending on whether any sale_return row references this
                    // invoice, and COALESCE turns an invoice with no payments into 0 instead of
                    // NULL. Ordering by id after date keeps rows with the same date in a fixed
                    // order from page to page.
                    t3.c_2 statement = _connection.z0("\n    SELECT invoices.*, \n           CASE \n               WHEN customers.type = 'legal' THEN customers.company_name\n               ELSE customers.first_name || ' ' || customers.last_name \n           END AS personName,\n           \n           EXISTS (\n               SELECT 1 FROM invoices AS return_inv \n               WHERE return_inv.referenceInvoiceId = invoices.id \n               AND return_inv.type = 'sale_return'\n           ) AS hasReturn,\n           \n           -- \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0628\u0631\u0627\u06cc \u0645\u062d\u0627\u0633\u0628\u0647 \u062c\u0645\u0639 \u067e\u0631\u062f\u0627\u062e\u062a\u06cc\u200c\u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\n           (SELECT COALESCE(SUM(amount), 0) \n            FROM invoice_payments \n            WHERE invoice_payments.InvoiceId = invoices.id) AS totalPayments\n            \n    FROM invoices \n    LEFT JOIN customers ON invoices.customerId = customers.id \n    WHERE invoices.type IN ('sale', 'sale_return') \n    ORDER BY invoices.date DESC, invoices.id DESC LIMIT ? OFFSET ?\n");
                    try {
                        // Limit then offset matches the order of LIMIT ? OFFSET ? in the SQL;
                        // swapping them would return the wrong page.
                        statement.h(1, this.$limit);
                        statement.h(2, this.$offset);
                        // Because invoices.* is selected, column positions follow the table's
                        // layout. Each name is passed to gd.c once here, before any row is read,
                        // and the loop reuses the resulting indexes.
                        int columnIndex = gd.c(statement, "id");
                        int columnIndex2 = gd.c(statement, "type");
                        int columnIndex3 = gd.c(statement, "supplierId");
                        int columnIndex4 = gd.c(statement, "customerId");
                        int columnIndex5 = gd.c(statement, "number");
                        int columnIndex6 = gd.c(statement, "date");
                        int columnIndex7 = gd.c(statement, "invoiceDate");
                        int columnIndex8 = gd.c(statement, "updatedAt");
                        int columnIndex9 = gd.c(statement, "dateString");
                        int columnIndex10 = gd.c(statement, "subtotal");
                        int columnIndex11 = gd.c(statement, "discount");
                        int columnIndex12 = gd.c(statement, "shipping");
                        int columnIndex13 = gd.c(statement, "tax");
                        int columnIndex14 = gd.c(statement, "totalAmount");
                        int columnIndex15 = gd.c(statement, "remaining");
                        int columnIndex16 = gd.c(statement, "remainingType");
                        int columnIndex17 = gd.c(statement, "checkId");
                        int columnIndex18 = gd.c(statement, "installmentId");
                        int columnIndex19 = gd.c(statement, "status");
                        int columnIndex20 = gd.c(statement, "description");
                        int columnIndex21 = gd.c(statement, "referenceInvoiceId");
                        int columnIndex22 = gd.c(statement, "personName");
                        int columnIndex23 = gd.c(statement, "hasReturn");
                        int columnIndex24 = gd.c(statement, "totalPayments");
                        // Stays empty when the page lies past the last row, for example offset 100
                        // when there are 80 matching invoices.
                        ArrayList arrayList = new ArrayList();
                        while (statement.p0()) {
                            // Columns that may be NULL (supplierId, customerId, updatedAt,
                            // checkId, installmentId, description, referenceInvoiceId) are checked
                            // with isNull and become Java null; the others are read directly.
                            // hasReturn becomes a Boolean by comparing the integer with 0, so 1
                            // gives true. totalPayments needs no null check because COALESCE
                            // already replaced NULL with 0.
                            arrayList.add(new InvoiceWithPerson(new Invoice(statement.getLong(columnIndex), statement.t(columnIndex2), statement.isNull(columnIndex3) ? null : Long.valueOf(statement.getLong(columnIndex3)), statement.isNull(columnIndex4) ? null : Long.valueOf(statement.getLong(columnIndex4)), statement.t(columnIndex5), statement.getLong(columnIndex6), statement.getLong(columnIndex7), statement.isNull(columnIndex8) ? null : Long.valueOf(statement.getLong(columnIndex8)), statement.t(columnIndex9), statement.getLong(columnIndex10), statement.getLong(columnIndex11), statement.getLong(columnIndex12), statement.getLong(columnIndex13), statement.getLong(columnIndex14), statement.getLong(columnIndex15), statement.t(columnIndex16), statement.isNull(columnIndex17) ? null : Long.valueOf(statement.getLong(columnIndex17)), statement.isNull(columnIndex18) ? null : Long.valueOf(statement.getLong(columnIndex18)), statement.t(columnIndex19), statement.isNull(columnIndex20) ? null : statement.t(columnIndex20), statement.isNull(columnIndex21) ? null : Long.valueOf(statement.getLong(columnIndex21))), statement.isNull(columnIndex22) ? null : statement.t(columnIndex22), statement.isNull(columnIndex23) ? null : Boolean.valueOf(((int) statement.getLong(columnIndex23)) != 0), statement.getLong(columnIndex24)));
                        }
                        return arrayList;
                    } finally {
                        // Runs on both normal return and exception, so the statement is released
                        // before the list or the error leaves this branch.
                        statement.close();
                    }
                // Any mode except 0 reaches here, so a value such as 1 or 7 gets the purchase
                // list.
                default:
                    ka.h.e("_connection", _connection);
                    // Same shape as the sales query, but it joins suppliers through supplierId,
                    // counts purchase_return rows for hasReturn, and filters on the purchase and
                    // purchase_return types. The extra columns keep the same names, so the mapping
                    // below is identical.
                    t3.c_2 statement2 = _connection.z0("\n    SELECT invoices.*, \n           CASE \n               WHEN suppliers.type = 'legal' THEN suppliers.company_name\n               ELSE suppliers.first_name || ' ' || suppliers.last_name \n           END AS personName ,\n                  EXISTS (\n               SELECT 1 FROM invoices AS return_inv \n               WHERE return_inv.referenceInvoiceId = invoices.id \n               AND return_inv.type = 'purchase_return'\n           ) AS hasReturn,\n           (SELECT COALESCE(SUM(amount), 0) \n            FROM invoice_payments \n            WHERE invoice_payments.InvoiceId = invoices.id) AS totalPayments\n    FROM invoices \n    LEFT JOIN suppliers ON invoices.supplierId = suppliers.id\n    WHERE invoices.type IN ('purchase', 'purchase_return') \n    ORDER BY invoices.date DESC, invoices.id DESC LIMIT ? OFFSET ?\n");
                    try {
                        // Same parameter order as the sales branch: limit first, offset second.
                        statement2.h(1, this.$limit);
                        statement2.h(2, this.$offset);
                        int columnIndex25 = gd.c(statement2, "id");
                        int columnIndex26 = gd.c(statement2, "type");
                        int columnIndex27 = gd.c(statement2, "supplierId");
                        int columnIndex28 = gd.c(statement2, "customerId");
                        int columnIndex29 = gd.c(statement2, "number");
                        int columnIndex30 = gd.c(statement2, "date");
                        int columnIndex31 = gd.c(statement2, "invoiceDate");
                        int columnIndex32 = gd.c(statement2, "updatedAt");
                        int columnIndex33 = gd.c(statement2, "dateString");
                        int columnIndex34 = gd.c(statement2, "subtotal");
                        int columnIndex35 = gd.c(statement2, "discount");
                        int columnIndex36 = gd.c(statement2, "shipping");
                        int columnIndex37 = gd.c(statement2, "tax");
                        int columnIndex38 = gd.c(statement2, "totalAmount");
                        int columnIndex39 = gd.c(statement2, "remaining");
                        int columnIndex40 = gd.c(statement2, "remainingType");
                        int columnIndex41 = gd.c(statement2, "checkId");
                        int columnIndex42 = gd.c(statement2, "installmentId");
                        int columnIndex43 = gd.c(statement2, "status");
                        int columnIndex44 = gd.c(statement2, "description");
                        int columnIndex45 = gd.c(statement2, "referenceInvoiceId");
                        int columnIndex46 = gd.c(statement2, "personName");
                        int columnIndex47 = gd.c(statement2, "hasReturn");
                        int columnIndex48 = gd.c(statement2, "totalPayments");
                        ArrayList arrayList2 = new ArrayList();
                        while (statement2.p0()) {
                            // Same null handling and Boolean conversion as the sales mapping;
                            // personName is null for invoices without a matching supplier.
                            arrayList2.add(new InvoiceWithPerson(new Invoice(statement2.getLong(columnIndex25), statement2.t(columnIndex26), statement2.isNull(columnIndex27) ? null : Long.valueOf(statement2.getLong(columnIndex27)), statement2.isNull(columnIndex28) ? null : Long.valueOf(statement2.getLong(columnIndex28)), statement2.t(columnIndex29), statement2.getLong(columnIndex30), statement2.getLong(columnIndex31), statement2.isNull(columnIndex32) ? null : Long.valueOf(statement2.getLong(columnIndex32)), statement2.t(columnIndex33), statement2.getLong(columnIndex34), statement2.getLong(columnIndex35), statement2.getLong(columnIndex36), statement2.getLong(columnIndex37), statement2.getLong(columnIndex38), statement2.getLong(columnIndex39), statement2.t(columnIndex40), statement2.isNull(columnIndex41) ? null : Long.valueOf(statement2.getLong(columnIndex41)), statement2.isNull(columnIndex42) ? null : Long.valueOf(statement2.getLong(columnIndex42)), statement2.t(columnIndex43), statement2.isNull(columnIndex44) ? null : statement2.t(columnIndex44), statement2.isNull(columnIndex45) ? null : Long.valueOf(statement2.getLong(columnIndex45))), statement2.isNull(columnIndex46) ? null : statement2.t(columnIndex46), statement2.isNull(columnIndex47) ? null : Boolean.valueOf(((int) statement2.getLong(columnIndex47)) != 0), statement2.getLong(columnIndex48)));
                        }
                        return arrayList2;
                    } finally {
                        statement2.close();
                    }
            }
        } catch (Throwable thrown) {
            // Any failure, including one from closing a statement, is rethrown unchanged through
            // rethrow, so callers see the original exception type rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
