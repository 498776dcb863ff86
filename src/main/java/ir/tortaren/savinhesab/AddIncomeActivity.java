package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.tasks.ActionCoroutine2;
import app.tasks.ActionHandler;
import app.ui.DropDownEditorActionListener;
import app.ui.FilterTextWatcher;
import app.ui.FocusSearchItemClickListener;
import app.ui.AddIncomeClickListener;
import app.ui2.AddExpenseBinding;
import i9.PersianDate;
import ir.tortaren.savinhesab.data.AppDatabase;
import scopes.BuildersKt;

/**
 * Records a new income into the cash fund or a bank account, or edits one (extra income_id).
 */
public final class AddIncomeActivity extends AppCompatActivity {

    public AddExpenseBinding binding;
    public AppDatabase database;
    public PersianDate pickerCalendar;
    public PersianDate selectedDate;
    public boolean isEditMode;
    public long currentIncomeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddExpenseBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        pickerCalendar = new PersianDate();
        currentIncomeId = getIntent().getLongExtra("income_id", 0L);
        isEditMode = currentIncomeId != 0L;
        ((android.widget.TextView) binding.root.findViewById(R.id.tvTransactionTitle)).setText("ثبت درآمد");
        binding.amountInput.addTextChangedListener(new FilterTextWatcher(1, this));
        binding.dateInput.setOnClickListener(new AddIncomeClickListener(this, 0));
        binding.root.findViewById(R.id.btnTransactionBack).setOnClickListener(new AddIncomeClickListener(this, 1));
        binding.accountDropdown.setOnEditorActionListener(new DropDownEditorActionListener(this, 1));
        binding.accountDropdown.setOnItemClickListener(new FocusSearchItemClickListener(this, 1));
        ActionHandler save = new ActionHandler(15, this);
        binding.root.findViewById(R.id.btnTransactionSave).setOnClickListener(save::invoke);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActionCoroutine2(this, 11), 3);
        if (isEditMode) {
            MoneyScreensKt.loadIncome(this, 2);
        }
    }
}
