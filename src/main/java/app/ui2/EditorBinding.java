/*
 * Builds a holder for the invoice editor screen. inflate creates the view tree from one layout,
 * finds each child by id and passes them to the constructor, then fills a second set of
 * invoice-named fields that point to the same views. The final fields carry generic names, while
 * the mutable invoice fields are aliases that only inflate sets. A binding made with the
 * constructor alone therefore leaves every invoice-named field null.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.R;

public final class EditorBinding {
    public final CoordinatorLayout root;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final MaterialButton actionOne;
    public final MaterialButton actionTwo;
    public final MaterialButton actionThree;
    public final MaterialButton actionFour;
    public final MaterialButton actionFive;
    public final TextInputEditText inputOne;
    public final TextInputEditText inputTwo;
    public final TextInputEditText inputThree;
    public final TextInputEditText inputFour;
    public final TextInputEditText inputFive;
    public final RecyclerView listOne;
    public final RecyclerView listTwo;
    public final AutoCompleteTextView dropdown;
    public final TextInputLayout layoutOne;
    public final TextInputLayout layoutTwo;
    public final TextInputLayout layoutThree;
    public final TextInputLayout layoutFour;
    public final MaterialToolbar toolbar;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextInputEditText inputSix;
    public final TextInputEditText inputSeven;
    public final TextInputEditText inputEight;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;

    // The invoice screens read the same views under these names.
    public View rootView;
    public TextInputEditText etInvoiceNumber;
    public TextInputEditText etDescription;
    public TextInputEditText etDiscount;
    public TextInputEditText etTax;
    public TextInputEditText etShipping;
    public TextInputEditText etCash;
    public TextInputEditText etRemaining;
    public TextInputEditText supplierInput;
    public AutoCompleteTextView actvRemainingType;
    public RecyclerView invoiceItemsList;
    public TextView tvContact;
    public TextView tvInvoiceDate;

    /**
     * Stores each argument unchanged, in parameter order. It does no lookups and leaves the
     * invoice-named alias fields null.
     */
    public EditorBinding(
            CoordinatorLayout root,
            TextInputLayout nameLayout,
            TextInputEditText nameInput,
            MaterialButton actionOne,
            MaterialButton actionTwo,
            MaterialButton actionThree,
            MaterialButton actionFour,
            MaterialButton actionFive,
            TextInputEditText inputOne,
            TextInputEditText inputTwo,
            TextInputEditText inputThree,
            TextInputEditText inputFour,
            TextInputEditText inputFive,
            RecyclerView listOne,
            RecyclerView listTwo,
            AutoCompleteTextView dropdown,
            TextInputLayout layoutOne,
            TextInputLayout layoutTwo,
            TextInputLayout layoutThree,
            TextInputLayout layoutFour,
            MaterialToolbar toolbar,
            TextView labelOne,
            TextView labelTwo,
            TextInputEditText inputSix,
            TextInputEditText inputSeven,
            TextInputEditText inputEight,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour
    ) {
        this.root = root;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.dropdown = dropdown;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.inputSix = inputSix;
        this.inputSeven = inputSeven;
        this.inputEight = inputEight;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * Inflates activity_invoice_editor with no parent and attachToRoot false, so the tree comes
     * back detached and the caller must attach it, for example as an activity's content. The
     * layout's root must be a CoordinatorLayout, or the cast below throws ClassCastException.
     */
    public static EditorBinding inflate(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.activity_invoice_editor, null, false);
        // Each findViewById result takes the type of the constructor parameter it fills, so a view
        // of another class under that id throws ClassCastException, and an id absent from the
        // layout leaves that field null. Argument order must match the parameter order exactly,
        // because many parameters share a type and a swapped pair still compiles.
        EditorBinding b = new EditorBinding((CoordinatorLayout) v,
                v.findViewById(R.id.nameLayout), v.findViewById(R.id.nameInput),
                v.findViewById(R.id.actionOne), v.findViewById(R.id.actionTwo), v.findViewById(R.id.actionThree),
                v.findViewById(R.id.actionFour), v.findViewById(R.id.actionFive),
                v.findViewById(R.id.inputOne), v.findViewById(R.id.inputTwo), v.findViewById(R.id.inputThree),
                v.findViewById(R.id.inputFour), v.findViewById(R.id.inputFive),
                v.findViewById(R.id.listOne), v.findViewById(R.id.listTwo), v.findViewById(R.id.dropdown),
                v.findViewById(R.id.layoutOne), v.findViewById(R.id.layoutTwo), v.findViewById(R.id.layoutThree),
                v.findViewById(R.id.layoutFour), v.findViewById(R.id.toolbar),
                v.findViewById(R.id.labelOne), v.findViewById(R.id.labelTwo),
                v.findViewById(R.id.inputSix), v.findViewById(R.id.inputSeven), v.findViewById(R.id.inputEight),
                v.findViewById(R.id.textOne), v.findViewById(R.id.textTwo), v.findViewById(R.id.textThree),
                v.findViewById(R.id.textFour));
        // The aliases are assigned after construction because they are not final. For example, the
        // invoice number is inputEight, the description is inputSeven, and discount, tax,
        // shipping, cash and remaining are inputOne through inputFive in that order.
        b.rootView = b.root;
        b.etInvoiceNumber = b.inputEight;
        b.etDescription = b.inputSeven;
        b.etDiscount = b.inputOne;
        b.etTax = b.inputTwo;
        b.etShipping = b.inputThree;
        b.etCash = b.inputFour;
        b.etRemaining = b.inputFive;
        b.supplierInput = b.nameInput;
        b.actvRemainingType = b.dropdown;
        // Only listOne gets an invoice alias. Fields with no alias here, such as listTwo,
        // inputSix, the action buttons and the four layouts, are reached only by their generic
        // names.
        b.invoiceItemsList = b.listOne;
        b.tvContact = b.labelOne;
        b.tvInvoiceDate = b.labelTwo;
        return b;
    }
}
