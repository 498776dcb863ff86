/*
 * Holds the views of a registration form: seven text inputs, three radio buttons and five input
 * layouts, each as a final reference supplied by the caller. Nothing is looked up, validated or
 * defaulted here, so a null argument stays null in its field.
 */
package app.ui2;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RegistrationFormBinding {
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText zipInput;
    public final TextInputEditText notesInput;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    /**
     * The layouts are named only by number; which input each one wraps depends on what the caller
     * passes, not on anything in this class.
     */
    public final TextInputLayout inputLayout1;
    public final TextInputLayout inputLayout2;
    public final TextInputLayout inputLayout3;
    public final TextInputLayout inputLayout4;
    public final TextInputLayout inputLayout5;

    /**
     * The seven text inputs share one type and sit next to each other in the parameter list.
     * Swapped arguments among them compile and silently bind the wrong input, for example a city
     * view into zipInput.
     */
    public RegistrationFormBinding(
            LinearLayout root,
            MaterialButton firstButton,
            MaterialButton secondButton,
            TextInputEditText nameInput,
            TextInputEditText emailInput,
            TextInputEditText phoneInput,
            TextInputEditText addressInput,
            TextInputEditText cityInput,
            TextInputEditText zipInput,
            TextInputEditText notesInput,
            RadioButton radioOne,
            RadioButton radioTwo,
            RadioButton thirdRadio,
            RadioButton radioThree,
            RadioGroup radioGroup,
            TextInputLayout inputLayout1,
            TextInputLayout inputLayout2,
            TextInputLayout inputLayout3,
            TextInputLayout inputLayout4,
            TextInputLayout inputLayout5
    ) {
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.notesInput = notesInput;
        this.radioOne = radioOne;
        this.radioTwo = thirdRadio;
        this.radioThree = radioThree;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
    }
}
