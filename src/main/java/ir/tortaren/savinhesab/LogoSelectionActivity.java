/*
 * Reuses the money list layout as a logo picker: it retitles the layout, hides the search box and
 * add button, and shows LOGO_NAMES in a grid whose taps go to ActionHandler kind 26.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LogoAdapter;
import app.tasks.ActionHandler;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A grid of bank logos; the picked logo's drawable name goes back as SELECTED_LOGO_NAME.
 */
public final class LogoSelectionActivity extends AppCompatActivity {
    // drawable names of the logos offered (plain placeholder images)
    public static final String[] LOGO_NAMES = {"bank_logo_1", "bank_logo_2", "bank_logo_3", "bank_logo_4"};

    public LogoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_money_list, null, false);
        setContentView(root);
        ((TextView) root.findViewById(R.id.tvMoneyTitle)).setText("انتخاب لوگوی بانک");
        root.findViewById(R.id.etMoneySearch).setVisibility(View.GONE);
        root.findViewById(R.id.fabMoneyAdd).setVisibility(View.GONE);
        // The names are copied into a new ArrayList, so the list handed over isn't backed by the
        // LOGO_NAMES array.
        adapter = new LogoAdapter(new ArrayList<>(Arrays.asList(LOGO_NAMES)), new ActionHandler(26, this));
        RecyclerView list = root.findViewById(R.id.recyclerMoney);
        // Four columns, so the four logos fill one row.
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter);
    }
}
