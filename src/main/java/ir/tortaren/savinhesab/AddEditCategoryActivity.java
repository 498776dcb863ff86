/*
 * Inflates the category form, opens the category and product DAOs from the shared database,
 * prefills the fields when a category is being edited, and hands the save button to ActionHandler
 * kind 10 with this activity.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.db.CategoryStore;
import app.db.ProductRepository;
import app.tasks.ActionHandler;
import app.ui2.CategoryBinding;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Category;

/**
 * Adds a category, or edits the one in the "category_to_edit" extra; a rename is carried over to
 * the products filed under the old name.
 */
public final class AddEditCategoryActivity extends AppCompatActivity {
    public CategoryBinding binding;
    public Category editingCategory;
    public CategoryStore categoryDao;
    public ProductRepository productDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        AppDatabase database = AppDatabase.Companion.getInstance(this);
        categoryDao = database.categoryDao();
        productDao = database.productDao();
        // Null means a new category is being added; otherwise its name and description fill the
        // form.
        editingCategory = getIntent().getParcelableExtra("category_to_edit");
        if (editingCategory != null) {
            binding.nameInput.setText(editingCategory.getName());
            binding.descriptionInput.setText(editingCategory.getDescription());
        }
        // The DAOs and editingCategory are set before the listener is attached, so a click always
        // finds them in place.
        ActionHandler save = new ActionHandler(10, this);
        binding.root.findViewById(R.id.btnSaveCategory).setOnClickListener(save::invoke);
    }
}
