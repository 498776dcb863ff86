/*
 * Adapter that renders ReminderItem entries into ReminderViewHolder rows. Days left become a
 * Persian countdown phrase and an urgency colour, and the row also shows amount, due date,
 * description, and type with person. Check reminders get a blue content area with a green stroke;
 * all others get purple.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.ReminderItem;

import app.tasks.TextFieldUtils;
import app.util.CurrencyUtils;
import k3.s1_2;

import java.util.List;

public final class UpcomingReminderAdapter extends k3.r0_2 {
    public final List reminders;

    public UpcomingReminderAdapter(List list) {
        this.reminders = list;
    }

    @Override // k3.r0_2
    public final int a() {
        return this.reminders.size();
    }

    @Override // k3.r0_2
    public final void f(s1_2 holder, int i) {
        ReminderViewHolder componentsAdapterState = (ReminderViewHolder) holder;
        ReminderItem reminderItem = (ReminderItem) this.reminders.get(i);
        Context context = componentsAdapterState.a.getContext();
        // Negative days mean overdue. -1 reads as yesterday's deadline, and -3, for example, shows
        // 3 with the days-past phrase via Math.abs.
        if (reminderItem.getDaysLeft() < 0) {
            int iAbs = Math.abs(reminderItem.getDaysLeft());
            if (iAbs == 1) {
                componentsAdapterState.tvDaysLeft.setText("دیروز مهلت");
            } else {
                componentsAdapterState.tvDaysLeft.setText(iAbs + " روز گذشته از");
            }
        } else if (reminderItem.getDaysLeft() == 0) {
            componentsAdapterState.tvDaysLeft.setText("امروز مهلت");
        } else if (reminderItem.getDaysLeft() == 1) {
            componentsAdapterState.tvDaysLeft.setText("فردا موعد");
        } else {
            componentsAdapterState.tvDaysLeft.setText(reminderItem.getDaysLeft() + " روز تا موعد");
        }
        ka.h.b(context);
        String currencyLabel = CurrencyUtils.getCurrencyLabel(context);
        componentsAdapterState.tvTypeAndPerson.setText(reminderItem.getTypeText() + " " + reminderItem.getPersonName());
        componentsAdapterState.tvDescription.setText(reminderItem.getDescription());
        TextView textView = componentsAdapterState.tvDescription;
        String description = reminderItem.getDescription();
        // A null or empty description hides the view with GONE so no blank line is left; the text
        // itself is set beforehand regardless.
        textView.setVisibility((description == null || description.length() == 0) ? View.GONE : View.VISIBLE);
        componentsAdapterState.tvDueDate.setText("سررسید: " + reminderItem.getDueDateText());
        // The amount is formatted with fa-IR settings and followed by the currency label taken
        // from the same context.
        componentsAdapterState.tvAmount.setText("مبلغ: " + TextFieldUtils.formatAmount(reminderItem.getAmount(), "fa", "IR", "format(...)") + ' ' + currencyLabel);
        // Colour bands: below 0 is red_700, exactly 0 is red_error, 1 to 3 is orange_800, 4 to 7
        // is orange_700, and 8 or more is green_700. For example, 5 days gives orange_700.
        if (reminderItem.getDaysLeft() < 0) {
            componentsAdapterState.tvDaysLeft.setTextColor(context.getColor(R.color.red_700));
        } else if (reminderItem.getDaysLeft() == 0) {
            componentsAdapterState.tvDaysLeft.setTextColor(context.getColor(R.color.red_error));
        } else if (reminderItem.getDaysLeft() >= 1 && reminderItem.getDaysLeft() < 4) {
            componentsAdapterState.tvDaysLeft.setTextColor(context.getColor(R.color.orange_800));
        } else if (reminderItem.getDaysLeft() >= 4 && reminderItem.getDaysLeft() < 8) {
            componentsAdapterState.tvDaysLeft.setTextColor(context.getColor(R.color.orange_700));
        } else {
            componentsAdapterState.tvDaysLeft.setTextColor(context.getColor(R.color.green_700));
        }
        // Background, stroke and card colour are set on every bind, so no part of a row keeps a
        // colour from an earlier bind of the same holder.
        componentsAdapterState.linearContent.setBackgroundColor(context.getColor(reminderItem.isCheck() ? R.color.blue_50 : R.color.purple_50));
        componentsAdapterState.cardReminder.setStrokeColor(context.getColor(reminderItem.isCheck() ? R.color.green_primary : R.color.purple_500));
        componentsAdapterState.cardReminder.setStrokeWidth(1);
        componentsAdapterState.cardReminder.setCardBackgroundColor(context.getColor(android.R.color.white));
    }

    @Override // k3.r0_2
    public final s1_2 g(ViewGroup viewGroup) {
        View viewInflate = TextFieldUtils.inflate(viewGroup, R.layout.item_upcoming_reminder, viewGroup, false);
        ka.h.b(viewInflate);
        return new ReminderViewHolder(viewInflate);
    }
}
