/*
 * Callback that takes a Category and acts according to kind, returning Unit in every case. Kind 0
 * opens AddEditCategoryActivity with the category under the extra "category_to_edit". Any other
 * kind hands the category, with true, to onCategoryAction of the owner's hosting
 * CategoriesAndVahedsActivity.
 */
package app.ui;

import android.content.Intent;

import ir.tortaren.savinhesab.AddEditCategoryActivity;
import ir.tortaren.savinhesab.CategoriesAndVahedsActivity;
import ir.tortaren.savinhesab.model.Category;

public final class CategoryActionHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ProductSearchFragment owner;

    public CategoryActionHandler(ProductSearchFragment categoriesFragment, int i10) {
        this.kind = i10;
        this.owner = categoriesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i10 = this.kind;
        Category category = (Category) obj;
        switch (i10) {
            case 0:
                ka.h.e("category", category);
                v2.v_2 fragment = this.owner;
                Intent intent = new Intent(fragment.I(), (Class<?>) AddEditCategoryActivity.class);
                intent.putExtra("category_to_edit", category);
                fragment.N(intent);
                break;
            default:
                ka.h.e("category", category);
                ((CategoriesAndVahedsActivity) this.owner.H()).onCategoryAction(category, true);
                break;
        }
        return v9.m_2.a;
    }
}
