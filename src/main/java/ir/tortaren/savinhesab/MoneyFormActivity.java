package ir.tortaren.savinhesab;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.tasks.ActionCoroutine2;
import app.tasks.ActionHandler;
import app.ui.DropDownEditorActionListener;
import app.ui.FocusSearchItemClickListener;
import app.ui2.AddExpenseBinding;
import i9.PersianDate;
import ir.tortaren.savinhesab.data.AppDatabase;
import scopes.BuildersKt;

/**
 * What the expense and income forms share: the activity_add_transaction layout, its account
 * dropdown, save button and edit mode.
 */
public abstract class MoneyFormActivity extends AppCompatActivity {
    public AddExpenseBinding binding;
    public AppDatabase database;
    // The picker starts from pickerCalendar and the save reads it; the picker's callback sets
    // selectedDate: one date under both names.
    public PersianDate pickerCalendar;
    public boolean isEditMode;

    public final PersianDate getSelectedDate() {
        // Both accessors reach pickerCalendar, so the picker callback and the save see the same
        // date.
        return pickerCalendar;
    }

    public final void setSelectedDate(PersianDate date) {
        pickerCalendar = date;
    }

    /** Inflates the form under the given title; a non-zero editId opens it in edit mode. */
    protected final void inflateForm(CharSequence title, long editId) {
        binding = AddExpenseBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        // A new entry starts at the current date. In edit mode, fillForm later moves it to the
        // row's date.
        pickerCalendar = new PersianDate();
        // editId 0 means a new entry.
        isEditMode = editId != 0L;
        ((android.widget.TextView) binding.root.findViewById(R.id.tvTransactionTitle)).setText(title);
    }

    /**
     * Wires the account dropdown (listener case listKind), the save button (ActionHandler saveKind)
     * and starts the account loader (ActionCoroutine2 loaderKind).
     */
    protected final void listenForm(int listKind, int saveKind, int loaderKind) {
        // Both the keyboard action and a picked item go to listener kind listKind.
        binding.accountDropdown.setOnEditorActionListener(new DropDownEditorActionListener(this, listKind));
        binding.accountDropdown.setOnItemClickListener(new FocusSearchItemClickListener(this, listKind));
        ActionHandler save = new ActionHandler(saveKind, this);
        binding.root.findViewById(R.id.btnTransactionSave).setOnClickListener(save::invoke);
        // Uses binding, so inflateForm must run before this. The loader runs in lifecycleScope and
        // stops with the activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActionCoroutine2(this, loaderKind), 3);
    }
}
