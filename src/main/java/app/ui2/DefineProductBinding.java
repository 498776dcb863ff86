/*
 * Serves both the product form and the dashboard through one set of View fields. The constructor
 * looks up each id under the root and leaves null whatever the chosen layout lacks. One field is
 * resolved with first, which tries the product's unit field before the dashboard's first list, and
 * several aliases then copy found references. DefineServiceBinding also uses the static first
 * helper to resolve views that carry different ids across layouts.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tortaren.savinhesab.R;

/**
 * View binding shared by activity_define_product (DefineProductActivity) and fragment_dashboard (DashboardFragment).
 */
public final class DefineProductBinding {
    public final View root;
    public final View nameLayout;
    public final View nameInput;
    public final View descriptionInput;
    public final View categoryLayout;
    public final View categoryInput;
    public final View unitLayout;
    /**
     * Holds unitInput in the product form and firstList on the dashboard, so its meaning depends
     * on which inflate method built the tree.
     */
    public final View unitFieldOrFirstList;
    public final View buyPriceLayout;
    public final View purchasePriceInput;
    public final View sellPriceLayout;
    public final View salePriceInput;
    public final View barcodeLayout;
    public final View barcodeInput;
    public final View scrollView;
    public final View dateRangeText;
    public final View tvNetAmount;
    public final View tvAmount;
    public final View firstEmptyText;
    public final View secondEmptyText;
    public final View secondList;
    // other names the callers use for the same views
    public final View coordinator;
    public final View buyPriceInput;
    public final View sellPriceInput;
    public final View categoryDropdown;
    public final View categoryField;
    public final View unitInput;
    public final View unitDropdown;

    /** Finds each named view by id under root; a view that this layout lacks stays null. */
    public DefineProductBinding(View root) {
        this.root = root;
        nameLayout = root.findViewById(R.id.nameLayout);
        nameInput = root.findViewById(R.id.nameInput);
        descriptionInput = root.findViewById(R.id.descriptionInput);
        categoryLayout = root.findViewById(R.id.categoryLayout);
        categoryInput = root.findViewById(R.id.categoryInput);
        unitLayout = root.findViewById(R.id.unitLayout);
        // Order matters: unitInput is tried first, so a layout holding both ids yields unitInput.
        unitFieldOrFirstList = first(root, R.id.unitInput, R.id.firstList);
        buyPriceLayout = root.findViewById(R.id.buyPriceLayout);
        purchasePriceInput = root.findViewById(R.id.purchasePriceInput);
        sellPriceLayout = root.findViewById(R.id.sellPriceLayout);
        salePriceInput = root.findViewById(R.id.salePriceInput);
        barcodeLayout = root.findViewById(R.id.barcodeLayout);
        barcodeInput = root.findViewById(R.id.barcodeInput);
        scrollView = root.findViewById(R.id.scrollView);
        dateRangeText = root.findViewById(R.id.dateRangeText);
        tvNetAmount = root.findViewById(R.id.tvNetAmount);
        tvAmount = root.findViewById(R.id.tvAmount);
        firstEmptyText = root.findViewById(R.id.firstEmptyText);
        secondEmptyText = root.findViewById(R.id.secondEmptyText);
        secondList = root.findViewById(R.id.secondList);
        // Aliases are set after the lookups they copy; unitInput and unitDropdown inherit the
        // layout-dependent meaning of unitFieldOrFirstList.
        coordinator = root;
        buyPriceInput = purchasePriceInput;
        sellPriceInput = salePriceInput;
        categoryDropdown = categoryInput;
        categoryField = categoryInput;
        unitInput = unitFieldOrFirstList;
        unitDropdown = unitFieldOrFirstList;
    }

    public View getRoot() {
        return root;
    }

    public static DefineProductBinding inflate(LayoutInflater inflater) {
        return new DefineProductBinding(inflater.inflate(R.layout.activity_define_product, null, false));
    }

    public static DefineProductBinding inflateDashboard(LayoutInflater inflater) {
        return new DefineProductBinding(inflater.inflate(R.layout.fragment_dashboard, null, false));
    }

    /** The first of the ids found under root: the layouts give one view different ids. */
    static View first(View root, int... ids) {
        for (int id : ids) {
            View view = root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
