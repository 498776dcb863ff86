/*
 * Lists invoice line items as cards showing product title, quantity, unit price and line total,
 * all formatted in the fa-IR locale. onCreateViewHolder builds a SummaryCardBinding from
 * item_invoice_item, and onBindViewHolder fills it. In editable mode a card click goes through
 * ClickDispatcher with the holder, this adapter and the item; in read-only mode the card's
 * listener is cleared.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;

import java.text.NumberFormat;
import java.util.Locale;

import base.ItemAdapter;
import base.ItemHolder;
import app.ui2.SummaryCardBinding;
import defaults.NoOpAction;
import kotlin.jvm.functions.Function2;
import app.tasks.TextFieldUtils;
import app.ui.ClickDispatcher;
import app.ui.ItemDiffCallback;
import utils.ViewBindingUtils;

public final class InvoiceItemAdapter extends ItemAdapter {
    /**
     * Fixed at construction. When true, onBindViewHolder attaches no click listener to the card.
     */
    public final boolean readOnly;
    public final Function2 onEditClick;

    public InvoiceItemAdapter(Function2 onEditClick, int i) {
        // Works as a default-argument bridge: bit 0 of i sets readOnly, and bit 1 swaps
        // onEditClick for NoOpAction(5). For example, i = 3 gives a read-only adapter with a no-op
        // callback, and i = 0 keeps the given callback and allows editing.
        this((i & 1) != 0, (i & 2) != 0 ? new NoOpAction(5) : onEditClick);
    }

    public InvoiceItemAdapter(boolean readOnly, Function2 onEditClick) {
        super(new ItemDiffCallback(9));
        this.readOnly = readOnly;
        this.onEditClick = onEditClick;
    }

    public static String formatMoney(long amount) {
        return TextFieldUtils.formatNumber(amount, "fa", "IR", "format(...)");
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without attaching to parent. Each child is then looked up in a fixed order, and
        // i tracks the id so the exception names the first missing one.
        View view = TextFieldUtils.inflate(parent, R.layout.item_invoice_item, parent, false);

        int i = R.id.tvProductName;
        TextView tvProductName = (TextView) ViewBindingUtils.findChildView(view, R.id.tvProductName);
        if (tvProductName != null) {
            i = R.id.tvQuantity;
            TextView tvQuantity = (TextView) ViewBindingUtils.findChildView(view, R.id.tvQuantity);
            if (tvQuantity != null) {
                i = R.id.tvTotalPrice;
                TextView tvTotalPrice = (TextView) ViewBindingUtils.findChildView(view, R.id.tvTotalPrice);
                if (tvTotalPrice != null) {
                    i = R.id.tvUnitPrice;
                    TextView tvUnitPrice = (TextView) ViewBindingUtils.findChildView(view, R.id.tvUnitPrice);
                    if (tvUnitPrice != null) {
                        // The root is cast to CardView, and the four text views go into
                        // SummaryCardBinding by position.
                        return new InvoiceItemHolder(new SummaryCardBinding((CardView) view, tvProductName, tvQuantity, tvTotalPrice, tvUnitPrice));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(ItemHolder itemHolder, int i) {
        InvoiceItemHolder viewHolder = (InvoiceItemHolder) itemHolder;
        final InvoiceItemWithName invoiceItemWithName = (InvoiceItemWithName) getItem(i);
        SummaryCardBinding binding = viewHolder.binding;
        TextView titleView = binding.titleText;
        final View card = binding.card;
        // The title is the product name and the description joined by a space. A null result is
        // shown as an empty string.
        String title = TextFieldUtils.join(invoiceItemWithName.getProductName(), " ", invoiceItemWithName.getDescription());
        if (title == null) {
            title = "";
        }
        titleView.setText(title);
        TextView quantityView = binding.subtitleText;
        double quantity = invoiceItemWithName.getQuantity();
        // Whole quantities, such as 3.0, go through formatMoney as integers. Fractional ones, such
        // as 2.5, use a fa-IR NumberFormat so the decimals stay.
        String quantityText = quantity % 1.0d == 0.0d ? formatMoney((long) quantity) : NumberFormat.getNumberInstance(new Locale("fa", "IR")).format(quantity);
        quantityView.setText(quantityText);
        binding.footerText.setText(formatMoney(invoiceItemWithName.getUnitPrice()));
        binding.valueText.setText(formatMoney(invoiceItemWithName.getTotalPrice()));
        if (!this.readOnly) {
            card.setOnClickListener(new ClickDispatcher(viewHolder, this, invoiceItemWithName, 5));
        } else {
            // In read-only mode the listener is removed explicitly rather than leaving whatever
            // the recycled view held before.
            card.setOnClickListener(null);
        }
    }
}
