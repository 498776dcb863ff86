package ir.tortaren.savinhesab;

import android.os.Bundle;

import app.adapters.EntityAdapter;
import app.ui.ActionHandler;
import app.ui.ActivityTaskCoroutine2;
import holder.TaggedHolder;
import ir.tortaren.savinhesab.model.Supplier;

/**
 * Picks a supplier for a document: a tapped row goes back as the "selected_supplier" result
 * (app.ui.ActionHandler kind 3).
 */
public final class SupplierPickerActivity extends PartyPickerActivity<Supplier> {

    @Override
    String[] searchFields(Supplier supplier) {
        // Search matches any of these four fields; a field left out here cannot be searched.
        return new String[] {supplier.getFirst_name(), supplier.getLast_name(), supplier.getCompany_name(), supplier.getPhone()};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TaggedHolder sends any kind other than 19-21 to the supplier picker's search.
        showList(new EntityAdapter(new ActionHandler(3, this)), new TaggedHolder(25, this), new ActivityTaskCoroutine2(this, null, 19));
    }
}
