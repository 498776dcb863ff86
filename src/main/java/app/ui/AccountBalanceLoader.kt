/*
 * Reads two report figures for one date range from the fragment's database and shows each in a
 * text view, formatted and followed by a space and the currency unit. The variant picks the
 * customer side (balance and sales) or the supplier side. The supplier side runs a balance
 * recalculation first, then reads balance and purchases.
 */
package app.ui

import android.widget.TextView
import app.db.getCustomerBalance
import app.db.getPurchasesTotal
import app.db.getSalesTotal
import app.db.getSupplierBalance
import app.db.recalculate
import ir.tortaren.savinhesab.AccountsFragment

class AccountBalanceLoader(
    private val fragment: AccountsFragment,
    private val startDate: Long,
    private val endDate: Long,
    private val currencyUnit: String,
    private val variant: Int
) {
    /**
     * The database calls run in order, and each suspends before the text views are written. The
     * fragment's binding must still be set when they finish, since every write goes through
     * binding!! and throws when it is null.
     */
    suspend fun load() {
        // Only 0 selects the customer side; any other value, such as 1 or -1, takes the supplier
        // branch.
        if (variant == 0) {
            val balance = fragment.database.reportDao().getCustomerBalance(
                this.startDate,
                this.endDate
            )
            val totalSales = fragment.database.reportDao().getSalesTotal(
                this.startDate,
                this.endDate
            )
            (fragment.binding!!.customerBalanceText as TextView).text =
                AccountsFragment.formatAmount(
                    this.fragment,
                    balance
                ) + " " + this.currencyUnit
            (fragment.binding!!.salesTotalText as TextView).text =
                AccountsFragment.formatAmount(
                    this.fragment,
                    totalSales
                ) + " " + this.currencyUnit
        } else {
            // Has to finish before the supplier totals are read
            fragment.database.balanceDao().recalculate()
            // Both supplier reads use the same startDate and endDate bounds as the customer reads.
            val balance = fragment.database.reportDao().getSupplierBalance(
                this.startDate,
                this.endDate
            )
            val totalSales = fragment.database.reportDao().getPurchasesTotal(
                this.startDate,
                this.endDate
            )
            (fragment.binding!!.supplierBalanceText as TextView).text =
                AccountsFragment.formatAmount(
                    this.fragment,
                    balance
                ) + " " + this.currencyUnit
            (fragment.binding!!.purchasesTotalText as TextView).text =
                AccountsFragment.formatAmount(
                    this.fragment,
                    totalSales
                ) + " " + this.currencyUnit
        }
    }
}
