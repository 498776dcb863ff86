/*
 * View binding for the cash fund dialog, which holds the fund's name and opening balance. bind
 * looks up both inputs by id and returns a binding, or throws naming the first id it cannot find.
 * The two inflate methods inflate the layout and then call bind on its root. The constructor also
 * copies both inputs into alias fields, so either name reaches the same view.
 */
package ir.tortaren.savinhesab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ir.tortaren.savinhesab.R;

/**
 * View binding of dialog_edit_cash_fund (the cash fund name and opening balance).
 */
public final class DialogEditCashFundBinding {
    public final LinearLayout root;
    public final TextInputEditText etFundName;
    public final TextInputEditText etFundBalance;
    // other names the callers use for the same views
    public final TextInputEditText nameInput;
    public final TextInputEditText balanceInput;

    /**
     * nameInput and balanceInput are set to the same objects as etFundName and etFundBalance.
     */
    public DialogEditCashFundBinding(LinearLayout root, TextInputEditText etFundName, TextInputEditText etFundBalance) {
        this.root = root;
        this.etFundName = etFundName;
        this.etFundBalance = etFundBalance;
        this.nameInput = etFundName;
        this.balanceInput = etFundBalance;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent the root is not attached and gets no layout params from a parent.
     */
    public static DialogEditCashFundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogEditCashFundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // is what bind expects; attaching is then done by hand.
        View root = inflater.inflate(R.layout.dialog_edit_cash_fund, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEditCashFundBinding bind(View rootView) {
        // id holds the last id looked up, so when a lookup fails the exception names that view.
        int id;
        missingId: {
            id = R.id.etFundName;
            TextInputEditText etFundName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etFundName == null) {
                break missingId;
            }
            id = R.id.etFundBalance;
            TextInputEditText etFundBalance = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etFundBalance == null) {
                break missingId;
            }
            // Assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogEditCashFundBinding((LinearLayout) rootView, etFundName, etFundBalance);
        }
        // Reached only by break, when a required view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
