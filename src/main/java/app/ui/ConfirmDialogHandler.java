/*
 * Confirm-button callback for the categories and units screen: b() launches a CategoryConfirmTask
 * built from the replace flag, saved state and title fixed at construction, through va.y_2.s with
 * androidx.lifecycle.q0_2.e(activity) as its first argument.
 */
package app.ui;

import android.os.Parcelable;

import ir.tortaren.savinhesab.CategoriesAndVahedsActivity;

public final class ConfirmDialogHandler implements ja.p_2 {
    public final CategoriesAndVahedsActivity activity;
    public final boolean replace;
    public final Parcelable state;
    public final String title;

    public ConfirmDialogHandler(CategoriesAndVahedsActivity activity, boolean replace, Parcelable state, String title) {
        this.activity = activity;
        this.replace = replace;
        this.state = state;
        this.title = title;
    }

    @Override
    public final Object b(Object dialog, Object which) {
        // The dialog and which arguments are unused, so every press starts an identical task.
        va.y_2.s(androidx.lifecycle.q0_2.e(this.activity), null, null, new CategoryConfirmTask(this.replace, this.activity, this.state, this.title, null), 3);
        return v9.m_2.a;
    }
}
