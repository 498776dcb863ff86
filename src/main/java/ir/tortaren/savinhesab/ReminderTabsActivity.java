/*
 * Gives the checks and installments screens one shape, with subclasses passing their texts, the
 * add screen, the preference key and the handler kind to the constructor. onCreate builds two tabs
 * whose selection swaps in the fragment from tabFragment. The options menu holds one entry that
 * opens the reminder dialog. The dialog reads the saved day count from "factor_settings" and marks
 * the matching choice. It hands the REMINDER_DAYS array to DialogConfirmHandler to store the pick.
 */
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
import app.ui2.ChecksBinding;
import ir.tortaren.savinhesab.data.AppDatabase;

/**
 * What the checks and installments screens share: two tabs over activity_checks, the add button
 * and the menu's reminder-days dialog, whose choice DialogConfirmHandler saves.
 */
public abstract class ReminderTabsActivity extends AppCompatActivity {
    // The choices of the reminder dialog; DialogConfirmHandler indexes into this array.
    public static final int[] REMINDER_DAYS = {1, 2, 3, 5, 7, 10, 15, 30};

    /**
     * Set in onCreate; must not be read before it.
     */
    public ChecksBinding binding;
    public AppDatabase database;
    private final String title;
    private final String firstTab;
    private final String secondTab;
    /**
     * Started with a plain intent when the add button is tapped.
     */
    private final Class<?> addActivity;
    private final String reminderTitle;
    // The "factor_settings" key the reminder days are kept under, and DialogConfirmHandler's kind that saves them.
    private final String reminderKey;
    private final int reminderHandlerKind;

    /**
     * Each field is final and set once here; subclasses decide all texts and keys.
     */
    protected ReminderTabsActivity(String title, String firstTab, String secondTab, Class<?> addActivity, String reminderTitle, String reminderKey, int reminderHandlerKind) {
        this.title = title;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.addActivity = addActivity;
        this.reminderTitle = reminderTitle;
        this.reminderKey = reminderKey;
        this.reminderHandlerKind = reminderHandlerKind;
    }

    /** The fragment of the tab at position: 0 the first tab, any other the second. */
    protected abstract Fragment tabFragment(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = AppDatabase.Companion.getInstance(this);
        // Inflated without a parent and wrapped in ChecksBinding, whose root becomes the content.
        binding = new ChecksBinding(getLayoutInflater().inflate(R.layout.activity_checks, null, false));
        setContentView(binding.root);
        setTitle(title);
        TabLayout tabs = binding.root.findViewById(R.id.tabLayout);
        tabs.addTab(tabs.newTab().setText(firstTab));
        tabs.addTab(tabs.newTab().setText(secondTab));
        // Only selection swaps fragments; reselecting the current tab does nothing.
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
        binding.root.findViewById(R.id.fabAdd).setOnClickListener(view -> startActivity(new Intent(this, addActivity)));
        // On recreation the fragment manager restores the shown fragment, so tab 0 is forced only
        // on a fresh start.
        if (savedInstanceState == null) {
            showTab(0);
        }
    }

    public final void showTab(int position) {
        // Each call builds a new fragment and replaces the container's content; commitNow applies
        // it before returning.
        getSupportFragmentManager().beginTransaction().replace(R.id.tabContainer, tabFragment(position)).commitNow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The single menu entry uses the reminder title and is matched by its id in
        // onOptionsItemSelected.
        menu.add(Menu.NONE, R.id.action_reminder_days, Menu.NONE, reminderTitle);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reminder_days) {
            showReminderDialog();
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /** Lets the user pick how many days before its due date an item is reminded. */
    public final void showReminderDialog() {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = getSharedPreferences("factor_settings", 0);
        // When nothing is stored, 3 days is assumed.
        int current = prefs.getInt(reminderKey, 3);
        String[] labels = new String[REMINDER_DAYS.length];
        // Stays -1 when the stored value is not in REMINDER_DAYS.
        int checked = -1;
        for (int i = 0; i < REMINDER_DAYS.length; i++) {
            labels[i] = REMINDER_DAYS[i] + " روز مانده";
            // For example, a stored 3 matches index 2, so the third choice is marked.
            if (REMINDER_DAYS[i] == current) {
                checked = i;
            }
        }
        // Gets the same array the labels were built from, so a tapped index maps back to its day
        // count.
        DialogConfirmHandler handler = new DialogConfirmHandler(reminderHandlerKind, REMINDER_DAYS, this);
        // The cancel button has no listener.
        new s6.b_2(this)
                .setTitle(reminderTitle)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> handler.b(dialog, which))
                .setNegativeButton("انصراف", null)
                .show();
    }
}
