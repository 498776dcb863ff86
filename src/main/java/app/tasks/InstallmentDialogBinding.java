/*
 * Wraps one inflated root and looks up a fixed set of view ids under it, so one class serves
 * layouts of different shapes: each field holds whatever findViewById returns for its id in the
 * layout at hand. Alias fields point at views already found, so callers written against different
 * names read the same object. Both factories inflate the layout before the lookup, and the
 * eight-argument constructor does the same lookup on its root.
 */
package app.tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tortaren.savinhesab.R;

/**
 * View binding of several layouts with the same shape (merged by the optimiser): the item_person, item_product_inventory and item_plan rows, activity_verify_otp (VerifyOtpActivity) and dialog_installment_payment (the invoice installment form).
 */
public final class InstallmentDialogBinding {
    /**
     * Several field names differ from their ids: nameText reads tvName, phoneText tvPhone,
     * statusText tvStatus and genderCircle viewGenderCircle, as the constructor shows.
     */
    public final View root;
    public final View nameText;
    public final View phoneText;
    public final View balanceText;
    public final View creditText;
    public final View debtText;
    public final View statusText;
    public final View genderCircle;
    public final View itemLayout;
    public final View tvDate;
    public final View tvPersonName;
    public final View tvQuantity;
    public final View tvStock;
    public final View tvType;
    public final View tvUnitPrice;
    public final View tvNewPrice;
    public final View tvPlanBadge;
    public final View tvPlanDescription;
    public final View tvPlanName;
    public final View tvPlanPrice;
    public final View tvSelectHint;
    public final View editText;
    public final View inputLayout;
    public final View timerText;
    public final View invoiceLabel;
    public final View amountLayout;
    public final View amountInput;
    public final View dateInput;
    public final View partyInput;
    public final View installmentCountInput;
    public final View periodInput;
    // other names the callers use for the same views
    public final View card;
    public final View rootView;
    public final View noteInput;
    public final View countInput;
    public final View intervalInput;

    /** Finds each named view by id under root; a view that this layout lacks stays null. */
    public InstallmentDialogBinding(View root) {
        this.root = root;
        // A layout holding none of these ids yields a binding in which every field is null except
        // root and its aliases card and rootView, so callers must null-check any view that is not
        // in the layout they inflated.
        nameText = root.findViewById(R.id.tvName);
        phoneText = root.findViewById(R.id.tvPhone);
        balanceText = root.findViewById(R.id.tvBalance);
        creditText = root.findViewById(R.id.tvCredit);
        debtText = root.findViewById(R.id.tvDebt);
        statusText = root.findViewById(R.id.tvStatus);
        genderCircle = root.findViewById(R.id.viewGenderCircle);
        itemLayout = root.findViewById(R.id.itemLayout);
        tvDate = root.findViewById(R.id.tvDate);
        tvPersonName = root.findViewById(R.id.tvPersonName);
        tvQuantity = root.findViewById(R.id.tvQuantity);
        tvStock = root.findViewById(R.id.tvStock);
        tvType = root.findViewById(R.id.tvType);
        tvUnitPrice = root.findViewById(R.id.tvUnitPrice);
        tvNewPrice = root.findViewById(R.id.tvNewPrice);
        tvPlanBadge = root.findViewById(R.id.tvPlanBadge);
        tvPlanDescription = root.findViewById(R.id.tvPlanDescription);
        tvPlanName = root.findViewById(R.id.tvPlanName);
        tvPlanPrice = root.findViewById(R.id.tvPlanPrice);
        tvSelectHint = root.findViewById(R.id.tvSelectHint);
        editText = root.findViewById(R.id.editText);
        inputLayout = root.findViewById(R.id.inputLayout);
        timerText = root.findViewById(R.id.timerText);
        invoiceLabel = root.findViewById(R.id.invoiceLabel);
        amountLayout = root.findViewById(R.id.amountLayout);
        amountInput = root.findViewById(R.id.amountInput);
        dateInput = root.findViewById(R.id.dateInput);
        partyInput = root.findViewById(R.id.partyInput);
        installmentCountInput = root.findViewById(R.id.installmentCountInput);
        periodInput = root.findViewById(R.id.periodInput);
        // card and rootView are the root itself; noteInput shares invoiceLabel, countInput shares
        // installmentCountInput and intervalInput shares periodInput, so when the source field is
        // null its alias is null too.
        card = root;
        rootView = root;
        noteInput = invoiceLabel;
        countInput = installmentCountInput;
        intervalInput = periodInput;
    }

    /** The views that the adapter has looked up are found again by id under root. */
    public InstallmentDialogBinding(View root, View v1, View v2, View v3, View v4, View v5, View v6, View v7) {
        // v1 to v7 are never stored; every field comes from the lookup in the one-argument
        // constructor, so the result depends only on which ids exist under root.
        this(root);
    }

    public View getRoot() {
        return root;
    }

    public static InstallmentDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the root gets no parent layout
        // params and the caller must attach it, for example as a dialog's content view.
        return new InstallmentDialogBinding(inflater.inflate(R.layout.dialog_installment_payment, null, false));
    }

    public static InstallmentDialogBinding inflateVerifyOtp(LayoutInflater inflater) {
        // Same inflation with a null parent, for the OTP screen's layout; the caller must set the
        // root as its content.
        return new InstallmentDialogBinding(inflater.inflate(R.layout.activity_verify_otp, null, false));
    }
}
