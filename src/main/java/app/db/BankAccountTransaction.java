/*
 * Performs a single bank-account write for the connection passed to invoke. Mode 0 sends the
 * account to the DAO's delete adapter, mode 1 to its insert adapter, and every other mode to its
 * update adapter. The DAO, the account and the mode are all fixed at construction.
 */
package app.db;

import ir.tortaren.savinhesab.model.BankAccount;

public final class BankAccountTransaction implements kotlin.jvm.functions.Function1 {
    public final int $mode;
    public final BankAccountDao dao;
    public final BankAccount $account;

    public BankAccountTransaction(BankAccountDao bankAccountDao, BankAccount bankAccount, int mode) {
        this.$mode = mode;
        this.dao = bankAccountDao;
        this.$account = bankAccount;
    }

    @Override
    public final Object invoke(Object o) {
        t3.a_2 _connection = (t3.a_2) o;
        switch (this.$mode) {
            case 0:
                ka.h.e("_connection", _connection);
                this.dao.deleteAdapter.createQuery(_connection, this.$account);
                return v9.m_2.a;
            case 1:
                ka.h.e("_connection", _connection);
                // Only this branch returns the adapter's result; the delete and update branches
                // return v9.m_2.a instead.
                return this.dao.insertAdapter.insertAndGetRowId(_connection, this.$account);
            default:
                ka.h.e("_connection", _connection);
                this.dao.updateAdapter.createQuery(_connection, this.$account);
                return v9.m_2.a;
        }
    }
}
