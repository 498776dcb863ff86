/*
 * Holds typed references to the views of the transaction form so callers reach each field without
 * their own id lookups. An inflate call builds the view tree from the layout, optionally attaches
 * it to a parent, and passes it to bind. Bind looks up every required child by id and stops with
 * the missing view's resource name. Only when all eight children exist does bind call the
 * constructor, which stores the views and points two alias fields at the account dropdown.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.R;

/**
 * View binding of activity_add_transaction (AddExpenseActivity, AddIncomeActivity).
 */
public final class AddExpenseBinding {
    public final CoordinatorLayout root;
    public final TextInputLayout titleLayout;
    public final TextInputEditText titleInput;
    public final TextInputLayout amountLayout;
    public final TextInputEditText amountInput;
    public final TextInputLayout accountLayout;
    public final MaterialAutoCompleteTextView accountDropdown;
    public final TextInputEditText dateInput;
    public final TextInputEditText descriptionInput;
    // other names the callers use for the same views
    public final MaterialAutoCompleteTextView autoComplete;
    /**
     * Same object as accountDropdown and autoComplete, so setting an adapter or text through any
     * of the three names acts on one view.
     */
    public final MaterialAutoCompleteTextView dropdown;

    /**
     * Does no lookups or null checks of its own, so bind is the path that guarantees every field
     * is non-null.
     */
    public AddExpenseBinding(CoordinatorLayout root, TextInputLayout titleLayout, TextInputEditText titleInput, TextInputLayout amountLayout, TextInputEditText amountInput, TextInputLayout accountLayout, MaterialAutoCompleteTextView accountDropdown, TextInputEditText dateInput, TextInputEditText descriptionInput) {
        this.root = root;
        this.titleLayout = titleLayout;
        this.titleInput = titleInput;
        this.amountLayout = amountLayout;
        this.amountInput = amountInput;
        this.accountLayout = accountLayout;
        this.accountDropdown = accountDropdown;
        this.dateInput = dateInput;
        this.descriptionInput = descriptionInput;
        this.autoComplete = accountDropdown;
        this.dropdown = accountDropdown;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static AddExpenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddExpenseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and attaches by hand afterwards, so bind receives the
        // layout's own root rather than the parent the inflater returns when attaching; parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddExpenseBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first missing view; for example, if
            // titleInput is missing, id holds R.id.titleInput and the later fields are never
            // searched.
            id = R.id.titleLayout;
            TextInputLayout titleLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.titleInput;
            TextInputEditText titleInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missingId;
            }
            id = R.id.amountLayout;
            TextInputLayout amountLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }
            id = R.id.amountInput;
            TextInputEditText amountInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.accountLayout;
            TextInputLayout accountLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }
            id = R.id.accountDropdown;
            MaterialAutoCompleteTextView accountDropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (accountDropdown == null) {
                break missingId;
            }
            id = R.id.dateInput;
            TextInputEditText dateInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (dateInput == null) {
                break missingId;
            }
            id = R.id.descriptionInput;
            TextInputEditText descriptionInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the root is not a CoordinatorLayout.
            return new AddExpenseBinding((CoordinatorLayout) rootView, titleLayout, titleInput, amountLayout, amountInput, accountLayout, accountDropdown, dateInput, descriptionInput);
        }
        // The root's resources turn the numeric id into its resource name, so the message names
        // the first view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
