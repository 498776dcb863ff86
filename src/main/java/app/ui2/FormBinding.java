/*
 * Bundles the views of a form screen: a coordinator root, a toolbar, an avatar image, four action
 * buttons, four checkboxes, three text inputs and the layouts wrapping two of them. Every
 * reference is final and comes straight from the caller, so nothing is looked up, defaulted or
 * checked; a null argument stays null in its field. There are no aliases, so each view has exactly
 * one name here.
 */
package app.ui2;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
    public final CoordinatorLayout root;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final MaterialButton resetButton;
    public final MaterialButton deleteButton;
    public final MaterialCheckBox checkOne;
    public final MaterialCheckBox checkTwo;
    public final MaterialCheckBox checkThree;
    public final MaterialCheckBox checkFour;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    /**
     * Layouts are held for the name and email inputs only, so hint or error text set through a
     * layout on this binding can reach those two fields but not phoneInput.
     */
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final ImageView avatar;
    public final MaterialToolbar toolbar;

    /**
     * Parameters follow the field order, and several share a type (four buttons, four checkboxes,
     * three inputs). A swapped argument therefore compiles and binds the wrong view to a field.
     */
    public FormBinding(
            CoordinatorLayout root,
            MaterialButton cancelButton,
            MaterialButton confirmButton,
            MaterialButton resetButton,
            MaterialButton deleteButton,
            MaterialCheckBox checkOne,
            MaterialCheckBox checkTwo,
            MaterialCheckBox checkThree,
            MaterialCheckBox checkFour,
            TextInputEditText nameInput,
            TextInputEditText emailInput,
            TextInputEditText phoneInput,
            TextInputLayout nameLayout,
            TextInputLayout emailLayout,
            ImageView avatar,
            MaterialToolbar toolbar
    ) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.resetButton = resetButton;
        this.deleteButton = deleteButton;
        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.checkThree = checkThree;
        this.checkFour = checkFour;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.avatar = avatar;
        this.toolbar = toolbar;
    }
}
