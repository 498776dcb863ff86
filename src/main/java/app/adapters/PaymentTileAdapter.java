/*
 * Adapter with two modes, chosen by the constructor used. One mode shows InvoicePayment rows
 * labelled with amount, currency, stage and payment source. The other shows DashboardTile entries
 * with icon, title and a palette colour. The kind field decides which layout g inflates and which
 * holder type f casts to, so every holder passed to f must come from g of the same instance.
 * Clicks in both modes go through RowActionListener: kind 4 for a payment's btnDelete button, and
 * kind 13 for a whole tile.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.BankAccount;
import ir.tortaren.savinhesab.model.InvoicePayment;

import i9.PersianDate;
import app.tasks.ActionHandler;
import app.tasks.EmptyViewBinding;
import app.tasks.TextFieldUtils;
import app.ui.RowActionListener;
import app.util.CurrencyUtils;
import k3.s1_2;
import y5.u1_2;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PaymentTileAdapter extends k3.r0_2 {
    // 0 = invoice payments, 1 = tiles
    public final int kind;
    // tiles: background colour list; payments: click handler
    public final Object colors;
    public final List items;
    // payments: bank accounts by id; tiles: click handler
    public final Object bankMap;


    /**
     * Payment mode: the map is read by the payment's bank account id to name the card's bank, and
     * the handler is stored in colors.
     */
    public PaymentTileAdapter(List list, Map map, ActionHandler listener) {
        ka.h.e("payments", list);
        ka.h.e("bankMap", map);
        this.kind = 0;
        this.items = list;
        this.bankMap = map;
        this.colors = listener;
    }

    /**
     * Tile mode: the handler goes into bankMap, and colors receives fourteen palette colour
     * resource ids.
     */
    public PaymentTileAdapter(List list, ActionHandler listener) {
        this.kind = 1;
        this.items = list;
        this.bankMap = listener;
        this.colors = w9.l_2.e(new Integer[]{R.color.tile1, R.color.tile2, R.color.tile3, R.color.tile4, R.color.tile5,
                R.color.tile6, R.color.tile7, R.color.tile8, R.color.tile9, R.color.tile10, R.color.tile11,
                R.color.tile12, R.color.tile13, R.color.tile14});
    }

    @Override // k3.r0_2
    public final int a() {
        return this.items.size();
    }

    @Override // k3.r0_2
    public final void f(s1_2 holder, int i) {
        switch (this.kind) {
            case 0: {
                LinearLayoutHolder linearLayoutHolder = (LinearLayoutHolder) holder;
                EmptyViewBinding binding = linearLayoutHolder.binding;
                InvoicePayment invoicePayment = (InvoicePayment) this.items.get(i);
                String stage = invoicePayment.getStage();
                // The stage is dispatched on its hash, but each branch still confirms with equals
                // against its literal. So CHECK, INSTALLMENT and REMAINING each get a labelled
                // date suffix, while any other stage, or a hash match on a different string,
                // leaves the suffix empty.
                int hashCode = stage.hashCode();
                String suffix = "";
                if (hashCode != -638534186) {
                    if (hashCode != 2263385) {
                        if (hashCode == 64089320 && stage.equals("CHECK")) {
                            Object[] args = new Object[3];
                            // Example: a CHECK payment whose converted date is year 1402, month
                            // index 6, day 9 passes the check-payment label, 1402/07/09 and a
                            // closing parenthesis to ErrorFormatter.e.
                            PersianDate date = TextFieldUtils.toPersianDate(invoicePayment.getDate());
                            Locale locale = new Locale("fa");
                            args[0] = date.year;
                            // month is zero-based
                            args[1] = date.month + 1;
                            args[2] = date.day;
                            suffix = v2.ErrorFormatter.e(" (پرداخت چک - ",
                                    String.format(locale, "%04d/%02d/%02d", Arrays.copyOf(args, 3)), ")");
                        }
                    } else if (stage.equals("INSTALLMENT")) {
                        Object[] args = new Object[3];
                        PersianDate date = TextFieldUtils.toPersianDate(invoicePayment.getDate());
                        Locale locale = new Locale("fa");
                        args[0] = date.year;
                        args[1] = date.month + 1;
                        args[2] = date.day;
                        suffix = v2.ErrorFormatter.e(" (پرداخت قسط - ",
                                String.format(locale, "%04d/%02d/%02d", Arrays.copyOf(args, 3)), ")");
                    }
                } else if (stage.equals("REMAINING")) {
                    Object[] args = new Object[3];
                    PersianDate date = TextFieldUtils.toPersianDate(invoicePayment.getDate());
                    Locale locale = new Locale("fa");
                    args[0] = date.year;
                    args[1] = date.month + 1;
                    args[2] = date.day;
                    suffix = v2.ErrorFormatter.e(" (پرداخت اعتباری - ",
                            String.format(locale, "%04d/%02d/%02d", Arrays.copyOf(args, 3)), ")");
                }
                Context context = linearLayoutHolder.a.getContext();
                ka.h.b(context);
                String currencyLabel = CurrencyUtils.getCurrencyLabel(context);
                TextView textView = (TextView) binding.second;
                TextView textView2 = (TextView) binding.third;
                View view = (MaterialButton) binding.first;
                // The row text is the fa-IR formatted amount, a space, the currency label, another
                // space, then the suffix. A stage with no label therefore still ends with a
                // trailing space.
                textView.setText(TextFieldUtils.formatAmount(invoicePayment.getAmount(), "fa", "IR", "format(...)") + ' ' + currencyLabel + ' ' + suffix);
                // cardPayment rows show the bank name, looked up by bank account id, followed by a
                // colon. Every other payment type shows the fixed cash label.
                if (ka.h.a(invoicePayment.getPaymentType(), "cardPayment")) {
                    BankAccount account = (BankAccount) ((Map) this.bankMap).get(invoicePayment.getBankAccountId());
                    textView2.setText((account != null ? account.getBankName() : null) + ":");
                } else {
                    textView2.setText("نقدی:");
                }
                // Only REMAINING payments show the btnDelete button. Other stages hide it with
                // GONE so it takes no space, yet the click listener is attached in either case.
                if (ka.h.a(invoicePayment.getStage(), "REMAINING")) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                view.setOnClickListener(new RowActionListener(4, this, invoicePayment));
                return;
            }
            default: {
                CardHolder tileViewHolder = (CardHolder) holder;
                View itemView = tileViewHolder.a;
                // In this mode the list must hold DashboardTile objects; the title, icon, colour
                // and click listener are all reapplied on each bind.
                DashboardTile tileItem = (DashboardTile) this.items.get(i);
                EmptyViewBinding binding = tileViewHolder.binding;
                ((TextView) binding.third).setText(tileItem.title);
                ((ImageView) binding.first).setImageResource(tileItem.iconRes);
                // falls back to a fixed colour once the tile palette runs out
                Integer color = (Integer) w9.k_2.x(i, (List) this.colors);
                // A null lookup result selects button_green; otherwise the Integer is used
                // directly as the colour resource id.
                int colorRes = color != null ? color.intValue() : R.color.button_green;
                ((LinearLayout) binding.second).setBackgroundColor(itemView.getContext().getColor(colorRes));
                // The whole tile view is clickable and carries its tile to RowActionListener kind
                // 13.
                itemView.setOnClickListener(new RowActionListener(13, this, tileItem));
                return;
            }
        }
    }

    @Override // k3.r0_2
    public final s1_2 g(ViewGroup viewGroup) {
        switch (this.kind) {
            case 0: {
                // i always holds the id currently being looked up, so the exception below names
                // the first missing child. For example, a layout lacking tvAmount reports tvAmount
                // even though btnDelete was found.
                int i = R.id.btnDelete;
                View viewInflate = TextFieldUtils.inflate(viewGroup, R.layout.item_invoicepayment, viewGroup, false);
                MaterialButton materialButton = (MaterialButton) u1_2.a(viewInflate, R.id.btnDelete);
                if (materialButton != null) {
                    i = R.id.tvAmount;
                    TextView textView = (TextView) u1_2.a(viewInflate, R.id.tvAmount);
                    if (textView != null) {
                        i = R.id.tvSource;
                        TextView textView2 = (TextView) u1_2.a(viewInflate, R.id.tvSource);
                        if (textView2 != null) {
                            // f casts binding.first to the button, second to the amount text and
                            // third to the source text, so these views must land in those fields.
                            return new LinearLayoutHolder(new EmptyViewBinding((LinearLayout) viewInflate, materialButton, textView, textView2));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
            }
            default: {
                // Tile rows use a CardView root, and the same first, second and third slots hold
                // the icon, container and title that f fills in.
                View viewInflate = TextFieldUtils.inflate(viewGroup, R.layout.item_tile, viewGroup, false);
                int i = R.id.ivIcon;
                ImageView imageView = (ImageView) u1_2.a(viewInflate, R.id.ivIcon);
                if (imageView != null) {
                    i = R.id.tileContainer;
                    LinearLayout linearLayout = (LinearLayout) u1_2.a(viewInflate, R.id.tileContainer);
                    if (linearLayout != null) {
                        i = R.id.tvTitle;
                        TextView textView = (TextView) u1_2.a(viewInflate, R.id.tvTitle);
                        if (textView != null) {
                            return new CardHolder(new EmptyViewBinding((CardView) viewInflate, imageView, linearLayout, textView));
                        }
                    }
                }
                // Reached when ivIcon, tileContainer or tvTitle is missing, naming whichever
                // lookup failed first.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
            }
        }
    }

}
