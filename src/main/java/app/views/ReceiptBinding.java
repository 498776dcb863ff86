/*
 * Holds the receipt form's views and builds itself by inflating activity_add_edit_receipt and
 * finding each input by id under the root. bind checks the eight child views in a fixed order and
 * stops at the first one that is missing. firstNameInput is the same view as nameInput, so callers
 * using either name work on one field.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ir.tortaren.savinhesab.R;

/**
 * View binding of activity_add_edit_receipt (AddEditReceiptActivity).
 */
public final class ReceiptBinding {
    public final CoordinatorLayout root;
    public final TextInputEditText nameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText itemInput;
    public final TextInputEditText detailsInput;
    public final TextInputEditText dateInput;
    public final AutoCompleteTextView statusDropdown;
    public final TextInputEditText notesInput;
    // other names the callers use for the same views
    public final TextInputEditText firstNameInput;

    public ReceiptBinding(CoordinatorLayout root, TextInputEditText nameInput, TextInputEditText lastNameInput, TextInputEditText phoneInput, TextInputEditText itemInput, TextInputEditText detailsInput, TextInputEditText dateInput, AutoCompleteTextView statusDropdown, TextInputEditText notesInput) {
        this.root = root;
        this.nameInput = nameInput;
        this.lastNameInput = lastNameInput;
        this.phoneInput = phoneInput;
        this.itemInput = itemInput;
        this.detailsInput = detailsInput;
        this.dateInput = dateInput;
        this.statusDropdown = statusDropdown;
        this.notesInput = notesInput;
        // An alias: setting text through firstNameInput changes nameInput.
        this.firstNameInput = nameInput;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ReceiptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReceiptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so bind sees the same
        // tree either way. With attachToParent true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.activity_add_edit_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReceiptBinding bind(View rootView) {
        // id always holds the last id looked up, so the exception after the labeled block names
        // exactly the view that was missing.
        int id;
        missingId: {
            id = R.id.nameInput;
            TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                // Any missing view breaks out of the block, skipping the constructor and reaching
                // the throw.
                break missingId;
            }
            id = R.id.lastNameInput;
            TextInputEditText lastNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }
            id = R.id.phoneInput;
            TextInputEditText phoneInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.itemInput;
            TextInputEditText itemInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (itemInput == null) {
                break missingId;
            }
            id = R.id.detailsInput;
            TextInputEditText detailsInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (detailsInput == null) {
                break missingId;
            }
            id = R.id.dateInput;
            TextInputEditText dateInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (dateInput == null) {
                break missingId;
            }
            id = R.id.statusDropdown;
            AutoCompleteTextView statusDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusDropdown == null) {
                break missingId;
            }
            id = R.id.notesInput;
            TextInputEditText notesInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (notesInput == null) {
                break missingId;
            }
            // Reached only when all eight views were found. The cast throws ClassCastException if
            // the layout's root is not a CoordinatorLayout.
            return new ReceiptBinding((CoordinatorLayout) rootView, nameInput, lastNameInput, phoneInput, itemInput, detailsInput, dateInput, statusDropdown, notesInput);
        }
        // getResourceName gives the full "package:id/name" form of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
