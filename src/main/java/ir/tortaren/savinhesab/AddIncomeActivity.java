/*
 * Sets up the income form on MoneyFormActivity in the same order as the expense form. It reads
 * income_id, builds the amount watcher from kind 1 and this activity rather than from the input
 * view, and uses its own click listener and form kinds. In edit mode it loads the entry with kind
 * 2.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;

import app.ui.FilterTextWatcher;
import app.ui.AddIncomeClickListener;

/**
 * Records a new income into the cash fund or a bank account, or edits one (extra income_id).
 */
public final class AddIncomeActivity extends MoneyFormActivity {

    public long currentIncomeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent extra reads as 0L.
        currentIncomeId = getIntent().getLongExtra("income_id", 0L);
        inflateForm("ثبت درآمد", currentIncomeId);
        binding.amountInput.addTextChangedListener(new FilterTextWatcher(1, this));
        binding.dateInput.setOnClickListener(new AddIncomeClickListener(this, 0));
        binding.root.findViewById(R.id.btnTransactionBack).setOnClickListener(new AddIncomeClickListener(this, 1));
        listenForm(1, 15, 11);
        if (isEditMode) {
            MoneyScreensKt.loadEntry(this, currentIncomeId, 2);
        }
    }
}
