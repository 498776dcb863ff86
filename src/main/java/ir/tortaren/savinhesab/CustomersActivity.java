package ir.tortaren.savinhesab;

import android.os.Bundle;

import app.adapters.RecordAdapter;
import app.tasks.SuspendTask;
import app.ui.CustomerActionHandler;
import app.ui.FilterTextWatcher;
import app.ui.HandlerHolder;
import ir.tortaren.savinhesab.model.Customer;

import java.util.ArrayList;

/**
 * The customers: a searchable list whose rows show details, dial, open the edit sheet and delete.
 */
public final class CustomersActivity extends PartyListActivity {

    // the loader fills items and the search filters allCustomers: one list under both names
    public final ArrayList<Customer> allCustomers = new ArrayList<>();
    /**
     * Both fields are final, so the two names can never come to hold different lists.
     */
    public final ArrayList<Customer> items = allCustomers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Row handlers are set before the list loads, so no row is ever shown without its
        // callbacks.
        super.onCreate(savedInstanceState);
        // Row callbacks: delete confirm, card tap shows the details, edit opens the sheet; the
        // call button dials through RowActionListener, so the fourth handler is not kept.
        showList(new RecordAdapter(new CustomerActionHandler(this, 1), new CustomerActionHandler(this, 0),
                new HandlerHolder(2, this), new CustomerActionHandler(this, 2)),
                new FilterTextWatcher(4, this), AddCustomerActivity.class, new SuspendTask(this, null, 17));
    }
}
