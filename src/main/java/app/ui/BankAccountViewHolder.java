package app.ui;

import com.google.android.material.card.MaterialCardView;

import app.bindings.CardItemBinding;

/**
 * Holds a card row. The binding's root must be a MaterialCardView or the constructor's cast
 * throws.
 */
public final class BankAccountViewHolder extends k3.s1_2 {
    public final CardItemBinding binding;

    public BankAccountViewHolder(CardItemBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
