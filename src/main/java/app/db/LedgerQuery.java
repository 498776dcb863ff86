/*
 * Runs one of twenty fixed SQL statements against the connection given to invoke and returns what
 * it reads. The choice is made by kind, set at construction. The statements cover invoice items,
 * invoice payments, products, receipts, suppliers and transactions. Kinds 0 to 17 are handled
 * inline in the switch, 18 and 19 are handed to two private helpers, and any other kind falls to
 * the default count on transactions. Results come back as lists or single model objects, counts,
 * sums, or m_2.a after a delete. The fields are fixed once construction ends, and nothing else is
 * shared between calls.
 */
package app.db;

import ir.tortaren.savinhesab.model.InvoiceItem;
import ir.tortaren.savinhesab.model.InvoicePayment;
import ir.tortaren.savinhesab.model.PersonBill;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.ProductInventory;
import ir.tortaren.savinhesab.model.Receipt;
import ir.tortaren.savinhesab.model.Supplier;
import ir.tortaren.savinhesab.model.Transaction;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import t3.a_2;
import t3.c_2;
import v9.m_2;
import y5.gd;
import ka.h;

/**
 * A Function1 whose invoke takes a connection, so each instance is one prepared request: build it
 * with a kind and its parameter, then hand it to whatever calls invoke with a connection. The same
 * instance can be invoked more than once, because invoke reads its fields but never changes them.
 */
public final class LedgerQuery implements Function1 {
    /**
     * Picks the switch branch in invoke: 0 to 17 inline, 18 and 19 through the helpers, and
     * anything else, negatives included, through the default transaction count.
     */
    public final int kind;

    /**
     * The single numeric parameter placed at position 1 of the chosen statement. Depending on kind
     * it is a product, supplier, invoice, receipt, installment, check or source id. Kind 5 ignores
     * it.
     */
    public final long argument;

    /**
     * Used for every kind except 5. The number field stays null with this constructor, so building
     * kind 5 here would pass null as the invoice number.
     */
    public LedgerQuery(int kind, long argument) {
        this.kind = kind;
        this.argument = argument;
    }

    /** The invoice number, as the text that invoices.number holds, that kind 5 binds. */
    private String number;

    /**
     * Chains to the long constructor with argument 0 before setting number, so an instance built
     * here carries argument 0. Only kind 5 reads number, so other kinds built this way query with
     * id 0.
     */
    public LedgerQuery(int kind, String number) {
        this(kind, 0L);
        this.number = number;
    }

    /**
     * Casts its argument to a_2 in every branch, so a connection of any other type ends in
     * ClassCastException. Each branch opens one statement with z0, places its parameters, reads
     * rows, and closes the statement in a finally block. Row values are read by fixed position in
     * the hand-written SELECT lists and by name-derived position for the SELECT * queries.
     */
    @Override
    public final Object invoke(Object connection) {
        // The surrounding catch rethrows the same Throwable unchanged, so callers see exactly what
        // the statement or the mapping threw.
        try {
            // Kind 0, a product's movement history. It returns one ProductInventory per invoice
            // line for the product in argument, oldest invoice first.
            switch (this.kind) { case 0: { final long productId = this.argument;
        // Column positions in the result are 0 id, 1 type, 2 date, 3 number, 4 quantity, 5
        // unitPrice, 6 personName. The row reads below depend on this order. The inner join on
        // products drops lines whose product row no longer exists.
        final String _sql = ""
                + "\n"
                + "    SELECT \n"
                + "        i.id AS id,\n"
                + "        i.type,\n"
                + "        i.date,\n"
                + "        i.number,\n"
                + "        t.quantity,\n"
                + "        t.unitPrice,\n"
                + "        CASE \n"
                + "            WHEN i.customerId > 0 THEN \n"
                + "                CASE \n"
                + "                    WHEN c.type = 'legal' THEN c.company_name\n"
                + "                    ELSE c.first_name || ' ' || c.last_name \n"
                + "                END\n"
                + "            WHEN i.supplierId > 0 THEN \n"
                + "                CASE \n"
                + "                    WHEN s.type = 'legal' THEN s.company_name\n"
                + "                    ELSE s.first_name || ' ' || s.last_name \n"
                + "                END\n"
                + "            ELSE NULL \n"
                + "        END AS personName\n"
                + "    FROM invoice_items t\n"
                + "    INNER JOIN invoices i ON t.invoiceId = i.id\n"
                + "    INNER JOIN products p ON t.productId = p.id\n"
                + "    LEFT JOIN customers c ON c.id = i.customerId\n"
                + "    LEFT JOIN suppliers s ON s.id = i.supplierId\n"
                + "    WHERE t.productId = ?\n"
                + "    ORDER BY i.date ASC\n"
                + "";
        // A cast failure here escapes before any statement is opened, so nothing needs closing on
        // that path.
        final a_2 _connection = (a_2) connection;
        h.e("_connection", _connection);
        // The statement is opened before the try, so if z0 itself throws there is no statement for
        // the finally to close.
        final c_2 _stmt = _connection.z0(_sql);
        // The finally closes the statement whether the branch returns a list or a read throws part
        // way through.
        try {
            // The index starts at 1 because SQL placeholders are numbered from 1. The query has
            // one placeholder, the product id.
            int _argIndex = 1;
            _stmt.h(_argIndex, productId);
            // The list is created before the loop, so a product with no invoice lines yields an
            // empty list rather than null.
            final ArrayList<ProductInventory> _result = new ArrayList<ProductInventory>();
            // One iteration per result row. The loop ends when p0 returns false.
            while (_stmt.p0()) {
                final ProductInventory _item;
                final long col;
                // Column 0 is the invoice id aliased as id. It is not the invoice_items row id.
                col = _stmt.getLong(0);
                final String col_1;
                col_1 = _stmt.t(1);
                final String col_2;
                // Position 6 is personName, read ahead of the date and number because the
                // ProductInventory constructor takes the name third. The CASE gives the customer's
                // name when customerId is above 0. Otherwise it gives the supplier's name when
                // supplierId is above 0, and otherwise NULL. A customer wins when both ids are
                // set, because CASE stops at the first true WHEN.
                col_2 = _stmt.t(6);
                final long col_3;
                col_3 = _stmt.getLong(2);
                final long col_4;
                col_4 = _stmt.getLong(3);
                final double col_5;
                col_5 = _stmt.getDouble(4);
                final long col_6;
                col_6 = _stmt.getLong(5);
                // Arguments follow constructor order, not select order: id, type, personName,
                // date, number, quantity, unitPrice. Swapping two of them that share a type would
                // compile and silently shift data between fields.
                _item = new ProductInventory(col, col_1, col_2, col_3, col_4, col_5, col_6);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
        // Kind 1, a supplier's account statement. It returns one PersonBill per purchase or
        // purchase_return invoice of the supplier in argument, newest first, with ties on date
        // broken by larger id first.
        case 1: { final long supplierId = this.argument;
        // For a purchase, debt is the sum of its payments and credit is the invoice total. For a
        // return the two swap. Example: a purchase of 1000 with payments 300 and 200 gives debt
        // 500 and credit 1000. With no payments, the LEFT JOIN still keeps the invoice, SUM over
        // the lone NULL row is NULL, and COALESCE turns it into 0. GROUP BY i.id folds the joined
        // payment rows back into one row per invoice.
        final String _sql_1 = ""
                + "\n"
                + "SELECT \n"
                + "    i.id AS id,\n"
                + "    i.date AS date,\n"
                + "    i.number AS number,\n"
                + "    i.type AS type,\n"
                + "    CASE \n"
                + "        WHEN i.type = 'purchase_return' THEN i.totalAmount \n"
                + "        WHEN i.type = 'purchase' THEN COALESCE(SUM(p.amount), 0) \n"
                + "        ELSE 0 \n"
                + "    END AS debt,\n"
                + "    \n"
                + "    -- محاسبه ستون بستانکاری (Credit)\n"
                + "    CASE \n"
                + "        WHEN i.type = 'purchase_return' THEN COALESCE(SUM(p.amount), 0) \n"
                + "        WHEN i.type = 'purchase' THEN i.totalAmount \n"
                + "        ELSE 0 \n"
                + "    END AS credit\n"
                + "FROM invoices i\n"
                + "LEFT JOIN invoice_payments p ON i.id = p.invoiceId\n"
                + "WHERE i.type IN ('purchase','purchase_return') AND i.supplierId = ?\n"
                + "GROUP BY i.id\n"
                + "ORDER BY i.date DESC, i.id DESC\n"
                + "";
        // Follows the same open-bind-read-close pattern as kind 0.
        final a_2 _connection_1 = (a_2) connection;
        h.e("_connection", _connection_1);
        final c_2 _stmt_1 = _connection_1.z0(_sql_1);
        try {
            int _argIndex_1 = 1;
            // Position 1 takes the supplier id. The invoice type filter is fixed in the SQL text.
            _stmt_1.h(_argIndex_1, supplierId);
            // Empty when the supplier has no purchase or return invoices.
            final ArrayList<PersonBill> _result_1 = new ArrayList<PersonBill>();
            while (_stmt_1.p0()) {
                final PersonBill _item_1;
                final long col_7;
                col_7 = _stmt_1.getLong(0);
                final long col_8;
                col_8 = _stmt_1.getLong(1);
                final String col_9;
                // Column 2 is the invoice number, read as text here, while kind 0 reads the same
                // invoices.number with getLong.
                col_9 = _stmt_1.t(2);
                final String col_10;
                col_10 = _stmt_1.t(3);
                final long col_11;
                col_11 = _stmt_1.getLong(4);
                final long col_12;
                col_12 = _stmt_1.getLong(5);
                // Constructor order matches select order exactly: id, date, number, type, debt,
                // credit.
                _item_1 = new PersonBill(col_7, col_8, col_9, col_10, col_11, col_12);
                _result_1.add(_item_1);
            }
            return _result_1;
        } finally {
            _stmt_1.close();
        }
    }
        // Kind 2, every line of the invoice in argument, as InvoiceItem objects in the order the
        // database returns them, since there is no ORDER BY.
        case 2: { final long invoiceId = this.argument;
        // SELECT * leaves column order to the table definition. For that reason the positions are
        // looked up by name below instead of being hard-coded like kinds 0 and 1.
        final String _sql_2 = "SELECT * FROM invoice_items WHERE invoiceId = ?";
        final a_2 _connection_2 = (a_2) connection;
        h.e("_connection", _connection_2);
        final c_2 _stmt_2 = _connection_2.z0(_sql_2);
        try {
            int _argIndex_2 = 1;
            _stmt_2.h(_argIndex_2, invoiceId);
            // Each column name is passed once to gd.c before the loop. The int returned is the
            // position used for that column in every row read below, so renaming a column in the
            // table means changing the string here.
            final int _columnIndexOfId = gd.c(_stmt_2, "id");
            final int _columnIndexOfInvoiceId = gd.c(_stmt_2, "invoiceId");
            final int _columnIndexOfProductId = gd.c(_stmt_2, "productId");
            final int _columnIndexOfQuantity = gd.c(_stmt_2, "quantity");
            final int _columnIndexOfUnitPrice = gd.c(_stmt_2, "unitPrice");
            final int _columnIndexOfTotalPrice = gd.c(_stmt_2, "totalPrice");
            final int _columnIndexOfCogs = gd.c(_stmt_2, "cogs");
            final int _columnIndexOfDescription = gd.c(_stmt_2, "description");
            final ArrayList<InvoiceItem> _result_2 = new ArrayList<InvoiceItem>();
            while (_stmt_2.p0()) {
                final InvoiceItem _item_2;
                final long _tmpId;
                _tmpId = _stmt_2.getLong(_columnIndexOfId);
                final long _tmpInvoiceId;
                _tmpInvoiceId = _stmt_2.getLong(_columnIndexOfInvoiceId);
                final long _tmpProductId;
                _tmpProductId = _stmt_2.getLong(_columnIndexOfProductId);
                final double _tmpQuantity;
                _tmpQuantity = _stmt_2.getDouble(_columnIndexOfQuantity);
                final long _tmpUnitPrice;
                _tmpUnitPrice = _stmt_2.getLong(_columnIndexOfUnitPrice);
                final long _tmpTotalPrice;
                _tmpTotalPrice = _stmt_2.getLong(_columnIndexOfTotalPrice);
                final long _tmpCogs;
                _tmpCogs = _stmt_2.getLong(_columnIndexOfCogs);
                final String _tmpDescription;
                // description is the one column of this table checked for NULL, and a NULL becomes
                // a null field. The others go straight into primitives.
                if (_stmt_2.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _stmt_2.t(_columnIndexOfDescription);
                }
                // The eight values go in table-column order: id, invoiceId, productId, quantity,
                // unitPrice, totalPrice, cogs, description.
                _item_2 = new InvoiceItem(_tmpId, _tmpInvoiceId, _tmpProductId, _tmpQuantity, _tmpUnitPrice, _tmpTotalPrice, _tmpCogs, _tmpDescription);
                _result_2.add(_item_2);
            }
            return _result_2;
        } finally {
            _stmt_2.close();
        }
    }
        // Kind 3 counts the invoice lines that reference the product in argument, for example to
        // learn whether a product has ever been used on an invoice.
        case 3: { final long productId_1 = this.argument;
        final String _sql_3 = ""
                + "\n"
                + "        SELECT COUNT(*) \n"
                + "        FROM invoice_items \n"
                + "        WHERE productId = ?\n"
                + "    ";
        final a_2 _connection_3 = (a_2) connection;
        h.e("_connection", _connection_3);
        final c_2 _stmt_3 = _connection_3.z0(_sql_3);
        try {
            int _argIndex_3 = 1;
            _stmt_3.h(_argIndex_3, productId_1);
            final int _result_3;
            // COUNT(*) without GROUP BY yields exactly one row even when nothing matches, so the
            // else branch giving 0 is a fallback that the query itself does not reach.
            if (_stmt_3.p0()) {
                final int _tmp;
                // The count comes back as a long and is narrowed to int. A count above
                // Integer.MAX_VALUE would keep only its low 32 bits.
                _tmp = (int) (_stmt_3.getLong(0));
                _result_3 = _tmp;
            } else {
                _result_3 = 0;
            }
            return _result_3;
        } finally {
            _stmt_3.close();
        }
    }
        // Kind 4 deletes every line of the invoice in argument. A matching invoice with no lines
        // simply deletes nothing.
        case 4: { final long invoiceId_1 = this.argument;
        final String _sql_4 = "DELETE FROM invoice_items WHERE invoiceId = ?";
        final a_2 _connection_4 = (a_2) connection;
        h.e("_connection", _connection_4);
        final c_2 _stmt_4 = _connection_4.z0(_sql_4);
        try {
            int _argIndex_4 = 1;
            _stmt_4.h(_argIndex_4, invoiceId_1);
            // The boolean from p0 is discarded. The number of deleted rows is not reported back.
            _stmt_4.p0();
        } finally {
            _stmt_4.close();
        }
        // The return comes after the finally, so it is reached only once the statement has been
        // closed without an exception. A failed delete propagates instead.
        return m_2.a;
    }
        // Kind 5, the gross profit of a sale invoice, looked up by its number text instead of by
        // id. It reads number, so the instance must come from the String constructor.
        case 5: { final String invoiceNumber = this.number;
        // Profit is total price minus cost of goods over all the invoice's lines. Example: lines
        // with totals 500 and 300 and cogs 350 and 200 give 800 − 550 = 250. Only invoices of type
        // 'sale' count. If several sale invoices share the number, their lines are summed
        // together.
        final String _sql_5 = "SELECT SUM(totalPrice)-SUM(cogs) FROM invoice_items INNER JOIN invoices ON invoices.id = invoice_items.invoiceId WHERE invoices.number=?  AND invoices.type = 'sale'";
        final a_2 _connection_5 = (a_2) connection;
        h.e("_connection", _connection_5);
        final c_2 _stmt_5 = _connection_5.z0(_sql_5);
        try {
            int _argIndex_5 = 1;
            // The number goes to position 1 through W, not h, since it is text.
            _stmt_5.W(_argIndex_5, invoiceNumber);
            final Long _result_4;
            // The aggregate query produces one row, but its value is NULL when no sale invoice
            // with that number has lines, because SUM over no rows is NULL.
            if (_stmt_5.p0()) {
                final long _tmp_1;
                // A NULL value first gives 0L, but the next check sees the same NULL and returns
                // null instead. Callers can therefore tell "no such sale" (null) from "profit of
                // exactly 0" (0).
                if (_stmt_5.isNull(0)) {
                    _tmp_1 = 0L;
                } else {
                    _tmp_1 = _stmt_5.getLong(0);
                }
                if (!_stmt_5.isNull(0)) {
                    _result_4 = (Long) _tmp_1;
                } else {
                    _result_4 = null;
                }
            } else {
                _result_4 = null;
            }
            return _result_4;
        } finally {
            _stmt_5.close();
        }
    }
        // Kind 6, the payments of the invoice in argument whose stage is 'INVOICE', as
        // InvoicePayment objects. Rows with other stages, such as 'CHECK' or 'REMAINING', are left
        // out.
        case 6: { final long invoiceId_2 = this.argument;
        // No ORDER BY, so row order is up to the database. Kind 9 is the ordered, all-stage
        // variant.
        final String _sql_6 = "SELECT * FROM invoice_payments WHERE invoiceId = ? AND stage ='INVOICE'";
        final a_2 _connection_6 = (a_2) connection;
        h.e("_connection", _connection_6);
        final c_2 _stmt_6 = _connection_6.z0(_sql_6);
        try {
            int _argIndex_6 = 1;
            _stmt_6.h(_argIndex_6, invoiceId_2);
            // Positions come from the column names as in kind 2. The same eleven names are
            // repeated in kind 9, so a schema change must be applied in both places.
            final int _columnIndexOfId_1 = gd.c(_stmt_6, "id");
            final int _columnIndexOfInvoiceId_1 = gd.c(_stmt_6, "invoiceId");
            final int _columnIndexOfCheckId = gd.c(_stmt_6, "checkId");
            final int _columnIndexOfInstallmentId = gd.c(_stmt_6, "installmentId");
            final int _columnIndexOfInstallmentPaymentId = gd.c(_stmt_6, "installmentPaymentId");
            final int _columnIndexOfBankAccountId = gd.c(_stmt_6, "bankAccountId");
            final int _columnIndexOfStage = gd.c(_stmt_6, "stage");
            final int _columnIndexOfAmount = gd.c(_stmt_6, "amount");
            final int _columnIndexOfPaymentType = gd.c(_stmt_6, "paymentType");
            final int _columnIndexOfDate = gd.c(_stmt_6, "date");
            final int _columnIndexOfDescription_1 = gd.c(_stmt_6, "description");
            final ArrayList<InvoicePayment> _result_5 = new ArrayList<InvoicePayment>();
            while (_stmt_6.p0()) {
                final InvoicePayment _item_3;
                final long _tmpId_1;
                _tmpId_1 = _stmt_6.getLong(_columnIndexOfId_1);
                final long _tmpInvoiceId_1;
                _tmpInvoiceId_1 = _stmt_6.getLong(_columnIndexOfInvoiceId_1);
                final Long _tmpCheckId;
                // checkId, installmentId, installmentPaymentId and description may be NULL and map
                // to null Longs or Strings. bankAccountId, amount and date go into primitives
                // without a NULL check.
                if (_stmt_6.isNull(_columnIndexOfCheckId)) {
                    _tmpCheckId = null;
                } else {
                    _tmpCheckId = _stmt_6.getLong(_columnIndexOfCheckId);
                }
                final Long _tmpInstallmentId;
                if (_stmt_6.isNull(_columnIndexOfInstallmentId)) {
                    _tmpInstallmentId = null;
                } else {
                    _tmpInstallmentId = _stmt_6.getLong(_columnIndexOfInstallmentId);
                }
                final Long _tmpInstallmentPaymentId;
                if (_stmt_6.isNull(_columnIndexOfInstallmentPaymentId)) {
                    _tmpInstallmentPaymentId = null;
                } else {
                    _tmpInstallmentPaymentId = _stmt_6.getLong(_columnIndexOfInstallmentPaymentId);
                }
                final long _tmpBankAccountId;
                _tmpBankAccountId = _stmt_6.getLong(_columnIndexOfBankAccountId);
                final String _tmpStage;
                _tmpStage = _stmt_6.t(_columnIndexOfStage);
                final long _tmpAmount;
                _tmpAmount = _stmt_6.getLong(_columnIndexOfAmount);
                final String _tmpPaymentType;
                _tmpPaymentType = _stmt_6.t(_columnIndexOfPaymentType);
                final long _tmpDate;
                _tmpDate = _stmt_6.getLong(_columnIndexOfDate);
                final String _tmpDescription_1;
                if (_stmt_6.isNull(_columnIndexOfDescription_1)) {
                    _tmpDescription_1 = null;
                } else {
                    _tmpDescription_1 = _stmt_6.t(_columnIndexOfDescription_1);
                }
                // Eleven values in column order: id, invoiceId, checkId, installmentId,
                // installmentPaymentId, bankAccountId, stage, amount, paymentType, date,
                // description.
                _item_3 = new InvoicePayment(_tmpId_1, _tmpInvoiceId_1, _tmpCheckId, _tmpInstallmentId, _tmpInstallmentPaymentId, _tmpBankAccountId, _tmpStage, _tmpAmount, _tmpPaymentType, _tmpDate, _tmpDescription_1);
                _result_5.add(_item_3);
            }
            return _result_5;
        } finally {
            _stmt_6.close();
        }
    }
        // Kind 7 deletes only the 'INVOICE'-stage payments of the invoice in argument. Payments at
        // any other stage stay in place.
        case 7: { final long invoiceId_3 = this.argument;
        final String _sql_7 = "DELETE FROM invoice_payments WHERE invoiceId = ? AND stage ='INVOICE'";
        final a_2 _connection_7 = (a_2) connection;
        h.e("_connection", _connection_7);
        final c_2 _stmt_7 = _connection_7.z0(_sql_7);
        try {
            int _argIndex_7 = 1;
            _stmt_7.h(_argIndex_7, invoiceId_3);
            // The step result is ignored, and m_2.a is returned once the statement is closed.
            _stmt_7.p0();
        } finally {
            _stmt_7.close();
        }
        return m_2.a;
    }
        // Kind 8 counts the invoice's payments whose stage is 'CHECK'.
        case 8: { final long invoiceId_4 = this.argument;
        // The filter is written InvoiceId while other queries write invoiceId. Kinds 10 to 12 use
        // the same spelling.
        final String _sql_8 = "SELECT COUNT(*) FROM invoice_payments WHERE InvoiceId = ? AND stage ='CHECK'";
        final a_2 _connection_8 = (a_2) connection;
        h.e("_connection", _connection_8);
        final c_2 _stmt_8 = _connection_8.z0(_sql_8);
        try {
            int _argIndex_8 = 1;
            _stmt_8.h(_argIndex_8, invoiceId_4);
            final int _result_6;
            // As with kind 3, COUNT(*) gives one row, and the value is narrowed from long to int.
            if (_stmt_8.p0()) {
                final int _tmp_2;
                _tmp_2 = (int) (_stmt_8.getLong(0));
                _result_6 = _tmp_2;
            } else {
                _result_6 = 0;
            }
            return _result_6;
        } finally {
            _stmt_8.close();
        }
    }
        // Kind 9, every payment of the invoice in argument at any stage, ordered by date with the
        // default ascending order, oldest first.
        case 9: { final long invoiceId_5 = this.argument;
        // Unlike kind 6 there is no stage filter, so 'INVOICE', 'CHECK' and 'REMAINING' rows all
        // come back together.
        final String _sql_9 = "SELECT * FROM invoice_payments WHERE invoiceId = ? ORDER BY date";
        final a_2 _connection_9 = (a_2) connection;
        h.e("_connection", _connection_9);
        final c_2 _stmt_9 = _connection_9.z0(_sql_9);
        try {
            int _argIndex_9 = 1;
            _stmt_9.h(_argIndex_9, invoiceId_5);
            final int _columnIndexOfId_2 = gd.c(_stmt_9, "id");
            final int _columnIndexOfInvoiceId_2 = gd.c(_stmt_9, "invoiceId");
            final int _columnIndexOfCheckId_1 = gd.c(_stmt_9, "checkId");
            final int _columnIndexOfInstallmentId_1 = gd.c(_stmt_9, "installmentId");
            final int _columnIndexOfInstallmentPaymentId_1 = gd.c(_stmt_9, "installmentPaymentId");
            final int _columnIndexOfBankAccountId_1 = gd.c(_stmt_9, "bankAccountId");
            final int _columnIndexOfStage_1 = gd.c(_stmt_9, "stage");
            final int _columnIndexOfAmount_1 = gd.c(_stmt_9, "amount");
            final int _columnIndexOfPaymentType_1 = gd.c(_stmt_9, "paymentType");
            final int _columnIndexOfDate_1 = gd.c(_stmt_9, "date");
            final int _columnIndexOfDescription_2 = gd.c(_stmt_9, "description");
            final ArrayList<InvoicePayment> _result_7 = new ArrayList<InvoicePayment>();
            // Mapping is the same as kind 6, field for field, so both must change together if
            // InvoicePayment's constructor changes.
            while (_stmt_9.p0()) {
                final InvoicePayment _item_4;
                final long _tmpId_2;
                _tmpId_2 = _stmt_9.getLong(_columnIndexOfId_2);
                final long _tmpInvoiceId_2;
                _tmpInvoiceId_2 = _stmt_9.getLong(_columnIndexOfInvoiceId_2);
                final Long _tmpCheckId_1;
                if (_stmt_9.isNull(_columnIndexOfCheckId_1)) {
                    _tmpCheckId_1 = null;
                } else {
                    _tmpCheckId_1 = _stmt_9.getLong(_columnIndexOfCheckId_1);
                }
                final Long _tmpInstallmentId_1;
                if (_stmt_9.isNull(_columnIndexOfInstallmentId_1)) {
                    _tmpInstallmentId_1 = null;
                } else {
                    _tmpInstallmentId_1 = _stmt_9.getLong(_columnIndexOfInstallmentId_1);
                }
                final Long _tmpInstallmentPaymentId_1;
                if (_stmt_9.isNull(_columnIndexOfInstallmentPaymentId_1)) {
                    _tmpInstallmentPaymentId_1 = null;
                } else {
                    _tmpInstallmentPaymentId_1 = _stmt_9.getLong(_columnIndexOfInstallmentPaymentId_1);
                }
                final long _tmpBankAccountId_1;
                _tmpBankAccountId_1 = _stmt_9.getLong(_columnIndexOfBankAccountId_1);
                final String _tmpStage_1;
                _tmpStage_1 = _stmt_9.t(_columnIndexOfStage_1);
                final long _tmpAmount_1;
                _tmpAmount_1 = _stmt_9.getLong(_columnIndexOfAmount_1);
                final String _tmpPaymentType_1;
                _tmpPaymentType_1 = _stmt_9.t(_columnIndexOfPaymentType_1);
                final long _tmpDate_1;
                _tmpDate_1 = _stmt_9.getLong(_columnIndexOfDate_1);
                final String _tmpDescription_2;
                if (_stmt_9.isNull(_columnIndexOfDescription_2)) {
                    _tmpDescription_2 = null;
                } else {
                    _tmpDescription_2 = _stmt_9.t(_columnIndexOfDescription_2);
                }
                _item_4 = new InvoicePayment(_tmpId_2, _tmpInvoiceId_2, _tmpCheckId_1, _tmpInstallmentId_1, _tmpInstallmentPaymentId_1, _tmpBankAccountId_1, _tmpStage_1, _tmpAmount_1, _tmpPaymentType_1, _tmpDate_1, _tmpDescription_2);
                _result_7.add(_item_4);
            }
            return _result_7;
        } finally {
            _stmt_9.close();
        }
    }
        // Kind 10, the total amount paid on the invoice in argument across every stage.
        case 10: { final long invoiceId_6 = this.argument;
        // COALESCE turns the NULL from summing no rows into 0. An invoice with no payments
        // therefore reads as 0, and there is no null case to handle.
        final String _sql_10 = "SELECT COALESCE(SUM(amount), 0) FROM invoice_payments WHERE InvoiceId = ?";
        final a_2 _connection_10 = (a_2) connection;
        h.e("_connection", _connection_10);
        final c_2 _stmt_10 = _connection_10.z0(_sql_10);
        try {
            int _argIndex_10 = 1;
            _stmt_10.h(_argIndex_10, invoiceId_6);
            final long _result_8;
            // The aggregate always returns one row, so the 0L fallback is not reached by this
            // query.
            if (_stmt_10.p0()) {
                final long _tmp_3;
                _tmp_3 = _stmt_10.getLong(0);
                _result_8 = _tmp_3;
            } else {
                _result_8 = 0L;
            }
            return _result_8;
        } finally {
            _stmt_10.close();
        }
    }
        // Kind 11 sums the invoice's payments whose stage is 'REMAINING'.
        case 11: { final long invoiceId_7 = this.argument;
        // There is no COALESCE here, so when the invoice has no 'REMAINING' payments the single
        // result row holds NULL, and this branch passes it to getLong directly.
        final String _sql_11 = "SELECT SUM(amount) FROM invoice_payments WHERE InvoiceId = ? AND stage ='REMAINING'";
        final a_2 _connection_11 = (a_2) connection;
        h.e("_connection", _connection_11);
        final c_2 _stmt_11 = _connection_11.z0(_sql_11);
        try {
            int _argIndex_11 = 1;
            _stmt_11.h(_argIndex_11, invoiceId_7);
            final long _result_9;
            // The row holds one aggregate value. The 0L else branch covers only a statement that
            // yields no row.
            if (_stmt_11.p0()) {
                final long _tmp_4;
                _tmp_4 = _stmt_11.getLong(0);
                _result_9 = _tmp_4;
            } else {
                _result_9 = 0L;
            }
            return _result_9;
        } finally {
            _stmt_11.close();
        }
    }
        // Kind 12 counts the 'REMAINING'-stage payments of the invoice. It pairs with kind 11 as a
        // way to see whether any such rows exist.
        case 12: { final long invoiceId_8 = this.argument;
        // Written like kind 8 with a different stage literal. A count of 0 means the sum from kind
        // 11 came from no rows.
        final String _sql_12 = "SELECT COUNT(*) FROM invoice_payments WHERE InvoiceId = ? AND stage ='REMAINING'";
        final a_2 _connection_12 = (a_2) connection;
        h.e("_connection", _connection_12);
        final c_2 _stmt_12 = _connection_12.z0(_sql_12);
        try {
            int _argIndex_12 = 1;
            _stmt_12.h(_argIndex_12, invoiceId_8);
            final int _result_10;
            if (_stmt_12.p0()) {
                final int _tmp_5;
                _tmp_5 = (int) (_stmt_12.getLong(0));
                _result_10 = _tmp_5;
            } else {
                _result_10 = 0;
            }
            return _result_10;
        } finally {
            _stmt_12.close();
        }
    }
        // Kind 13, the name of the product in argument, as a non-null String.
        case 13: { final long productId_2 = this.argument;
        // Only the name column is selected, so it is read at position 0.
        final String _sql_13 = "SELECT name FROM products WHERE id = ?";
        final a_2 _connection_13 = (a_2) connection;
        h.e("_connection", _connection_13);
        final c_2 _stmt_13 = _connection_13.z0(_sql_13);
        try {
            int _argIndex_13 = 1;
            _stmt_13.h(_argIndex_13, productId_2);
            final String _result_11;
            // With several rows only the first is read, though id is expected to identify one
            // product.
            if (_stmt_13.p0()) {
                final String _tmp_6;
                _tmp_6 = _stmt_13.t(0);
                _result_11 = _tmp_6;
            } else {
                // A missing product is an error here, not a null result. Callers must pass an id
                // that exists or catch IllegalStateException.
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'kotlin.String'.");
            }
            return _result_11;
        } finally {
            _stmt_13.close();
        }
    }
        // Kind 14, the full product for argument. It throws when the id is missing, unlike kind
        // 15, which returns null.
        case 14: { final long productId_3 = this.argument;
        // LIMIT 1 caps the result at one row. The branch reads at most one row anyway.
        final String _sql_14 = "SELECT * FROM products WHERE id = ? LIMIT 1";
        final a_2 _connection_14 = (a_2) connection;
        h.e("_connection", _connection_14);
        final c_2 _stmt_14 = _connection_14.z0(_sql_14);
        try {
            int _argIndex_14 = 1;
            _stmt_14.h(_argIndex_14, productId_3);
            // Twelve positions are looked up by column name, and the same list appears in kind 15.
            final int _columnIndexOfId_3 = gd.c(_stmt_14, "id");
            final int _columnIndexOfName = gd.c(_stmt_14, "name");
            final int _columnIndexOfDescription_3 = gd.c(_stmt_14, "description");
            final int _columnIndexOfType = gd.c(_stmt_14, "type");
            final int _columnIndexOfCategory = gd.c(_stmt_14, "category");
            // The table column vahed feeds the Product field held in _tmpUnit.
            final int _columnIndexOfUnit = gd.c(_stmt_14, "vahed");
            final int _columnIndexOfBarcode = gd.c(_stmt_14, "barcode");
            final int _columnIndexOfPurchasePrice = gd.c(_stmt_14, "purchasePrice");
            final int _columnIndexOfSalePrice = gd.c(_stmt_14, "salePrice");
            final int _columnIndexOfLastSalePrice = gd.c(_stmt_14, "lastSalePrice");
            final int _columnIndexOfStock = gd.c(_stmt_14, "stock");
            final int _columnIndexOfAverageCost = gd.c(_stmt_14, "averageCost");
            final Product _result_12;
            // An if, not a while: only the first row becomes a Product.
            if (_stmt_14.p0()) {
                final long _tmpId_3;
                _tmpId_3 = _stmt_14.getLong(_columnIndexOfId_3);
                final String _tmpName;
                _tmpName = _stmt_14.t(_columnIndexOfName);
                final String _tmpDescription_3;
                if (_stmt_14.isNull(_columnIndexOfDescription_3)) {
                    _tmpDescription_3 = null;
                } else {
                    _tmpDescription_3 = _stmt_14.t(_columnIndexOfDescription_3);
                }
                final String _tmpType;
                _tmpType = _stmt_14.t(_columnIndexOfType);
                final String _tmpCategory;
                _tmpCategory = _stmt_14.t(_columnIndexOfCategory);
                final String _tmpUnit;
                _tmpUnit = _stmt_14.t(_columnIndexOfUnit);
                final String _tmpBarcode;
                if (_stmt_14.isNull(_columnIndexOfBarcode)) {
                    _tmpBarcode = null;
                } else {
                    _tmpBarcode = _stmt_14.t(_columnIndexOfBarcode);
                }
                final long _tmpPurchasePrice;
                _tmpPurchasePrice = _stmt_14.getLong(_columnIndexOfPurchasePrice);
                final long _tmpSalePrice;
                _tmpSalePrice = _stmt_14.getLong(_columnIndexOfSalePrice);
                final long _tmpLastSalePrice;
                _tmpLastSalePrice = _stmt_14.getLong(_columnIndexOfLastSalePrice);
                // stock and averageCost are read as doubles, while the three price columns are
                // read as longs, so fractional stock is kept but prices are whole numbers.
                final double _tmpStock;
                _tmpStock = _stmt_14.getDouble(_columnIndexOfStock);
                final double _tmpAverageCost;
                _tmpAverageCost = _stmt_14.getDouble(_columnIndexOfAverageCost);
                _result_12 = new Product(_tmpId_3, _tmpName, _tmpDescription_3, _tmpType, _tmpCategory, _tmpUnit, _tmpBarcode, _tmpPurchasePrice, _tmpSalePrice, _tmpLastSalePrice, _tmpStock, _tmpAverageCost);
            } else {
                // A missing row throws IllegalStateException with this message instead of
                // returning null.
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'ir.tortaren.savinhesab.model.Product'.");
            }
            return _result_12;
        } finally {
            _stmt_14.close();
        }
    }
        // Kind 15, the same product lookup as kind 14, but it returns null when no product has
        // that id.
        case 15: { final long productId_4 = this.argument;
        // No LIMIT, unlike kind 14. The result is the same because only the first row is read.
        final String _sql_15 = "SELECT * FROM products WHERE id = ?";
        final a_2 _connection_15 = (a_2) connection;
        h.e("_connection", _connection_15);
        final c_2 _stmt_15 = _connection_15.z0(_sql_15);
        try {
            int _argIndex_15 = 1;
            _stmt_15.h(_argIndex_15, productId_4);
            final int _columnIndexOfId_4 = gd.c(_stmt_15, "id");
            final int _columnIndexOfName_1 = gd.c(_stmt_15, "name");
            final int _columnIndexOfDescription_4 = gd.c(_stmt_15, "description");
            final int _columnIndexOfType_1 = gd.c(_stmt_15, "type");
            final int _columnIndexOfCategory_1 = gd.c(_stmt_15, "category");
            final int _columnIndexOfUnit_1 = gd.c(_stmt_15, "vahed");
            final int _columnIndexOfBarcode_1 = gd.c(_stmt_15, "barcode");
            final int _columnIndexOfPurchasePrice_1 = gd.c(_stmt_15, "purchasePrice");
            final int _columnIndexOfSalePrice_1 = gd.c(_stmt_15, "salePrice");
            final int _columnIndexOfLastSalePrice_1 = gd.c(_stmt_15, "lastSalePrice");
            final int _columnIndexOfStock_1 = gd.c(_stmt_15, "stock");
            final int _columnIndexOfAverageCost_1 = gd.c(_stmt_15, "averageCost");
            final Product _result_13;
            if (_stmt_15.p0()) {
                final long _tmpId_4;
                _tmpId_4 = _stmt_15.getLong(_columnIndexOfId_4);
                final String _tmpName_1;
                _tmpName_1 = _stmt_15.t(_columnIndexOfName_1);
                final String _tmpDescription_4;
                if (_stmt_15.isNull(_columnIndexOfDescription_4)) {
                    _tmpDescription_4 = null;
                } else {
                    _tmpDescription_4 = _stmt_15.t(_columnIndexOfDescription_4);
                }
                final String _tmpType_1;
                _tmpType_1 = _stmt_15.t(_columnIndexOfType_1);
                final String _tmpCategory_1;
                _tmpCategory_1 = _stmt_15.t(_columnIndexOfCategory_1);
                final String _tmpUnit_1;
                _tmpUnit_1 = _stmt_15.t(_columnIndexOfUnit_1);
                final String _tmpBarcode_1;
                if (_stmt_15.isNull(_columnIndexOfBarcode_1)) {
                    _tmpBarcode_1 = null;
                } else {
                    _tmpBarcode_1 = _stmt_15.t(_columnIndexOfBarcode_1);
                }
                final long _tmpPurchasePrice_1;
                _tmpPurchasePrice_1 = _stmt_15.getLong(_columnIndexOfPurchasePrice_1);
                final long _tmpSalePrice_1;
                _tmpSalePrice_1 = _stmt_15.getLong(_columnIndexOfSalePrice_1);
                final long _tmpLastSalePrice_1;
                _tmpLastSalePrice_1 = _stmt_15.getLong(_columnIndexOfLastSalePrice_1);
                final double _tmpStock_1;
                _tmpStock_1 = _stmt_15.getDouble(_columnIndexOfStock_1);
                final double _tmpAverageCost_1;
                _tmpAverageCost_1 = _stmt_15.getDouble(_columnIndexOfAverageCost_1);
                _result_13 = new Product(_tmpId_4, _tmpName_1, _tmpDescription_4, _tmpType_1, _tmpCategory_1, _tmpUnit_1, _tmpBarcode_1, _tmpPurchasePrice_1, _tmpSalePrice_1, _tmpLastSalePrice_1, _tmpStock_1, _tmpAverageCost_1);
            } else {
                // Callers of kind 15 must handle a null Product. Callers of kind 14 receive an
                // exception instead.
                _result_13 = null;
            }
            return _result_13;
        } finally {
            _stmt_15.close();
        }
    }
        // Kind 16, the receipt with id argument, or null when there is none.
        case 16: { final long id = this.argument;
        // LIMIT 1 plus a single if means at most one Receipt is built.
        final String _sql_16 = "SELECT * FROM receipts WHERE id = ? LIMIT 1";
        final a_2 _connection_16 = (a_2) connection;
        h.e("_connection", _connection_16);
        final c_2 _stmt_16 = _connection_16.z0(_sql_16);
        try {
            int _argIndex_16 = 1;
            _stmt_16.h(_argIndex_16, id);
            final int _columnIndexOfId_5 = gd.c(_stmt_16, "id");
            final int _columnIndexOfFirstName = gd.c(_stmt_16, "firstName");
            final int _columnIndexOfLastName = gd.c(_stmt_16, "lastName");
            final int _columnIndexOfPhone = gd.c(_stmt_16, "phone");
            final int _columnIndexOfTitle = gd.c(_stmt_16, "title");
            final int _columnIndexOfCreatedAt = gd.c(_stmt_16, "createdAt");
            final int _columnIndexOfDescription_5 = gd.c(_stmt_16, "description");
            final int _columnIndexOfStatus = gd.c(_stmt_16, "status");
            final Receipt _result_14;
            // Only the first row is mapped. An empty result gives null at the else branch below.
            if (_stmt_16.p0()) {
                final long _tmpId_5;
                _tmpId_5 = _stmt_16.getLong(_columnIndexOfId_5);
                final String _tmpFirstName;
                _tmpFirstName = _stmt_16.t(_columnIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _stmt_16.t(_columnIndexOfLastName);
                final String _tmpPhone;
                // phone and description may be NULL and map to null. firstName, lastName, title
                // and status are read without a check.
                if (_stmt_16.isNull(_columnIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _stmt_16.t(_columnIndexOfPhone);
                }
                final String _tmpTitle;
                _tmpTitle = _stmt_16.t(_columnIndexOfTitle);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _stmt_16.getLong(_columnIndexOfCreatedAt);
                final String _tmpDescription_5;
                if (_stmt_16.isNull(_columnIndexOfDescription_5)) {
                    _tmpDescription_5 = null;
                } else {
                    _tmpDescription_5 = _stmt_16.t(_columnIndexOfDescription_5);
                }
                final String _tmpStatus;
                _tmpStatus = _stmt_16.t(_columnIndexOfStatus);
                _result_14 = new Receipt(_tmpId_5, _tmpFirstName, _tmpLastName, _tmpPhone, _tmpTitle, _tmpCreatedAt, _tmpDescription_5, _tmpStatus);
            } else {
                // A missing receipt is not an error here: null is returned and the statement is
                // still closed by the finally.
                _result_14 = null;
            }
            return _result_14;
        } finally {
            _stmt_16.close();
        }
    }
        // Kind 17, the supplier with id argument, or null when none matches.
        case 17: { final long id_1 = this.argument;
        // Same table as the supplier columns joined in kind 0, where type 'legal' picks
        // company_name over the personal names.
        final String _sql_17 = "SELECT * FROM suppliers WHERE id = ?";
        final a_2 _connection_17 = (a_2) connection;
        h.e("_connection", _connection_17);
        final c_2 _stmt_17 = _connection_17.z0(_sql_17);
        try {
            int _argIndex_17 = 1;
            _stmt_17.h(_argIndex_17, id_1);
            final int _columnIndexOfId_6 = gd.c(_stmt_17, "id");
            final int _columnIndexOfType_2 = gd.c(_stmt_17, "type");
            final int _columnIndexOfPhone_1 = gd.c(_stmt_17, "phone");
            final int _columnIndexOfAddress = gd.c(_stmt_17, "address");
            final int _columnIndexOfFirstName_1 = gd.c(_stmt_17, "first_name");
            final int _columnIndexOfLastName_1 = gd.c(_stmt_17, "last_name");
            final int _columnIndexOfGender = gd.c(_stmt_17, "gender");
            final int _columnIndexOfCompanyName = gd.c(_stmt_17, "company_name");
            final int _columnIndexOfNationalCode = gd.c(_stmt_17, "national_code");
            final int _columnIndexOfDescription_6 = gd.c(_stmt_17, "description");
            final Supplier _result_15;
            // Only the first row is read.
            if (_stmt_17.p0()) {
                final long _tmpId_6;
                _tmpId_6 = _stmt_17.getLong(_columnIndexOfId_6);
                final String _tmpType_2;
                _tmpType_2 = _stmt_17.t(_columnIndexOfType_2);
                final String _tmpPhone_1;
                _tmpPhone_1 = _stmt_17.t(_columnIndexOfPhone_1);
                final String _tmpAddress;
                // address, company_name, national_code and description may be NULL. phone, type,
                // first_name, last_name and gender are read without a check.
                if (_stmt_17.isNull(_columnIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _stmt_17.t(_columnIndexOfAddress);
                }
                final String _tmpFirstName_1;
                _tmpFirstName_1 = _stmt_17.t(_columnIndexOfFirstName_1);
                final String _tmpLastName_1;
                _tmpLastName_1 = _stmt_17.t(_columnIndexOfLastName_1);
                final String _tmpGender;
                _tmpGender = _stmt_17.t(_columnIndexOfGender);
                final String _tmpCompanyName;
                if (_stmt_17.isNull(_columnIndexOfCompanyName)) {
                    _tmpCompanyName = null;
                } else {
                    _tmpCompanyName = _stmt_17.t(_columnIndexOfCompanyName);
                }
                final String _tmpNationalCode;
                if (_stmt_17.isNull(_columnIndexOfNationalCode)) {
                    _tmpNationalCode = null;
                } else {
                    _tmpNationalCode = _stmt_17.t(_columnIndexOfNationalCode);
                }
                final String _tmpDescription_6;
                if (_stmt_17.isNull(_columnIndexOfDescription_6)) {
                    _tmpDescription_6 = null;
                } else {
                    _tmpDescription_6 = _stmt_17.t(_columnIndexOfDescription_6);
                }
                _result_15 = new Supplier(_tmpId_6, _tmpType_2, _tmpPhone_1, _tmpAddress, _tmpFirstName_1, _tmpLastName_1, _tmpGender, _tmpCompanyName, _tmpNationalCode, _tmpDescription_6);
            } else {
                // No matching supplier gives null rather than an exception.
                _result_15 = null;
            }
            return _result_15;
        } finally {
            _stmt_17.close();
        }
    }
        // Kind 18 looks up the transaction tied to the installment id held in argument.
        case 18: return this.findInstallmentTransaction(connection);
        // Kind 19 looks up the transaction tied to the check id held in argument.
        case 19: return this.findCheckTransaction(connection);
        // Every kind outside 0 to 19 lands here. It counts transactions whose source is the bank
        // row with id argument.
        default: { final long id_2 = this.argument;
        // Two placeholders: position 1 is the id and position 2 is the source type.
        final String _sql_18 = "SELECT COUNT(*) FROM transactions WHERE sourceId = ? AND sourceType=?";
        final a_2 _connection_18 = (a_2) connection;
        h.e("_connection", _connection_18);
        final c_2 _stmt_18 = _connection_18.z0(_sql_18);
        try {
            int _argIndex_18 = 1;
            _stmt_18.h(_argIndex_18, id_2);
            _argIndex_18 = 2;
            // The source type is the fixed text "bank", bound through W at position 2 instead of
            // being written into the SQL string.
            _stmt_18.W(_argIndex_18, "bank");
            final int _result_16;
            // COUNT(*) gives one row, and the long is narrowed to int as in kinds 3, 8 and 12.
            if (_stmt_18.p0()) {
                final int _tmp_7;
                _tmp_7 = (int) (_stmt_18.getLong(0));
                _result_16 = _tmp_7;
            } else {
                _result_16 = 0;
            }
            return _result_16;
        } finally {
            _stmt_18.close();
        }
    } }
        } catch (final Throwable undeclaredThrowable) {
            // Rethrowing a Throwable caught around the whole switch keeps the exception type and
            // stack unchanged.
            throw undeclaredThrowable;
        }
    }

    /**
     * Returns the first transaction whose relatedType is 'installment' and whose relatedId equals
     * argument, or null if none exists. It uses only argument, so it works for any instance that
     * invoke routes here.
     */
    private final Object findInstallmentTransaction(final Object connection) {
        // No ORDER BY, so if several transactions point at the same installment, which one LIMIT 1
        // keeps is up to the database.
        final String _sql = ""
                + "\n"
                + "    SELECT * FROM transactions\n"
                + "    WHERE relatedType = 'installment' AND relatedId = ?\n"
                + "    LIMIT 1\n"
                + "";
        // The id is read from argument after the SQL is built. Order does not matter here because
        // the SQL text has no parameters of its own.
        final long installmentId = this.argument;
        final a_2 _connection = (a_2) connection;
        h.e("_connection", _connection);
        final c_2 _stmt = _connection.z0(_sql);
        try {
            int _argIndex = 1;
            _stmt.h(_argIndex, installmentId);
            final int _columnIndexOfId = gd.c(_stmt, "id");
            final int _columnIndexOfAmount = gd.c(_stmt, "amount");
            final int _columnIndexOfType = gd.c(_stmt, "type");
            final int _columnIndexOfSourceType = gd.c(_stmt, "sourceType");
            final int _columnIndexOfSourceId = gd.c(_stmt, "sourceId");
            final int _columnIndexOfRelatedType = gd.c(_stmt, "relatedType");
            final int _columnIndexOfRelatedId = gd.c(_stmt, "relatedId");
            final int _columnIndexOfDateTimestamp = gd.c(_stmt, "dateTimestamp");
            final int _columnIndexOfDescription = gd.c(_stmt, "description");
            final Transaction _result;
            // A single if: at most one Transaction is built.
            if (_stmt.p0()) {
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                final long _tmpAmount;
                _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
                final String _tmpType;
                _tmpType = _stmt.t(_columnIndexOfType);
                final String _tmpSourceType;
                _tmpSourceType = _stmt.t(_columnIndexOfSourceType);
                final long _tmpSourceId;
                _tmpSourceId = _stmt.getLong(_columnIndexOfSourceId);
                final String _tmpRelatedType;
                _tmpRelatedType = _stmt.t(_columnIndexOfRelatedType);
                final long _tmpRelatedId;
                _tmpRelatedId = _stmt.getLong(_columnIndexOfRelatedId);
                final long _tmpDateTimestamp;
                _tmpDateTimestamp = _stmt.getLong(_columnIndexOfDateTimestamp);
                final String _tmpDescription;
                // description is the only column checked for NULL. The other eight are read
                // straight into the fields.
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _stmt.t(_columnIndexOfDescription);
                }
                _result = new Transaction(_tmpId, _tmpAmount, _tmpType, _tmpSourceType, _tmpSourceId, _tmpRelatedType, _tmpRelatedId, _tmpDateTimestamp, _tmpDescription);
            } else {
                // No linked transaction gives null, for example an installment not yet paid
                // through a transaction row.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Mirror of findInstallmentTransaction with relatedType 'check'. It returns the first
     * transaction tied to the check id in argument, or null.
     */
    private final Object findCheckTransaction(final Object connection) {
        // Same shape as the installment query. Only the relatedType literal differs, so a change
        // to the Transaction mapping must be made in both helpers.
        final String _sql = ""
                + "\n"
                + "    SELECT * FROM transactions \n"
                + "    WHERE relatedType = 'check' AND relatedId = ?\n"
                + "    LIMIT 1\n"
                + "";
        // argument holds the check id when invoke routes kind 19 here.
        final long checkId = this.argument;
        final a_2 _connection = (a_2) connection;
        h.e("_connection", _connection);
        final c_2 _stmt = _connection.z0(_sql);
        try {
            int _argIndex = 1;
            _stmt.h(_argIndex, checkId);
            final int _columnIndexOfId = gd.c(_stmt, "id");
            final int _columnIndexOfAmount = gd.c(_stmt, "amount");
            final int _columnIndexOfType = gd.c(_stmt, "type");
            final int _columnIndexOfSourceType = gd.c(_stmt, "sourceType");
            final int _columnIndexOfSourceId = gd.c(_stmt, "sourceId");
            final int _columnIndexOfRelatedType = gd.c(_stmt, "relatedType");
            final int _columnIndexOfRelatedId = gd.c(_stmt, "relatedId");
            final int _columnIndexOfDateTimestamp = gd.c(_stmt, "dateTimestamp");
            final int _columnIndexOfDescription = gd.c(_stmt, "description");
            final Transaction _result;
            if (_stmt.p0()) {
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                final long _tmpAmount;
                _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
                final String _tmpType;
                _tmpType = _stmt.t(_columnIndexOfType);
                final String _tmpSourceType;
                _tmpSourceType = _stmt.t(_columnIndexOfSourceType);
                final long _tmpSourceId;
                _tmpSourceId = _stmt.getLong(_columnIndexOfSourceId);
                final String _tmpRelatedType;
                _tmpRelatedType = _stmt.t(_columnIndexOfRelatedType);
                final long _tmpRelatedId;
                _tmpRelatedId = _stmt.getLong(_columnIndexOfRelatedId);
                final long _tmpDateTimestamp;
                _tmpDateTimestamp = _stmt.getLong(_columnIndexOfDateTimestamp);
                final String _tmpDescription;
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _stmt.t(_columnIndexOfDescription);
                }
                _result = new Transaction(_tmpId, _tmpAmount, _tmpType, _tmpSourceType, _tmpSourceId, _tmpRelatedType, _tmpRelatedId, _tmpDateTimestamp, _tmpDescription);
            } else {
                // Null when no transaction references the check. The finally below still closes
                // the statement.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
