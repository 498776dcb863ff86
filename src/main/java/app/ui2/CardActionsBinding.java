/*
 * Holds the views of a card with three buttons and five text lines, and gives each view two names:
 * a generic one and a row-specific alias. Both names point to the same object, so a change made
 * through either name is seen through the other. No view is looked up here; the caller supplies
 * every reference.
 */
package app.ui2;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardActionsBinding {
    public final MaterialCardView card;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView captionText;
    public final TextView footerText;
    // The person rows (RecordAdapter) read the same views under their layout ids.
    public final MaterialCardView root;
    public final MaterialButton btnCall;
    public final MaterialButton btnDelete;
    public final MaterialButton btnEdit;
    public final TextView tvAddress;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvType;
    public final TextView viewGenderCircle;

    public CardActionsBinding(MaterialCardView card, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, TextView titleText, TextView subtitleText, TextView bodyText, TextView captionText, TextView footerText) {
        this.card = card;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.footerText = footerText;
        // Each alias is fixed by argument position. The primary button becomes btnCall, the
        // secondary btnDelete and the tertiary btnEdit, and the title, subtitle, body, caption and
        // footer texts become tvAddress, tvName, tvPhone, tvType and viewGenderCircle. Reordering
        // the constructor arguments therefore changes what the rows see.
        this.root = card;
        this.btnCall = primaryButton;
        this.btnDelete = secondaryButton;
        this.btnEdit = tertiaryButton;
        this.tvAddress = titleText;
        this.tvName = subtitleText;
        this.tvPhone = bodyText;
        this.tvType = captionText;
        this.viewGenderCircle = footerText;
    }
}
