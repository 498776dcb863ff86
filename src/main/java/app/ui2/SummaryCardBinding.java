/*
 * Holds a card with four generic text views and, for product picker rows, four more views found by
 * id inside the same card.
 */
package app.ui2;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ir.tortaren.savinhesab.R;

public final class SummaryCardBinding {
    public final CardView card;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView footerText;
    // the product picker rows read the card and its views by their ids' names
    public final CardView root;
    public final TextView tvProductName;
    public final TextView tvProductBarcode;
    public final TextView tvProductPrice;
    public final TextView tvStock;

    public SummaryCardBinding(CardView card, TextView titleText, TextView subtitleText, TextView valueText, TextView footerText) {
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
        // Unlike the generic fields, the product views are looked up under card. A null card makes
        // these calls throw NullPointerException, and an id missing from the card's subtree leaves
        // that field null.
        this.root = card;
        this.tvProductName = card.findViewById(R.id.tvProductName);
        this.tvProductBarcode = card.findViewById(R.id.tvProductBarcode);
        this.tvProductPrice = card.findViewById(R.id.tvProductPrice);
        this.tvStock = card.findViewById(R.id.tvStock);
    }
}
