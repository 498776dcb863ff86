/*
 * Turns the person form layout into one object of typed view fields, so the screens that show the
 * form do not look each view up by id. inflate builds the layout and hands its root to bind, which
 * looks up every required child in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The constructor keeps each found
 * view, stores the phone layout a second time under another name, and finds the national code
 * layout from the root by itself. getRoot gives back the root view the form was bound from.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.R;

/**
 * View binding of activity_add_person (AddCustomerActivity, AddSupplierActivity).
 */
public final class ActivityAddBinding {
    /**
     * The layout's root view; bind casts the view it is given to CoordinatorLayout, so binding a
     * view of any other type fails with ClassCastException instead of the missing-view error.
     */
    public final CoordinatorLayout root;
    public final RadioGroup typeGroup;
    public final RadioButton realPersonRadio;
    public final RadioButton legalPersonRadio;
    public final RadioGroup genderGroup;
    public final RadioButton maleRadio;
    public final RadioButton femaleRadio;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText firstNameInput;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText lastNameInput;
    public final LinearLayout extraFieldsLayout;
    public final TextInputLayout companyNameLayout;
    public final TextInputEditText companyNameInput;
    public final TextInputLayout phoneLayout;
    public final TextInputEditText phoneInput;
    public final TextInputEditText secondPhoneInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText notesInput;
    /** The phone layout again, under the name the save coroutine uses for the duplicate error. */
    public final TextInputLayout phoneInputLayout;
    /** The layout of secondPhoneInput, which the add screens use for the national code. */
    public final TextInputLayout nationalCodeInputLayout;

    /**
     * Does no null checks of its own; bind has already checked every view passed in, so build the
     * binding through bind or inflate unless each argument is known to be non-null.
     */
    public ActivityAddBinding(CoordinatorLayout root, RadioGroup typeGroup, RadioButton realPersonRadio, RadioButton legalPersonRadio, RadioGroup genderGroup, RadioButton maleRadio, RadioButton femaleRadio, TextInputLayout firstNameLayout, TextInputEditText firstNameInput, TextInputLayout lastNameLayout, TextInputEditText lastNameInput, LinearLayout extraFieldsLayout, TextInputLayout companyNameLayout, TextInputEditText companyNameInput, TextInputLayout phoneLayout, TextInputEditText phoneInput, TextInputEditText secondPhoneInput, TextInputEditText addressInput, TextInputEditText notesInput) {
        this.root = root;
        this.typeGroup = typeGroup;
        this.realPersonRadio = realPersonRadio;
        this.legalPersonRadio = legalPersonRadio;
        this.genderGroup = genderGroup;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.firstNameLayout = firstNameLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameLayout = lastNameLayout;
        this.lastNameInput = lastNameInput;
        this.extraFieldsLayout = extraFieldsLayout;
        this.companyNameLayout = companyNameLayout;
        this.companyNameInput = companyNameInput;
        this.phoneLayout = phoneLayout;
        this.phoneInput = phoneInput;
        this.secondPhoneInput = secondPhoneInput;
        this.addressInput = addressInput;
        this.notesInput = notesInput;
        // Holds the same object as phoneLayout, so an error or hint set through either field shows
        // on the one view.
        this.phoneInputLayout = phoneLayout;
        // Unlike the other fields, this view is neither passed in nor checked by bind:
        // findViewById searches the whole tree from root and gives null when no view has that id,
        // so code using this field must allow for null.
        this.nationalCodeInputLayout = root.findViewById(R.id.nationalCodeInputLayout);
    }

    /**
     * Gives the same view as the root field, typed as the layout's CoordinatorLayout.
     */
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so no layout params come from a parent and the returned root is not
     * attached anywhere.
     */
    public static ActivityAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the view itself afterwards;
        // LayoutInflater.inflate with attach set would return the parent, not the layout root that
        // bind needs.
        View root = inflater.inflate(R.layout.activity_add_person, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException; when it is false, parent only supplies layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the required views one by one in a fixed order; id always holds the last id tried, so
     * the error names the first view that is missing. For example, if rgType and rbReal are found
     * but rbLegal is not, the block is left with id set to R.id.rbLegal and the message names that
     * resource.
     */
    public static ActivityAddBinding bind(View rootView) {
        int id;
        // Labelled block: each break skips the return and falls through to the throw below, so
        // success has exactly one exit, with all views found.
        missingId: {
            id = R.id.rgType;
            // findChildViewById searches the views below rootView, so the lookup needs a rootView
            // that contains the whole layout.
            RadioGroup typeGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (typeGroup == null) {
                break missingId;
            }
            id = R.id.rbReal;
            RadioButton realPersonRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (realPersonRadio == null) {
                break missingId;
            }
            id = R.id.rbLegal;
            RadioButton legalPersonRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (legalPersonRadio == null) {
                break missingId;
            }
            id = R.id.rgGender;
            RadioGroup genderGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (genderGroup == null) {
                break missingId;
            }
            id = R.id.rbMale;
            RadioButton maleRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (maleRadio == null) {
                break missingId;
            }
            id = R.id.rbFemale;
            RadioButton femaleRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (femaleRadio == null) {
                break missingId;
            }
            id = R.id.firstNameLayout;
            TextInputLayout firstNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }
            id = R.id.firstNameInput;
            TextInputEditText firstNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstNameInput == null) {
                break missingId;
            }
            id = R.id.lastNameLayout;
            TextInputLayout lastNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }
            id = R.id.lastNameInput;
            TextInputEditText lastNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }
            id = R.id.extraFieldsLayout;
            LinearLayout extraFieldsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (extraFieldsLayout == null) {
                break missingId;
            }
            id = R.id.companyNameLayout;
            TextInputLayout companyNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (companyNameLayout == null) {
                break missingId;
            }
            id = R.id.companyNameInput;
            TextInputEditText companyNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (companyNameInput == null) {
                break missingId;
            }
            id = R.id.phoneLayout;
            TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }
            id = R.id.phoneInput;
            TextInputEditText phoneInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.secondPhoneInput;
            TextInputEditText secondPhoneInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondPhoneInput == null) {
                break missingId;
            }
            id = R.id.addressInput;
            TextInputEditText addressInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }
            id = R.id.notesInput;
            TextInputEditText notesInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (notesInput == null) {
                break missingId;
            }
            // Reached only when all eighteen looked-up views are non-null; the root itself is not
            // checked here, only cast.
            return new ActivityAddBinding((CoordinatorLayout) rootView, typeGroup, realPersonRadio, legalPersonRadio, genderGroup, maleRadio, femaleRadio, firstNameLayout, firstNameInput, lastNameLayout, lastNameInput, extraFieldsLayout, companyNameLayout, companyNameInput, phoneLayout, phoneInput, secondPhoneInput, addressInput, notesInput);
        }
        // getResourceName turns the numeric id into its full resource name, so the message reads
        // as a layout id rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
