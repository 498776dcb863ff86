/*
 * Shows transactions as cards with an icon, date, amount and description. onCreateViewHolder
 * builds an InventoryPickerBinding from item_transaction, and onBindViewHolder fills it from the
 * Transaction at that position. The caller supplies the diff callback through the constructor. A
 * type equal to "ورودی" is shown in green with a downward arrow; every other type is shown in red
 * with an upward arrow.
 */
package app.adapters;

import app.tasks.InventoryPickerBinding;
import app.tasks.TextFieldUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.Transaction;

import java.text.NumberFormat;
import java.util.Locale;

import androidx.recyclerview.widget.DiffUtil;
import base.ItemAdapter;
import base.ItemHolder;
import i9.PersianDate;
import app.util.CurrencyUtils;
import utils.ViewBindingUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionAdapter extends ItemAdapter {
    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent) {
        View view = TextFieldUtils.inflate(parent, R.layout.item_transaction, parent, false);

        // i holds the id being checked, so that when a lookup returns null the exception reports
        // the first missing child.
        int i = R.id.ivIcon;
        ImageView ivIcon = (ImageView) ViewBindingUtils.findChildView(view, R.id.ivIcon);
        if (ivIcon != null) {
            i = R.id.tvAmount;
            TextView tvAmount = (TextView) ViewBindingUtils.findChildView(view, R.id.tvAmount);
            if (tvAmount != null) {
                i = R.id.tvDate;
                TextView tvDate = (TextView) ViewBindingUtils.findChildView(view, R.id.tvDate);
                if (tvDate != null) {
                    i = R.id.tvDescription;
                    TextView tvDescription = (TextView) ViewBindingUtils.findChildView(view, R.id.tvDescription);
                    if (tvDescription != null) {
                        // The root is cast to CardView, and the four children are passed to
                        // InventoryPickerBinding by position.
                        return new TransactionHolder(new InventoryPickerBinding((CardView) view, ivIcon, tvAmount, tvDate, tvDescription));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(ItemHolder itemHolder, int i) {
        TransactionHolder viewHolder = (TransactionHolder) itemHolder;
        Transaction transaction = (Transaction) getItem(i);
        Context context = viewHolder.itemView.getContext();
        // The currency label is read from the item view's context on each bind and appended to the
        // amount.
        String currency = CurrencyUtils.getCurrency(context);
        InventoryPickerBinding binding = viewHolder.binding;
        TextView description = (TextView) binding.description;
        ImageView icon = (ImageView) binding.icon;
        description.setText(transaction.getDescription());
        long dateTimestamp = transaction.getDateTimestamp();
        // A fresh PersianDate is set from the timestamp. The "/" separator is assigned, but the
        // text below joins year, month name and day with spaces itself.
        PersianDate persianDate = new PersianDate(0);
        persianDate.separator = "/";
        persianDate.setTimeInMillis(dateTimestamp);
        ((TextView) binding.date).setText("تاریخ: " + persianDate.year + " " + persianDate.monthName() + " " + persianDate.day);
        // The amount is grouped with fa-IR digits through NumberFormat, then followed by a space
        // and the currency label.
        String amountText = NumberFormat.getNumberInstance(new Locale("fa", "IR")).format(transaction.getAmount());
        TextView amount = (TextView) binding.amount;
        amount.setText(amountText + " " + currency);
        // Both branches set the text colour, the icon and the tint, so a recycled holder always
        // reflects the current transaction's type.
        if (Intrinsics.areEqual(transaction.getType(), "ورودی")) {
            amount.setTextColor(context.getColor(R.color.green_primary));
            icon.setImageResource(R.drawable.ic_arrow_downward);
            icon.setColorFilter(context.getColor(R.color.green_primary));
        } else {
            amount.setTextColor(context.getColor(R.color.red_error));
            icon.setImageResource(R.drawable.ic_arrow_upward);
            icon.setColorFilter(context.getColor(R.color.red_error));
        }
    }

    /**
     * The caller decides how items are compared by passing in the DiffUtil callback.
     */
    public TransactionAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
