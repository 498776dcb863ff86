/*
 * Holds the PlanAdapter next to the row binding, so binding code reaches coupon and
 * selectedPosition through the holder; the binding root must be a MaterialCardView.
 */
package app.adapters;

import app.tasks.InstallmentDialogBinding;

import com.google.android.material.card.MaterialCardView;

import k3.s1_2;

public final class PlanHolder extends s1_2 {
    public final PlanAdapter adapter;
    public final InstallmentDialogBinding binding;

    public PlanHolder(PlanAdapter planAdapter, InstallmentDialogBinding installmentDialogBinding) {
        super((MaterialCardView) installmentDialogBinding.root);
        this.adapter = planAdapter;
        this.binding = installmentDialogBinding;
    }
}
