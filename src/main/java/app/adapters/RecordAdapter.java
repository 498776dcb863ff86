/*
 * Binds one of three row kinds, customers, receipts or suppliers, to card views; the kind is fixed
 * by the constructor that built the adapter. Each constructor stores a mode and three callbacks
 * and hands super an ItemDiffCallback. g inflates the mode's layout, checks every required child
 * and wraps it in a holder. f later casts that holder back, fills text, colors and drawables from
 * the model, and attaches click listeners. Customer and supplier rows share CardActionsBinding and
 * ProductDetailHolder, while receipt rows use CashFundBinding, PickerViewHolder and
 * ItemClickListener, which calls back into the stored callbacks.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Receipt;
import ir.tortaren.savinhesab.model.Supplier;

import i9.PersianDate;
import app.tasks.TextFieldUtils;
import app.ui.CustomerActionHandler;
import app.ui.HandlerHolder;
import app.ui.ItemDiffCallback;
import app.ui.ReceiptItemClickHandler;
import app.ui.RowActionListener;
import app.ui.SupplierActions;
import app.ui2.CardActionsBinding;
import app.ui2.CashFundBinding;

import y5.u1_2;

import java.util.Arrays;
import java.util.Locale;

public final class RecordAdapter extends k3.j0_2<k3.s1_2> {
    // 0: customers, 1: receipts, 2: suppliers
    public final int mode;
    /**
     * Holds whichever handler the constructor received. ItemClickListener later casts it to
     * ReceiptItemClickHandler, so that path only works for adapters built by the receipt
     * constructor.
     */
    public final kotlin.jvm.functions.Function1 firstAction;
    public final kotlin.jvm.functions.Function1 secondAction;
    /**
     * Typed as kotlin.Function so it can hold both the HandlerHolder passed by the customer and
     * supplier constructors and the receipt constructor's handler.
     */
    public final kotlin.Function thirdAction;

    /**
     * Customer mode (0). The handlers are stored in argument order as first, second and third
     * action, and the diff callback is built with 3.
     */
    public RecordAdapter(CustomerActionHandler firstAction, CustomerActionHandler secondAction, HandlerHolder thirdAction, CustomerActionHandler extraAction) {
        super(new ItemDiffCallback(3));
        this.mode = 0;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    /**
     * Supplier mode (2). It is laid out like the customer constructor, but with SupplierActions
     * handlers and a diff callback built with 18.
     */
    public RecordAdapter(SupplierActions firstAction, SupplierActions secondAction, HandlerHolder thirdAction, SupplierActions extraAction) {
        super(new ItemDiffCallback(18));
        this.mode = 2;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    /**
     * Receipt mode (1). Taps on a row's edit button, delete button and card reach these three
     * handlers, in that order, through ItemClickListener actions 0, 1 and 2.
     */
    public RecordAdapter(ReceiptItemClickHandler firstAction, ReceiptItemClickHandler secondAction, ReceiptItemClickHandler thirdAction) {
        super(new ItemDiffCallback(16));
        this.mode = 1;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    /**
     * Fills the holder for position from the object m(position) gives, cast to the mode's model
     * type. Every listener is created anew on each bind and captures the model for this position.
     * A recycled holder therefore reports the row it now shows, not the one it showed before.
     */
    @Override
    public final void f(k3.s1_2 holder, int position) {
        // Each branch relies on g having built the matching holder type for the same mode. A
        // mismatched holder would fail its cast with a ClassCastException.
        switch (this.mode) {
            case 0:
                ProductDetailHolder customerViewHolder = (ProductDetailHolder) holder;
                Customer customer = (Customer) m(position);
                CardActionsBinding cardActionsBinding = customerViewHolder.binding;
                // The displayed name is the first name, one space and the last name, so "X" and
                // "Y" become "X Y" before going through sa.i.G and toString.
                cardActionsBinding.tvName.setText(sa.i.G(customer.getFirst_name() + " " + customer.getLast_name()).toString());
                TextView phoneView = cardActionsBinding.tvPhone;
                String phone = customer.getPhone();
                // The phone is passed to setText as returned, with no placeholder for null.
                phoneView.setText(phone);
                // A null address shows a Persian "no address!" placeholder instead of leaving the
                // field blank.
                cardActionsBinding.tvAddress.setText(customer.getAddress() == null ? "بدون آدرس!" : customer.getAddress());
                // The label and its background come from the same test. When ka.h.a(type, "real")
                // holds, the row gets the real-person label and bg_customer_type_real. Any other
                // type gets the legal-entity label and bg_customer_type_legal.
                cardActionsBinding.tvType.setText(ka.h.a(customer.getType(), "real") ? "حقیقی" : "حقوقی");
                cardActionsBinding.tvType.setBackground(cardActionsBinding.root.getContext().getDrawable(ka.h.a(customer.getType(), "real") ? R.drawable.bg_customer_type_real : R.drawable.bg_customer_type_legal));
                // Gender drives both the circle's drawable and the Persian title text set just
                // below: blue when ka.h.a(gender, "male") holds, pink otherwise. The two must stay
                // in step, so both use the same test.
                cardActionsBinding.viewGenderCircle.setBackground(cardActionsBinding.root.getContext().getDrawable(ka.h.a(customer.getGender(), "male") ? R.drawable.circle_blue : R.drawable.circle_pink));
                if (ka.h.a(customer.getGender(), "male")) {
                    cardActionsBinding.viewGenderCircle.setText("آقای");
                } else {
                    cardActionsBinding.viewGenderCircle.setText("خانم");
                }
                // Each listener receives this adapter and the bound customer. The index tells the
                // three tap targets apart: 0 for the delete button, 1 for the whole card, 2 for
                // the edit button.
                cardActionsBinding.btnDelete.setOnClickListener(new CustomerClickListener(this, customer, 0));
                cardActionsBinding.root.setOnClickListener(new CustomerClickListener(this, customer, 1));
                cardActionsBinding.btnEdit.setOnClickListener(new CustomerClickListener(this, customer, 2));
                // The call button goes through RowActionListener with the row's binding rather
                // than through this adapter's callbacks.
                cardActionsBinding.btnCall.setOnClickListener(new RowActionListener(1, customer, cardActionsBinding));
                return;
            case 1:
                // g builds this PickerViewHolder in mode 1 and gives it this adapter, so
                // receiptViewHolder.adapter is the adapter whose callbacks ItemClickListener
                // invokes.
                PickerViewHolder receiptViewHolder = (PickerViewHolder) holder;
                Receipt receipt = (Receipt) m(position);
                ka.h.d("getItem(...)", receipt);
                CashFundBinding cashFundBinding = receiptViewHolder.binding;
                TextFieldUtils.setJoinedText(receipt.getFirstName(), " ", receipt.getLastName(), cashFundBinding.tvName);
                ((TextView) cashFundBinding.tvTitle).setText(String.valueOf(receipt.getTitle()));
                ((TextView) cashFundBinding.tvPhone).setText(receipt.getPhone() != null ? receipt.getPhone() : "\u2014");
                TextView dateView = cashFundBinding.tvDate;
                Object[] args = new Object[3];
                // The creation time becomes a PersianDate, whose year, month and day fill the
                // three format arguments below.
                PersianDate date = TextFieldUtils.toPersianDate(receipt.getCreatedAt());
                args[0] = date.year;
                // The month is shown as month + 1, so a stored month field of 6 prints as 07.
                args[1] = Integer.valueOf(date.month + 1);
                args[2] = Integer.valueOf(date.day);
                // The pattern pads the year to four digits and the month and day to two. Year
                // 1402, month field 6 and day 5 give 1402/07/05, with digit characters chosen by
                // the fa locale's formatting.
                dateView.setText(String.format(new Locale("fa"), "%04d/%02d/%02d", Arrays.copyOf(args, 3)));
                ((ImageButton) cashFundBinding.btnEdit).setOnClickListener(new ItemClickListener(receiptViewHolder.adapter, receipt, 0));
                ((ImageButton) cashFundBinding.btnDelete).setOnClickListener(new ItemClickListener(receiptViewHolder.adapter, receipt, 1));
                // The whole-card tap uses action 2 and so reaches thirdAction. The edit button
                // above uses 0 (firstAction) and the delete button 1 (secondAction).
                receiptViewHolder.a.setOnClickListener(new ItemClickListener(receiptViewHolder.adapter, receipt, 2));
                // Status picks both label and color from the root card's context: "done" shows the
                // delivered label in green_700 and "canceled" the canceled label in red_700. Any
                // other value, including an unknown one, shows the open label in orange_700.
                if (ka.h.a(receipt.getStatus(), "done")) {
                    cashFundBinding.tvStatus.setText("تحویل شده");
                    cashFundBinding.tvStatus.setTextColor(((MaterialCardView) cashFundBinding.root).getContext().getColor(R.color.green_700));
                } else if (ka.h.a(receipt.getStatus(), "canceled")) {
                    cashFundBinding.tvStatus.setText("لغو شده");
                    cashFundBinding.tvStatus.setTextColor(((MaterialCardView) cashFundBinding.root).getContext().getColor(R.color.red_700));
                } else {
                    cashFundBinding.tvStatus.setText("باز");
                    cashFundBinding.tvStatus.setTextColor(((MaterialCardView) cashFundBinding.root).getContext().getColor(R.color.orange_700));
                }
                ((ImageButton) cashFundBinding.btnCall).setOnClickListener(new PersonClickListener(0, receipt));
                return;
            // Serves mode 2. Only the three constructors set the final mode field, to 0, 1 or 2,
            // so no other value reaches this branch.
            default:
                ProductDetailHolder supplierViewHolder = (ProductDetailHolder) holder;
                Supplier supplier = (Supplier) m(position);
                CardActionsBinding supplierBinding = supplierViewHolder.binding;
                supplierBinding.tvName.setText(sa.i.G(supplier.getFirst_name() + " " + supplier.getLast_name()).toString());
                TextView supplierPhoneView = supplierBinding.tvPhone;
                String supplierPhone = supplier.getPhone();
                // A null supplier phone is shown as an em dash instead of empty text.
                supplierPhoneView.setText(supplierPhone != null ? supplierPhone : "\u2014");
                supplierBinding.tvAddress.setText(supplier.getAddress() == null ? "بدون آدرس!" : supplier.getAddress());
                // Type and gender rendering mirror the customer branch and reuse the customer
                // drawables for supplier rows.
                supplierBinding.tvType.setText(ka.h.a(supplier.getType(), "real") ? "حقیقی" : "حقوقی");
                supplierBinding.tvType.setBackground(supplierBinding.root.getContext().getDrawable(ka.h.a(supplier.getType(), "real") ? R.drawable.bg_customer_type_real : R.drawable.bg_customer_type_legal));
                supplierBinding.viewGenderCircle.setBackground(supplierBinding.root.getContext().getDrawable(ka.h.a(supplier.getGender(), "male") ? R.drawable.circle_blue : R.drawable.circle_pink));
                if (ka.h.a(supplier.getGender(), "male")) {
                    supplierBinding.viewGenderCircle.setText("آقای");
                } else {
                    supplierBinding.viewGenderCircle.setText("خانم");
                }
                // Uses the same 0/1/2 indexing as customer rows (delete, card, edit), but through
                // SupplierClickListener with the bound supplier.
                supplierBinding.btnDelete.setOnClickListener(new SupplierClickListener(this, supplier, 0));
                supplierBinding.root.setOnClickListener(new SupplierClickListener(this, supplier, 1));
                supplierBinding.btnEdit.setOnClickListener(new SupplierClickListener(this, supplier, 2));
                supplierBinding.btnCall.setOnClickListener(new RowActionListener(11, supplier, supplierBinding));
                return;
        }
    }

    /**
     * Inflates the row layout for the current mode and looks up each required child in a fixed
     * order. It returns a holder around a binding of all of them; the first lookup that gives null
     * ends the chain at the matching throw.
     */
    @Override
    public final k3.s1_2 g(ViewGroup viewGroup) {
        switch (this.mode) {
            case 0: {
                View itemView = TextFieldUtils.inflate(viewGroup, R.layout.item_customer, viewGroup, false);
                // missingId is set before each lookup, so when a lookup gives null it already
                // names that view. If btnCall and btnDelete are found but btnEdit is not,
                // missingId is R.id.btnEdit when the exception is built.
                int missingId = R.id.btnCall;
                MaterialButton btnCall = (MaterialButton) u1_2.a(itemView, R.id.btnCall);
                if (btnCall != null) {
                    missingId = R.id.btnDelete;
                    MaterialButton btnDelete = (MaterialButton) u1_2.a(itemView, R.id.btnDelete);
                    if (btnDelete != null) {
                        missingId = R.id.btnEdit;
                        MaterialButton btnEdit = (MaterialButton) u1_2.a(itemView, R.id.btnEdit);
                        if (btnEdit != null) {
                            missingId = R.id.tvCustomerAddress;
                            TextView tvAddress = (TextView) u1_2.a(itemView, R.id.tvCustomerAddress);
                            if (tvAddress != null) {
                                missingId = R.id.tvCustomerName;
                                TextView tvName = (TextView) u1_2.a(itemView, R.id.tvCustomerName);
                                if (tvName != null) {
                                    missingId = R.id.tvCustomerPhone;
                                    TextView tvPhone = (TextView) u1_2.a(itemView, R.id.tvCustomerPhone);
                                    if (tvPhone != null) {
                                        missingId = R.id.tvCustomerType;
                                        TextView tvType = (TextView) u1_2.a(itemView, R.id.tvCustomerType);
                                        if (tvType != null) {
                                            missingId = R.id.viewGenderCircle;
                                            TextView viewGenderCircle = (TextView) u1_2.a(itemView, R.id.viewGenderCircle);
                                            if (viewGenderCircle != null) {
                                                // The layout root is cast to MaterialCardView, so
                                                // item_customer must have a card at its root.
                                                // Customer and supplier rows share
                                                // CardActionsBinding, so f fills either through the
                                                // same field names.
                                                return new ProductDetailHolder(new CardActionsBinding((MaterialCardView) itemView, btnCall, btnDelete, btnEdit, tvAddress, tvName, tvPhone, tvType, viewGenderCircle));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup gave null. getResourceName yields the full
                // package:type/entry name of the absent view, so the message shows exactly which
                // child the layout lacks.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
            case 1: {
                View itemView = TextFieldUtils.inflate(viewGroup, R.layout.item_receipt, viewGroup, false);
                // Receipt lookups start with autoCompleteStatus, which is passed to
                // CashFundBinding right after the card root; the eight lookups must all succeed.
                int missingId = R.id.autoCompleteStatus;
                TextView autoCompleteStatus = (TextView) u1_2.a(itemView, R.id.autoCompleteStatus);
                if (autoCompleteStatus != null) {
                    missingId = R.id.btnCall;
                    ImageButton btnCall = (ImageButton) u1_2.a(itemView, R.id.btnCall);
                    if (btnCall != null) {
                        missingId = R.id.btnDelete;
                        ImageButton btnDelete = (ImageButton) u1_2.a(itemView, R.id.btnDelete);
                        if (btnDelete != null) {
                            missingId = R.id.btnEdit;
                            ImageButton btnEdit = (ImageButton) u1_2.a(itemView, R.id.btnEdit);
                            if (btnEdit != null) {
                                missingId = R.id.tvDate;
                                TextView tvDate = (TextView) u1_2.a(itemView, R.id.tvDate);
                                if (tvDate != null) {
                                    missingId = R.id.tvName;
                                    TextView tvName = (TextView) u1_2.a(itemView, R.id.tvName);
                                    if (tvName != null) {
                                        missingId = R.id.tvPhone;
                                        TextView tvPhone = (TextView) u1_2.a(itemView, R.id.tvPhone);
                                        if (tvPhone != null) {
                                            missingId = R.id.tvTitle;
                                            TextView tvTitle = (TextView) u1_2.a(itemView, R.id.tvTitle);
                                            if (tvTitle != null) {
                                                // The holder is given this adapter, which f hands to
                                                // every ItemClickListener created for the row.
                                                return new PickerViewHolder(this, new CashFundBinding((MaterialCardView) itemView, autoCompleteStatus, btnCall, btnDelete, btnEdit, tvDate, tvName, tvPhone, tvTitle));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path as the customer layout, naming whichever receipt child was
                // absent.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
            default: {
                View itemView = TextFieldUtils.inflate(viewGroup, R.layout.item_supplier, viewGroup, false);
                // The supplier layout is checked in the customer order, but with supplier-specific
                // ids for address, name, phone and type. btnCall, btnDelete, btnEdit and
                // viewGenderCircle keep the shared ids.
                int missingId = R.id.btnCall;
                MaterialButton btnCall = (MaterialButton) u1_2.a(itemView, R.id.btnCall);
                if (btnCall != null) {
                    missingId = R.id.btnDelete;
                    MaterialButton btnDelete = (MaterialButton) u1_2.a(itemView, R.id.btnDelete);
                    if (btnDelete != null) {
                        missingId = R.id.btnEdit;
                        MaterialButton btnEdit = (MaterialButton) u1_2.a(itemView, R.id.btnEdit);
                        if (btnEdit != null) {
                            missingId = R.id.tvSupplierAddress;
                            TextView tvAddress = (TextView) u1_2.a(itemView, R.id.tvSupplierAddress);
                            if (tvAddress != null) {
                                missingId = R.id.tvSupplierName;
                                TextView tvName = (TextView) u1_2.a(itemView, R.id.tvSupplierName);
                                if (tvName != null) {
                                    missingId = R.id.tvSupplierPhone;
                                    TextView tvPhone = (TextView) u1_2.a(itemView, R.id.tvSupplierPhone);
                                    if (tvPhone != null) {
                                        missingId = R.id.tvSupplierType;
                                        TextView tvType = (TextView) u1_2.a(itemView, R.id.tvSupplierType);
                                        if (tvType != null) {
                                            missingId = R.id.viewGenderCircle;
                                            TextView viewGenderCircle = (TextView) u1_2.a(itemView, R.id.viewGenderCircle);
                                            if (viewGenderCircle != null) {
                                                // Wrapped exactly like a customer row, so the
                                                // default branch of f can cast it to
                                                // ProductDetailHolder and use the same binding
                                                // fields.
                                                return new ProductDetailHolder(new CardActionsBinding((MaterialCardView) itemView, btnCall, btnDelete, btnEdit, tvAddress, tvName, tvPhone, tvType, viewGenderCircle));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown when the supplier layout lacks any of its eight required children, naming
                // the first one found absent.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
        }
    }
}
