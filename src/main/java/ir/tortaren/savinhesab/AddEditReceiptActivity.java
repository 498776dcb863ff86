/*
 * Builds the receipt form, registers one result launcher for the customer picker and one for the
 * supplier picker, and fills the status dropdown from statusOptions. When "receipt_id" is not 0,
 * loadReceipt runs in the lifecycle scope. showReceipt fills the fields from a receipt, and
 * showSelectedDate writes selectedDate into the date field. ActionHandler 12 saves.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.tasks.ActionHandler;
import app.ui.AddEditReceiptClickListener;
import app.ui.CheckInstallmentBlocksKt;
import app.ui.PartyPickResultHandler;
import app.views.ReceiptBinding;
import i9.PersianDate;
import ir.tortaren.savinhesab.model.Receipt;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Adds a receipt or edits one ("receipt_id"). The name and phone can be picked from the customers
 * or suppliers; saving is tasks/ActionHandler 12.
 */
public final class AddEditReceiptActivity extends DatedFormActivity {

    public ReceiptBinding binding;
    // (status key, label) in the order the dropdown shows them
    public final List<Pair<String, String>> statusOptions = new ArrayList<>();
    /**
     * 0, the default when the extra is absent, means a new receipt.
     */
    public long receiptId;
    public Receipt editingReceipt;
    public v2.o_2 customerPickerLauncher;
    public v2.o_2 supplierPickerLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReceiptBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // PartyPickResultHandler kind 0 takes a picked customer and kind 1 a supplier; both are
        // registered in onCreate, as the launcher API needs.
        customerPickerLauncher = new v2.o_2(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PartyPickResultHandler(this, 0)));
        supplierPickerLauncher = new v2.o_2(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PartyPickResultHandler(this, 1)));
        hint(binding.nameInput, "نام");
        hint(binding.lastNameInput, "نام خانوادگی / شرکت");
        hint(binding.phoneInput, "تلفن");
        hint(binding.itemInput, "عنوان کالا");
        hint(binding.detailsInput, "شرح کار");
        hint(binding.dateInput, "تاریخ");
        hint(binding.statusDropdown, "وضعیت");
        hint(binding.notesInput, "توضیحات");
        statusOptions.add(new Pair<>("open", "باز"));
        statusOptions.add(new Pair<>("done", "تحویل شده"));
        statusOptions.add(new Pair<>("canceled", "لغو شده"));
        // The labels keep statusOptions' order, so position i in the dropdown matches the key at
        // index i.
        String[] labels = new String[statusOptions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = statusOptions.get(i).getSecond();
        }
        binding.statusDropdown.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, labels));
        // A new receipt starts as the first option, open.
        binding.statusDropdown.setText(labels[0], false);
        // Not focusable, so a tap opens the date picker (click listener kind 2) instead of the
        // keyboard.
        binding.dateInput.setFocusable(false);
        // The receipts table has no column for notes.
        ((View) binding.notesInput.getParent().getParent()).setVisibility(View.GONE);
        // Shows the default date at once; an edited receipt replaces it in showReceipt.
        showSelectedDate();

        receiptId = getIntent().getLongExtra("receipt_id", 0L);
        setTitle(receiptId == 0L ? "ثبت رسید" : "ویرایش رسید");
        if (receiptId != 0L) {
            // The load is a coroutine in the lifecycle scope, so onCreate returns before the form
            // holds the stored values.
            Function2<Object, Object, Object> load = (scope, continuation) -> CheckInstallmentBlocksKt.loadReceipt(this, receiptId, (Continuation) continuation);
            va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, load, 3);
        }
        binding.root.findViewById(R.id.btnPickCustomer).setOnClickListener(new AddEditReceiptClickListener(this, 0));
        binding.root.findViewById(R.id.btnPickSupplier).setOnClickListener(new AddEditReceiptClickListener(this, 1));
        binding.dateInput.setOnClickListener(new AddEditReceiptClickListener(this, 2));
        ActionHandler save = new ActionHandler(12, this);
        binding.root.findViewById(R.id.btnSave).setOnClickListener(view -> save.invoke(view));
    }

    /** Fills the form from the receipt being edited. */
    public final void showReceipt(Receipt receipt) {
        // Stored even when null, so a failed load leaves no receipt from before.
        editingReceipt = receipt;
        if (receipt == null) {
            return;
        }
        binding.nameInput.setText(receipt.getFirstName());
        binding.lastNameInput.setText(receipt.getLastName());
        binding.phoneInput.setText(receipt.getPhone());
        binding.itemInput.setText(receipt.getTitle());
        binding.detailsInput.setText(receipt.getDescription());
        // Matches the stored key, not the label. A status with no match, or a null one, keeps the
        // label already shown.
        for (Pair<String, String> option : statusOptions) {
            if (option.getFirst().equals(receipt.getStatus())) {
                binding.statusDropdown.setText(option.getSecond(), false);
            }
        }
        // createdAt becomes the selected date, so the date field shows when the receipt was made.
        selectedDate = new PersianDate(receipt.getCreatedAt());
        showSelectedDate();
    }

    public final void showSelectedDate() {
        pickerCalendar.setTimeInMillis(selectedDate.getTimeInMillis());
        // Shows day, month name and year, e.g. day 5 prints as "5" followed by the month name,
        // with no zero padding.
        binding.dateInput.setText(String.format(new Locale("fa"), "%d %s %d", pickerCalendar.day, pickerCalendar.monthName(), pickerCalendar.year));
    }
}
