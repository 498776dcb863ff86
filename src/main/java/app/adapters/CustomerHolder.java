package app.adapters;

import app.forms.FormBinding;

import com.google.android.material.card.MaterialCardView;

import k3.s1_2;

/**
 * Row holder over a FormBinding whose root must be a MaterialCardView.
 */
public final class CustomerHolder extends s1_2 {
    public final FormBinding binding;

    public CustomerHolder(FormBinding formBinding) {
        super((MaterialCardView) formBinding.root);
        this.binding = formBinding;
    }
}
