package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.tasks.ActionCoroutine2;
import app.tasks.ActionHandler;
import app.ui.DropDownEditorActionListener;
import app.ui.FilterTextWatcher;
import app.ui.FocusSearchItemClickListener;
import app.ui.ExpenseClickListener;
import app.ui2.AddExpenseBinding;
import i9.PersianDate;
import ir.tortaren.savinhesab.data.AppDatabase;
import scopes.BuildersKt;

/**
 * Records a new expense from the cash fund or a bank account, or edits one (extra expense_id).
 */
public final class AddExpenseActivity extends AppCompatActivity {
    public static final int initMarker = 0;

    public AddExpenseBinding binding;
    public AppDatabase database;
    public PersianDate pickerCalendar;
    public PersianDate selectedDate;
    public boolean isEditMode;
    public long currentExpenseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddExpenseBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        pickerCalendar = new PersianDate();
        currentExpenseId = getIntent().getLongExtra("expense_id", 0L);
        isEditMode = currentExpenseId != 0L;
        ((android.widget.TextView) binding.root.findViewById(R.id.tvTransactionTitle)).setText("ثبت هزینه");
        binding.amountInput.addTextChangedListener(new FilterTextWatcher(binding.amountInput));
        binding.dateInput.setOnClickListener(new ExpenseClickListener(this, 0));
        binding.root.findViewById(R.id.btnTransactionBack).setOnClickListener(new ExpenseClickListener(this, 1));
        binding.accountDropdown.setOnEditorActionListener(new DropDownEditorActionListener(this, 0));
        binding.accountDropdown.setOnItemClickListener(new FocusSearchItemClickListener(this, 0));
        ActionHandler save = new ActionHandler(14, this);
        binding.root.findViewById(R.id.btnTransactionSave).setOnClickListener(save::invoke);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActionCoroutine2(this, 9), 3);
        if (isEditMode) {
            MoneyScreensKt.loadExpense(this, 1);
        }
    }
}
