/*
 * Inflates the shared category form layout for units, opens the unit and product DAOs, prefills
 * the name and description when a unit is being edited, and hands the save button to ActionHandler
 * kind 13 with this activity.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.db.ProductRepository;
import app.db.VahedRepository;
import app.tasks.ActionHandler;
import app.ui2.CategoryBinding;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Vahed;

/**
 * Adds a unit, or edits the one in the "vahed_to_edit" extra; a rename is carried over to the
 * products measured in the old unit.
 */
public final class AddEditVahedActivity extends AppCompatActivity {
    public CategoryBinding binding;
    public Vahed editingVahed;
    public VahedRepository vahedDao;
    public ProductRepository productDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        AppDatabase database = AppDatabase.Companion.getInstance(this);
        vahedDao = database.vahedDao();
        productDao = database.productDao();
        // Null means a new unit; otherwise its fields fill the form.
        editingVahed = getIntent().getParcelableExtra("vahed_to_edit");
        if (editingVahed != null) {
            binding.nameInput.setText(editingVahed.getName());
            binding.descriptionInput.setText(editingVahed.getDescription());
        }
        ActionHandler save = new ActionHandler(13, this);
        // The button keeps the category layout's id, btnSaveCategory, because both screens share
        // that layout.
        binding.root.findViewById(R.id.btnSaveCategory).setOnClickListener(save::invoke);
    }
}
