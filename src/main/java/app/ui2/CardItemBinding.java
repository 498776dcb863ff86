/*
 * Bundles a card and its three text views as final references passed in by the caller, with no
 * lookups or aliases.
 */
package app.ui2;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardItemBinding {
    public final CardView card;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    public CardItemBinding(CardView card, TextView titleText, TextView subtitleText, TextView valueText) {
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
