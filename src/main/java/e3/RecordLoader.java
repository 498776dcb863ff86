/*
 * Runs one fixed lookup or string operation per instance, picked by the case index stored at
 * construction, with the stored string as its only input. As a Kotlin Function1 it can be passed
 * around as a one-argument lambda: invoke receives a KeyedItem for case 0, a String for the
 * default case, and otherwise an object cast to a_2 that the query is run against. Each query
 * branch turns fixed SQL into a statement, passes the argument for every placeholder, maps the
 * selected columns into a model object, list, count or number, and closes the statement in a
 * finally block. Cases 10 to 14 run in private helpers of the same shape, and every throwable
 * leaves invoke unchanged through rethrow.
 */
package e3;

import ir.tortaren.savinhesab.model.BankAccount;
import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.InvoiceWithPerson;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.Supplier;

import java.util.ArrayList;

import t3.a_2;
import t3.c_2;
import v9.KeyedItem;
import y5.gd;

/** Query and string lambdas, chosen by {@code caseIndex} and applied with {@code argument}. */
public final class RecordLoader implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke and never changes after construction; 0 to 14 pick a specific
     * lookup, and any other value, negative ones included, falls to the default string branch.
     */
    public final int caseIndex;
    /**
     * The single input of every branch: the key for case 0, the value passed for each SQL
     * placeholder in cases 1 to 14, and the string combined with the input in the default branch.
     */
    public final String argument;

    /**
     * Parameter order is string first, then index, the reverse of the field order, so a call such
     * as new RecordLoader("x", 3) stores caseIndex 3 and argument "x".
     */
    public RecordLoader(String str, int i) {
        this.caseIndex = i;
        this.argument = str;
    }

    /**
     * Each call reads both fields into locals and dispatches once; no state is kept between calls,
     * so one instance can be invoked repeatedly with different inputs and gives the same query
     * each time.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        String str = this.argument;
        // The catch covers every branch, including a ClassCastException when obj has the wrong
        // type for the chosen case, and hands the throwable to rethrow so checked exceptions from
        // the helpers can leave a method whose signature declares none.
        try {
            switch (i) {
                case 0: {
                    // Returns a Boolean built from ka.h.a applied to the item's key and the
                    // argument; obj must be a KeyedItem here, otherwise the cast fails before any
                    // other work is done.
                    KeyedItem item = (KeyedItem) obj;
                    ka.h.e("it", item);
                    return Boolean.valueOf(ka.h.a(item.key, str));
                }
                case 1: {
                    ka.h.e("_connection", (a_2) obj);
                    // Looks up a bank account by exact bank name; LIMIT 1 means that when several
                    // rows share the name only one is mapped, and with no ORDER BY which of them
                    // comes first is left to the database.
                    c_2 statement = ((a_2) obj).z0("SELECT * FROM bank_accounts WHERE bankName = ? LIMIT 1");
                    try {
                        statement.W(1, str);
                        int idIndex = gd.c(statement, "id");
                        int bankNameIndex = gd.c(statement, "bankName");
                        int accountNumberIndex = gd.c(statement, "accountNumber");
                        int initialBalanceIndex = gd.c(statement, "initialbalance");
                        int logoResIdIndex = gd.c(statement, "logoResId");
                        int isDefaultIndex = gd.c(statement, "isDefault");
                        // Stays null when the guard on the next line is false, and that null is
                        // what this branch returns, so callers must handle a missing account.
                        BankAccount bankAccount = null;
                        if (statement.p0()) {
                            long id = statement.getLong(idIndex);
                            String bankName = statement.t(bankNameIndex);
                            String accountNumber = statement.t(accountNumberIndex);
                            long initialBalance = statement.getLong(initialBalanceIndex);
                            // The logo column may be NULL and is then kept as a null Integer; a
                            // stored value is narrowed from long to int, so it must fit in int
                            // range to survive unchanged.
                            Integer logoResId = statement.isNull(logoResIdIndex) ? null : Integer.valueOf((int) statement.getLong(logoResIdIndex));
                            // isDefault is stored as a number and any nonzero value counts as
                            // true, so a stored 1 or 2 gives true and only 0 gives false.
                            bankAccount = new BankAccount(id, bankName, accountNumber, initialBalance, logoResId, ((int) statement.getLong(isDefaultIndex)) != 0);
                        }
                        return bankAccount;
                    } finally {
                        statement.close();
                    }
                }
                case 2: {
                    ka.h.e("_connection", (a_2) obj);
                    // Looks up one check by its number with the same LIMIT 1 rule as the bank
                    // lookup; the result is a Check or null.
                    c_2 statement = ((a_2) obj).z0("SELECT * FROM checks WHERE checkNumber = ? LIMIT 1");
                    try {
                        statement.W(1, str);
                        int idIndex = gd.c(statement, "id");
                        int typeIndex = gd.c(statement, "type");
                        int checkNumberIndex = gd.c(statement, "checkNumber");
                        int bankNameIndex = gd.c(statement, "bankName");
                        int amountIndex = gd.c(statement, "amount");
                        int dueDateIndex = gd.c(statement, "dueDate");
                        int ownerNameIndex = gd.c(statement, "ownerName");
                        int purposeIndex = gd.c(statement, "purpose");
                        int descriptionIndex = gd.c(statement, "description");
                        int statusIndex = gd.c(statement, "status");
                        int originalCheckIdIndex = gd.c(statement, "originalCheckId");
                        Check check = null;
                        if (statement.p0()) {
                            long id = statement.getLong(idIndex);
                            String type = statement.t(typeIndex);
                            String checkNumber = statement.t(checkNumberIndex);
                            String bankName = statement.t(bankNameIndex);
                            long amount = statement.getLong(amountIndex);
                            long dueDate = statement.getLong(dueDateIndex);
                            String ownerName = statement.t(ownerNameIndex);
                            String purpose = statement.t(purposeIndex);
                            // Only description and originalCheckId are tested for NULL in this
                            // mapping; every other column is read directly and passed on as it is.
                            String description = statement.isNull(descriptionIndex) ? null : statement.t(descriptionIndex);
                            String status = statement.t(statusIndex);
                            // originalCheckId becomes a boxed Long when present and null when the
                            // column is NULL, letting a check without an earlier check still be
                            // built.
                            check = new Check(id, type, checkNumber, bankName, amount, dueDate, ownerName, purpose, description, status, statement.isNull(originalCheckIdIndex) ? null : Long.valueOf(statement.getLong(originalCheckIdIndex)));
                        }
                        return check;
                    } finally {
                        statement.close();
                    }
                }
                case 3: {
                    ka.h.e("_connection", (a_2) obj);
                    // Finds a customer by national_code; because SQL equality never matches NULL,
                    // customers whose national code is NULL can never be returned by this query.
                    c_2 statement = ((a_2) obj).z0("SELECT * FROM customers WHERE national_code = ? LIMIT 1");
                    try {
                        statement.W(1, str);
                        int idIndex = gd.c(statement, "id");
                        int typeIndex = gd.c(statement, "type");
                        int phoneIndex = gd.c(statement, "phone");
                        int addressIndex = gd.c(statement, "address");
                        int firstNameIndex = gd.c(statement, "first_name");
                        int lastNameIndex = gd.c(statement, "last_name");
                        int genderIndex = gd.c(statement, "gender");
                        int companyNameIndex = gd.c(statement, "company_name");
                        int nationalCodeIndex = gd.c(statement, "national_code");
                        int descriptionIndex = gd.c(statement, "description");
                        Customer customer = null;
                        if (statement.p0()) {
                            long id = statement.getLong(idIndex);
                            String type = statement.t(typeIndex);
                            String phone = statement.t(phoneIndex);
                            // address, company_name, national_code and description are the
                            // nullable columns in this mapping; type, phone, names and gender are
                            // read directly.
                            String address = statement.isNull(addressIndex) ? null : statement.t(addressIndex);
                            String firstName = statement.t(firstNameIndex);
                            String lastName = statement.t(lastNameIndex);
                            String gender = statement.t(genderIndex);
                            String companyName = statement.isNull(companyNameIndex) ? null : statement.t(companyNameIndex);
                            String nationalCode = statement.isNull(nationalCodeIndex) ? null : statement.t(nationalCodeIndex);
                            String description = statement.isNull(descriptionIndex) ? null : statement.t(descriptionIndex);
                            customer = new Customer(id, type, phone, address, firstName, lastName, gender, companyName, nationalCode, description);
                        }
                        return customer;
                    } finally {
                        statement.close();
                    }
                }
                case 4: {
                    ka.h.e("_connection", (a_2) obj);
                    // Same column mapping as the national_code lookup above, but matching on
                    // phone, so the two branches must be kept in step if the customers table gains
                    // or renames a column.
                    c_2 statement = ((a_2) obj).z0("SELECT * FROM customers WHERE phone = ? LIMIT 1");
                    try {
                        statement.W(1, str);
                        int idIndex = gd.c(statement, "id");
                        int typeIndex = gd.c(statement, "type");
                        int phoneIndex = gd.c(statement, "phone");
                        int addressIndex = gd.c(statement, "address");
                        int firstNameIndex = gd.c(statement, "first_name");
                        int lastNameIndex = gd.c(statement, "last_name");
                        int genderIndex = gd.c(statement, "gender");
                        int companyNameIndex = gd.c(statement, "company_name");
                        int nationalCodeIndex = gd.c(statement, "national_code");
                        int descriptionIndex = gd.c(statement, "description");
                        Customer customer = null;
                        if (statement.p0()) {
                            long id = statement.getLong(idIndex);
                            String type = statement.t(typeIndex);
                            String phone = statement.t(phoneIndex);
                            String address = statement.isNull(addressIndex) ? null : statement.t(addressIndex);
                            String firstName = statement.t(firstNameIndex);
                            String lastName = statement.t(lastNameIndex);
                            String gender = statement.t(genderIndex);
                            String companyName = statement.isNull(companyNameIndex) ? null : statement.t(companyNameIndex);
                            String nationalCode = statement.isNull(nationalCodeIndex) ? null : statement.t(nationalCodeIndex);
                            String description = statement.isNull(descriptionIndex) ? null : statement.t(descriptionIndex);
                            customer = new Customer(id, type, phone, address, firstName, lastName, gender, companyName, nationalCode, description);
                        }
                        return customer;
                    } finally {
                        statement.close();
                    }
                }
                case 5: {
                    ka.h.e("_connection", (a_2) obj);
                    // Largest numeric part (from character 10 on) among sale invoice numbers with the given prefix.
                    c_2 statement = ((a_2) obj).z0("SELECT MAX(CAST(SUBSTR(number, 10) AS INTEGER)) FROM invoices WHERE number LIKE ? || '%' AND type IN ('sale', 'sale_return')");
                    try {
                        statement.W(1, str);
                        // MAX over no matching rows still yields one row holding NULL, which maps
                        // to a null result, so callers must treat null as no numbered invoice yet;
                        // a number whose first nine characters are XXXXXXXXX followed by 0042
                        // contributes SUBSTR "0042", cast to 42.
                        Integer maxNumber = (!statement.p0() || statement.isNull(0)) ? null : Integer.valueOf((int) statement.getLong(0));
                        return maxNumber;
                    } finally {
                        statement.close();
                    }
                }
                case 6: {
                    ka.h.e("_connection", (a_2) obj);
                    // Largest numeric part (from character 10 on) among purchase invoice numbers with the given prefix.
                    c_2 statement = ((a_2) obj).z0("SELECT MAX(CAST(SUBSTR(number, 10) AS INTEGER)) FROM invoices WHERE number LIKE ? || '%' AND type IN ('purchase', 'purchase_return')");
                    try {
                        statement.W(1, str);
                        // Same NULL handling as the sale branch; only the invoice types filtered
                        // on differ, so sale and purchase numbering are tracked apart.
                        Integer maxNumber = (!statement.p0() || statement.isNull(0)) ? null : Integer.valueOf((int) statement.getLong(0));
                        return maxNumber;
                    } finally {
                        statement.close();
                    }
                }
                case 7: {
                    ka.h.e("_connection", (a_2) obj);
                    // Searches sale and sale-return invoices: personName is the company name for
                    // legal customers and first plus last name otherwise, hasReturn is 1 when a
                    // sale_return row points back to the invoice, and totalPayments uses COALESCE
                    // so it is 0, not NULL, when nothing was paid. An empty argument makes every
                    // pattern '%%', which matches any non-NULL value, so it lists the 200 newest
                    // invoices, newest date first and higher id first on equal dates.
                    c_2 statement = ((a_2) obj).z0("\n    SELECT invoices.*, \n           CASE \n               WHEN customers.type = 'legal' THEN customers.company_name\n               ELSE customers.first_name || ' ' || customers.last_name \n           END AS personName,\n           \n           EXISTS (\n               SELECT 1 FROM invoices AS return_inv \n               WHERE return_inv.referenceInvoiceId = invoices.id \n               AND return_inv.type = 'sale_return'\n           ) AS hasReturn,\n           \n           (SELECT COALESCE(SUM(amount), 0) \n            FROM invoice_payments \n            WHERE invoice_payments.InvoiceId = invoices.id) AS totalPayments\n            \n    FROM invoices \n    LEFT JOIN customers ON invoices.customerId = customers.id \n    WHERE invoices.type IN ('sale', 'sale_return') \n    AND (\n        personName LIKE '%' || ? || '%' OR\n        invoices.description LIKE '%' || ? || '%' OR\n        invoices.number LIKE '%' || ? || '%' OR\n        invoices.remainingType LIKE '%' || ? || '%' OR\n        invoices.dateString LIKE '%' || ? || '%' OR\n        CAST(invoices.totalAmount AS TEXT) LIKE '%' || ? || '%'\n    )\n    ORDER BY invoices.date DESC, invoices.id DESC \n    LIMIT 200\n");
                    try {
                        // The SQL holds six placeholders, one per searched column, and all receive
                        // the same argument, so a row matches when any one column contains it; a
                        // NULL column, such as personName with no joined customer, simply fails
                        // its own test.
                        statement.W(1, str);
                        statement.W(2, str);
                        statement.W(3, str);
                        statement.W(4, str);
                        statement.W(5, str);
                        statement.W(6, str);
                        // Indices are resolved once, before any row is read, and reused for every
                        // row in the loop below.
                        int idIndex = gd.c(statement, "id");
                        int typeIndex = gd.c(statement, "type");
                        int supplierIdIndex = gd.c(statement, "supplierId");
                        int customerIdIndex = gd.c(statement, "customerId");
                        int numberIndex = gd.c(statement, "number");
                        int dateIndex = gd.c(statement, "date");
                        int invoiceDateIndex = gd.c(statement, "invoiceDate");
                        int updatedAtIndex = gd.c(statement, "updatedAt");
                        int dateStringIndex = gd.c(statement, "dateString");
                        int subtotalIndex = gd.c(statement, "subtotal");
                        int discountIndex = gd.c(statement, "discount");
                        int shippingIndex = gd.c(statement, "shipping");
                        int taxIndex = gd.c(statement, "tax");
                        int totalAmountIndex = gd.c(statement, "totalAmount");
                        int remainingIndex = gd.c(statement, "remaining");
                        int remainingTypeIndex = gd.c(statement, "remainingType");
                        int checkIdIndex = gd.c(statement, "checkId");
                        int installmentIdIndex = gd.c(statement, "installmentId");
                        int statusIndex = gd.c(statement, "status");
                        int descriptionIndex = gd.c(statement, "description");
                        int referenceInvoiceIdIndex = gd.c(statement, "referenceInvoiceId");
                        int personNameIndex = gd.c(statement, "personName");
                        int hasReturnIndex = gd.c(statement, "hasReturn");
                        int totalPaymentsIndex = gd.c(statement, "totalPayments");
                        // Starts empty and is returned as is when nothing matches, so the result
                        // is an empty list rather than null.
                        ArrayList arrayList = new ArrayList();
                        while (statement.p0()) {
                            String personName = statement.t(personNameIndex);
                            // hasReturn comes from EXISTS and is therefore 0 or 1; it is kept as
                            // an Integer only so a NULL column maps to a null Boolean instead of
                            // failing.
                            Integer hasReturnFlag = statement.isNull(hasReturnIndex) ? null : Integer.valueOf((int) statement.getLong(hasReturnIndex));
                            // Invoice columns are passed in table order; supplierId, customerId,
                            // updatedAt, checkId, installmentId, description and
                            // referenceInvoiceId are nullable, while amounts, dates and
                            // totalPayments are read as plain longs.
                            arrayList.add(new InvoiceWithPerson(new Invoice(statement.getLong(idIndex), statement.t(typeIndex), statement.isNull(supplierIdIndex) ? null : Long.valueOf(statement.getLong(supplierIdIndex)), statement.isNull(customerIdIndex) ? null : Long.valueOf(statement.getLong(customerIdIndex)), statement.t(numberIndex), statement.getLong(dateIndex), statement.getLong(invoiceDateIndex), statement.isNull(updatedAtIndex) ? null : Long.valueOf(statement.getLong(updatedAtIndex)), statement.t(dateStringIndex), statement.getLong(subtotalIndex), statement.getLong(discountIndex), statement.getLong(shippingIndex), statement.getLong(taxIndex), statement.getLong(totalAmountIndex), statement.getLong(remainingIndex), statement.t(remainingTypeIndex), statement.isNull(checkIdIndex) ? null : Long.valueOf(statement.getLong(checkIdIndex)), statement.isNull(installmentIdIndex) ? null : Long.valueOf(statement.getLong(installmentIdIndex)), statement.t(statusIndex), statement.isNull(descriptionIndex) ? null : statement.t(descriptionIndex), statement.isNull(referenceInvoiceIdIndex) ? null : Long.valueOf(statement.getLong(referenceInvoiceIdIndex))), personName, hasReturnFlag != null ? Boolean.valueOf(hasReturnFlag.intValue() != 0) : null, statement.getLong(totalPaymentsIndex)));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 8: {
                    ka.h.e("_connection", (a_2) obj);
                    // Mirror of the sale search for purchase and purchase_return invoices, naming
                    // the party from suppliers joined on supplierId; hasReturn here looks only for
                    // purchase_return rows.
                    c_2 statement = ((a_2) obj).z0("\n    SELECT invoices.*, \n           CASE \n               WHEN suppliers.type = 'legal' THEN suppliers.company_name\n               ELSE suppliers.first_name || ' ' || suppliers.last_name \n           END AS personName,\n           \n           EXISTS (\n               SELECT 1 FROM invoices AS return_inv \n               WHERE return_inv.referenceInvoiceId = invoices.id \n               AND return_inv.type = 'purchase_return'\n           ) AS hasReturn,\n           \n           (SELECT COALESCE(SUM(amount), 0) \n            FROM invoice_payments \n            WHERE invoice_payments.InvoiceId = invoices.id) AS totalPayments\n            \n    FROM invoices \n    LEFT JOIN suppliers ON invoices.supplierId = suppliers.id \n    WHERE invoices.type IN ('purchase', 'purchase_return') \n    AND (\n        personName LIKE '%' || ? || '%' OR\n        invoices.description LIKE '%' || ? || '%' OR\n        invoices.number LIKE '%' || ? || '%' OR\n        invoices.remainingType LIKE '%' || ? || '%' OR\n        invoices.dateString LIKE '%' || ? || '%' OR\n        CAST(invoices.totalAmount AS TEXT) LIKE '%' || ? || '%'\n    )\n    ORDER BY invoices.date DESC, invoices.id DESC \n    LIMIT 200\n");
                    try {
                        statement.W(1, str);
                        statement.W(2, str);
                        statement.W(3, str);
                        statement.W(4, str);
                        statement.W(5, str);
                        statement.W(6, str);
                        int idIndex = gd.c(statement, "id");
                        int typeIndex = gd.c(statement, "type");
                        int supplierIdIndex = gd.c(statement, "supplierId");
                        int customerIdIndex = gd.c(statement, "customerId");
                        int numberIndex = gd.c(statement, "number");
                        int dateIndex = gd.c(statement, "date");
                        int invoiceDateIndex = gd.c(statement, "invoiceDate");
                        int updatedAtIndex = gd.c(statement, "updatedAt");
                        int dateStringIndex = gd.c(statement, "dateString");
                        int subtotalIndex = gd.c(statement, "subtotal");
                        int discountIndex = gd.c(statement, "discount");
                        int shippingIndex = gd.c(statement, "shipping");
                        int taxIndex = gd.c(statement, "tax");
                        int totalAmountIndex = gd.c(statement, "totalAmount");
                        int remainingIndex = gd.c(statement, "remaining");
                        int remainingTypeIndex = gd.c(statement, "remainingType");
                        int checkIdIndex = gd.c(statement, "checkId");
                        int installmentIdIndex = gd.c(statement, "installmentId");
                        int statusIndex = gd.c(statement, "status");
                        int descriptionIndex = gd.c(statement, "description");
                        int referenceInvoiceIdIndex = gd.c(statement, "referenceInvoiceId");
                        int personNameIndex = gd.c(statement, "personName");
                        int hasReturnIndex = gd.c(statement, "hasReturn");
                        int totalPaymentsIndex = gd.c(statement, "totalPayments");
                        ArrayList arrayList = new ArrayList();
                        while (statement.p0()) {
                            String personName = statement.t(personNameIndex);
                            Integer hasReturnFlag = statement.isNull(hasReturnIndex) ? null : Integer.valueOf((int) statement.getLong(hasReturnIndex));
                            arrayList.add(new InvoiceWithPerson(new Invoice(statement.getLong(idIndex), statement.t(typeIndex), statement.isNull(supplierIdIndex) ? null : Long.valueOf(statement.getLong(supplierIdIndex)), statement.isNull(customerIdIndex) ? null : Long.valueOf(statement.getLong(customerIdIndex)), statement.t(numberIndex), statement.getLong(dateIndex), statement.getLong(invoiceDateIndex), statement.isNull(updatedAtIndex) ? null : Long.valueOf(statement.getLong(updatedAtIndex)), statement.t(dateStringIndex), statement.getLong(subtotalIndex), statement.getLong(discountIndex), statement.getLong(shippingIndex), statement.getLong(taxIndex), statement.getLong(totalAmountIndex), statement.getLong(remainingIndex), statement.t(remainingTypeIndex), statement.isNull(checkIdIndex) ? null : Long.valueOf(statement.getLong(checkIdIndex)), statement.isNull(installmentIdIndex) ? null : Long.valueOf(statement.getLong(installmentIdIndex)), statement.t(statusIndex), statement.isNull(descriptionIndex) ? null : statement.t(descriptionIndex), statement.isNull(referenceInvoiceIdIndex) ? null : Long.valueOf(statement.getLong(referenceInvoiceIdIndex))), personName, hasReturnFlag != null ? Boolean.valueOf(hasReturnFlag.intValue() != 0) : null, statement.getLong(totalPaymentsIndex)));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 9: {
                    ka.h.e("_connection", (a_2) obj);
                    // Finds one product by exact name; the mapping is the same as in
                    // findProductByBarcode and both must change together.
                    c_2 statement = ((a_2) obj).z0("SELECT * FROM products WHERE name = ? LIMIT 1");
                    try {
                        statement.W(1, str);
                        int idIndex = gd.c(statement, "id");
                        int nameIndex = gd.c(statement, "name");
                        int descriptionIndex = gd.c(statement, "description");
                        int typeIndex = gd.c(statement, "type");
                        int categoryIndex = gd.c(statement, "category");
                        int vahedIndex = gd.c(statement, "vahed");
                        int barcodeIndex = gd.c(statement, "barcode");
                        int purchasePriceIndex = gd.c(statement, "purchasePrice");
                        int salePriceIndex = gd.c(statement, "salePrice");
                        int lastSalePriceIndex = gd.c(statement, "lastSalePrice");
                        int stockIndex = gd.c(statement, "stock");
                        int averageCostIndex = gd.c(statement, "averageCost");
                        Product product = null;
                        if (statement.p0()) {
                            long id = statement.getLong(idIndex);
                            String name = statement.t(nameIndex);
                            String description = statement.isNull(descriptionIndex) ? null : statement.t(descriptionIndex);
                            String type = statement.t(typeIndex);
                            String category = statement.t(categoryIndex);
                            String vahed = statement.t(vahedIndex);
                            String barcode = statement.isNull(barcodeIndex) ? null : statement.t(barcodeIndex);
                            long purchasePrice = statement.getLong(purchasePriceIndex);
                            long salePrice = statement.getLong(salePriceIndex);
                            long lastSalePrice = statement.getLong(lastSalePriceIndex);
                            // stock and averageCost are read as doubles, while purchase, sale and
                            // last sale prices are whole longs.
                            double stock = statement.getDouble(stockIndex);
                            product = new Product(id, name, description, type, category, vahed, barcode, purchasePrice, salePrice, lastSalePrice, stock, statement.getDouble(averageCostIndex));
                        }
                        return product;
                    } finally {
                        statement.close();
                    }
                }
                // Cases 10 to 14 run in helpers that share the argument field and the connection
                // cast used by the inline cases.
                case 10:
                    return countProductsByUnit(obj);
                case 11:
                    return countProductsByCategory(obj);
                case 12:
                    return findProductByBarcode(obj);
                case 13:
                    return findSupplierByPhone(obj);
                case 14:
                    return findSupplierByNationalCode(obj);
                default: {
                    // Default branch: obj must be a String; when sa.i.w(text) holds, the result is
                    // whichever string is longer, with ties going to text, so text "abc" against
                    // argument "ab" gives "abc", and otherwise ErrorFormatter.concat receives the
                    // argument first and text second.
                    String text = (String) obj;
                    ka.h.e("it", text);
                    // Blank input yields the longer of the two strings.
                    return sa.i.w(text) ? (text.length() >= str.length() ? text : str) : v2.ErrorFormatter.concat(str, text);
                }
            }
        } catch (Throwable thrown) {
            // The returned value is never reached because rethrow always throws; writing throw
            // here lets the compiler see that this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Counts products whose category equals the argument; a NULL category never matches, so those
     * products are not counted.
     */
    private final Object countProductsByCategory(Object _connection) throws Exception {
        String str = this.argument;
        ka.h.e("_connection", (a_2) _connection);
        c_2 statement = ((a_2) _connection).z0("SELECT COUNT(*) FROM products WHERE category = ?");
        try {
            statement.W(1, str);
            // COUNT(*) always yields exactly one row, so the 0 fallback is a guard; the count is
            // narrowed from long to int.
            return statement.p0() ? Integer.valueOf((int) statement.getLong(0)) : 0;
        } finally {
            statement.close();
        }
    }

    /**
     * Counts products whose vahed column equals the argument, with the same single-row and int
     * narrowing behaviour as the category count.
     */
    private final Object countProductsByUnit(Object _connection) throws Exception {
        String str = this.argument;
        ka.h.e("_connection", (a_2) _connection);
        c_2 statement = ((a_2) _connection).z0("SELECT COUNT(*) FROM products WHERE vahed = ?");
        try {
            statement.W(1, str);
            return statement.p0() ? Integer.valueOf((int) statement.getLong(0)) : 0;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the product whose barcode equals the argument, or null; products with a NULL barcode
     * are never found, since SQL equality does not match NULL.
     */
    private final Object findProductByBarcode(Object _connection) throws Exception {
        String str = this.argument;
        ka.h.e("_connection", (a_2) _connection);
        c_2 statement = ((a_2) _connection).z0("SELECT * FROM products WHERE barcode = ? LIMIT 1");
        try {
            statement.W(1, str);
            int idIndex = gd.c(statement, "id");
            int nameIndex = gd.c(statement, "name");
            int descriptionIndex = gd.c(statement, "description");
            int typeIndex = gd.c(statement, "type");
            int categoryIndex = gd.c(statement, "category");
            int vahedIndex = gd.c(statement, "vahed");
            int barcodeIndex = gd.c(statement, "barcode");
            int purchasePriceIndex = gd.c(statement, "purchasePrice");
            int salePriceIndex = gd.c(statement, "salePrice");
            int lastSalePriceIndex = gd.c(statement, "lastSalePrice");
            int stockIndex = gd.c(statement, "stock");
            int averageCostIndex = gd.c(statement, "averageCost");
            Product product = null;
            if (statement.p0()) {
                long id = statement.getLong(idIndex);
                String name = statement.t(nameIndex);
                String description = statement.isNull(descriptionIndex) ? null : statement.t(descriptionIndex);
                String type = statement.t(typeIndex);
                String category = statement.t(categoryIndex);
                String vahed = statement.t(vahedIndex);
                String barcode = statement.isNull(barcodeIndex) ? null : statement.t(barcodeIndex);
                long purchasePrice = statement.getLong(purchasePriceIndex);
                long salePrice = statement.getLong(salePriceIndex);
                long lastSalePrice = statement.getLong(lastSalePriceIndex);
                double stock = statement.getDouble(stockIndex);
                product = new Product(id, name, description, type, category, vahed, barcode, purchasePrice, salePrice, lastSalePrice, stock, statement.getDouble(averageCostIndex));
            }
            return product;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns one supplier by phone, or null, mapping the same ten columns as the customer
     * lookups, with address, company_name, national_code and description allowed to be NULL.
     */
    private final Object findSupplierByPhone(Object _connection) throws Exception {
        String str = this.argument;
        ka.h.e("_connection", (a_2) _connection);
        c_2 statement = ((a_2) _connection).z0("SELECT * FROM suppliers WHERE phone = ? LIMIT 1");
        try {
            statement.W(1, str);
            int idIndex = gd.c(statement, "id");
            int typeIndex = gd.c(statement, "type");
            int phoneIndex = gd.c(statement, "phone");
            int addressIndex = gd.c(statement, "address");
            int firstNameIndex = gd.c(statement, "first_name");
            int lastNameIndex = gd.c(statement, "last_name");
            int genderIndex = gd.c(statement, "gender");
            int companyNameIndex = gd.c(statement, "company_name");
            int nationalCodeIndex = gd.c(statement, "national_code");
            int descriptionIndex = gd.c(statement, "description");
            Supplier supplier = null;
            if (statement.p0()) {
                long id = statement.getLong(idIndex);
                String type = statement.t(typeIndex);
                String phone = statement.t(phoneIndex);
                String address = statement.isNull(addressIndex) ? null : statement.t(addressIndex);
                String firstName = statement.t(firstNameIndex);
                String lastName = statement.t(lastNameIndex);
                String gender = statement.t(genderIndex);
                String companyName = statement.isNull(companyNameIndex) ? null : statement.t(companyNameIndex);
                String nationalCode = statement.isNull(nationalCodeIndex) ? null : statement.t(nationalCodeIndex);
                supplier = new Supplier(id, type, phone, address, firstName, lastName, gender, companyName, nationalCode, statement.isNull(descriptionIndex) ? null : statement.t(descriptionIndex));
            }
            return supplier;
        } finally {
            statement.close();
        }
    }

    /**
     * Same supplier mapping as the phone lookup, matching on national_code instead, so both
     * helpers must follow any change to the suppliers table.
     */
    private final Object findSupplierByNationalCode(Object _connection) throws Exception {
        String str = this.argument;
        ka.h.e("_connection", (a_2) _connection);
        c_2 statement = ((a_2) _connection).z0("SELECT * FROM suppliers WHERE national_code = ? LIMIT 1");
        try {
            statement.W(1, str);
            int idIndex = gd.c(statement, "id");
            int typeIndex = gd.c(statement, "type");
            int phoneIndex = gd.c(statement, "phone");
            int addressIndex = gd.c(statement, "address");
            int firstNameIndex = gd.c(statement, "first_name");
            int lastNameIndex = gd.c(statement, "last_name");
            int genderIndex = gd.c(statement, "gender");
            int companyNameIndex = gd.c(statement, "company_name");
            int nationalCodeIndex = gd.c(statement, "national_code");
            int descriptionIndex = gd.c(statement, "description");
            Supplier supplier = null;
            if (statement.p0()) {
                long id = statement.getLong(idIndex);
                String type = statement.t(typeIndex);
                String phone = statement.t(phoneIndex);
                String address = statement.isNull(addressIndex) ? null : statement.t(addressIndex);
                String firstName = statement.t(firstNameIndex);
                String lastName = statement.t(lastNameIndex);
                String gender = statement.t(genderIndex);
                String companyName = statement.isNull(companyNameIndex) ? null : statement.t(companyNameIndex);
                String nationalCode = statement.isNull(nationalCodeIndex) ? null : statement.t(nationalCodeIndex);
                supplier = new Supplier(id, type, phone, address, firstName, lastName, gender, companyName, nationalCode, statement.isNull(descriptionIndex) ? null : statement.t(descriptionIndex));
            }
            return supplier;
        } finally {
            statement.close();
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is not checked at run time, so the original
        // throwable, checked or not, propagates with its own type and stack trace instead of being
        // wrapped.
        throw (T) thrown;
    }
}
