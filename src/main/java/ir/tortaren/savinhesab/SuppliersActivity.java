package ir.tortaren.savinhesab;

import android.os.Bundle;

import app.adapters.RecordAdapter;
import app.ui.ActivityTaskCoroutine2;
import app.ui.FilterTextWatcher;
import app.ui.HandlerHolder;
import app.ui.SupplierActions;
import ir.tortaren.savinhesab.model.Supplier;

import java.util.ArrayList;

/**
 * The suppliers: a searchable list whose rows show details, dial, open the edit sheet and delete.
 */
public final class SuppliersActivity extends PartyListActivity {

    // the loader fills items and the search filters allSuppliers: one list under both names
    public final ArrayList<Supplier> allSuppliers = new ArrayList<>();
    /**
     * Reassigning either field would leave the search filtering a list the loader no longer fills.
     */
    public final ArrayList<Supplier> items = allSuppliers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Row callbacks: delete confirm, card tap shows the details, edit opens the sheet; the
        // call button dials through RowActionListener, so the fourth handler is not kept.
        showList(new RecordAdapter(new SupplierActions(this, 1), new SupplierActions(this, 0),
                new HandlerHolder(5, this), new SupplierActions(this, 2)),
                new FilterTextWatcher(19, this), AddSupplierActivity.class, new ActivityTaskCoroutine2(this, null, 20));
    }
}
