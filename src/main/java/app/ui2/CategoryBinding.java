/*
 * Binds the name and description fields of the category form. Inflate builds the layout and can
 * add it to a parent, and bind requires both inputs before it constructs the binding with the
 * CoordinatorLayout root.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ir.tortaren.savinhesab.R;

/**
 * View binding of activity_add_edit_category (AddEditCategoryActivity, AddEditVahedActivity).
 */
public final class CategoryBinding {
    public final CoordinatorLayout root;
    public final TextInputEditText nameInput;
    public final TextInputEditText descriptionInput;

    public CategoryBinding(CoordinatorLayout root, TextInputEditText nameInput, TextInputEditText descriptionInput) {
        this.root = root;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static CategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment happens by addView after inflation, so bind always gets the layout root; parent
     * must be non-null when attachToParent is true.
     */
    public static CategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_edit_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CategoryBinding bind(View rootView) {
        int id;
        // Either failed lookup jumps to the single throw with id still set to the missing view;
        // nameInput is checked first, so if both are missing the message names nameInput.
        missingId: {
            id = R.id.nameInput;
            TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.descriptionInput;
            TextInputEditText descriptionInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }
            return new CategoryBinding((CoordinatorLayout) rootView, nameInput, descriptionInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
