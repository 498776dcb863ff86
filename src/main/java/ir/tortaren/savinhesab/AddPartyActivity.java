package ir.tortaren.savinhesab;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.ActionHandler;
import app.ui.VisibilityListener;
import app.ui2.ActivityAddBinding;
import ir.tortaren.savinhesab.data.AppDatabase;

/**
 * The new-customer and new-supplier forms (AddCustomerActivity, AddSupplierActivity).
 */
public abstract class AddPartyActivity extends AppCompatActivity {
    public ActivityAddBinding binding;
    public AppDatabase database;

    /** Lays out the form: VisibilityListener typeKind follows the person/company switch, ActionHandler saveKind saves. */
    final void showForm(int typeKind, int saveKind) {
        // Call this once from onCreate, after super.onCreate. It sets binding and database before
        // any listener is built.
        binding = ActivityAddBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        binding.typeGroup.setOnCheckedChangeListener(new VisibilityListener(typeKind, this));
        ActionHandler save = new ActionHandler(saveKind, this);
        binding.root.findViewById(R.id.btnSave).setOnClickListener(save::invoke);
    }
}
