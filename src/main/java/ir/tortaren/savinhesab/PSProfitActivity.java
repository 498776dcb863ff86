package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.PSProfitClickListener;
import app.ui.ReturnReportCoroutine;
import app.ui2.PSProfitBinding;
import app.util.CurrencyUtils;
import app.util.DateFormatter;
import i9.PersianDate;
import kotlinx.coroutines.Dispatchers;

/**
 * Profit of one product over a date range: quantities and sums per invoice type.
 */
public final class PSProfitActivity extends DateRangeReportActivity {

    public PSProfitBinding binding;
    public final int productPickerRequestCode = 1001;
    public long productId;
    // The pickers write startDate/endDate; the click listener reads fromDate/toDate. refresh()
    // keeps each pair on one object.
    public PersianDate fromDate;
    public PersianDate toDate;
    public EditText fromDateInput;
    public EditText toDateInput;

    public static String formatAmount(PSProfitActivity activity, long amount) {
        return CurrencyUtils.formatAmount(amount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PSProfitBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        fromDateInput = binding.root.findViewById(R.id.etFromDate);
        toDateInput = binding.root.findViewById(R.id.etToDate);
        binding.root.findViewById(R.id.btnSelectProduct).setOnClickListener(new PSProfitClickListener(this, 0));
        fromDateInput.setOnClickListener(new PSProfitClickListener(this, 1));
        toDateInput.setOnClickListener(new PSProfitClickListener(this, 2));
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result keeps the earlier product.
        if (requestCode == productPickerRequestCode && resultCode == RESULT_OK && data != null) {
            // A result without the extra gives 0, which refresh treats as no product picked.
            productId = data.getLongExtra("selected_product_id", 0L);
            refresh();
        }
    }

    /** Shows the dates and, once a product is picked, runs the report for whole days start..end. */
    public final void refresh() {
        // The same objects as startDate and endDate, so the click listener reads what the pickers
        // wrote.
        fromDate = startDate;
        toDate = endDate;
        fromDateInput.setText(DateFormatter.formatDate(startDate.getTimeInMillis()));
        toDateInput.setText(DateFormatter.formatDate(endDate.getTimeInMillis()));
        // No product yet: only the empty view shows, and no report runs.
        if (productId == 0L) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.contentView.setVisibility(View.GONE);
            return;
        }
        // The whole of each end day is covered. A start and end on the same day span 00:00:00.000
        // to 23:59:59.999 of it.
        long from = timeOfDay(startDate.getTimeInMillis(), 0, 0, 0, 0);
        long to = timeOfDay(endDate.getTimeInMillis(), 23, 59, 59, 999);
        // Variant 0 hands its three longs to ProfitReportQuery(productId, from, to) in that order.
        scopes.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), null,
                new ReturnReportCoroutine(0, this, productId, from, to, CurrencyUtils.getCurrency(this)), 2);
    }
}
