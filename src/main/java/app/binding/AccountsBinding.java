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

    public AccountsBinding(LinearLayout root, TextView tvFundName, TextView tvFundBalanceLabel, TextView tvFundBalance, TextView tvBalanceTitle, TextView tvTotalBalance) {
        this.root = root;
        this.tvFundName = tvFundName;
        this.tvFundBalanceLabel = tvFundBalanceLabel;
        this.tvFundBalance = tvFundBalance;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvTotalBalance = tvTotalBalance;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AccountsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountsBinding bind(View rootView) {
        int id;
        missingId: {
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
            return new AccountsBinding((LinearLayout) rootView, tvFundName, tvFundBalanceLabel, tvFundBalance, tvBalanceTitle, tvTotalBalance);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
