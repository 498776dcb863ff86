/*
 * Turns one argument into a result through a fixed callback chosen by queryIndex. Indexes 0 to 10
 * and 13 run a SELECT on a SqlConnection and map each row into a model object, returning them in
 * an ArrayList in the query's order. Indexes 11 and 12 sum transaction amounts into one long.
 * Indexes 14 to 16 work on a plain value rather than a connection, and any other index returns
 * Unit. Each SQL branch prepares, steps and closes its own statement, so nothing is kept between
 * calls except the final index.
 */
package app.db;

import ir.tortaren.savinhesab.model.Category;
import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Expense;
import ir.tortaren.savinhesab.model.Income;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.Receipt;
import ir.tortaren.savinhesab.model.Supplier;
import ir.tortaren.savinhesab.model.Vahed;

import state.Holder;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

import kotlin.Unit;

import dbutil.CursorUtil;

import elements.TypedElement;

/**
 * An instance carries only its index, so it always runs the same branch and can be invoked again
 * with a fresh argument each time.
 */
public final class EntityQueryRunner implements Function1 {
    /**
     * Values 0 to 16 each have a branch; any other value, negative included, reaches the default
     * branch.
     */
    public final int queryIndex;

    public EntityQueryRunner(int queryIndex) {
        this.queryIndex = queryIndex;
    }

    /**
     * The argument's type depends on the index: a SqlConnection for 0 to 13, a Holder for 14, and
     * anything for 15 and 16. Passing the wrong type to a casting branch throws ClassCastException
     * before any SQL runs.
     */
    @Override
    public final Object invoke(Object param) {
        // queryIndex selects which of the merged callbacks runs
        switch (this.queryIndex) {
            case 0:
                SqlConnection connection = (SqlConnection) param;
                // Rows come back sorted by name ascending and the list keeps that order; an empty
                // table gives an empty list, not null.
                SqlStatement stmt = connection.prepare("SELECT * FROM categories ORDER BY name ASC");
                try {
                    // Column positions are resolved by name once, before stepping, so each row is
                    // read by a stored position instead of repeating the lookup.
                    int idIdx = CursorUtil.getColumnIndex(stmt, "id");
                    int nameIdx = CursorUtil.getColumnIndex(stmt, "name");
                    int descIdx = CursorUtil.getColumnIndex(stmt, "description");
                    ArrayList result = new ArrayList<>();
                    // step() moves to the next row and returns false after the last one, which
                    // ends the loop; each true result adds exactly one Category.
                    while (stmt.step()) {
                        long id = stmt.getLong(idIdx);
                        String name = stmt.getString(nameIdx);
                        // description is the nullable column here: isNull is checked first so a
                        // SQL NULL becomes a Java null, while id and name are read without a
                        // check.
                        String desc = stmt.isNull(descIdx) ? null : stmt.getString(descIdx);
                        result.add(new Category(id, name, desc));
                    }
                    return result;
                } finally {
                    // The finally runs both after the return and on any exception while reading,
                    // so the statement is closed on every exit path.
                    stmt.close();
                }
            case 1:
                SqlConnection connection1 = (SqlConnection) param;
                // Keeps only type 'issued', and DESC puts the check with the largest dueDate first
                // in the list.
                SqlStatement stmt1 = connection1.prepare("SELECT * FROM checks WHERE type = 'issued' ORDER BY dueDate DESC");
                try {
                    int idIdx1 = CursorUtil.getColumnIndex(stmt1, "id");
                    int typeIdx = CursorUtil.getColumnIndex(stmt1, "type");
                    int checkNumIdx = CursorUtil.getColumnIndex(stmt1, "checkNumber");
                    int bankIdx = CursorUtil.getColumnIndex(stmt1, "bankName");
                    int amountIdx = CursorUtil.getColumnIndex(stmt1, "amount");
                    int dueIdx = CursorUtil.getColumnIndex(stmt1, "dueDate");
                    int ownerIdx = CursorUtil.getColumnIndex(stmt1, "ownerName");
                    int purposeIdx = CursorUtil.getColumnIndex(stmt1, "purpose");
                    int descIdx1 = CursorUtil.getColumnIndex(stmt1, "description");
                    int statusIdx = CursorUtil.getColumnIndex(stmt1, "status");
                    int originIdx = CursorUtil.getColumnIndex(stmt1, "originalCheckId");
                    ArrayList result1 = new ArrayList<>();
                    while (stmt1.step()) {
                        long id1 = stmt1.getLong(idIdx1);
                        // type is still read for each row even though the WHERE clause fixes it,
                        // so every Check carries its own type string.
                        String type = stmt1.getString(typeIdx);
                        String num = stmt1.getString(checkNumIdx);
                        String bank = stmt1.getString(bankIdx);
                        // amount and dueDate are read as 64-bit longs, with no conversion or
                        // scaling.
                        long amount = stmt1.getLong(amountIdx);
                        long due = stmt1.getLong(dueIdx);
                        String ownerVal = stmt1.getString(ownerIdx);
                        String purpose = stmt1.getString(purposeIdx);
                        String desc1 = stmt1.isNull(descIdx1) ? null : stmt1.getString(descIdx1);
                        String status = stmt1.getString(statusIdx);
                        // originalCheckId may be NULL, so it goes into a boxed Long: a NULL column
                        // gives null, and a stored 42 gives Long 42 through autoboxing.
                        Long originVal = stmt1.isNull(originIdx) ? null : stmt1.getLong(originIdx);
                        // Eleven values reach the positional Check constructor in column order;
                        // adding a column means shifting every later argument here and in the
                        // received-check branch.
                        result1.add(new Check(id1, type, num, bank, amount, due, ownerVal, purpose, desc1, status, originVal));
                    }
                    return result1;
                } finally {
                    stmt1.close();
                }
            case 2:
                SqlConnection connection2 = (SqlConnection) param;
                // Same as case 1 apart from the 'received' filter, so a change to the Check
                // columns or constructor must be made in both branches.
                SqlStatement stmt2 = connection2.prepare("SELECT * FROM checks WHERE type = 'received' ORDER BY dueDate DESC");
                try {
                    int idIdx2 = CursorUtil.getColumnIndex(stmt2, "id");
                    int typeIdx1 = CursorUtil.getColumnIndex(stmt2, "type");
                    int checkNumIdx1 = CursorUtil.getColumnIndex(stmt2, "checkNumber");
                    int bankIdx1 = CursorUtil.getColumnIndex(stmt2, "bankName");
                    int amountIdx1 = CursorUtil.getColumnIndex(stmt2, "amount");
                    int dueIdx1 = CursorUtil.getColumnIndex(stmt2, "dueDate");
                    int ownerIdx1 = CursorUtil.getColumnIndex(stmt2, "ownerName");
                    int purposeIdx1 = CursorUtil.getColumnIndex(stmt2, "purpose");
                    int descIdx2 = CursorUtil.getColumnIndex(stmt2, "description");
                    int statusIdx1 = CursorUtil.getColumnIndex(stmt2, "status");
                    int originIdx1 = CursorUtil.getColumnIndex(stmt2, "originalCheckId");
                    ArrayList result2 = new ArrayList<>();
                    while (stmt2.step()) {
                        long id2 = stmt2.getLong(idIdx2);
                        String type1 = stmt2.getString(typeIdx1);
                        String num1 = stmt2.getString(checkNumIdx1);
                        String bank1 = stmt2.getString(bankIdx1);
                        long amount1 = stmt2.getLong(amountIdx1);
                        long due1 = stmt2.getLong(dueIdx1);
                        String ownerVal1 = stmt2.getString(ownerIdx1);
                        String purpose1 = stmt2.getString(purposeIdx1);
                        String desc2 = stmt2.isNull(descIdx2) ? null : stmt2.getString(descIdx2);
                        String status1 = stmt2.getString(statusIdx1);
                        Long originVal1 = stmt2.isNull(originIdx1) ? null : stmt2.getLong(originIdx1);
                        result2.add(new Check(id2, type1, num1, bank1, amount1, due1, ownerVal1, purpose1, desc2, status1, originVal1));
                    }
                    return result2;
                } finally {
                    stmt2.close();
                }
            case 3:
                SqlConnection connection3 = (SqlConnection) param;
                // Sorting by first_name and then company_name orders two customers who share a
                // first name by their company name.
                SqlStatement stmt3 = connection3.prepare("SELECT * FROM customers ORDER BY first_name ASC, company_name ASC");
                try {
                    int idIdx3 = CursorUtil.getColumnIndex(stmt3, "id");
                    int typeIdx2 = CursorUtil.getColumnIndex(stmt3, "type");
                    int phoneIdx = CursorUtil.getColumnIndex(stmt3, "phone");
                    int addrIdx = CursorUtil.getColumnIndex(stmt3, "address");
                    int fnameIdx = CursorUtil.getColumnIndex(stmt3, "first_name");
                    int lnameIdx = CursorUtil.getColumnIndex(stmt3, "last_name");
                    int genderIdx = CursorUtil.getColumnIndex(stmt3, "gender");
                    int companyIdx = CursorUtil.getColumnIndex(stmt3, "company_name");
                    int nationalIdx = CursorUtil.getColumnIndex(stmt3, "national_code");
                    int descIdx3 = CursorUtil.getColumnIndex(stmt3, "description");
                    ArrayList result3 = new ArrayList<>();
                    while (stmt3.step()) {
                        long id3 = stmt3.getLong(idIdx3);
                        String custType = stmt3.getString(typeIdx2);
                        String phone = stmt3.getString(phoneIdx);
                        // address, company_name, national_code and description are the nullable
                        // columns; type, phone, first_name, last_name and gender are read
                        // directly.
                        String addr = stmt3.isNull(addrIdx) ? null : stmt3.getString(addrIdx);
                        String first = stmt3.getString(fnameIdx);
                        String last = stmt3.getString(lnameIdx);
                        String gender = stmt3.getString(genderIdx);
                        String company = stmt3.isNull(companyIdx) ? null : stmt3.getString(companyIdx);
                        String national = stmt3.isNull(nationalIdx) ? null : stmt3.getString(nationalIdx);
                        String desc3 = stmt3.isNull(descIdx3) ? null : stmt3.getString(descIdx3);
                        // Customer and Supplier take the same ten positional arguments; first and
                        // last are both plain strings, so swapping them would compile and still
                        // store each name in the other field.
                        result3.add(new Customer(id3, custType, phone, addr, first, last, gender, company, national, desc3));
                    }
                    return result3;
                } finally {
                    stmt3.close();
                }
            case 4:
                SqlConnection connection4 = (SqlConnection) param;
                // Expenses are listed with the largest dateTimestamp first; title, amount and
                // account are read without a NULL check, and only description may be null.
                SqlStatement stmt4 = connection4.prepare("SELECT * FROM expenses ORDER BY dateTimestamp DESC");
                try {
                    int idIdx4 = CursorUtil.getColumnIndex(stmt4, "id");
                    int titleIdx = CursorUtil.getColumnIndex(stmt4, "title");
                    int amountIdx2 = CursorUtil.getColumnIndex(stmt4, "amount");
                    int accountIdx = CursorUtil.getColumnIndex(stmt4, "account");
                    int dateIdx = CursorUtil.getColumnIndex(stmt4, "dateTimestamp");
                    int descIdx4 = CursorUtil.getColumnIndex(stmt4, "description");
                    ArrayList result4 = new ArrayList<>();
                    while (stmt4.step()) {
                        long id4 = stmt4.getLong(idIdx4);
                        String title = stmt4.getString(titleIdx);
                        // amount is read as a long here too, matching Income's amount in case 5
                        // and the long totals of cases 11 and 12.
                        long amountExp = stmt4.getLong(amountIdx2);
                        String acct = stmt4.getString(accountIdx);
                        long dateTs = stmt4.getLong(dateIdx);
                        String desc4 = stmt4.isNull(descIdx4) ? null : stmt4.getString(descIdx4);
                        result4.add(new Expense(id4, title, amountExp, acct, dateTs, desc4));
                    }
                    return result4;
                } finally {
                    stmt4.close();
                }
            case 5:
                SqlConnection connection5 = (SqlConnection) param;
                // Mirrors case 4 column for column, reading incomes into Income objects in the
                // same largest-timestamp-first order.
                SqlStatement stmt5 = connection5.prepare("SELECT * FROM incomes ORDER BY dateTimestamp DESC");
                try {
                    int idIdx5 = CursorUtil.getColumnIndex(stmt5, "id");
                    int titleIdx1 = CursorUtil.getColumnIndex(stmt5, "title");
                    int amountIdx3 = CursorUtil.getColumnIndex(stmt5, "amount");
                    int accountIdx1 = CursorUtil.getColumnIndex(stmt5, "account");
                    int dateIdx1 = CursorUtil.getColumnIndex(stmt5, "dateTimestamp");
                    int descIdx5 = CursorUtil.getColumnIndex(stmt5, "description");
                    ArrayList result5 = new ArrayList<>();
                    while (stmt5.step()) {
                        long id5 = stmt5.getLong(idIdx5);
                        String title1 = stmt5.getString(titleIdx1);
                        long amountInc = stmt5.getLong(amountIdx3);
                        String acct1 = stmt5.getString(accountIdx1);
                        long dateTs1 = stmt5.getLong(dateIdx1);
                        String desc5 = stmt5.isNull(descIdx5) ? null : stmt5.getString(descIdx5);
                        result5.add(new Income(id5, title1, amountInc, acct1, dateTs1, desc5));
                    }
                    return result5;
                } finally {
                    stmt5.close();
                }
            case 6:
                SqlConnection connection6 = (SqlConnection) param;
                // Payable installments only, with the largest startDate first; case 7 is the same
                // branch for 'receivable'.
                SqlStatement stmt6 = connection6.prepare("SELECT * FROM installments WHERE type = 'payable' ORDER BY startDate DESC");
                try {
                    int idIdx6 = CursorUtil.getColumnIndex(stmt6, "id");
                    int typeIdx3 = CursorUtil.getColumnIndex(stmt6, "type");
                    int nameIdx1 = CursorUtil.getColumnIndex(stmt6, "personName");
                    int amtIdx = CursorUtil.getColumnIndex(stmt6, "installmentAmount");
                    int totalIdx = CursorUtil.getColumnIndex(stmt6, "totalInstallments");
                    int periodIdx = CursorUtil.getColumnIndex(stmt6, "periodMonths");
                    int startIdx = CursorUtil.getColumnIndex(stmt6, "startDate");
                    int descIdx6 = CursorUtil.getColumnIndex(stmt6, "description");
                    ArrayList result6 = new ArrayList<>();
                    while (stmt6.step()) {
                        long id6 = stmt6.getLong(idIdx6);
                        String insType = stmt6.getString(typeIdx3);
                        String person = stmt6.getString(nameIdx1);
                        long instAmount = stmt6.getLong(amtIdx);
                        // totalInstallments and periodMonths are read as long and narrowed to int:
                        // 12 stays 12, but a value past int range keeps only its low 32 bits, so
                        // 4294967308 would become 12.
                        int total = (int)stmt6.getLong(totalIdx);
                        int period = (int)stmt6.getLong(periodIdx);
                        long start = stmt6.getLong(startIdx);
                        String desc6 = stmt6.isNull(descIdx6) ? null : stmt6.getString(descIdx6);
                        // Each row becomes one Installment whose type string comes from the row,
                        // and here that is 'payable' because of the WHERE filter.
                        result6.add(new Installment(id6, insType, person, instAmount, total, period, start, desc6));
                    }
                    return result6;
                } finally {
                    stmt6.close();
                }
            case 7:
                SqlConnection connection7 = (SqlConnection) param;
                // Same columns and Installment constructor as case 6; only the type filter
                // differs.
                SqlStatement stmt7 = connection7.prepare("SELECT * FROM installments WHERE type = 'receivable' ORDER BY startDate DESC");
                try {
                    int idIdx7 = CursorUtil.getColumnIndex(stmt7, "id");
                    int typeIdx4 = CursorUtil.getColumnIndex(stmt7, "type");
                    int nameIdx2 = CursorUtil.getColumnIndex(stmt7, "personName");
                    int amtIdx1 = CursorUtil.getColumnIndex(stmt7, "installmentAmount");
                    int totalIdx1 = CursorUtil.getColumnIndex(stmt7, "totalInstallments");
                    int periodIdx1 = CursorUtil.getColumnIndex(stmt7, "periodMonths");
                    int startIdx1 = CursorUtil.getColumnIndex(stmt7, "startDate");
                    int descIdx7 = CursorUtil.getColumnIndex(stmt7, "description");
                    ArrayList result7 = new ArrayList<>();
                    while (stmt7.step()) {
                        long id7 = stmt7.getLong(idIdx7);
                        String insType1 = stmt7.getString(typeIdx4);
                        String person1 = stmt7.getString(nameIdx2);
                        long instAmount1 = stmt7.getLong(amtIdx1);
                        int total1 = (int)stmt7.getLong(totalIdx1);
                        int period1 = (int)stmt7.getLong(periodIdx1);
                        long start1 = stmt7.getLong(startIdx1);
                        String desc7 = stmt7.isNull(descIdx7) ? null : stmt7.getString(descIdx7);
                        result7.add(new Installment(id7, insType1, person1, instAmount1, total1, period1, start1, desc7));
                    }
                    return result7;
                } finally {
                    stmt7.close();
                }
            case 8:
                SqlConnection connection8 = (SqlConnection) param;
                // Products sort by name ascending; category and vahed are read as plain strings,
                // the same values that ReferenceRenameAction matches and replaces.
                SqlStatement stmt8 = connection8.prepare("SELECT * FROM products ORDER BY name ASC");
                try {
                    int idIdx8 = CursorUtil.getColumnIndex(stmt8, "id");
                    int nameIdx3 = CursorUtil.getColumnIndex(stmt8, "name");
                    int descIdx8 = CursorUtil.getColumnIndex(stmt8, "description");
                    int typeIdx5 = CursorUtil.getColumnIndex(stmt8, "type");
                    int catIdx = CursorUtil.getColumnIndex(stmt8, "category");
                    int unitIdx = CursorUtil.getColumnIndex(stmt8, "vahed");
                    int barcodeIdx = CursorUtil.getColumnIndex(stmt8, "barcode");
                    int purchaseIdx = CursorUtil.getColumnIndex(stmt8, "purchasePrice");
                    int saleIdx = CursorUtil.getColumnIndex(stmt8, "salePrice");
                    int lastSaleIdx = CursorUtil.getColumnIndex(stmt8, "lastSalePrice");
                    int stockIdx = CursorUtil.getColumnIndex(stmt8, "stock");
                    int avgCostIdx = CursorUtil.getColumnIndex(stmt8, "averageCost");
                    ArrayList result8 = new ArrayList<>();
                    while (stmt8.step()) {
                        long id8 = stmt8.getLong(idIdx8);
                        String name = stmt8.getString(nameIdx3);
                        String desc8 = stmt8.isNull(descIdx8) ? null : stmt8.getString(descIdx8);
                        String prodType = stmt8.getString(typeIdx5);
                        String category = stmt8.getString(catIdx);
                        String unit = stmt8.getString(unitIdx);
                        // barcode and description may be NULL and become Java null; the three
                        // price columns are read as long.
                        String barcode = stmt8.isNull(barcodeIdx) ? null : stmt8.getString(barcodeIdx);
                        long purchase = stmt8.getLong(purchaseIdx);
                        long sale = stmt8.getLong(saleIdx);
                        long lastSale = stmt8.getLong(lastSaleIdx);
                        // stock and averageCost are the only columns in this class read as double,
                        // so a fractional stock such as 2.5 is kept.
                        double stock = stmt8.getDouble(stockIdx);
                        double avgCost = stmt8.getDouble(avgCostIdx);
                        // Twelve values go positionally to Product; purchase, sale and lastSale
                        // are three adjacent longs, so their order must match the constructor's.
                        result8.add(new Product(id8, name, desc8, prodType, category, unit, barcode, purchase, sale, lastSale, stock, avgCost));
                    }
                    return result8;
                } finally {
                    stmt8.close();
                }
            case 9:
                SqlConnection connection9 = (SqlConnection) param;
                // Receipts are ordered by createdAt, latest first; here phone is nullable, unlike
                // phone in the customer and supplier branches.
                SqlStatement stmt9 = connection9.prepare("SELECT * FROM receipts ORDER BY createdAt DESC");
                try {
                    int idIdx9 = CursorUtil.getColumnIndex(stmt9, "id");
                    int firstIdx = CursorUtil.getColumnIndex(stmt9, "firstName");
                    int lastIdx = CursorUtil.getColumnIndex(stmt9, "lastName");
                    int phoneIdx1 = CursorUtil.getColumnIndex(stmt9, "phone");
                    int titleIdx2 = CursorUtil.getColumnIndex(stmt9, "title");
                    int createdIdx = CursorUtil.getColumnIndex(stmt9, "createdAt");
                    int descIdx9 = CursorUtil.getColumnIndex(stmt9, "description");
                    int statusIdx2 = CursorUtil.getColumnIndex(stmt9, "status");
                    ArrayList result9 = new ArrayList<>();
                    while (stmt9.step()) {
                        long id9 = stmt9.getLong(idIdx9);
                        String fname = stmt9.getString(firstIdx);
                        String lname = stmt9.getString(lastIdx);
                        String phoneNum = stmt9.isNull(phoneIdx1) ? null : stmt9.getString(phoneIdx1);
                        String titleVal = stmt9.getString(titleIdx2);
                        long createdTs = stmt9.getLong(createdIdx);
                        String desc9 = stmt9.isNull(descIdx9) ? null : stmt9.getString(descIdx9);
                        String statusVal = stmt9.getString(statusIdx2);
                        // firstName, lastName, title and status are read without a NULL check.
                        result9.add(new Receipt(id9, fname, lname, phoneNum, titleVal, createdTs, desc9, statusVal));
                    }
                    return result9;
                } finally {
                    stmt9.close();
                }
            case 10:
                SqlConnection connection10 = (SqlConnection) param;
                // Reads suppliers with the same ten columns, ordering and null handling as the
                // customer branch in case 3, building Supplier objects instead.
                SqlStatement stmt10 = connection10.prepare("SELECT * FROM suppliers ORDER BY first_name ASC, company_name ASC");
                try {
                    int idIdx10 = CursorUtil.getColumnIndex(stmt10, "id");
                    int typeIdx6 = CursorUtil.getColumnIndex(stmt10, "type");
                    int phoneIdx2 = CursorUtil.getColumnIndex(stmt10, "phone");
                    int addrIdx1 = CursorUtil.getColumnIndex(stmt10, "address");
                    int fnameIdx1 = CursorUtil.getColumnIndex(stmt10, "first_name");
                    int lnameIdx1 = CursorUtil.getColumnIndex(stmt10, "last_name");
                    int genderIdx1 = CursorUtil.getColumnIndex(stmt10, "gender");
                    int companyIdx1 = CursorUtil.getColumnIndex(stmt10, "company_name");
                    int nationalIdx1 = CursorUtil.getColumnIndex(stmt10, "national_code");
                    int descIdx10 = CursorUtil.getColumnIndex(stmt10, "description");
                    ArrayList result10 = new ArrayList<>();
                    // As in the customer loop, phone is read without a NULL check.
                    while (stmt10.step()) {
                        long id10 = stmt10.getLong(idIdx10);
                        String supType = stmt10.getString(typeIdx6);
                        String phone = stmt10.getString(phoneIdx2);
                        String addr = stmt10.isNull(addrIdx1) ? null : stmt10.getString(addrIdx1);
                        String first = stmt10.getString(fnameIdx1);
                        String last = stmt10.getString(lnameIdx1);
                        String gender = stmt10.getString(genderIdx1);
                        String company = stmt10.isNull(companyIdx1) ? null : stmt10.getString(companyIdx1);
                        String national = stmt10.isNull(nationalIdx1) ? null : stmt10.getString(nationalIdx1);
                        String desc10 = stmt10.isNull(descIdx10) ? null : stmt10.getString(descIdx10);
                        result10.add(new Supplier(id10, supType, phone, addr, first, last, gender, company, national, desc10));
                    }
                    return result10;
                } finally {
                    stmt10.close();
                }
            case 11:
                // Total of incoming bank transactions
                SqlConnection connection11 = (SqlConnection) param;
                // COALESCE turns the NULL that SUM gives over zero matching rows into 0, so when
                // no row matches the result is 0 rather than a null column.
                SqlStatement stmt11 = connection11.prepare("SELECT COALESCE(SUM(amount), 0) FROM transactions WHERE sourceType = ? AND type = 'ورودی'");
                try {
                    // Placeholder 1 takes the source type, while the type filter is fixed in the
                    // SQL text.
                    stmt11.bindString(1, "bank");
                    // An aggregate without GROUP BY yields one row, so step normally succeeds and
                    // getLong(0) reads the sum from the single column.
                    if (stmt11.step()) {
                        // A fixed position 0 is used instead of a looked-up index because the
                        // query selects one unnamed expression.
                        return stmt11.getLong(0);
                    }
                    // This 0L only covers a step that finds no row; either way the caller receives
                    // a boxed Long.
                    return 0L;
                } finally {
                    stmt11.close();
                }
            case 12:
                // Total of outgoing bank transactions
                SqlConnection connection12 = (SqlConnection) param;
                // Same as case 11 except for the type literal in the WHERE clause, so both totals
                // share the bound source type and the 0 default.
                SqlStatement stmt12 = connection12.prepare("SELECT COALESCE(SUM(amount), 0) FROM transactions WHERE sourceType = ? AND type = 'خروجی'");
                try {
                    stmt12.bindString(1, "bank");
                    if (stmt12.step()) {
                        return stmt12.getLong(0);
                    }
                    return 0L;
                } finally {
                    stmt12.close();
                }
            case 13:
                SqlConnection connection13 = (SqlConnection) param;
                // Vahed rows are read like categories in case 0: id, name and a nullable
                // description, sorted by name.
                SqlStatement stmt13 = connection13.prepare("SELECT * FROM vaheds ORDER BY name ASC");
                try {
                    int idIdx11 = CursorUtil.getColumnIndex(stmt13, "id");
                    int nameIdx4 = CursorUtil.getColumnIndex(stmt13, "name");
                    int descIdx11 = CursorUtil.getColumnIndex(stmt13, "description");
                    ArrayList result11 = new ArrayList<>();
                    while (stmt13.step()) {
                        long id11 = stmt13.getLong(idIdx11);
                        String name = stmt13.getString(nameIdx4);
                        String desc11 = stmt13.isNull(descIdx11) ? null : stmt13.getString(descIdx11);
                        result11.add(new Vahed(id11, name, desc11));
                    }
                    return result11;
                } finally {
                    stmt13.close();
                }
            case 14:
                // Unwraps a Holder and returns its value field; a null argument makes the field
                // access throw NullPointerException.
                Holder holder = (Holder) param;
                return holder.value;
            case 15:
                // Returns a Boolean that is true only when the argument is null.
                return param == null;
            case 16:
                // instanceof is false for null, so null and any non-TypedElement argument both
                // return null, and a TypedElement comes back as the same object.
                if (param instanceof TypedElement) {
                    return (TypedElement) param;
                }
                return null;
            // Indexes outside 0 to 16 return Unit.INSTANCE without touching the argument.
            default:
                return Unit.INSTANCE;
        }
    }
}
