package ir.tortaren.savinhesab;

import android.os.Bundle;

import app.adapters.EntityAdapter;
import app.tasks.ActionHandler;
import app.tasks.SuspendTask;
import holder.TaggedHolder;
import ir.tortaren.savinhesab.model.Customer;

/**
 * Picks a customer for a document: a tapped row goes back as the "selected_customer" result
 * (ActionHandler kind 20).
 */
public final class CustomerPickerActivity extends PartyPickerActivity<Customer> {
    /**
     * The row fields the search matches: first and last name, company and phone.
     */
    @Override
    String[] searchFields(Customer customer) {
        return new String[] {customer.getFirst_name(), customer.getLast_name(), customer.getCompany_name(), customer.getPhone()};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The numbers choose which action each shared class performs on this screen; 20 is the tap
        // that returns the customer.
        showList(new EntityAdapter(new ActionHandler(20, this)), new TaggedHolder(19, this), new SuspendTask(this, null, 16));
    }
}
