package app.listeners;

import android.view.View;

import app.ui.ChartBottomSheet;

/**
 * Click listener whose kind says what it does; kind 8 closes the chart sheet.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any other kind does nothing, and target is cast only for kind 8.
        if (kind == 8) {
            ((ChartBottomSheet) target).dismiss();
        }
    }
}
