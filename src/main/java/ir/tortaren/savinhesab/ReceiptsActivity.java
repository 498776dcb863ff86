/*
 * Lists receipts from the app database with live search. A SuspendTask of kind 27 loads the rows
 * on the lifecycle scope. FilterTextWatcher 14 narrows the same list as the user types. The
 * loaders call showEmptyState to switch between the empty message and the list. The add button
 * opens AddEditReceiptActivity for a new receipt.
 */
package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import app.adapters.RecordAdapter;
import app.tasks.SuspendTask;
import app.ui.FilterTextWatcher;
import app.ui.ReceiptItemClickHandler;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Receipt;

/**
 * The receipts list with a search box; rows open the editor, the delete confirmation or the
 * details dialog (ui/ReceiptItemClickHandler 0, 1, 2).
 */
public final class ReceiptsActivity extends AppCompatActivity {
    /**
     * Set in onCreate before any task that reads it is started.
     */
    public AppDatabase database;
    public RecordAdapter adapter;
    // The loader fills items; the search filters the same list under the name allReceipts.
    public final ArrayList<Receipt> items = new ArrayList<>();
    public final ArrayList<Receipt> allReceipts = items;
    /**
     * The inflated layout, kept so later calls can still find views in it.
     */
    public View root;
    public TextView emptyView;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = AppDatabase.Companion.getInstance(this);
        // Inflated without a parent, then made the content view.
        root = getLayoutInflater().inflate(R.layout.activity_receipts, null, false);
        setContentView(root);
        setTitle("رسیدها");
        emptyView = root.findViewById(R.id.tvEmpty);
        recyclerView = root.findViewById(R.id.recyclerReceipts);
        // Handler kinds 0, 1 and 2 are passed in this order; swapping them swaps what each row
        // action does.
        adapter = new RecordAdapter(new ReceiptItemClickHandler(this, 0), new ReceiptItemClickHandler(this, 1), new ReceiptItemClickHandler(this, 2));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The intent carries no extras.
        root.findViewById(R.id.fabAdd).setOnClickListener(view -> startActivity(new Intent(this, AddEditReceiptActivity.class)));
        ((TextInputEditText) root.findViewById(R.id.etSearch)).addTextChangedListener(new FilterTextWatcher(14, this));
        // The load starts last, after the adapter, views and search are in place.
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 27), 3);
    }

    public static void showEmptyState(ReceiptsActivity activity, boolean empty) {
        // Exactly one of the message and the list is visible: an empty list shows the message and
        // hides the list.
        activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public static void updateEmptyState(ReceiptsActivity activity, boolean empty) {
        // Only forwards to showEmptyState.
        showEmptyState(activity, empty);
    }
}
