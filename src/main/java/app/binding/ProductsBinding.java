package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tortaren.savinhesab.R;

/**
 * View binding shared by activity_products (ProductsActivity) and activity_product_inventory (ProductInventoryActivity).
 */
public final class ProductsBinding {
    /**
     * Final fields; a view that this layout lacks is null for good.
     */
    public final View root;
    public final View emptyView;
    // the products list loader names the empty label emptyText
    public final View emptyText;
    public final View extra;
    public final View recyclerView;

    /** Finds each named view by id under root; a view that this layout lacks stays null. */
    public ProductsBinding(View root) {
        this.root = root;
        emptyView = root.findViewById(R.id.emptyView);
        // Always the same object as emptyView, so a null emptyView also leaves emptyText null.
        emptyText = emptyView;
        extra = root.findViewById(R.id.extra);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public View getRoot() {
        return root;
    }

    public static ProductsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_* attributes are not applied.
        return new ProductsBinding(inflater.inflate(R.layout.activity_products, null, false));
    }

    public static ProductsBinding inflateProductInventory(LayoutInflater inflater) {
        return new ProductsBinding(inflater.inflate(R.layout.activity_product_inventory, null, false));
    }
}
