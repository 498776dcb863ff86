/*
 * Sets up the expense form on the shared MoneyFormActivity. It reads an optional expense_id extra
 * and passes it to inflateForm, then wires the amount filter and the date and back listeners. When
 * isEditMode is set, MoneyScreensKt.loadEntry with kind 1 fills the form from the stored entry.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;

import app.ui.FilterTextWatcher;
import app.ui.ExpenseClickListener;

/**
 * Records a new expense from the cash fund or a bank account, or edits one (extra expense_id).
 */
public final class AddExpenseActivity extends MoneyFormActivity {

    public long currentExpenseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent extra reads as 0L.
        currentExpenseId = getIntent().getLongExtra("expense_id", 0L);
        inflateForm("ثبت هزینه", currentExpenseId);
        binding.amountInput.addTextChangedListener(new FilterTextWatcher(binding.amountInput));
        binding.dateInput.setOnClickListener(new ExpenseClickListener(this, 0));
        binding.root.findViewById(R.id.btnTransactionBack).setOnClickListener(new ExpenseClickListener(this, 1));
        listenForm(0, 14, 9);
        if (isEditMode) {
            MoneyScreensKt.loadEntry(this, currentExpenseId, 1);
        }
    }
}
