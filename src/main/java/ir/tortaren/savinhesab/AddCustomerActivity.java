package ir.tortaren.savinhesab;

import android.os.Bundle;

/**
 * The new-customer form; the save button validates and saves through ActionHandler kind 9.
 */
public final class AddCustomerActivity extends AddPartyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 9 is the ActionHandler kind that validates and saves the new customer.
        showForm(0, 9);
    }
}
