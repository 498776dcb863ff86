package ir.tortaren.savinhesab;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EntityAdapter;
import app.util.CurrencyUtils;
import ir.tortaren.savinhesab.data.AppDatabase;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

/**
 * Picks a customer or a supplier for a document (CustomerPickerActivity, SupplierPickerActivity):
 * a searchable list whose tapped row goes back as the result.
 */
public abstract class PartyPickerActivity<T> extends AppCompatActivity {
    public View root;
    public AppDatabase database;
    public EntityAdapter adapter;
    /**
     * The full list the loader fills; showMatching never changes it and only picks what the
     * adapter gets.
     */
    public final ArrayList<T> items = new ArrayList<>();

    /** The party's first and last name, company and phone. */
    abstract String[] searchFields(T party);

    /** Shows the parties whose name, company or phone contains the query, its digits made Latin (all for ""). */
    public static void applyFilter(PartyPickerActivity<?> activity, String query) {
        activity.showMatching(query);
    }

    /**
     * Same as applyFilter; both names lead to showMatching.
     */
    public static void applySearch(PartyPickerActivity<?> activity, String query) {
        activity.showMatching(query);
    }

    private void showMatching(String query) {
        // Trimmed before normalizing, so a query of only spaces becomes "" and shows every party.
        // Locale.ROOT keeps the case folding the same on every device locale.
        String needle = CurrencyUtils.normalize(query.trim()).toLowerCase(Locale.ROOT);
        ArrayList<T> shown = new ArrayList<>();
        for (T party : items) {
            if (matches(needle, searchFields(party))) {
                shown.add(party);
            }
        }
        // A fresh list on every call, so items stays whole for the next query.
        adapter.n(shown);
        // Reads root, so no query may run before showList has set it.
        root.findViewById(R.id.tvPartyPickerEmpty).setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty needle matches every party, even one whose fields are all null; otherwise a null
     * field is skipped and never matches.
     */
    private static boolean matches(String needle, String... fields) {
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

    /** Lays out the list with the given rows and search, then starts the loader. */
    final void showList(EntityAdapter rows, SearchView.OnQueryTextListener search, Function2 loader) {
        // Sets root, database and adapter, which showMatching and the loader read; the loader is
        // started only after them.
        root = getLayoutInflater().inflate(R.layout.activity_party_picker, null, false);
        setContentView(root);
        database = AppDatabase.Companion.getInstance(this);
        adapter = rows;
        RecyclerView list = root.findViewById(R.id.rvPartyPicker);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((SearchView) root.findViewById(R.id.svPartyPicker)).setOnQueryTextListener(search);
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, loader, 3);
    }
}
