package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.ActionHandler;
import app.ui.VisibilityListener;
import app.ui2.ActivityAddBinding;
import ir.tortaren.savinhesab.data.AppDatabase;

/**
 * The new-supplier form; the save button validates and saves through ActionHandler kind 17.
 */
public final class AddSupplierActivity extends AppCompatActivity {
    public static int companionMarker;

    public ActivityAddBinding binding;
    public AppDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        binding.typeGroup.setOnCheckedChangeListener(new VisibilityListener(1, this));
        ActionHandler save = new ActionHandler(17, this);
        binding.root.findViewById(R.id.btnSave).setOnClickListener(save::invoke);
    }
}
