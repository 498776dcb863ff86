/*
 * Immutable value that holds an account's balance together with its total deposits and total
 * withdrawals; equals compares all three fields one by one, and hashCode is built from those same
 * three fields.
 */
package app.ui;

import app.tasks.TextFieldUtils;

public final class AccountStats {
    public final long balance;
    public final long totalDeposit;
    public final long totalWithdrawal;

    public AccountStats(long balance, long totalDeposit, long totalWithdrawal) {
        this.balance = balance;
        this.totalDeposit = totalDeposit;
        this.totalWithdrawal = totalWithdrawal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also handles null, so equals returns false for null and for any
        // other type.
        if (!(obj instanceof AccountStats)) {
            return false;
        }
        AccountStats accountStats = (AccountStats) obj;
        if (this.balance != accountStats.balance) {
            return false;
        }
        if (this.totalDeposit != accountStats.totalDeposit) {
            return false;
        }
        return this.totalWithdrawal == accountStats.totalWithdrawal;
    }

    @Override
    public final int hashCode() {
        // Only the three fields that equals compares go into the hash: the balance hash times 31
        // is folded with totalDeposit through TextFieldUtils.combineHash, and then the withdrawal
        // hash is added.
        int combineHash = TextFieldUtils.combineHash(this.totalDeposit, Long.hashCode(this.balance) * 31, 31);
        long withdrawal = this.totalWithdrawal;
        return Long.hashCode(withdrawal) + combineHash;
    }

    @Override
    public final String toString() {
        return "AccountStats(balance=" + this.balance + ", totalDeposit=" + this.totalDeposit + ", totalWithdrawal=" + this.totalWithdrawal + ")";
    }
}
