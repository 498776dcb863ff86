/*
 * Home tab fragment. v inflates the layout and keeps one binding under two names, and w clears
 * both after super.w(). D opens the shared database and fills a three-column grid with fourteen
 * module tiles. It wires three period buttons, selects today, and hands three tasks to y_2.s with
 * the IO dispatcher: check reminders, installment reminders and a SuspendTask. filterByRange
 * queues the period load for any start..end, and updateDashboardList applies a finished reminder
 * list for checks or installments.
 */
package ir.tortaren.savinhesab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.q0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DashboardTile;
import app.adapters.PaymentTileAdapter;
import app.tasks.ActionHandler;
import app.tasks.SuspendTask;
import app.ui.DashboardDateClickListener;
import app.ui.DashboardListUpdateTask;
import app.ui.DashboardLoadTask;
import app.ui2.DefineProductBinding;

import ir.tortaren.savinhesab.data.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

import ka.Intrinsics;

import v2.Fragment;

import va.y_2;

/**
 * Home tab: tiles to every module, sales and profit for a chosen period, check and installment
 * reminders and the date of the last backup.
 */
public final class DashboardFragment extends Fragment {
    // Callers read the view binding under both names; both always hold the same object.
    public DefineProductBinding _binding;
    /**
     * Assigned together with _binding in v and cleared together in w, so the two never differ.
     */
    public DefineProductBinding binding;
    /**
     * Assigned in D before any load task is built from this fragment.
     */
    public AppDatabase database;

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.e("inflater", inflater);
        // attachToRoot is false, so the container only supplies layout params; the returned root
        // is attached by the caller of v.
        _binding = new DefineProductBinding(inflater.inflate(R.layout.fragment_dashboard, container, false));
        binding = _binding;
        return _binding.root;
    }

    @Override
    public final void D(View view) {
        Intrinsics.e("view", view);
        database = AppDatabase.Companion.getInstance(I());
        RecyclerView tiles = view.findViewById(R.id.rvTiles);
        // With 3 columns, the 14 tiles fill four full rows and put 2 tiles on a fifth row.
        tiles.setLayoutManager(new GridLayoutManager(I(), 3));
        tiles.setAdapter(new PaymentTileAdapter(tiles(), new ActionHandler(21, this)));
        view.findViewById(R.id.btnToday).setOnClickListener(new DashboardDateClickListener(this, 0));
        view.findViewById(R.id.btnLastMonth).setOnClickListener(new DashboardDateClickListener(this, 1));
        view.findViewById(R.id.btnThisMonth).setOnClickListener(new DashboardDateClickListener(this, 2));
        // The period starts as today, as if its button had been pressed.
        new DashboardDateClickListener(this, 0).onClick(null);
        // One timestamp is shared by both reminder loads, so checks and installments use the same
        // "now" and are measured from the same instant.
        long now = System.currentTimeMillis();
        // Kinds 1 and 2 take a reminder cut-off and now. Kind 0, in filterByRange, takes a period
        // start and end instead.
        y_2.s(q0_2.e(l()), Dispatchers.getIO(), null, new DashboardLoadTask(this, 1, reminderLimit("check_reminder_days", now), now), 2);
        y_2.s(q0_2.e(l()), Dispatchers.getIO(), null, new DashboardLoadTask(this, 2, reminderLimit("installment_reminder_days", now), now), 2);
        y_2.s(q0_2.e(l()), Dispatchers.getIO(), null, new SuspendTask(this, null, 18), 2);
    }

    // Due dates up to this many days ahead (set on the checks and installments screens, 3 by
    // default) are listed, overdue ones included.
    private long reminderLimit(String key, long now) {
        // Mode 0 is private mode. A missing key gives 3 days, so the cut-off is now + 259,200,000
        // ms.
        int days = I().getSharedPreferences("factor_settings", 0).getInt(key, 3);
        // The L suffix makes the product a long. 30 days is 2,592,000,000 ms, which is more than
        // an int can hold.
        return now + days * 86400000L;
    }

    /**
     * Each tile is a label, an icon and a key string. List order is grid order, read left to right
     * and row by row.
     */
    private static List tiles() {
        ArrayList list = new ArrayList();
        list.add(new DashboardTile("فروش سریع", R.drawable.ic_tile_quick_sale, "quick_sale"));
        list.add(new DashboardTile("خرید سریع", R.drawable.ic_tile_quick_buy, "quick_buy"));
        list.add(new DashboardTile("مشتریان", R.drawable.ic_tile_customers, "customers"));
        list.add(new DashboardTile("تامین کنندگان", R.drawable.ic_tile_suppliers, "suppliers"));
        list.add(new DashboardTile("کالاها", R.drawable.ic_tile_define_product, "define_product"));
        list.add(new DashboardTile("خدمات", R.drawable.ic_tile_define_service, "define_service"));
        list.add(new DashboardTile("دسته بندی و واحد", R.drawable.ic_tile_category, "category"));
        list.add(new DashboardTile("چک ها", R.drawable.ic_tile_check, "check"));
        list.add(new DashboardTile("اقساط", R.drawable.ic_tile_installment, "installment"));
        list.add(new DashboardTile("رسیدها", R.drawable.ic_tile_receipt, "receipt"));
        list.add(new DashboardTile("هزینه ها", R.drawable.ic_tile_expenses, "expenses"));
        list.add(new DashboardTile("درآمدها", R.drawable.ic_tile_incomes, "incomes"));
        list.add(new DashboardTile("پشتیبان گیری", R.drawable.ic_tile_backup, "backup"));
        list.add(new DashboardTile("تنظیمات", R.drawable.ic_tile_settings, "settings"));
        return list;
    }

    public final void filterToday() {
        long now = System.currentTimeMillis();
        // Calendar.getInstance uses the default time zone, so at 14:35 the range runs from local
        // midnight 00:00:00.000 to 14:35.
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.setTimeInMillis(now);
        start.set(java.util.Calendar.HOUR_OF_DAY, 0);
        start.set(java.util.Calendar.MINUTE, 0);
        start.set(java.util.Calendar.SECOND, 0);
        start.set(java.util.Calendar.MILLISECOND, 0);
        filterByRange(start.getTimeInMillis(), now);
    }

    public final void filterByRange(long start, long end) {
        // Each call queues a fresh load; taps in quick succession queue several loads.
        y_2.s(q0_2.e(l()), Dispatchers.getIO(), null, new DashboardLoadTask(this, 0, start, end), 2);
    }

    /** Shows the reminders of one list: 0 checks, 1 installments. */
    public final void updateDashboardList(int listIndex, List items) {
        // The task's body runs directly on the calling thread instead of being handed to a
        // dispatcher.
        new DashboardListUpdateTask(items, this, null, listIndex).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final void w() {
        // super.w() runs first, and only then are both binding references dropped.
        super.w();
        _binding = null;
        binding = null;
    }
}
