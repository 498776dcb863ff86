/*
 * One adapter serves five lists (customers, installment payments, person bills, person balances
 * and suppliers), and the constructor used fixes which one through listType and a matching diff
 * callback. onCreateViewHolder inflates that list's row layout, looks up each required child view
 * and wraps them in a binding and a holder. onBindViewHolder then casts the holder, and the item
 * from getItem, to the types for the same listType and fills the row. The two methods must agree
 * case by case, because bind casts without checking. Card and button clicks go to
 * RowActionListener instances that receive this adapter and the bound item.
 */
package app.adapters;

import app.tasks.InstallmentDialogBinding;
import app.tasks.InventoryPickerBinding;
import app.tasks.TextFieldUtils;
import app.ui.ItemDiffCallback;
import app.ui.PersonListListener;
import app.ui.RowActionListener;
import app.ui2.CardItemBinding;
import app.installments.InstallmentPaymentUpdate;
import i9.PersianDate;
import kotlin.jvm.functions.Function1;
import app.recycler.InvoiceItemHolder;
import app.recycler.ItemAdapter;
import app.runtime.Intrinsics;
import app.binding.SubscriptionBinding;
import app.text.StringUtils;
import app.util.CurrencyUtils;
import app.views.ViewBindingUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.InstallmentPayment;
import ir.tortaren.savinhesab.model.PersonBalance;
import ir.tortaren.savinhesab.model.PersonBill;
import ir.tortaren.savinhesab.model.Supplier;

import java.util.Arrays;
import java.util.Locale;

public final class EntityAdapter extends ItemAdapter {

    // Which list this adapter serves; fixed by the constructor that was used.
    public final int listType;
    /**
     * Callback given to the constructor; it is public, so the RowActionListeners built during
     * binding, which get this adapter, can reach it.
     */
    public final Function1 onItemClick;

    /**
     * Customer picker list: listType 0, with its diff callback built from 4.
     */
    public EntityAdapter(app.tasks.ActionHandler actionHandler) {
        super(new ItemDiffCallback(4));
        this.listType = 0;
        this.onItemClick = actionHandler;
    }

    /**
     * Supplier picker list: listType 4, which both switch statements handle in their default
     * branches.
     */
    public EntityAdapter(app.ui.ActionHandler actionHandler) {
        super(new ItemDiffCallback(19));
        this.listType = 4;
        this.onItemClick = actionHandler;
    }

    /**
     * Takes the same handler type as the first constructor; the extra byte argument selects this
     * overload, which sets up the person-bill list (listType 2).
     */
    public EntityAdapter(app.tasks.ActionHandler actionHandler, byte b) {
        super(new ItemDiffCallback(11));
        this.listType = 2;
        this.onItemClick = actionHandler;
    }

    /**
     * Installment payment list, listType 1.
     */
    public EntityAdapter(InstallmentPaymentUpdate installmentPaymentUpdate) {
        super(new ItemDiffCallback(8));
        this.listType = 1;
        this.onItemClick = installmentPaymentUpdate;
    }

    /**
     * Person balance list, listType 3.
     */
    public EntityAdapter(PersonListListener personListListener) {
        super(new ItemDiffCallback(12));
        this.listType = 3;
        this.onItemClick = personListListener;
    }

    @Override // app.recycler.ItemAdapter
    public final void onBindViewHolder(InvoiceItemHolder invoiceItemHolder, int i) {
        // Each case casts the holder and the item to fixed types, so the holder must come from the
        // same listType case of onCreateViewHolder and the list must contain that model type, or a
        // ClassCastException follows.
        int i2 = this.listType;
        switch (i2) {
            case 0:
                BasicViewHolder basicViewHolder = (BasicViewHolder) invoiceItemHolder;
                Customer customer = (Customer) getItem(i);
                CardItemBinding cardItemBinding = basicViewHolder.binding;
                TextView textView = cardItemBinding.valueText;
                // The display name depends on the type: "real" joins the first and last name,
                // "legal" uses the company name, and any other value shows a fixed cash-customer
                // label.
                String customerType = customer.getType();
                String customerName;
                if (Intrinsics.areEqual(customerType, "real")) {
                    String firstName = customer.getFirst_name();
                    String lastName = customer.getLast_name();
                    // Null name parts become empty before the join and the result is trimmed. For
                    // example, a null first name and the last name "X" give " X", which trims to
                    // "X"; two null parts give " ", which trims to empty.
                    customerName = StringUtils.trim((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).toString();
                    // An empty joined name is replaced by a fixed placeholder label.
                    if (customerName.length() == 0) {
                        customerName = "مشتری بدون نام";
                    }
                } else if (Intrinsics.areEqual(customerType, "legal")) {
                    customerName = customer.getCompany_name();
                    // Only null is replaced here; an empty company name is shown as empty.
                    if (customerName == null) {
                        customerName = "شرکت بدون نام";
                    }
                } else {
                    customerName = "مشتری نقدی";
                }
                textView.setText(customerName);
                // Phone and address are set on every bind, with a placeholder for a missing phone
                // and an empty string for a missing address, so values from a previously bound
                // item are always overwritten.
                cardItemBinding.subtitleText.setText(customer.getPhone() != null ? customer.getPhone() : "بدون شماره");
                cardItemBinding.titleText.setText(customer.getAddress() != null ? customer.getAddress() : "");
                // A click on the card goes to a RowActionListener tagged 2, carrying this adapter
                // and the customer.
                cardItemBinding.card.setOnClickListener(new RowActionListener(2, this, customer));
                return;
            case 1:
                MaterialCardHolder materialCardHolder = (MaterialCardHolder) invoiceItemHolder;
                InstallmentPayment installmentPayment = (InstallmentPayment) getItem(i);
                // The row's context is needed for the currency label and for resolving the status
                // color below.
                Context context = materialCardHolder.itemView.getContext();
                Intrinsics.checkNotNull(context);
                String currency = CurrencyUtils.getCurrency(context);
                InventoryPickerBinding inventoryPickerBinding = materialCardHolder.binding;
                TextView textView2 = (TextView) inventoryPickerBinding.paymentNumberText;
                MaterialButton materialButton = (MaterialButton) inventoryPickerBinding.statusButton;
                textView2.setText("قسط شماره " + installmentPayment.getPaymentNumber());
                // The due date becomes a Persian calendar date printed as zero-padded
                // year/month/day with one added to the month field. For example, year 1402, month
                // field 6, day 5 prints as 1402/07/05, in digits of the fa locale. The amount is
                // formatted with fa/IR and followed by a space and the currency label.
                PersianDate persianDate = TextFieldUtils.toPersianDate(installmentPayment.getDueDate());
                ((TextView) inventoryPickerBinding.dueDateText).setText("سررسید: " + String.format(new Locale("fa"), "%04d/%02d/%02d", Arrays.copyOf(new Object[]{Integer.valueOf(persianDate.year), Integer.valueOf(persianDate.month + 1), Integer.valueOf(persianDate.day)}, 3)));
                ((TextView) inventoryPickerBinding.amountText).setText(TextFieldUtils.formatAmount(installmentPayment.getAmount(), "fa", "IR", "format(...)") + " " + currency);
                // Any status other than "paid" counts as unpaid. One color resource drives both
                // the text color and the stroke, so the button is green when paid and red
                // otherwise.
                boolean equal = Intrinsics.areEqual(installmentPayment.getStatus(), "paid");
                String str2 = equal ? "پرداخت شده" : "پرداخت نشده";
                int i3 = equal ? R.color.green_primary : R.color.red_error;
                materialButton.setText(str2);
                materialButton.setTextColor(context.getColor(i3));
                materialButton.setStrokeColorResource(i3);
                // The listener goes on the status button rather than the card and passes the
                // payment with code 3.
                materialButton.setOnClickListener(new RowActionListener(3, this, installmentPayment));
                return;
            case 2:
                CategoryHolder categoryHolder = (CategoryHolder) invoiceItemHolder;
                PersonBill personBill = (PersonBill) getItem(i);
                SubscriptionBinding subscriptionBinding = categoryHolder.binding;
                TextView textView3 = (TextView) subscriptionBinding.dateText;
                // The inner itemLayout receives the type-based background, while the card supplies
                // the context and takes the click.
                View view = (LinearLayout) subscriptionBinding.itemLayout;
                View view2 = (CardView) subscriptionBinding.card;
                PersianDate persianDate2 = TextFieldUtils.toPersianDate(personBill.getDate());
                Locale locale = new Locale("fa");
                // Same date format as the payment rows: zero-padded year/month/day with the month
                // field plus one.
                textView3.setText(String.format(locale, "%04d/%02d/%02d", Arrays.copyOf(new Object[]{Integer.valueOf(persianDate2.year), Integer.valueOf(persianDate2.month + 1), Integer.valueOf(persianDate2.day)}, 3)));
                ((TextView) subscriptionBinding.numberText).setText(String.valueOf(personBill.getNumber()));
                // The signed difference is debt minus credit, and only its magnitude is shown. For
                // example, debt 500 and credit 800 give -300, displayed as 300, so these rows
                // carry no sign or color for the balance.
                long credit = personBill.getDebt() - personBill.getCredit();
                ((TextView) subscriptionBinding.debtText).setText(TextFieldUtils.formatAmount(personBill.getDebt(), "fa", "IR", "format(...)"));
                ((TextView) subscriptionBinding.creditText).setText(TextFieldUtils.formatAmount(personBill.getCredit(), "fa", "IR", "format(...)"));
                ((TextView) subscriptionBinding.balanceText).setText(TextFieldUtils.formatAmount(Math.abs(credit), "fa", "IR", "format(...)"));
                // The type must be non-null, because a switch on a null String throws
                // NullPointerException. Both return types share one background color, sale and
                // purchase each have their own, and any other type leaves the current background
                // unchanged.
                String type = personBill.getType();
                switch (type) {
                    case "purchase_return":
                        view.setBackground(view2.getContext().getDrawable(R.color.item_background_return));
                        break;
                    case "sale":
                        view.setBackground(view2.getContext().getDrawable(R.color.item_background_sale));
                        break;
                    case "sale_return":
                        view.setBackground(view2.getContext().getDrawable(R.color.item_background_return));
                        break;
                    case "purchase":
                        view.setBackground(view2.getContext().getDrawable(R.color.item_background_purchase));
                        break;
                    default:
                        break;
                }
                // A click on the card passes the bill to a RowActionListener tagged 6.
                view2.setOnClickListener(new RowActionListener(6, this, personBill));
                return;
            case 3:
                CheckHolder checkHolder = (CheckHolder) invoiceItemHolder;
                Object item4 = getItem(i);
                // Fails at once if the list holds null at this position, before the cast.
                Intrinsics.checkNotNullExpressionValue("getItem(...)", item4);
                PersonBalance personBalance = (PersonBalance) item4;
                InstallmentDialogBinding installmentDialogBinding = checkHolder.binding;
                TextView textView4 = (TextView) installmentDialogBinding.nameText;
                // The gender circle is a TextView, so it carries both a background drawable and a
                // short title text.
                TextView textView5 = (TextView) installmentDialogBinding.genderCircle;
                View view3 = (CardView) installmentDialogBinding.card;
                textView4.setText(personBalance.getName());
                // This uses the same debt-minus-credit difference as the bill rows, but here its
                // sign also picks the colors below.
                long credit2 = personBalance.getDebt() - personBalance.getCredit();
                Context context2 = checkHolder.itemView.getContext();
                Intrinsics.checkNotNull(context2);
                String currency2 = CurrencyUtils.getCurrency(context2);
                TextView textView6 = (TextView) installmentDialogBinding.debtText;
                // Debt, credit and the absolute balance are each formatted with fa/IR and passed
                // to setMoneyText with a space separator and the currency label.
                TextFieldUtils.setMoneyText(TextFieldUtils.formatAmount(personBalance.getDebt(), "fa", "IR", "format(...)"), " ", currency2, textView6);
                TextView textView7 = (TextView) installmentDialogBinding.creditText;
                TextFieldUtils.setMoneyText(TextFieldUtils.formatAmount(personBalance.getCredit(), "fa", "IR", "format(...)"), " ", currency2, textView7);
                TextView textView8 = (TextView) installmentDialogBinding.balanceText;
                TextFieldUtils.setMoneyText(TextFieldUtils.formatAmount(Math.abs(credit2), "fa", "IR", "format(...)"), " ", currency2, textView8);
                TextView textView9 = (TextView) installmentDialogBinding.statusText;
                textView9.setText(personBalance.getStatus());
                // A positive difference (debt above credit) colors the status and balance red,
                // zero colors them green and a negative one orange. For example, debt 200 and
                // credit 50 give 150, which is red.
                if (credit2 > 0) {
                    textView9.setTextColor(view3.getContext().getColor(R.color.red_700));
                    textView8.setTextColor(view3.getContext().getColor(R.color.red_700));
                }
                if (((int) credit2) == 0) {
                    textView9.setTextColor(view3.getContext().getColor(R.color.green_700));
                    textView8.setTextColor(view3.getContext().getColor(R.color.green_700));
                }
                if (credit2 < 0) {
                    textView9.setTextColor(view3.getContext().getColor(R.color.orange_800));
                    textView8.setTextColor(view3.getContext().getColor(R.color.orange_800));
                }
                // The gender value "male" gets the blue circle and the male title; any other value
                // gets the pink circle and the female title.
                textView5.setBackground(context2.getDrawable(Intrinsics.areEqual(personBalance.getGender(), "male") ? R.drawable.circle_blue : R.drawable.circle_pink));
                if (Intrinsics.areEqual(personBalance.getGender(), "male")) {
                    textView5.setText("آقای");
                } else {
                    textView5.setText("خانم");
                }
                ((TextView) installmentDialogBinding.phoneText).setOnClickListener(new PersonClickListener(1, personBalance));
                Object item5 = getItem(i);
                // A click on the card passes the balance at this position to a RowActionListener
                // tagged 7.
                view3.setOnClickListener(new RowActionListener(7, this, (PersonBalance) item5));
                return;
            default:
                // Only listType 4 reaches this branch, since the constructors set values 0 to 4
                // and the other four are handled above.
                PickerItemViewHolder pickerItemViewHolder = (PickerItemViewHolder) invoiceItemHolder;
                Supplier supplier = (Supplier) getItem(i);
                CardItemBinding cardItemBinding2 = pickerItemViewHolder.binding;
                TextView textView10 = cardItemBinding2.valueText;
                // The name rules and fallback labels are the same as in the customer branch.
                String supplierType = supplier.getType();
                String supplierName;
                if (Intrinsics.areEqual(supplierType, "real")) {
                    String firstName = supplier.getFirst_name();
                    String lastName = supplier.getLast_name();
                    supplierName = StringUtils.trim((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).toString();
                    if (supplierName.length() == 0) {
                        supplierName = "مشتری بدون نام";
                    }
                } else if (Intrinsics.areEqual(supplierType, "legal")) {
                    supplierName = supplier.getCompany_name();
                    if (supplierName == null) {
                        supplierName = "شرکت بدون نام";
                    }
                } else {
                    supplierName = "مشتری نقدی";
                }
                textView10.setText(supplierName);
                cardItemBinding2.subtitleText.setText(supplier.getPhone() != null ? supplier.getPhone() : "بدون شماره");
                cardItemBinding2.titleText.setText(supplier.getAddress() != null ? supplier.getAddress() : "");
                // A click on the card passes the supplier to a RowActionListener tagged 12.
                cardItemBinding2.card.setOnClickListener(new RowActionListener(12, this, supplier));
                return;
        }
    }

    /**
     * Creates the holder for listType. Each case inflates its row layout, fetches every required
     * child by ID in a fixed order and builds the binding only when none of them is missing.
     */
    @Override // app.recycler.ItemAdapter
    public final InvoiceItemHolder onCreateViewHolder(ViewGroup viewGroup) {
        int i = this.listType;
        switch (i) {
            case 0:
                // Customer picker row: a CardView root with three TextViews, put into a
                // CardItemBinding.
                View inflate = TextFieldUtils.inflate(viewGroup, R.layout.item_customer_picker, viewGroup, false);
                // i2 is set to each ID just before its lookup, so when a lookup returns null the
                // exception below names exactly that view.
                int i2 = R.id.tvCustomerAddress;
                TextView textView = (TextView) ViewBindingUtils.findChildView(inflate, R.id.tvCustomerAddress);
                if (textView != null) {
                    i2 = R.id.tvCustomerDetails;
                    TextView textView2 = (TextView) ViewBindingUtils.findChildView(inflate, R.id.tvCustomerDetails);
                    if (textView2 != null) {
                        i2 = R.id.tvCustomerName;
                        TextView textView3 = (TextView) ViewBindingUtils.findChildView(inflate, R.id.tvCustomerName);
                        if (textView3 != null) {
                            CardItemBinding cardItemBinding = new CardItemBinding((CardView) inflate, textView, textView2, textView3);
                            // BasicViewHolder is the type that case 0 of onBindViewHolder casts
                            // back to.
                            return new BasicViewHolder(cardItemBinding);
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the recorded ID
                // into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 1:
                // Payment row: a MaterialCardView root with a status button and three TextViews,
                // wrapped in a MaterialCardHolder for case 1 of binding.
                View inflate2 = TextFieldUtils.inflate(viewGroup, R.layout.item_payment, viewGroup, false);
                int i3 = R.id.btnPaymentStatus;
                MaterialButton materialButton = (MaterialButton) ViewBindingUtils.findChildView(inflate2, R.id.btnPaymentStatus);
                if (materialButton != null) {
                    i3 = R.id.tvAmount;
                    TextView textView4 = (TextView) ViewBindingUtils.findChildView(inflate2, R.id.tvAmount);
                    if (textView4 != null) {
                        i3 = R.id.tvDueDate;
                        TextView textView5 = (TextView) ViewBindingUtils.findChildView(inflate2, R.id.tvDueDate);
                        if (textView5 != null) {
                            i3 = R.id.tvPaymentNumber;
                            TextView textView6 = (TextView) ViewBindingUtils.findChildView(inflate2, R.id.tvPaymentNumber);
                            if (textView6 != null) {
                                InventoryPickerBinding inventoryPickerBinding = new InventoryPickerBinding((MaterialCardView) inflate2, materialButton, textView4, textView5, textView6);
                                return new MaterialCardHolder(inventoryPickerBinding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
            case 2:
                // Person-bill row: a CardView root with the itemLayout LinearLayout and five
                // TextViews, wrapped in a CategoryHolder for case 2 of binding.
                View inflate3 = TextFieldUtils.inflate(viewGroup, R.layout.item_person_bill, viewGroup, false);
                int i4 = R.id.itemLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindingUtils.findChildView(inflate3, R.id.itemLayout);
                if (linearLayout != null) {
                    i4 = R.id.tvBalance;
                    TextView textView7 = (TextView) ViewBindingUtils.findChildView(inflate3, R.id.tvBalance);
                    if (textView7 != null) {
                        i4 = R.id.tvCredit;
                        TextView textView8 = (TextView) ViewBindingUtils.findChildView(inflate3, R.id.tvCredit);
                        if (textView8 != null) {
                            i4 = R.id.tvDate;
                            TextView textView9 = (TextView) ViewBindingUtils.findChildView(inflate3, R.id.tvDate);
                            if (textView9 != null) {
                                i4 = R.id.tvDebt;
                                TextView textView10 = (TextView) ViewBindingUtils.findChildView(inflate3, R.id.tvDebt);
                                if (textView10 != null) {
                                    i4 = R.id.tvNumber;
                                    TextView textView11 = (TextView) ViewBindingUtils.findChildView(inflate3, R.id.tvNumber);
                                    if (textView11 != null) {
                                        SubscriptionBinding subscriptionBinding = new SubscriptionBinding((CardView) inflate3, linearLayout, textView7, textView8, textView9, textView10, textView11);
                                        return new CategoryHolder(subscriptionBinding);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i4)));
            case 3:
                // Person row: a CardView root with seven TextViews, including the gender circle,
                // wrapped in a CheckHolder for case 3 of binding.
                View inflate4 = TextFieldUtils.inflate(viewGroup, R.layout.item_person, viewGroup, false);
                int i5 = R.id.tvBalance;
                TextView textView12 = (TextView) ViewBindingUtils.findChildView(inflate4, R.id.tvBalance);
                if (textView12 != null) {
                    i5 = R.id.tvCredit;
                    TextView textView13 = (TextView) ViewBindingUtils.findChildView(inflate4, R.id.tvCredit);
                    if (textView13 != null) {
                        i5 = R.id.tvDebt;
                        TextView textView14 = (TextView) ViewBindingUtils.findChildView(inflate4, R.id.tvDebt);
                        if (textView14 != null) {
                            i5 = R.id.tvName;
                            TextView textView15 = (TextView) ViewBindingUtils.findChildView(inflate4, R.id.tvName);
                            if (textView15 != null) {
                                i5 = R.id.tvPhone;
                                TextView textView16 = (TextView) ViewBindingUtils.findChildView(inflate4, R.id.tvPhone);
                                if (textView16 != null) {
                                    i5 = R.id.tvStatus;
                                    TextView textView17 = (TextView) ViewBindingUtils.findChildView(inflate4, R.id.tvStatus);
                                    if (textView17 != null) {
                                        i5 = R.id.viewGenderCircle;
                                        TextView textView18 = (TextView) ViewBindingUtils.findChildView(inflate4, R.id.viewGenderCircle);
                                        if (textView18 != null) {
                                            InstallmentDialogBinding installmentDialogBinding = new InstallmentDialogBinding((CardView) inflate4, textView12, textView13, textView14, textView15, textView16, textView17, textView18);
                                            return new CheckHolder(installmentDialogBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i5)));
            default:
                // Supplier picker row: the same CardItemBinding shape as the customer row, wrapped
                // in a PickerItemViewHolder for the default case of binding.
                View inflate5 = TextFieldUtils.inflate(viewGroup, R.layout.item_supplier_picker, viewGroup, false);
                int i6 = R.id.tvSupplierAddress;
                TextView textView19 = (TextView) ViewBindingUtils.findChildView(inflate5, R.id.tvSupplierAddress);
                if (textView19 != null) {
                    i6 = R.id.tvSupplierDetails;
                    TextView textView20 = (TextView) ViewBindingUtils.findChildView(inflate5, R.id.tvSupplierDetails);
                    if (textView20 != null) {
                        i6 = R.id.tvSupplierName;
                        TextView textView21 = (TextView) ViewBindingUtils.findChildView(inflate5, R.id.tvSupplierName);
                        if (textView21 != null) {
                            CardItemBinding cardItemBinding2 = new CardItemBinding((CardView) inflate5, textView19, textView20, textView21);
                            return new PickerItemViewHolder(cardItemBinding2);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(i6)));
        }
    }
}
