package app.tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tortaren.savinhesab.R;

/**
 * View binding of several four-view layouts (merged by the optimiser). The rows pass
 * (root, first, second, third): item_invoicepayment (btnDelete, tvAmount, tvSource) and item_tile
 * (ivIcon, tileContainer, tvTitle). The pay-remaining dialog fills first..fourth itself (account,
 * amount, account layout, amount layout). fragment_category_list (the categories and units tabs)
 * comes from inflate.
 */
public final class EmptyViewBinding {
    public View root;
    public View first;
    public View second;
    public View third;
    public View fourth;
    public View searchInput;
    public View list;
    public View emptyView;

    /**
     * Leaves every view null until the pay-remaining dialog assigns first to fourth.
     */
    public EmptyViewBinding() {
    }

    public EmptyViewBinding(View root, View first, View second, View third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** first is the root, second the search field and third the list, as the units tab reads them. */
    public static EmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Not attached: parent only supplies layout params, and the caller adds the view.
        View view = inflater.inflate(R.layout.fragment_category_list, parent, false);
        // The inflated view serves as both root and first.
        EmptyViewBinding binding = new EmptyViewBinding(view, view, view.findViewById(R.id.etSearch), view.findViewById(R.id.recyclerItems));
        // searchInput and list are the same views as second and third.
        binding.searchInput = binding.second;
        binding.list = binding.third;
        // Null if the layout has no tvEmpty.
        binding.emptyView = view.findViewById(R.id.tvEmpty);
        return binding;
    }

    public View getRoot() {
        return root;
    }

    // The pay-remaining dialog's views under the names its click handler reads.
    public View getAccountInput() {
        // On rows these getters return the row's views, for example btnDelete on
        // item_invoicepayment.
        return first;
    }

    public View getAmountInput() {
        return second;
    }

    public View getAccountLayout() {
        return third;
    }

    public View getAmountLayout() {
        // Null unless a caller has set fourth, because the four-view constructor never sets it.
        return fourth;
    }
}
