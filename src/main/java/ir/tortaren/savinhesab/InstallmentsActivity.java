package ir.tortaren.savinhesab;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.ui.DialogConfirmHandler;
import app.ui.PayableInstallmentsFragment;
import app.ui.ReceivableInstallmentsFragment;
import app.ui2.ChecksBinding;
import ir.tortaren.savinhesab.data.AppDatabase;

/**
 * Installment plans with two tabs: receivable (ReceivableInstallmentsFragment) and payable
 * (PayableInstallmentsFragment). Editing and deleting run in the extension functions of
 * app/ui/InstallmentDeleter.kt.
 */
public final class InstallmentsActivity extends AppCompatActivity {
    // The choices of the reminder dialog; DialogConfirmHandler 5 indexes into this array.
    public static final int[] REMINDER_DAYS = {1, 2, 3, 5, 7, 10, 15, 30};

    public ChecksBinding binding;
    public AppDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = AppDatabase.Companion.getInstance(this);
        binding = new ChecksBinding(getLayoutInflater().inflate(R.layout.activity_checks, null, false));
        setContentView(binding.root);
        setTitle("اقساط");
        TabLayout tabs = binding.root.findViewById(R.id.tabLayout);
        tabs.addTab(tabs.newTab().setText("اقساط دریافتی"));
        tabs.addTab(tabs.newTab().setText("اقساط پرداختی"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.root.findViewById(R.id.fabAdd).setOnClickListener(view -> startActivity(new Intent(this, AddInstallmentActivity.class)));
        if (savedInstanceState == null) {
            showTab(0);
        }
    }

    /** 0 shows the receivable plans, any other position the payable ones. */
    public final void showTab(int position) {
        Fragment fragment = position == 0 ? new ReceivableInstallmentsFragment() : new PayableInstallmentsFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.tabContainer, fragment).commitNow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_reminder_days, Menu.NONE, "یادآوری اقساط");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reminder_days) {
            showReminderDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Lets the user pick how many days before its due date an installment is reminded. */
    public final void showReminderDialog() {
        SharedPreferences prefs = getSharedPreferences("factor_settings", 0);
        int current = prefs.getInt("installment_reminder_days", 3);
        String[] labels = new String[REMINDER_DAYS.length];
        int checked = -1;
        for (int i = 0; i < REMINDER_DAYS.length; i++) {
            labels[i] = REMINDER_DAYS[i] + " روز مانده";
            if (REMINDER_DAYS[i] == current) {
                checked = i;
            }
        }
        DialogConfirmHandler handler = new DialogConfirmHandler(5, REMINDER_DAYS, this);
        new s6.b_2(this)
                .setTitle("یادآوری اقساط")
                .setSingleChoiceItems(labels, checked, (dialog, which) -> handler.b(dialog, which))
                .setNegativeButton("انصراف", null)
                .show();
    }
}
