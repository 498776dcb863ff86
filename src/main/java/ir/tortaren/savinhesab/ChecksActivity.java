package ir.tortaren.savinhesab;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

import app.ui.DeleteCheckCoroutine;
import app.ui.DialogConfirmHandler;
import app.ui.IssuedChecksFragment;
import app.ui.ReceivedChecksFragment;
import app.ui2.ChecksBinding;
import app.util.CurrencyUtils;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Check;
import unnamed.ConfirmDialogBuilder;

/**
 * Checks with two tabs: received (ReceivedChecksFragment) and issued (IssuedChecksFragment). The
 * tab fragments call back into editCheck, deleteCheck and showCheck(Details).
 */
public final class ChecksActivity extends AppCompatActivity {
    // The choices of the reminder dialog; DialogConfirmHandler 1 indexes into this array.
    public static final int[] REMINDER_DAYS = {1, 2, 3, 5, 7, 10, 15, 30};

    public ChecksBinding binding;
    public AppDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = AppDatabase.Companion.getInstance(this);
        binding = new ChecksBinding(getLayoutInflater().inflate(R.layout.activity_checks, null, false));
        setContentView(binding.root);
        setTitle("چک ها");
        TabLayout tabs = binding.root.findViewById(R.id.tabLayout);
        tabs.addTab(tabs.newTab().setText("چک های دریافتی"));
        tabs.addTab(tabs.newTab().setText("چک های صادره"));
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
        binding.root.findViewById(R.id.fabAdd).setOnClickListener(view -> startActivity(new Intent(this, AddEditCheckActivity.class)));
        if (savedInstanceState == null) {
            showTab(0);
        }
    }

    /** 0 shows the received checks, any other position the issued ones. */
    public final void showTab(int position) {
        Fragment fragment = position == 0 ? new ReceivedChecksFragment() : new IssuedChecksFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.tabContainer, fragment).commitNow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_reminder_days, Menu.NONE, "یادآوری چک");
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

    /** Lets the user pick how many days before its due date a check is reminded. */
    public final void showReminderDialog() {
        SharedPreferences prefs = getSharedPreferences("factor_settings", 0);
        int current = prefs.getInt("check_reminder_days", 3);
        String[] labels = new String[REMINDER_DAYS.length];
        int checked = -1;
        for (int i = 0; i < REMINDER_DAYS.length; i++) {
            labels[i] = REMINDER_DAYS[i] + " روز مانده";
            if (REMINDER_DAYS[i] == current) {
                checked = i;
            }
        }
        DialogConfirmHandler handler = new DialogConfirmHandler(1, REMINDER_DAYS, this);
        new s6.b_2(this)
                .setTitle("یادآوری چک")
                .setSingleChoiceItems(labels, checked, (dialog, which) -> handler.b(dialog, which))
                .setNegativeButton("انصراف", null)
                .show();
    }

    public final void editCheck(Check check) {
        Intent intent = new Intent(this, AddEditCheckActivity.class);
        intent.putExtra("check_to_edit", check);
        startActivity(intent);
    }

    /** The delete coroutine checks the invoice guard first, then asks for confirmation. */
    public final void deleteCheck(Check check) {
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new DeleteCheckCoroutine(this, check, null, 2), 3);
    }

    public final void showCheck(Check check) {
        showCheckDetails(check);
    }

    public final void showCheckDetails(Check check) {
        String currency = CurrencyUtils.getCurrencyUnit(this);
        String status;
        switch (check.getStatus()) {
            case "paid":
                status = "پاس شده";
                break;
            case "transferred":
                status = "منتقل شده";
                break;
            default:
                status = "پاس نشده";
                break;
        }
        i9.PersianDate due = new i9.PersianDate(check.getDueDate());
        String description = check.getDescription();
        ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(this);
        dialog.title = "جزئیات چک";
        dialog.setMessage("نوع: " + ("issued".equals(check.getType()) ? "صادره" : "دریافتی")
                + "\nشماره چک: " + check.getCheckNumber()
                + "\nبانک: " + check.getBankName()
                + "\nمبلغ: " + String.format(Locale.US, "%,d", check.getAmount()) + " " + currency
                + "\nسررسید: " + String.format(new Locale("fa"), "%04d/%02d/%02d", due.year, due.month + 1, due.day)
                + "\nصاحب چک: " + check.getOwnerName()
                + "\nبابت: " + check.getPurpose()
                + "\nتوضیحات: " + (description == null || description.isEmpty() ? "-" : description)
                + "\nوضعیت: " + status);
        dialog.negativeText = "بستن";
        dialog.negativeListener = null;
        dialog.show();
    }
}
