package ir.tortaren.savinhesab;

import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RecordAdapter;
import app.ui2.PartyListBinding;
import ir.tortaren.savinhesab.data.AppDatabase;

import kotlin.jvm.functions.Function2;

/**
 * The customers and suppliers lists (CustomersActivity, SuppliersActivity): each screen gives its
 * row handlers, search watcher, new-party form and loader.
 */
public abstract class PartyListActivity extends AppCompatActivity {
    public PartyListBinding binding;
    public AppDatabase database;
    public RecordAdapter adapter;

    /**
     * Reads binding.root, so it only works after showList has set binding; an earlier call finds
     * binding null and throws.
     */
    public static void showEmptyState(PartyListActivity activity, boolean empty) {
        activity.binding.root.findViewById(R.id.tvPartyEmpty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as showEmptyState; both names lead to the one place.
     */
    public static void updateEmptyState(PartyListActivity activity, boolean empty) {
        showEmptyState(activity, empty);
    }

    /** Lays out the list with the given rows and search, the add button opening addForm, then starts the loader. */
    final void showList(RecordAdapter rows, TextWatcher search, Class<?> addForm, Function2 loader) {
        // Inflated with no parent; setContentView attaches it on the next lines.
        View root = getLayoutInflater().inflate(R.layout.activity_party_list, null, false);
        binding = new PartyListBinding(root);
        setContentView(root);
        database = AppDatabase.Companion.getInstance(this);
        adapter = rows;
        RecyclerView list = root.findViewById(R.id.rvParties);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) root.findViewById(R.id.etPartySearch)).addTextChangedListener(search);
        root.findViewById(R.id.btnAddParty).setOnClickListener(v -> startActivity(new Intent(this, addForm)));
        // Kept last so binding, database and adapter are all set before the loader is handed over.
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, loader, 3);
    }
}
