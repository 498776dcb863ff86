/*
 * Hosts two tabs that swap a single fragment in categoriesVahedsContainer: position 0 shows
 * ProductSearchFragment and any other position shows InvoiceListFragment. The add button opens the
 * unit editor when the units tab is selected and the category editor otherwise. Both deletes
 * launch CategoryDeleteCheck in the lifecycle scope with the goods flag, a label, the item's name
 * and the item itself.
 */
package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.tabs.TabLayout;

import app.ui.CategoryDeleteCheck;
import app.ui.InvoiceListFragment;
import app.ui.ProductSearchFragment;
import app.ui2.CategoriesAndVahedsBinding;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Category;
import ir.tortaren.savinhesab.model.Vahed;

/**
 * Two tabs: the categories (ProductSearchFragment) and the units (InvoiceListFragment). A delete
 * from either list is checked against the products that use the name.
 */
public final class CategoriesAndVahedsActivity extends AppCompatActivity {
    public CategoriesAndVahedsBinding binding;
    public AppDatabase database;

    /** The categories tab's delete. */
    public final void onCategoryAction(Category category, boolean isGoods) {
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new CategoryDeleteCheck(this, isGoods, "دسته\u200cبندی", category.getName(), category, null), 3);
    }

    /** The units tab's delete. */
    public final void deleteVahed(Vahed vahed, boolean isGoods) {
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new CategoryDeleteCheck(this, isGoods, "واحد", vahed.getName(), vahed, null), 3);
    }

    /**
     * Uses replace, not add, so the container holds only one tab fragment. commitNow applies the
     * change at once, not on a later pass.
     */
    private void showTab(int position) {
        Fragment fragment = position == 0 ? new ProductSearchFragment() : new InvoiceListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.categoriesVahedsContainer, fragment).commitNow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CategoriesAndVahedsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.products_tab_categories));
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.products_tab_vaheds));
        // Only selection swaps the fragment; reselecting the current tab does nothing, so it is
        // not rebuilt.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Position 1 is the units tab; any other value, including -1 when no tab is selected,
        // opens the category editor.
        binding.addButton.setOnClickListener(v -> startActivity(new Intent(this,
                binding.tabs.getSelectedTabPosition() == 1 ? AddEditVahedActivity.class : AddEditCategoryActivity.class)));
        // The first added tab became selected before the listener was attached, so no callback
        // fired for it and tab 0 is shown here directly.
        showTab(0);
    }
}
