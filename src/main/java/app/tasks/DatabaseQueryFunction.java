/*
 * Implements a single-argument function whose behaviour is picked by the integer kind fixed at
 * construction, dispatched through one switch in invoke. Most branches take a connection, prepare
 * a fixed SQL statement on the bank_accounts or cash_funds tables, read its rows into model
 * objects or a number, and close the statement in a finally block. Other branches unwrap an
 * Android Context, step to a View's parent, turn values into strings, or accept an argument and
 * return a fixed object. Every throwable raised inside invoke, checked ones included, reaches the
 * caller unchanged through rethrow.
 */
package app.tasks;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.BankAccount;
import ir.tortaren.savinhesab.model.CashFund;
import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Installment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class DatabaseQueryFunction implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the switch branch in invoke; any value without its own case, such as 3 or 10, runs
     * the default cash fund balance query.
     */
    public final int kind;

    public DatabaseQueryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    kotlin.Unit unit = (kotlin.Unit) obj;
                    ka.h.e("<unused var>", unit);
                    return true;
                case 1:
                    if (obj instanceof Object[]) {
                        // Array input is handed to w9.i.n with a fresh kind-1 instance, so
                        // elements are converted by this same branch and arrays nested inside go
                        // through it again.
                        return w9.i.n((Object[]) obj, new DatabaseQueryFunction(1), 25);
                    }
                    // String.valueOf yields the text "null" for a null argument rather than
                    // throwing.
                    return String.valueOf(obj);
                case 2:
                    List list = (List) obj;
                    ka.h.e("it", list);
                    return v9.m_2.a;
                case 4:
                    Context context = (Context) obj;
                    ka.h.e("it", context);
                    // Unwraps exactly one layer: a ContextWrapper gives its base context, while a
                    // Context that is not a wrapper gives null, which lets a caller repeat this
                    // step until the chain ends.
                    return (context instanceof ContextWrapper ? (ContextWrapper) context : null) != null ? ((ContextWrapper) context).getBaseContext() : null;
                case 5:
                    Context context2 = (Context) obj;
                    ka.h.e("it", context2);
                    return (context2 instanceof ContextWrapper ? (ContextWrapper) context2 : null) != null ? ((ContextWrapper) context2).getBaseContext() : null;
                case 9:
                    View view = (View) obj;
                    ka.h.e("it", view);
                    Object parent = view.getParent();
                    // The parent is returned only when it is itself a View; a parent of any other
                    // ViewParent type, or no parent, gives null.
                    return parent instanceof View ? (View) parent : null;
                case 16:
                    Check check = (Check) obj;
                    ka.h.e("it", check);
                    return v9.m_2.a;
                case 17:
                    Installment installment = (Installment) obj;
                    ka.h.e("installment", installment);
                    return v9.m_2.a;
                case 18:
                    Installment installment2 = (Installment) obj;
                    ka.h.e("installment", installment2);
                    return v9.m_2.a;
                case 19:
                    androidx.room.DatabaseConfiguration config = (androidx.room.DatabaseConfiguration) obj;
                    ka.h.e("config", config);
                    // The config argument is checked and then NotImplementedError is thrown, so
                    // this kind never returns a value.
                    throw new kotlin.NotImplementedError();
                case 20:
                    t3.c_2 sqlStatement = (t3.c_2) obj;
                    ka.h.e("it", sqlStatement);
                    return sqlStatement.p0();
                case 21:
                    t3.c_2 sqlStatement2 = (t3.c_2) obj;
                    ka.h.e("statement", sqlStatement2);
                    // A set is used, so repeated values collapse: first-column values 3, 3, 5 give
                    // {3, 5}.
                    kotlin.collections.builders.SetBuilder intList = new kotlin.collections.builders.SetBuilder();
                    while (sqlStatement2.p0()) {
                        // The long is narrowed to int, so a value outside the int range wraps
                        // around instead of failing.
                        intList.add((int) sqlStatement2.getLong(0));
                    }
                    return w9.z_2.a(intList);
                case 22:
                    t3.a_2 sqlConnection = (t3.a_2) obj;
                    ka.h.e("_connection", sqlConnection);
                    // Accounts with isDefault set come first and ties are ordered by bank name,
                    // for example a default account named Z ahead of a non-default one named A.
                    t3.c_2 sortedAccountsQuery = sqlConnection.z0("SELECT * FROM bank_accounts ORDER BY isDefault DESC, bankName ASC");
                    try {
                        // Column positions are looked up by name once, before the row loop, and
                        // the stored indexes are reused for every row.
                        int idIndex = y5.gd.c(sortedAccountsQuery, "id");
                        int bankNameIndex = y5.gd.c(sortedAccountsQuery, "bankName");
                        int accountNumberIndex = y5.gd.c(sortedAccountsQuery, "accountNumber");
                        int initialBalanceIndex = y5.gd.c(sortedAccountsQuery, "initialbalance");
                        int logoIndex = y5.gd.c(sortedAccountsQuery, "logoResId");
                        int isDefaultIndex = y5.gd.c(sortedAccountsQuery, "isDefault");
                        ArrayList accounts = new ArrayList();
                        while (sortedAccountsQuery.p0()) {
                            // logoResId maps to a null Integer when the column is SQL NULL;
                            // isDefault is true for any nonzero stored value, so 1 becomes true
                            // and 0 becomes false.
                            accounts.add(new BankAccount(sortedAccountsQuery.getLong(idIndex), sortedAccountsQuery.t(bankNameIndex), sortedAccountsQuery.t(accountNumberIndex), sortedAccountsQuery.getLong(initialBalanceIndex), sortedAccountsQuery.isNull(logoIndex) ? null : Integer.valueOf((int) sortedAccountsQuery.getLong(logoIndex)), ((int) sortedAccountsQuery.getLong(isDefaultIndex)) != 0));
                        }
                        return accounts;
                    } finally {
                        // Closing in finally releases the statement even when reading a row or
                        // building a BankAccount throws.
                        sortedAccountsQuery.close();
                    }
                case 23:
                    t3.a_2 sqlConnection2 = (t3.a_2) obj;
                    ka.h.e("_connection", sqlConnection2);
                    t3.c_2 sortedAccountsQuery2 = sqlConnection2.z0("SELECT * FROM bank_accounts ORDER BY isDefault DESC, bankName ASC");
                    try {
                        int idIndex = y5.gd.c(sortedAccountsQuery2, "id");
                        int bankNameIndex = y5.gd.c(sortedAccountsQuery2, "bankName");
                        int accountNumberIndex = y5.gd.c(sortedAccountsQuery2, "accountNumber");
                        int initialBalanceIndex = y5.gd.c(sortedAccountsQuery2, "initialbalance");
                        int logoIndex = y5.gd.c(sortedAccountsQuery2, "logoResId");
                        int isDefaultIndex = y5.gd.c(sortedAccountsQuery2, "isDefault");
                        ArrayList accounts = new ArrayList();
                        while (sortedAccountsQuery2.p0()) {
                            accounts.add(new BankAccount(sortedAccountsQuery2.getLong(idIndex), sortedAccountsQuery2.t(bankNameIndex), sortedAccountsQuery2.t(accountNumberIndex), sortedAccountsQuery2.getLong(initialBalanceIndex), sortedAccountsQuery2.isNull(logoIndex) ? null : Integer.valueOf((int) sortedAccountsQuery2.getLong(logoIndex)), ((int) sortedAccountsQuery2.getLong(isDefaultIndex)) != 0));
                        }
                        return accounts;
                    } finally {
                        sortedAccountsQuery2.close();
                    }
                case 24:
                    t3.a_2 sqlConnection3 = (t3.a_2) obj;
                    ka.h.e("_connection", sqlConnection3);
                    // Unlike kinds 22 and 23, no ORDER BY is given, so row order is whatever the
                    // database returns.
                    t3.c_2 allAccountsQuery = sqlConnection3.z0("SELECT * FROM bank_accounts");
                    try {
                        int idIndex = y5.gd.c(allAccountsQuery, "id");
                        int bankNameIndex = y5.gd.c(allAccountsQuery, "bankName");
                        int accountNumberIndex = y5.gd.c(allAccountsQuery, "accountNumber");
                        int initialBalanceIndex = y5.gd.c(allAccountsQuery, "initialbalance");
                        int logoIndex = y5.gd.c(allAccountsQuery, "logoResId");
                        int isDefaultIndex = y5.gd.c(allAccountsQuery, "isDefault");
                        ArrayList accounts = new ArrayList();
                        while (allAccountsQuery.p0()) {
                            accounts.add(new BankAccount(allAccountsQuery.getLong(idIndex), allAccountsQuery.t(bankNameIndex), allAccountsQuery.t(accountNumberIndex), allAccountsQuery.getLong(initialBalanceIndex), allAccountsQuery.isNull(logoIndex) ? null : Integer.valueOf((int) allAccountsQuery.getLong(logoIndex)), ((int) allAccountsQuery.getLong(isDefaultIndex)) != 0));
                        }
                        return accounts;
                    } finally {
                        allAccountsQuery.close();
                    }
                case 25:
                    t3.a_2 sqlConnection4 = (t3.a_2) obj;
                    ka.h.e("_connection", sqlConnection4);
                    // Clears the default flag on every account; the branch returns v9.m_2.a and no
                    // row count.
                    t3.c_2 resetDefaultQuery = sqlConnection4.z0("UPDATE bank_accounts SET isDefault = 0");
                    try {
                        resetDefaultQuery.p0();
                        return v9.m_2.a;
                    } finally {
                        resetDefaultQuery.close();
                    }
                case 26:
                    t3.a_2 sqlConnection5 = (t3.a_2) obj;
                    ka.h.e("_connection", sqlConnection5);
                    // COALESCE turns the NULL sum of an empty table into 0, and the 0L fallback
                    // covers the case where no row comes back at all; balances 100 and 250 give
                    // 350.
                    t3.c_2 balanceSumQuery = sqlConnection5.z0("SELECT COALESCE(SUM(initialbalance), 0) FROM bank_accounts");
                    try {
                        return Long.valueOf(balanceSumQuery.p0() ? balanceSumQuery.getLong(0) : 0L);
                    } finally {
                        balanceSumQuery.close();
                    }
                case 27:
                    t3.a_2 sqlConnection6 = (t3.a_2) obj;
                    ka.h.e("_connection", sqlConnection6);
                    // INSERT OR IGNORE adds the fund with id 1 and balance 0 only when that id is
                    // not already taken, so calling this again leaves an existing row and its
                    // balance untouched.
                    t3.c_2 insertFundQuery = sqlConnection6.z0("INSERT OR IGNORE INTO cash_funds (id, name, initialbalance) VALUES (1, 'صندوق اصلی', 0)");
                    try {
                        insertFundQuery.p0();
                        return v9.m_2.a;
                    } finally {
                        insertFundQuery.close();
                    }
                case 28:
                    t3.a_2 sqlConnection7 = (t3.a_2) obj;
                    ka.h.e("_connection", sqlConnection7);
                    t3.c_2 fundQuery = sqlConnection7.z0("SELECT * FROM cash_funds WHERE id = 1 LIMIT 1");
                    try {
                        int idIndex = y5.gd.c(fundQuery, "id");
                        int nameIndex = y5.gd.c(fundQuery, "name");
                        int initialBalanceIndex = y5.gd.c(fundQuery, "initialbalance");
                        int descriptionIndex = y5.gd.c(fundQuery, "description");
                        // Both stay null when no row matches, so the caller receives null when
                        // fund 1 does not exist.
                        CashFund cashFund = null;
                        String description = null;
                        if (fundQuery.p0()) {
                            long id = fundQuery.getLong(idIndex);
                            String name = fundQuery.t(nameIndex);
                            long initialBalance = fundQuery.getLong(initialBalanceIndex);
                            // The description is read only when the column is not NULL, so a
                            // CashFund may carry a null description.
                            if (!fundQuery.isNull(descriptionIndex)) {
                                description = fundQuery.t(descriptionIndex);
                            }
                            cashFund = new CashFund(id, name, initialBalance, description);
                        }
                        return cashFund;
                    } finally {
                        fundQuery.close();
                    }
                default:
                    t3.a_2 sqlConnection8 = (t3.a_2) obj;
                    ka.h.e("_connection", sqlConnection8);
                    // Without WHERE or ORDER BY only the first returned row's balance is used, and
                    // an empty cash_funds table gives 0.
                    t3.c_2 fundBalanceQuery = sqlConnection8.z0("SELECT initialbalance FROM cash_funds");
                    try {
                        return Long.valueOf(fundBalanceQuery.p0() ? fundBalanceQuery.getLong(0) : 0L);
                    } finally {
                        fundBalanceQuery.close();
                    }
            }
        } catch (Throwable thrown) {
            // Routing through rethrow lets invoke pass on checked exceptions without declaring
            // them and without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * The database argument is not stored; this constructor only fixes kind at 19, the branch that
     * throws NotImplementedError.
     */
    public DatabaseQueryFunction(androidx.room.RoomDatabase database) {
        this.kind = 19;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased at runtime, the cast does not check anything and the original
        // throwable is thrown as is; the declared RuntimeException return type lets callers write
        // throw rethrow(...) so the compiler treats that point as never completing.
        throw (T) thrown;
    }
}
