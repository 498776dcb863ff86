/*
 * Holds the views of a reminder row: the card, its content layout and five text fields. Each view
 * is looked up by id once in the constructor, so bind code reads the fields instead of searching
 * the tree again.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import ir.tortaren.savinhesab.R;

import base.ItemHolder;

public final class ReminderViewHolder extends ItemHolder {
    public final MaterialCardView cardReminder;
    public final LinearLayout linearContent;
    public final TextView tvAmount;
    public final TextView tvDaysLeft;
    public final TextView tvDescription;
    public final TextView tvDueDate;
    public final TextView tvTypeAndPerson;

    public ReminderViewHolder(View v) {
        super(v);
        // findViewById returns null when the id is absent, so a field can be null if the layout
        // lacks that view. A view of the wrong class throws ClassCastException here instead.
        View cardReminderView = v.findViewById(R.id.cardReminder);
        this.cardReminder = (MaterialCardView) cardReminderView;

        View linearContentView = v.findViewById(R.id.linearContent);
        this.linearContent = (LinearLayout) linearContentView;

        // Every remaining field follows the same pattern: look up by id, then cast to the declared
        // widget type.
        View daysLeftView = v.findViewById(R.id.tvDaysLeft);
        this.tvDaysLeft = (TextView) daysLeftView;

        View typeAndPersonView = v.findViewById(R.id.tvTypeAndPerson);
        this.tvTypeAndPerson = (TextView) typeAndPersonView;

        View descriptionView = v.findViewById(R.id.tvDescription);
        this.tvDescription = (TextView) descriptionView;

        View dueDateView = v.findViewById(R.id.tvDueDate);
        this.tvDueDate = (TextView) dueDateView;

        View amountView = v.findViewById(R.id.tvAmount);
        this.tvAmount = (TextView) amountView;
    }
}
