package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.R;

/**
 * View binding shared by activity_define_service (DefineServiceActivity) and activity_add_edit_check (AddEditCheckActivity).
 */
public final class DefineServiceBinding {
    public final View root;
    public final View nameLayout;
    public final View nameView;
    public final TextInputEditText nameInput;
    public final TextInputLayout descriptionLayout;
    public final TextInputEditText descriptionInput;
    public final TextInputLayout categoryLayout;
    public final MaterialAutoCompleteTextView categoryInput;
    public final View unitView;
    public final View unitInput;
    public final TextInputLayout costLayout;
    public final TextInputEditText costInput;
    public final TextInputEditText salePriceInput;
    public final TextInputLayout barcodeLayout;
    public final TextInputEditText barcodeInput;
    public final TextInputEditText amountInput;
    public final View checkIdInput;
    // other names the callers use for the same views
    public final View coordinator;
    public final View rootLayout;
    public final MaterialAutoCompleteTextView categoryDropdown;
    public final MaterialAutoCompleteTextView categoryField;
    public final View unitDropdown;
    public final View unitField;
    public final TextInputEditText barcodeText;
    // the service save reads the barcode field under this name
    public final TextInputEditText phone;
    // the check form's type dropdown and amount, locked for a check that belongs to an invoice
    public final MaterialAutoCompleteTextView dropdown;
    public final TextInputLayout layout;
    public final TextInputEditText input;
    public final TextInputEditText secondaryInput;

    /** Finds each named view by id under root; a view that this layout lacks stays null. */
    public DefineServiceBinding(View root) {
        this.root = root;
        nameLayout = root.findViewById(R.id.nameLayout);
        // nameView is the view with the nameView id, or the nameLayout view where that id is
        // absent, so it can be the same object as nameLayout.
        nameView = DefineProductBinding.first(root, R.id.nameView, R.id.nameLayout);
        // Typed fields are cast, so a view of another type under one of these ids throws
        // ClassCastException, and an absent id gives null.
        nameInput = (TextInputEditText) root.findViewById(R.id.nameInput);
        descriptionLayout = (TextInputLayout) root.findViewById(R.id.descriptionLayout);
        descriptionInput = (TextInputEditText) root.findViewById(R.id.descriptionInput);
        categoryLayout = (TextInputLayout) root.findViewById(R.id.categoryLayout);
        categoryInput = (MaterialAutoCompleteTextView) root.findViewById(R.id.categoryInput);
        // unitView falls back to unitLayout in the same way. Where a layout lacks checkIdInput but
        // has unitView, unitView and checkIdInput below are one view.
        unitView = DefineProductBinding.first(root, R.id.unitView, R.id.unitLayout);
        unitInput = root.findViewById(R.id.unitInput);
        costLayout = (TextInputLayout) root.findViewById(R.id.costLayout);
        costInput = (TextInputEditText) root.findViewById(R.id.costInput);
        // a service has one price field: without salePriceInput the cost field serves as both
        TextInputEditText salePrice = (TextInputEditText) root.findViewById(R.id.salePriceInput);
        // For example, with no salePriceInput id, text set on salePriceInput appears in costInput,
        // since they are one view.
        salePriceInput = salePrice != null ? salePrice : costInput;
        barcodeLayout = (TextInputLayout) root.findViewById(R.id.barcodeLayout);
        barcodeInput = (TextInputEditText) root.findViewById(R.id.barcodeInput);
        amountInput = (TextInputEditText) root.findViewById(R.id.amountInput);
        // The check form scans the Sayad ID into its check-number field.
        checkIdInput = DefineProductBinding.first(root, R.id.checkIdInput, R.id.unitView);
        coordinator = root;
        rootLayout = root;
        categoryDropdown = categoryInput;
        categoryField = categoryInput;
        unitDropdown = unitInput;
        unitField = unitInput;
        barcodeText = barcodeInput;
        phone = barcodeInput;
        // dropdown and layout are the category views. input and secondaryInput are both
        // amountInput, so text set through one reads back through the other.
        dropdown = categoryInput;
        layout = categoryLayout;
        input = amountInput;
        secondaryInput = amountInput;
    }

    public View getRoot() {
        return root;
    }

    public static DefineServiceBinding inflate(LayoutInflater inflater) {
        return new DefineServiceBinding(inflater.inflate(R.layout.activity_define_service, null, false));
    }

    public static DefineServiceBinding inflateAddEditCheck(LayoutInflater inflater) {
        // The check layout fills only the ids it has, and fields for ids it lacks stay null.
        return new DefineServiceBinding(inflater.inflate(R.layout.activity_add_edit_check, null, false));
    }
}
