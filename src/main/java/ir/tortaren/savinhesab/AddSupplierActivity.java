package ir.tortaren.savinhesab;

import android.os.Bundle;

/**
 * The new-supplier form; the save button validates and saves through ActionHandler kind 17.
 */
public final class AddSupplierActivity extends AddPartyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // typeKind 1 drives the person/company switch; kind 17 saves.
        showForm(1, 17);
    }
}
