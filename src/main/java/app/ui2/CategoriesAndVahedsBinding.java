/*
 * Finds the tab bar, add button and fragment container of the categories screen once, at
 * construction, so the activity reads them as typed fields.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;

import ir.tortaren.savinhesab.R;

/**
 * View binding of activity_categories_and_vaheds (CategoriesAndVahedsActivity): the tabs, the add
 * button and the container the two list fragments take turns in.
 */
public final class CategoriesAndVahedsBinding {
    public final CoordinatorLayout root;
    public final TabLayout tabs;
    public final Button addButton;
    public final FrameLayout container;

    public CategoriesAndVahedsBinding(View root) {
        // The cast throws ClassCastException if the layout root is not a CoordinatorLayout; the
        // three lookups leave null any id the layout lacks, and the field names differ from the
        // ids they read.
        this.root = (CoordinatorLayout) root;
        tabs = root.findViewById(R.id.tabsCategoriesVaheds);
        addButton = root.findViewById(R.id.btnAddCategoryOrVahed);
        container = root.findViewById(R.id.categoriesVahedsContainer);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static CategoriesAndVahedsBinding inflate(LayoutInflater inflater) {
        return new CategoriesAndVahedsBinding(inflater.inflate(R.layout.activity_categories_and_vaheds, null, false));
    }
}
