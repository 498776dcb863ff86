/*
 * Keeps views of several different layouts in untyped fields that callers cast as needed. bind and
 * inflateShopInfo build an empty binding and fill the id-based fields through findById. The
 * eleven-argument constructor runs the same lookup and then stores the ten row views passed in.
 * The bottom-sheet fields are never set here and stay null until a caller assigns them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import ir.tortaren.savinhesab.R;

/**
 * View binding of several layouts (merged by the optimiser), so every view is a plain View:
 * <ul>
 * <li>the item_bank_account and item_check rows pass their ten views in order to the
 * eleven-argument constructor (firstButton .. trailingView);</li>
 * <li>the item_invoice row is read by id (btnEdit .. tvTotalAmount);</li>
 * <li>AddProductBottomSheet (bottom_sheet_add_item) fills latestPrice .. tvTotalPrice itself;</li>
 * <li>activity_shop_info (ShopInfoActivity) and SettingsActivity come from bind or inflateShopInfo.</li>
 * </ul>
 */
public final class FormBinding {
    public View root;
    /**
     * Always the same view as root; findById sets both.
     */
    public View card;
    public View firstButton;
    public View secondButton;
    public View deleteButton;
    public View editButton;
    public View extraView;
    public View amountView;
    public View bankNameView;
    public View detailView;
    public View secondDetailView;
    public View trailingView;
    public View btnEdit;
    public View btnPrint;
    public View invoiceItemLayout;
    public View tvDate;
    public View tvInvoiceNumber;
    public View tvIsreturned;
    public View tvPaidAmount;
    public View tvPaymentType;
    public View tvPersonName;
    public View tvTotalAmount;
    /**
     * No method of this class writes this field or any of the fields through tvTotalPrice.
     */
    public View latestPrice;
    public View btnCancel;
    public View btnConfirm;
    public View btnPriceHelp;
    public View etDescription;
    public View etQuantity;
    public View etUnitPrice;
    public View tilUnitPrice;
    public View tilQuantity;
    public View tvProductName;
    public View tvTotalPrice;
    public View shopNameInput;
    public View firstNameInput;
    public View lastNameInput;
    public View mobileInput;
    public View phoneInput;
    public View economicCodeInput;
    public View addressInput;

    /**
     * Leaves every field null; bind fills them right after.
     */
    public FormBinding() {
    }

    public FormBinding(View root, View firstButton, View secondButton, View deleteButton, View editButton, View extraView,
            View amountView, View bankNameView, View detailView, View secondDetailView, View trailingView) {
        // Runs first so that root, card and the id-based fields are set; the row views given as
        // arguments are then stored as passed, not looked up.
        findById(root);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.extraView = extraView;
        this.amountView = amountView;
        this.bankNameView = bankNameView;
        this.detailView = detailView;
        this.secondDetailView = secondDetailView;
        this.trailingView = trailingView;
    }

    public static FormBinding bind(View root) {
        FormBinding binding = new FormBinding();
        binding.findById(root);
        return binding;
    }

    /**
     * Inflates with no parent and no attach, then does the same id lookups as bind.
     */
    public static FormBinding inflateShopInfo(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_shop_info, null, false));
    }

    public View getRoot() {
        return root;
    }

    // A view that this layout lacks stays null.
    private void findById(View root) {
        // Both construction paths pass through here, so root and card are set for every binding,
        // whichever layout it wraps.
        this.root = root;
        card = root;
        // Every lookup runs for each layout, so a binding of activity_shop_info has btnEdit null,
        // and an item_invoice binding has shopNameInput null, whenever the layout lacks those ids.
        btnEdit = root.findViewById(R.id.btnEdit);
        btnPrint = root.findViewById(R.id.btnPrint);
        invoiceItemLayout = root.findViewById(R.id.invoiceItemLayout);
        tvDate = root.findViewById(R.id.tvDate);
        tvInvoiceNumber = root.findViewById(R.id.tvInvoiceNumber);
        tvIsreturned = root.findViewById(R.id.tvIsreturned);
        tvPaidAmount = root.findViewById(R.id.tvPaidAmount);
        tvPaymentType = root.findViewById(R.id.tvPaymentType);
        tvPersonName = root.findViewById(R.id.tvPersonName);
        tvTotalAmount = root.findViewById(R.id.tvTotalAmount);
        shopNameInput = root.findViewById(R.id.shopNameInput);
        firstNameInput = root.findViewById(R.id.firstNameInput);
        lastNameInput = root.findViewById(R.id.lastNameInput);
        mobileInput = root.findViewById(R.id.mobileInput);
        phoneInput = root.findViewById(R.id.phoneInput);
        economicCodeInput = root.findViewById(R.id.economicCodeInput);
        addressInput = root.findViewById(R.id.addressInput);
    }
}
