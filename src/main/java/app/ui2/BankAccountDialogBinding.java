/*
 * Binds the views of the bank account dialog form. Inflate builds the layout, and bind checks that
 * each of the five child views exists before the constructor stores them with the LinearLayout
 * root. A missing view stops binding with a NullPointerException naming that view's resource, so a
 * returned instance has every field set.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import ir.tortaren.savinhesab.R;

/**
 * View binding of dialog_bank_account (BankAccountsActivity add/edit dialog).
 */
public final class BankAccountDialogBinding {
    public final LinearLayout root;
    public final ImageView logoImage;
    public final TextInputEditText bankNameInput;
    public final TextInputEditText accountNumberInput;
    public final TextInputEditText openingBalanceInput;
    public final MaterialCheckBox defaultCheckBox;

    public BankAccountDialogBinding(LinearLayout root, ImageView logoImage, TextInputEditText bankNameInput, TextInputEditText accountNumberInput, TextInputEditText openingBalanceInput, MaterialCheckBox defaultCheckBox) {
        this.root = root;
        this.logoImage = logoImage;
        this.bankNameInput = bankNameInput;
        this.accountNumberInput = accountNumberInput;
        this.openingBalanceInput = openingBalanceInput;
        this.defaultCheckBox = defaultCheckBox;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BankAccountDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the dialog's own root; when
     * attachToParent is true it is added to parent afterwards, which then must not be null.
     */
    public static BankAccountDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bank_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BankAccountDialogBinding bind(View rootView) {
        // Holds the id of the current lookup; after a break it names the first missing view, for
        // example R.id.bankNameInput when the logo was found but the bank name field was not.
        int id;
        missingId: {
            id = R.id.logoImage;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.bankNameInput;
            TextInputEditText bankNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (bankNameInput == null) {
                break missingId;
            }
            id = R.id.accountNumberInput;
            TextInputEditText accountNumberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (accountNumberInput == null) {
                break missingId;
            }
            id = R.id.openingBalanceInput;
            TextInputEditText openingBalanceInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (openingBalanceInput == null) {
                break missingId;
            }
            id = R.id.defaultCheckBox;
            MaterialCheckBox defaultCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (defaultCheckBox == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root of the given view tree is not a
            // LinearLayout.
            return new BankAccountDialogBinding((LinearLayout) rootView, logoImage, bankNameInput, accountNumberInput, openingBalanceInput, defaultCheckBox);
        }
        // Resolving through the root's resources turns the numeric id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
