package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RecordAdapter;
import app.ui.ActivityTaskCoroutine2;
import app.ui.FilterTextWatcher;
import app.ui.HandlerHolder;
import app.ui.SupplierActions;
import app.ui2.PartyListBinding;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Supplier;

import java.util.ArrayList;

/**
 * The suppliers: a searchable list whose rows show details, dial, open the edit sheet and delete.
 */
public final class SuppliersActivity extends AppCompatActivity {
    public static int INIT_FLAG;
    public static int companionMarker;

    public PartyListBinding binding;
    public AppDatabase database;
    public RecordAdapter adapter;
    // the loader fills items and the search filters allSuppliers: one list under both names
    public final ArrayList<Supplier> allSuppliers = new ArrayList<>();
    public final ArrayList<Supplier> items = allSuppliers;

    public static void showEmptyState(SuppliersActivity activity, boolean empty) {
        activity.binding.root.findViewById(R.id.tvPartyEmpty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public static void updateEmptyState(SuppliersActivity activity, boolean empty) {
        showEmptyState(activity, empty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_party_list, null, false);
        binding = new PartyListBinding(root);
        setContentView(root);
        database = AppDatabase.Companion.getInstance(this);
        // Row callbacks: delete confirm, card tap shows the details, edit opens the sheet; the
        // call button dials through RowActionListener, so the fourth handler is not kept.
        adapter = new RecordAdapter(new SupplierActions(this, 1), new SupplierActions(this, 0),
                new HandlerHolder(5, this), new SupplierActions(this, 2));
        RecyclerView list = root.findViewById(R.id.rvParties);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) root.findViewById(R.id.etPartySearch)).addTextChangedListener(new FilterTextWatcher(19, this));
        root.findViewById(R.id.btnAddParty).setOnClickListener(v -> startActivity(new Intent(this, AddSupplierActivity.class)));
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActivityTaskCoroutine2(this, null, 20), 3);
    }
}
