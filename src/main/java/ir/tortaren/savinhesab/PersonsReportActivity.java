/*
 * Hosts a two-tab balance report. Each tab selection builds a new PersonsReportFragment, gives it
 * an is_customer argument and swaps it into the container. Position 0 maps to customers, and any
 * other position maps to suppliers.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

import app.ui.PersonsReportFragment;

/**
 * Balances of customers (first tab) and suppliers (second tab) for a date range.
 */
public final class PersonsReportActivity extends AppCompatActivity {
    public View root;
    public TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = getLayoutInflater().inflate(R.layout.activity_persons_report, null, false);
        setContentView(root);
        tabs = root.findViewById(R.id.personsReportTabs);
        tabs.addTab(tabs.newTab().setText(R.string.reports_customers));
        tabs.addTab(tabs.newTab().setText(R.string.reports_suppliers));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition() == 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is attached only after the tabs are added, so the first fragment is shown
        // here. After recreation, the fragment manager restores the fragment already in the
        // container.
        if (savedInstanceState == null) {
            showTab(true);
        }
    }

    public final void showTab(boolean customers) {
        PersonsReportFragment fragment = new PersonsReportFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_customer", customers);
        fragment.setArguments(args);
        // commitNow runs the replace synchronously, so the new fragment is in place when showTab
        // returns. Each call throws away the previous fragment together with its state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.personsReportContainer, fragment)
                .commitNow();
    }
}
