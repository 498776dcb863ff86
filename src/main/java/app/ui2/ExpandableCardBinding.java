/*
 * Holds the views of a card with two image buttons and five text lines, and gives each view a
 * second, row-specific name that refers to the same object. No view is looked up here.
 */
package app.ui2;

import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class ExpandableCardBinding {
    public final MaterialCardView card;
    public final ImageButton editButton;
    public final ImageButton deleteButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView detailText;
    // The expense and income rows pass their views as delete, edit, account, amount, date,
    // description, title and read them under these names.
    public final MaterialCardView root;
    public final ImageButton btnDelete;
    public final ImageButton btnEdit;
    public final TextView tvAccount;
    public final TextView tvAmount;
    public final TextView tvDate;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public ExpandableCardBinding(MaterialCardView card, ImageButton editButton, ImageButton deleteButton, TextView titleText, TextView subtitleText, TextView dateText, TextView statusText, TextView detailText) {
        this.card = card;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.detailText = detailText;
        // Aliases follow argument position, not parameter names. The second argument becomes
        // btnDelete and the third becomes btnEdit, matching the delete-then-edit order the rows
        // pass. The five texts then map in order to tvAccount, tvAmount, tvDate, tvDescription and
        // tvTitle.
        this.root = card;
        this.btnDelete = editButton;
        this.btnEdit = deleteButton;
        this.tvAccount = titleText;
        this.tvAmount = subtitleText;
        this.tvDate = dateText;
        this.tvDescription = statusText;
        this.tvTitle = detailText;
    }
}
