/*
 * Holds an InstallmentDialogBinding and passes its root, cast to CardView, to the s1_2
 * constructor; a non-CardView root throws ClassCastException.
 */
package app.adapters;

import androidx.cardview.widget.CardView;

import app.tasks.InstallmentDialogBinding;

import k3.s1_2;

public final class CheckDetailHolder extends s1_2 {
    public final InstallmentDialogBinding binding;

    public CheckDetailHolder(InstallmentDialogBinding installmentDialogBinding) {
        super((CardView) installmentDialogBinding.root);
        this.binding = installmentDialogBinding;
    }
}
