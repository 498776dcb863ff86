package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tortaren.savinhesab.R;

/**
 * View binding of three layouts with the same shape (merged by the optimiser): the item_person_bill and item_service rows and fragment_persons_report (PersonsReportFragment).
 */
public final class SubscriptionBinding {
    /**
     * Every view field is a plain View, so callers cast it to the widget they need.
     */
    public final View root;
    public final View itemLayout;
    public final View dateText;
    public final View numberText;
    public final View debtText;
    public final View creditText;
    public final View balanceText;
    public final View button;
    public final View startDateInput;
    public final View endDateInput;
    public final View searchInput;
    public final View listView;
    public final View emptyView;
    public final View btnDelete;
    public final View btnEdit;
    public final View tvBarcode;
    public final View tvCategory;
    public final View tvName;
    public final View tvSalePrice;
    // other names the callers use for the same views
    public final View card;

    /** Finds each named view by id under root; a view that this layout lacks stays null. */
    public SubscriptionBinding(View root) {
        this.root = root;
        itemLayout = root.findViewById(R.id.itemLayout);
        // Field names differ from the ids. dateText is tvDate, button is btnFilter, listView is
        // recyclerPersons and emptyView is tvEmpty.
        dateText = root.findViewById(R.id.tvDate);
        numberText = root.findViewById(R.id.tvNumber);
        debtText = root.findViewById(R.id.tvDebt);
        creditText = root.findViewById(R.id.tvCredit);
        balanceText = root.findViewById(R.id.tvBalance);
        button = root.findViewById(R.id.btnFilter);
        startDateInput = root.findViewById(R.id.etStartDate);
        endDateInput = root.findViewById(R.id.etEndDate);
        searchInput = root.findViewById(R.id.etSearch);
        listView = root.findViewById(R.id.recyclerPersons);
        emptyView = root.findViewById(R.id.tvEmpty);
        btnDelete = root.findViewById(R.id.btnDelete);
        btnEdit = root.findViewById(R.id.btnEdit);
        tvBarcode = root.findViewById(R.id.tvBarcode);
        tvCategory = root.findViewById(R.id.tvCategory);
        tvName = root.findViewById(R.id.tvName);
        tvSalePrice = root.findViewById(R.id.tvSalePrice);
        // Always the root itself, never looked up.
        card = root;
    }

    /** The views that the adapter has looked up are found again by id under root. */
    public SubscriptionBinding(View root, View v1, View v2, View v3, View v4, View v5, View v6) {
        // v1 .. v6 are ignored, so only views whose ids appear in the one-argument constructor are
        // ever set.
        this(root);
    }

    public View getRoot() {
        return root;
    }
}
