package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EntityAdapter;
import app.tasks.ActionHandler;
import app.tasks.SuspendTask;
import holder.TaggedHolder;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Customer;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Picks a customer for a document: a tapped row goes back as the "selected_customer" result
 * (ActionHandler kind 20).
 */
public final class CustomerPickerActivity extends AppCompatActivity {
    public View root;
    public AppDatabase database;
    public EntityAdapter adapter;
    public final ArrayList<Customer> items = new ArrayList<>();

    /** Shows the customers whose name, company or phone contains the query (all for ""). */
    public static void applyFilter(CustomerPickerActivity activity, String query) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        ArrayList<Customer> shown = new ArrayList<>();
        for (Customer customer : activity.items) {
            if (matches(needle, customer.getFirst_name(), customer.getLast_name(), customer.getCompany_name(), customer.getPhone())) {
                shown.add(customer);
            }
        }
        activity.adapter.n(shown);
        activity.root.findViewById(R.id.tvPartyPickerEmpty).setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static void applySearch(CustomerPickerActivity activity, String query) {
        applyFilter(activity, query);
    }

    static boolean matches(String needle, String... fields) {
        if (needle.length() == 0) {
            return true;
        }
        for (String field : fields) {
            if (field != null && field.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = getLayoutInflater().inflate(R.layout.activity_party_picker, null, false);
        setContentView(root);
        database = AppDatabase.Companion.getInstance(this);
        adapter = new EntityAdapter(new ActionHandler(20, this));
        RecyclerView list = root.findViewById(R.id.rvPartyPicker);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((SearchView) root.findViewById(R.id.svPartyPicker)).setOnQueryTextListener(new TaggedHolder(19, this));
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 16), 3);
    }
}
