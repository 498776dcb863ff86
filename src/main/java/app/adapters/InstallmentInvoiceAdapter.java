/*
 * One adapter class drives two kinds of list: installment cards (viewType 0) and invoice cards
 * (viewType 1). Which constructor runs fixes the mode. onCreateViewHolder inflates the matching
 * layout, looks up each required child view and wraps them in a binding held by a CardViewHolder
 * or CardViewHolder2; if a child is missing, it throws NullPointerException naming that child's
 * resource. onBindViewHolder casts the holder and the item for the current mode. It fills texts
 * with fa-IR numbers and Persian calendar dates and installs click listeners that carry this
 * adapter, the item and an action code.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.InvoiceWithPerson;

import java.util.Arrays;

import base.ItemAdapter;
import base.ItemHolder;
import app.ui2.CashFundBinding;
import i9.PersianDate;
import contexts.ContextFactory;
import coroutines.DispatcherRegistry;
import kotlinx.coroutines.CompletableJob;
import coroutines.ScopeBuilder;
import app.util.CurrencyUtils;
import defaults.MainDispatcherHolder;
import v2.ErrorFormatter;
import app.binding.FormBinding;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import app.tasks.TextFieldUtils;
import app.ui.ItemDiffCallback;
import utils.ViewBindingUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InstallmentInvoiceAdapter extends ItemAdapter {
    /**
     * Set once by each constructor: 0 for installments, 1 for invoices. Both onCreateViewHolder
     * and onBindViewHolder switch on it, and any value other than 0 takes the invoice branch.
     */
    public final int viewType;
    /**
     * The three callback slots are filled differently by each constructor. onBindViewHolder passes
     * this adapter to every click listener it creates.
     */
    public final Function1 onPrimaryAction;
    public final Function1 onSecondaryAction;
    public final Function1 onTertiaryAction;

    // Installment list; the first callback is accepted but not stored.
    public InstallmentInvoiceAdapter(Function1 onEdit, Function1 onFinish, Function1 onPay, Function1 onView) {
        // The installment mode passes 7 to ItemDiffCallback and the invoice mode passes 10, so the
        // two lists are compared with different diff settings.
        super(new ItemDiffCallback(7));
        this.viewType = 0;
        this.onPrimaryAction = onFinish;
        this.onSecondaryAction = onPay;
        this.onTertiaryAction = onView;
    }

    public static String formatMoney(long amount) {
        // Formats in the fa-IR locale. The invoice branch uses it for totals, payments and the
        // remaining balance, while the installment branch calls formatNumber directly with the
        // same arguments.
        return TextFieldUtils.formatNumber(amount, "fa", "IR", "format(...)");
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent) {
        switch (this.viewType) {
            case 0: {
                // The view is inflated without attaching it to parent (false), because
                // RecyclerView adds item views itself.
                View view = TextFieldUtils.inflate(parent, R.layout.item_installment, parent, false);

                // i always holds the id currently being looked up. The lookups run in a fixed
                // order and stop at the first null, so the exception below names the first missing
                // view.
                int i = R.id.btnDelete;
                ImageButton btnDelete = (ImageButton) ViewBindingUtils.findChildView(view, R.id.btnDelete);
                if (btnDelete != null) {
                    i = R.id.btnEdit;
                    ImageButton btnEdit = (ImageButton) ViewBindingUtils.findChildView(view, R.id.btnEdit);
                    if (btnEdit != null) {
                        i = R.id.btnViewDetails;
                        MaterialButton btnViewDetails = (MaterialButton) ViewBindingUtils.findChildView(view, R.id.btnViewDetails);
                        if (btnViewDetails != null) {
                            i = R.id.tvDescription;
                            TextView tvDescription = (TextView) ViewBindingUtils.findChildView(view, R.id.tvDescription);
                            if (tvDescription != null) {
                                i = R.id.tvInstallmentAmount;
                                TextView tvInstallmentAmount = (TextView) ViewBindingUtils.findChildView(view, R.id.tvInstallmentAmount);
                                if (tvInstallmentAmount != null) {
                                    i = R.id.tvPeriod;
                                    TextView tvPeriod = (TextView) ViewBindingUtils.findChildView(view, R.id.tvPeriod);
                                    if (tvPeriod != null) {
                                        i = R.id.tvPersonName;
                                        TextView tvPersonName = (TextView) ViewBindingUtils.findChildView(view, R.id.tvPersonName);
                                        if (tvPersonName != null) {
                                            i = R.id.tvStartDate;
                                            TextView tvStartDate = (TextView) ViewBindingUtils.findChildView(view, R.id.tvStartDate);
                                            if (tvStartDate != null) {
                                                // All eight children were found. The root is cast to
                                                // MaterialCardView, so item_installment's root must
                                                // be one, or a ClassCastException follows.
                                                return new CardViewHolder(new CashFundBinding((MaterialCardView) view, btnDelete, btnEdit, btnViewDetails, tvDescription, tvInstallmentAmount, tvPeriod, tvPersonName, tvStartDate));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed. i still holds that id, so a layout without
                // tvPeriod, for example, reports R.id.tvPeriod's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
            default: {
                // The invoice mode inflates item_invoice. Here btnEdit is looked up as a
                // MaterialButton, unlike the ImageButton in the installment layout.
                View view = TextFieldUtils.inflate(parent, R.layout.item_invoice, parent, false);

                int i = R.id.btnEdit;
                MaterialButton btnEdit = (MaterialButton) ViewBindingUtils.findChildView(view, R.id.btnEdit);
                if (btnEdit != null) {
                    i = R.id.btnPrint;
                    MaterialButton btnPrint = (MaterialButton) ViewBindingUtils.findChildView(view, R.id.btnPrint);
                    if (btnPrint != null) {
                        i = R.id.invoiceItemLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindingUtils.findChildView(view, R.id.invoiceItemLayout);
                        if (linearLayout != null) {
                            i = R.id.tvDate;
                            TextView tvDate = (TextView) ViewBindingUtils.findChildView(view, R.id.tvDate);
                            if (tvDate != null) {
                                i = R.id.tvInvoiceNumber;
                                TextView tvInvoiceNumber = (TextView) ViewBindingUtils.findChildView(view, R.id.tvInvoiceNumber);
                                if (tvInvoiceNumber != null) {
                                    i = R.id.tvIsreturned;
                                    TextView tvIsreturned = (TextView) ViewBindingUtils.findChildView(view, R.id.tvIsreturned);
                                    if (tvIsreturned != null) {
                                        i = R.id.tvPaidAmount;
                                        TextView tvPaidAmount = (TextView) ViewBindingUtils.findChildView(view, R.id.tvPaidAmount);
                                        if (tvPaidAmount != null) {
                                            i = R.id.tvPaymentType;
                                            TextView tvPaymentType = (TextView) ViewBindingUtils.findChildView(view, R.id.tvPaymentType);
                                            if (tvPaymentType != null) {
                                                i = R.id.tvPersonName;
                                                TextView tvPersonName = (TextView) ViewBindingUtils.findChildView(view, R.id.tvPersonName);
                                                if (tvPersonName != null) {
                                                    i = R.id.tvTotalAmount;
                                                    TextView tvTotalAmount = (TextView) ViewBindingUtils.findChildView(view, R.id.tvTotalAmount);
                                                    if (tvTotalAmount != null) {
                                                        // The root is cast to CardView. The ten children are
                                                        // passed to FormBinding by position, so this order
                                                        // has to match its constructor.
                                                        return new CardViewHolder2(new FormBinding((CardView) view, btnEdit, btnPrint, linearLayout, tvDate, tvInvoiceNumber, tvIsreturned, tvPaidAmount, tvPaymentType, tvPersonName, tvTotalAmount));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
        }
    }

    // Invoice list; a coroutine scope is created here but not kept.
    public InstallmentInvoiceAdapter(Function1 editAction, Function1 deleteAction, Function1 viewAction) {
        super(new ItemDiffCallback(10));
        this.viewType = 1;
        this.onPrimaryAction = editAction;
        this.onSecondaryAction = deleteAction;
        this.onTertiaryAction = viewAction;
        CompletableJob job = ScopeBuilder.createJob();
        DefaultScheduler defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        ScopeBuilder.createScope(ContextFactory.combine(job, MainDispatcherHolder.dispatcher));
    }

    @Override
    public final void onBindViewHolder(ItemHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0:
                // The cast holds because onCreateViewHolder switched on the same final viewType
                // when it built this holder.
                CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
                Installment installment = (Installment) getItem(i);
                CashFundBinding binding = cardViewHolder.binding;
                Context context = ((MaterialCardView) binding.card).getContext();
                // The currency label is read from the card's context on each bind and appended
                // after the per-installment amount.
                String currency = CurrencyUtils.getCurrency(context);
                TextView tvPersonName = (TextView) binding.tvPersonName;
                TextView tvDescription = (TextView) binding.tvDescription;
                tvPersonName.setText(installment.getPersonName());
                TextView tvInstallmentAmount = binding.tvInstallmentAmount;
                StringBuilder stringBuilder = new StringBuilder("هر قسط: ");
                stringBuilder.append(TextFieldUtils.formatNumber(installment.getInstallmentAmount(), "fa", "IR", "format(...)"));
                stringBuilder.append(" ");
                stringBuilder.append(currency);
                tvInstallmentAmount.setText(stringBuilder.toString());
                // For example, 12 total installments shows "تعداد اقساط: 12 قسط".
                binding.tvPeriod.setText("تعداد اقساط: " + installment.getTotalInstallments() + " قسط");
                long startDate = installment.getStartDate();
                // The start timestamp becomes a Persian date, and joinDate builds "year monthName
                // day". String.format is given an empty argument array, so the joined text itself
                // acts as the format string.
                PersianDate startPersianDate = TextFieldUtils.parseDate(startDate);
                String str = String.format(TextFieldUtils.joinDate(startPersianDate.year, " ", startPersianDate.monthName(), " ", startPersianDate.day), Arrays.copyOf(new Object[0], 0));
                TextView tvStartDate = (TextView) binding.tvStartDate;

                tvStartDate.setText("شروع: ".concat(str));
                String description = installment.getDescription();
                // A null or whitespace-only description hides the field. The else
                // branch sets it back to VISIBLE, so a recycled holder that was once hidden shows
                // the text again.
                if (description == null || StringsKt.isBlank(description)) {
                    tvDescription.setVisibility(View.GONE);
                } else {
                    tvDescription.setVisibility(View.VISIBLE);
                    tvDescription.setText(installment.getDescription());
                }
                ((MaterialCardView) binding.card).setOnClickListener(new InstallmentClickListener(this, installment, 0));
                ((ImageButton) binding.btnDelete).setOnClickListener(new InstallmentClickListener(this, installment, 1));
                ((ImageButton) binding.btnEdit).setOnClickListener(new InstallmentClickListener(this, installment, 2));
                ((MaterialButton) binding.btnViewDetails).setOnClickListener(new InstallmentClickListener(this, installment, 3));
                return;
            default:
                // Invoice branch. The holder and the item are cast to the invoice types.
                final CardViewHolder2 cardViewHolder2 = (CardViewHolder2) viewHolder;
                final InvoiceWithPerson invoiceWithPerson = (InvoiceWithPerson) getItem(i);
                FormBinding binding2 = cardViewHolder2.binding;
                // Sale and purchase returns get a pale red row and a disabled, greyed edit button.
                // Every other type gets a white row (-1 is opaque white as ARGB) and an enabled
                // button at full alpha, so a recycled holder loses a previous return's look.
                if (Intrinsics.areEqual(invoiceWithPerson.getInvoice().getType(), "sale_return") || Intrinsics.areEqual(invoiceWithPerson.getInvoice().getType(), "purchase_return")) {
                    ((LinearLayout) binding2.invoiceItemLayout).setBackgroundColor(Color.parseColor("#FFEBEE"));
                    MaterialButton btnEdit = (MaterialButton) binding2.btnEdit;
                    btnEdit.setEnabled(false);
                    btnEdit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EEEEEE")));
                    btnEdit.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#3B4CAF50")));
                    btnEdit.setIconTint(ColorStateList.valueOf(Color.parseColor("#3B4CAF50")));
                    btnEdit.setTextColor(Color.parseColor("#3B4CAF50"));
                } else {
                    ((LinearLayout) binding2.invoiceItemLayout).setBackgroundColor(-1);
                    MaterialButton btnEdit2 = (MaterialButton) binding2.btnEdit;
                    btnEdit2.setEnabled(true);
                    btnEdit2.setAlpha(1.0f);
                }
                TextView tvInvoiceNumber = (TextView) binding2.tvInvoiceNumber;
                TextView tvIsreturned = (TextView) binding2.tvIsreturned;
                final CardView card = (CardView) binding2.card;
                final TextView tvPaymentType = (TextView) binding2.tvPaymentType;
                // The invoice number is prefixed with "#"; for example, number 105 shows "#105".
                tvInvoiceNumber.setText("#" + invoiceWithPerson.getInvoice().getNumber());
                TextView tvDate = (TextView) binding2.tvDate;
                PersianDate invoiceDate = TextFieldUtils.parseDate(invoiceWithPerson.getInvoice().getDate());
                // The invoice date goes through the same Persian calendar conversion and "year
                // monthName day" join as the installment start date.
                tvDate.setText(String.format(TextFieldUtils.joinDate(invoiceDate.year, " ", invoiceDate.monthName(), " ", invoiceDate.day), Arrays.copyOf(new Object[0], 0)));
                ((TextView) binding2.tvTotalAmount).setText("مبلغ فاکتور: ".concat(formatMoney(invoiceWithPerson.getInvoice().getTotalAmount())));
                ((TextView) binding2.tvPaidAmount).setText("پرداختی: ".concat(formatMoney(invoiceWithPerson.getTotalPayments())));
                long totalAmount = invoiceWithPerson.getInvoice().getTotalAmount();
                long totalPayments = invoiceWithPerson.getTotalPayments();
                // For example, a total of 500000 with 200000 paid leaves 300000 due. A zero or
                // negative result, meaning exact or over payment, counts as settled.
                long remaining = totalAmount - totalPayments;
                if (remaining <= 0) {
                    tvPaymentType.setText("پرداخت شده");
                } else if (Intrinsics.areEqual(invoiceWithPerson.getInvoice().getRemainingType(), "چکی")) {
                    tvPaymentType.setText(ErrorFormatter.format("مانده: ", formatMoney(remaining), " (چکی)"));
                } else if (Intrinsics.areEqual(invoiceWithPerson.getInvoice().getRemainingType(), "قسطی")) {
                    tvPaymentType.setText(ErrorFormatter.format("مانده: ", formatMoney(remaining), " (قسطی)"));
                } else {
                    tvPaymentType.setText(ErrorFormatter.format("مانده: ", formatMoney(remaining), " (اعتباری)"));
                }
                // The colour uses the same zero threshold: green_primary when settled, red_error
                // when something remains.
                if (remaining <= 0) {
                    tvPaymentType.setTextColor(card.getContext().getColor(R.color.green_primary));
                } else {
                    tvPaymentType.setTextColor(card.getContext().getColor(R.color.red_error));
                }
                Boolean hasReturn = invoiceWithPerson.getHasReturn();
                // getHasReturn is a nullable Boolean. Only TRUE shows the returned badge; null or
                // false hides it.
                if (Intrinsics.areEqual(hasReturn, Boolean.TRUE)) {
                    tvIsreturned.setVisibility(View.VISIBLE);
                } else {
                    tvIsreturned.setVisibility(View.GONE);
                }
                ((TextView) binding2.tvPersonName).setText(invoiceWithPerson.getPersonName());
                // InvoiceActionListener codes 0, 1 and 2 stand for card, edit and print. The edit
                // listener is set even when the button was disabled for a return above.
                card.setOnClickListener(new InvoiceActionListener(this, invoiceWithPerson, 0));
                ((MaterialButton) binding2.btnEdit).setOnClickListener(new InvoiceActionListener(this, invoiceWithPerson, 1));
                ((MaterialButton) binding2.btnPrint).setOnClickListener(new InvoiceActionListener(this, invoiceWithPerson, 2));
                return;
        }
    }
}
