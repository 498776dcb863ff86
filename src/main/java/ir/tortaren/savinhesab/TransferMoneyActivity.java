package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ActionHandler;
import app.ui.TransferMoneyClickListener;
import app.ui2.AddInstallmentBinding;
import i9.PersianDate;
import ir.tortaren.savinhesab.data.AppDatabase;

/**
 * Moves money between the cash fund and the bank accounts; a transfer larger than the source
 * balance is refused.
 */
public final class TransferMoneyActivity extends AppCompatActivity {

    public AddInstallmentBinding binding;
    public AppDatabase database;
    // The picker starts from pickerCalendar and the save reads it; the picker's callback sets
    // selectedDate: one date under both names.
    public PersianDate pickerCalendar;

    /**
     * The selectedDate accessors read and write pickerCalendar, so the callback and the save see
     * one date.
     */
    public final PersianDate getSelectedDate() {
        return pickerCalendar;
    }

    public final void setSelectedDate(PersianDate date) {
        pickerCalendar = date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddInstallmentBinding.inflateTransferMoney(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        // The date is set before the listeners are attached, so a save without any pick uses this
        // fresh date.
        pickerCalendar = new PersianDate();
        binding.dateInput.setOnClickListener(new TransferMoneyClickListener(this, 0));
        binding.root.findViewById(R.id.btnTransferBack).setOnClickListener(new TransferMoneyClickListener(this, 1));
        ActionHandler submit = new ActionHandler(4, this);
        binding.root.findViewById(R.id.btnTransferSave).setOnClickListener(submit::invoke);
        // The accounts load last, once the binding and database exist.
        MoneyScreensKt.loadTransferAccounts(this);
    }
}
