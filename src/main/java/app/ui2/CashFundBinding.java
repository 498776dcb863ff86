/*
 * Wraps one view tree from any of several layouts that share this field set, so rows, screens and
 * the check form are all read through the same class. The constructor looks up every known id
 * under the given root, and each field stays null when the layout lacks that id. A typed field
 * throws ClassCastException if its view is not a TextView or the expected input type. Three
 * inflate methods choose a layout, and the eight-argument constructor ignores its extra views and
 * repeats the same lookups.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.R;

/**
 * View binding of several layouts with the same shape (merged by the optimiser): the item_installment, item_product and item_receipt rows, activity_cash_fund (CashFundActivity), activity_backup_restore (BackupRestoreActivity) and dialog_check_payment (the invoice check form).
 */
public final class CashFundBinding {
    public final View root;
    public final TextView tvName;
    public final View tvTitle;
    public final View tvPhone;
    public final TextView tvDate;
    public final TextView tvStatus;
    public final View btnCall;
    public final View btnEdit;
    public final View btnDelete;
    public final View btnViewDetails;
    public final View tvDescription;
    public final TextView tvInstallmentAmount;
    public final TextView tvPeriod;
    public final View tvPersonName;
    public final View tvStartDate;
    public final View tvBarcode;
    public final View tvCategory;
    public final View tvStock;
    public final TextView tvPurchasePrice;
    public final View tvSalePrice;
    public final TextView titleView;
    /**
     * Set to the same view as titleView at the end of the constructor, so it is null whenever
     * titleView is.
     */
    public final TextView fundNameText;
    public final View balanceText;
    public final TextView incomeText;
    public final View expenseText;
    public final View passwordCheckBox;
    public final View passwordLayout;
    public final TextInputEditText dateInput;
    public final TextInputEditText labelView;
    public final TextInputLayout amountLayout;
    public final TextInputEditText amountInput;
    public final TextInputEditText partyInput;
    public final TextInputEditText checkNumberInput;
    public final TextInputEditText bankNameInput;
    public final TextInputEditText descriptionInput;
    // other names the callers use for the same views
    public final View card;
    /**
     * card and rootView are the root itself, unlike the other fields, which can be null.
     */
    public final View rootView;
    public final View checkBox;
    /**
     * ownerInput and dueDateInput reuse partyInput and dateInput, so on the check form the party
     * and due-date fields can be read under either name.
     */
    public final TextInputEditText ownerInput;
    public final TextInputEditText dueDateInput;

    /** Finds each named view by id under root; a view that this layout lacks stays null. */
    public CashFundBinding(View root) {
        this.root = root;
        tvName = (TextView) root.findViewById(R.id.tvName);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvPhone = root.findViewById(R.id.tvPhone);
        tvDate = (TextView) root.findViewById(R.id.tvDate);
        // Some layouts give the status view the tvStatus id and others autoCompleteStatus;
        // tvStatus wins when both exist, and the field is null only if neither is found.
        View status = root.findViewById(R.id.tvStatus);
        tvStatus = (TextView) (status != null ? status : root.findViewById(R.id.autoCompleteStatus));
        btnCall = root.findViewById(R.id.btnCall);
        btnEdit = root.findViewById(R.id.btnEdit);
        btnDelete = root.findViewById(R.id.btnDelete);
        btnViewDetails = root.findViewById(R.id.btnViewDetails);
        tvDescription = root.findViewById(R.id.tvDescription);
        tvInstallmentAmount = (TextView) root.findViewById(R.id.tvInstallmentAmount);
        tvPeriod = (TextView) root.findViewById(R.id.tvPeriod);
        tvPersonName = root.findViewById(R.id.tvPersonName);
        tvStartDate = root.findViewById(R.id.tvStartDate);
        tvBarcode = root.findViewById(R.id.tvBarcode);
        tvCategory = root.findViewById(R.id.tvCategory);
        tvStock = root.findViewById(R.id.tvStock);
        tvPurchasePrice = (TextView) root.findViewById(R.id.tvPurchasePrice);
        tvSalePrice = root.findViewById(R.id.tvSalePrice);
        titleView = (TextView) root.findViewById(R.id.titleView);
        balanceText = root.findViewById(R.id.balanceText);
        incomeText = (TextView) root.findViewById(R.id.incomeText);
        expenseText = root.findViewById(R.id.expenseText);
        passwordCheckBox = root.findViewById(R.id.passwordCheckBox);
        passwordLayout = root.findViewById(R.id.passwordLayout);
        dateInput = (TextInputEditText) root.findViewById(R.id.dateInput);
        labelView = (TextInputEditText) root.findViewById(R.id.labelView);
        amountLayout = (TextInputLayout) root.findViewById(R.id.amountLayout);
        amountInput = (TextInputEditText) root.findViewById(R.id.amountInput);
        partyInput = (TextInputEditText) root.findViewById(R.id.partyInput);
        checkNumberInput = (TextInputEditText) root.findViewById(R.id.checkNumberInput);
        bankNameInput = (TextInputEditText) root.findViewById(R.id.bankNameInput);
        descriptionInput = (TextInputEditText) root.findViewById(R.id.descriptionInput);
        card = root;
        rootView = root;
        // Aliases come after the lookups they copy; reading a final field before it is definitely
        // assigned would not compile.
        checkBox = passwordCheckBox;
        ownerInput = partyInput;
        dueDateInput = dateInput;
        fundNameText = titleView;
    }

    /** The views that the adapter has looked up are found again by id under root. */
    public CashFundBinding(View root, View v1, View v2, View v3, View v4, View v5, View v6, View v7, View v8) {
        // v1 to v8 are discarded; each field is found again by id under root, so the result
        // matches the one-argument constructor for the same root.
        this(root);
    }

    public View getRoot() {
        return root;
    }

    public static CashFundBinding inflate(LayoutInflater inflater) {
        // The unsuffixed inflate builds the check payment dialog; the other two build the cash
        // fund and backup screens.
        return new CashFundBinding(inflater.inflate(R.layout.dialog_check_payment, null, false));
    }

    public static CashFundBinding inflateCashFund(LayoutInflater inflater) {
        return new CashFundBinding(inflater.inflate(R.layout.activity_cash_fund, null, false));
    }

    public static CashFundBinding inflateBackupRestore(LayoutInflater inflater) {
        return new CashFundBinding(inflater.inflate(R.layout.activity_backup_restore, null, false));
    }
}
