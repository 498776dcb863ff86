package listeners;

import android.view.View;

import app.ui.TermsBottomSheet;

/**
 * Click listener whose kind says what it does; kind 28 closes the terms sheet.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any other kind does nothing. For kind 28, target must be a TermsBottomSheet.
        if (kind == 28) {
            ((TermsBottomSheet) target).dismiss();
        }
    }
}
