package app.ui2;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Same fields as CardItemBinding plus a footer line. The card is kept as the root.
 */
public final class SummaryCardBinding {
    public final CardView card;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView footerText;

    public SummaryCardBinding(CardView card, TextView titleText, TextView subtitleText, TextView valueText, TextView footerText) {
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }
}
