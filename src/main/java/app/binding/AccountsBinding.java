/*
 * Binds fragment_accounts. inflate creates the layout, optionally adds it to a parent, and hands
 * it to bind, which finds each of the twelve required child views by id and fails on the first one
 * absent. The resulting object only holds the views found, with the LinearLayout root returned by
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ir.tortaren.savinhesab.R;

/**
 * View binding of fragment_accounts (AccountsFragment).
 */
public final class AccountsBinding {
    public final LinearLayout root;
    public final TextView tvFundName;
    public final TextView tvFundBalanceLabel;
    public final TextView tvFundBalance;
    public final TextView tvBalanceTitle;
    public final TextView tvTotalBalance;
    /**
     * These three are typed as plain View, so callers can use only View methods on them without
     * casting.
     */
    public final View cardCashFund;
    public final View cardBankAccounts;
    public final View btnTransfer;
    public final TextView customerBalanceText;
    public final TextView salesTotalText;
    public final TextView supplierBalanceText;
    public final TextView purchasesTotalText;

    /**
     * Takes views that bind has already found; it looks up nothing itself.
     */
    public AccountsBinding(LinearLayout root, TextView tvFundName, TextView tvFundBalanceLabel, TextView tvFundBalance, TextView tvBalanceTitle, TextView tvTotalBalance, View cardCashFund, View cardBankAccounts, View btnTransfer, TextView customerBalanceText, TextView salesTotalText, TextView supplierBalanceText, TextView purchasesTotalText) {
        this.root = root;
        this.tvFundName = tvFundName;
        this.tvFundBalanceLabel = tvFundBalanceLabel;
        this.tvFundBalance = tvFundBalance;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvTotalBalance = tvTotalBalance;
        this.cardCashFund = cardCashFund;
        this.cardBankAccounts = cardBankAccounts;
        this.btnTransfer = btnTransfer;
        this.customerBalanceText = customerBalanceText;
        this.salesTotalText = salesTotalText;
        this.supplierBalanceText = supplierBalanceText;
        this.purchasesTotalText = purchasesTotalText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the view is not attached to anything.
     */
    public static AccountsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; when attachToParent is true the view is added afterwards, so
     * parent must then be non-null. With a null parent the XML root's layout parameters are not
     * applied.
     */
    public static AccountsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block lets each missing view jump to the single throw below. id always holds the
     * id being looked up, so the exception names exactly the view that was not found.
     */
    public static AccountsBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups go in a fixed order and only the first missing view is reported: with
            // tvFundName and tvFundBalanceLabel present but tvFundBalance absent, the throw names
            // tvFundBalance even if later views are absent too.
            id = R.id.tvFundName;
            TextView tvFundName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFundName == null) {
                break missingId;
            }
            id = R.id.tvFundBalanceLabel;
            TextView tvFundBalanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFundBalanceLabel == null) {
                break missingId;
            }
            id = R.id.tvFundBalance;
            TextView tvFundBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFundBalance == null) {
                break missingId;
            }
            id = R.id.tvBalanceTitle;
            TextView tvBalanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceTitle == null) {
                break missingId;
            }
            id = R.id.tvTotalBalance;
            TextView tvTotalBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalBalance == null) {
                break missingId;
            }
            id = R.id.cardCashFund;
            View cardCashFund = ViewBindings.findChildViewById(rootView, id);
            if (cardCashFund == null) {
                break missingId;
            }
            id = R.id.cardBankAccounts;
            View cardBankAccounts = ViewBindings.findChildViewById(rootView, id);
            if (cardBankAccounts == null) {
                break missingId;
            }
            id = R.id.btnTransfer;
            View btnTransfer = ViewBindings.findChildViewById(rootView, id);
            if (btnTransfer == null) {
                break missingId;
            }
            id = R.id.customerBalanceText;
            TextView customerBalanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (customerBalanceText == null) {
                break missingId;
            }
            id = R.id.salesTotalText;
            TextView salesTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (salesTotalText == null) {
                break missingId;
            }
            id = R.id.supplierBalanceText;
            TextView supplierBalanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (supplierBalanceText == null) {
                break missingId;
            }
            id = R.id.purchasesTotalText;
            TextView purchasesTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (purchasesTotalText == null) {
                break missingId;
            }
            // Reaching here means all twelve views were found; rootView must itself be a
            // LinearLayout, or the cast throws ClassCastException.
            return new AccountsBinding((LinearLayout) rootView, tvFundName, tvFundBalanceLabel, tvFundBalance, tvBalanceTitle, tvTotalBalance, cardCashFund, cardBankAccounts, btnTransfer, customerBalanceText, salesTotalText, supplierBalanceText, purchasesTotalText);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
