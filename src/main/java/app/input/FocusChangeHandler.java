package app.input;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.AddProductBottomSheet;

/**
 * Selects the whole number when a quantity or price field of the sheet gains focus, so typing
 * replaces it.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final AddProductBottomSheet sheet;
    public final TextInputEditText field;

    public FocusChangeHandler(AddProductBottomSheet sheet, TextInputEditText field) {
        this.sheet = sheet;
        this.field = field;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus leaves the selection as it is.
        if (hasFocus) {
            // Posted so the selection runs after focus handling has finished. Selecting at once
            // can be undone when the tap that gave focus places the cursor.
            field.post(field::selectAll);
        }
    }
}
