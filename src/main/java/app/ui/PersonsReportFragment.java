/*
 * Shows a report of persons, covering customers when the is_customer argument is true or absent,
 * over a start and end date range. onCreate sets the flag and the dates, and onCreateView inflates
 * the layout and binds its views. onViewCreated then wires the adapter, the date inputs, the
 * search box and the filter button to their listeners. The binding exists only between
 * onCreateView and onDestroyView, and the methods here that touch views check it first.
 */
package app.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.data.AppDatabase;

import java.util.ArrayList;

import i9.PersianDate;
import kotlin.jvm.functions.Function1;
import runtime.NullChecks;
import app.binding.SubscriptionBinding;
import fragments.InflaterFragment;
import app.util.DateFormatter;
import util.ViewBindingUtils;
import app.adapters.EntityAdapter;

public final class PersonsReportFragment extends InflaterFragment {
    /**
     * Created in onViewCreated with the person-list listener as its callback, and null until then.
     */
    public EntityAdapter adapter;
    public AppDatabase database;
    public SubscriptionBinding binding;
    /**
     * Overwritten in onCreate from the arguments, so this initial value only matters before then.
     */
    public boolean isCustomer = true;
    /**
     * Both dates are replaced in onCreate, so these initial objects are used only until then.
     */
    public PersianDate startDate = new PersianDate();
    public PersianDate endDate = new PersianDate();
    // The date-range listener reads the picked dates under these names.
    public PersianDate startCalendar = startDate;
    public PersianDate endCalendar = endDate;
    /**
     * One list under three names: items and allBalances refer to this same instance, so a change
     * made through any name shows through the others.
     */
    public final ArrayList persons = new ArrayList();
    public final ArrayList items = persons;
    public final ArrayList allBalances = persons;

    /**
     * Keeps the empty message and the list mutually exclusive, so exactly one of the two shows.
     */
    public static final void updateEmptyState(PersonsReportFragment fragment, boolean isEmpty) {
        // Throws if called after onDestroyView, because the binding is null by then.
        SubscriptionBinding binding = fragment.binding;
        NullChecks.checkNotNull(binding);
        ((TextView) binding.emptyView).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        SubscriptionBinding binding2 = fragment.binding;
        NullChecks.checkNotNull(binding2);
        ((RecyclerView) binding2.listView).setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onViewCreated(View view) {
        NullChecks.checkParameter("view", view);
        database = AppDatabase.Companion.getInstance(requireContext());
        // Mode 0 of the person-list listener becomes the adapter's item callback.
        PersonListListener callback = new PersonListListener(this, 0);
        adapter = new EntityAdapter(callback);
        SubscriptionBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        RecyclerView recyclerView = (RecyclerView) binding.listView;
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        EntityAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            NullChecks.throwUninitialized("adapter");
            throw null;
        }
        recyclerView.setAdapter(adapter2);
        // Fills the date inputs, and re-points the calendar aliases, before any click listener can
        // open a picker.
        updateDateFields();
        SubscriptionBinding binding2 = this.binding;
        NullChecks.checkNotNull(binding2);
        ((TextInputEditText) binding2.startDateInput).setOnClickListener(new DateRangeClickListener(this, 0));
        SubscriptionBinding binding3 = this.binding;
        NullChecks.checkNotNull(binding3);
        ((TextInputEditText) binding3.endDateInput).setOnClickListener(new DateRangeClickListener(this, 1));
        SubscriptionBinding binding4 = this.binding;
        NullChecks.checkNotNull(binding4);
        ((TextInputEditText) binding4.searchInput).addTextChangedListener(new FilterTextWatcher(11, this));
        SubscriptionBinding binding5 = this.binding;
        NullChecks.checkNotNull(binding5);
        ((Button) binding5.button).setOnClickListener(new DateRangeClickListener(this, 2));
    }

    /**
     * Opens a Persian date picker starting at current, allows years up to five past it, and wraps
     * callback in a select listener that receives the picked date.
     */
    public final void showDatePicker(PersianDate current, Function1 callback) {
        ir.hamsaa.persiandatepicker.PersianDatePickerDialog picker = new ir.hamsaa.persiandatepicker.PersianDatePickerDialog(requireContext());
        picker.cancelButtonText = "انصراف";
        picker.maxYear = current.year + 5;
        picker.setInitDate(current);
        picker.styleFlag = true;
        picker.todayButtonVisible = true;
        picker.listener = new DateSelectListener(2, callback);
        picker.show();
    }

    public final boolean isCustomers() {
        return isCustomer;
    }

    /**
     * Re-points startCalendar and endCalendar at the current date objects, because onCreate
     * replaces startDate and endDate after the field initializers captured the old ones. It then
     * writes both dates into their inputs as formatted timestamps.
     */
    public final void updateDateFields() {
        startCalendar = startDate;
        endCalendar = endDate;
        SubscriptionBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((TextInputEditText) binding.startDateInput).setText(DateFormatter.formatDate(this.startDate.getTimeInMillis()));
        SubscriptionBinding binding2 = this.binding;
        NullChecks.checkNotNull(binding2);
        ((TextInputEditText) binding2.endDateInput).setText(DateFormatter.formatDate(this.endDate.getTimeInMillis()));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle bundle2 = getArguments();
        // With no arguments bundle, the report covers customers.
        this.isCustomer = bundle2 != null ? bundle2.getBoolean("is_customer") : true;
        this.endDate = new PersianDate();
        // The start date takes the end date's year, its month field plus one, and day 1; e.g. year
        // 1403 with a month field of 4 gives setDate(1403, 5, 1).
        PersianDate persianDate2 = new PersianDate();
        PersianDate persianDate = this.endDate;
        int i = persianDate.year;
        int i2 = persianDate.month + 1;
        persianDate2.setDate(i, i2, 1);
        this.startDate = persianDate2;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_persons_report, container, false);
        // i holds the ID of the view about to be looked up, so when a lookup fails the exception
        // below names that view's resource.
        int i = R.id.btnFilter;
        Button button = (Button) ViewBindingUtils.findChildView(inflate, R.id.btnFilter);
        if (button != null) {
            i = R.id.etEndDate;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindingUtils.findChildView(inflate, R.id.etEndDate);
            if (textInputEditText != null) {
                i = R.id.etSearch;
                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindingUtils.findChildView(inflate, R.id.etSearch);
                if (textInputEditText2 != null) {
                    i = R.id.etStartDate;
                    TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindingUtils.findChildView(inflate, R.id.etStartDate);
                    if (textInputEditText3 != null) {
                        i = R.id.recyclerPersons;
                        RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findChildView(inflate, R.id.recyclerPersons);
                        if (recyclerView != null) {
                            i = R.id.searchLayout;
                            // These three layouts are only checked for presence; the binding does
                            // not keep them.
                            if (((TextInputLayout) ViewBindingUtils.findChildView(inflate, R.id.searchLayout)) != null) {
                                i = R.id.tillEndDate;
                                if (((TextInputLayout) ViewBindingUtils.findChildView(inflate, R.id.tillEndDate)) != null) {
                                    i = R.id.tillStartDate;
                                    if (((TextInputLayout) ViewBindingUtils.findChildView(inflate, R.id.tillStartDate)) != null) {
                                        i = R.id.tvEmpty;
                                        TextView textView = (TextView) ViewBindingUtils.findChildView(inflate, R.id.tvEmpty);
                                        if (textView != null) {
                                            LinearLayout linearLayout = (LinearLayout) inflate;
                                            // The inflated root must itself be the LinearLayout;
                                            // the binding takes the found views in this order.
                                            this.binding = new SubscriptionBinding(linearLayout, button, textInputEditText, textInputEditText2, textInputEditText3, recyclerView, textView);
                                            NullChecks.checkExpression("getRoot(...)", linearLayout);
                                            return linearLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; for example, a layout without tvEmpty
        // fails with the tvEmpty resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views, and any view helper called after this
        // throws through its null check.
        this.binding = null;
    }
}
