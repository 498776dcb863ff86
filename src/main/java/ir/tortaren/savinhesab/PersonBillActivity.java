/*
 * Shows the statement of one customer or supplier named by the intent extras. onCreate inflates
 * the layout, reads the person's id, type and name, and puts the name in the title. It then
 * attaches an empty list with its adapter and hands the id to ReportFlowsKt.loadPersonBill. The
 * empty-state helper switches between the message and the list, so exactly one of the two is
 * visible at a time.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.EntityAdapter;
import app.tasks.ActionHandler;
import app.tasks.ReportFlowsKt;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.PersonBill;

/**
 * Statement of one customer or supplier: each invoice with what it owes and what was paid.
 */
public final class PersonBillActivity extends AppCompatActivity {
    public View root;
    public AppDatabase database;
    public k3.j0_2 adapter;
    public final ArrayList<PersonBill> items = new ArrayList<>();
    public long personId;
    public boolean isCustomer;
    public String personName;

    public static void updateEmptyState(PersonBillActivity activity, boolean empty) {
        activity.root.findViewById(R.id.tvPersonBillEmpty).setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.root.findViewById(R.id.recyclerPersonBill).setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = getLayoutInflater().inflate(R.layout.activity_person_bill, null, false);
        setContentView(root);
        database = AppDatabase.Companion.getInstance(this);
        // A missing person_id extra gives 0, and a missing person_type counts as a customer.
        personId = getIntent().getLongExtra("person_id", 0L);
        isCustomer = getIntent().getBooleanExtra("person_type", true);
        // Null when the person_name extra is absent.
        personName = getIntent().getStringExtra("person_name");
        ((TextView) root.findViewById(R.id.tvPersonBillTitle)).setText(personName);
        adapter = new EntityAdapter(new ActionHandler(27, this), (byte) 0);
        RecyclerView list = root.findViewById(R.id.recyclerPersonBill);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Called only after the adapter is attached to the list, so the list is ready to receive
        // whatever the loader provides.
        ReportFlowsKt.loadPersonBill(this, personId);
    }
}
