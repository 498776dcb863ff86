package app.adapters;

import app.tasks.InstallmentDialogBinding;

import androidx.cardview.widget.CardView;

import k3.s1_2;

/**
 * Row holder over an InstallmentDialogBinding whose root must be a CardView.
 */
public final class CheckHolder extends s1_2 {
    public final InstallmentDialogBinding binding;

    public CheckHolder(InstallmentDialogBinding installmentDialogBinding) {
        super((CardView) installmentDialogBinding.root);
        this.binding = installmentDialogBinding;
    }
}
