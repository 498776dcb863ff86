/*
 * Builds the installment-plan form and, given an Installment under installment_to_edit, fills each
 * field from it and launches a coroutine after the fields are set. The start date uses
 * DatedFormActivity's selectedDate and pickerCalendar. showSelectedDate copies selectedDate into
 * pickerCalendar and prints it as year/month/day. Saving goes to one ActionHandler of kind 16
 * created in onCreate, and the cancel and date taps go to AddInstallmentClickListener kinds 1 and
 * 0.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.Locale;

import app.tasks.ActionCoroutine2;
import app.tasks.ActionHandler;
import app.ui.AddInstallmentClickListener;
import app.ui2.AddInstallmentBinding;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.Invoice;

/**
 * Adds an installment plan or edits one ("installment_to_edit"). Saving is tasks/ActionHandler 16
 * and ui/SaveInstallmentCoroutine.kt; a plan that belongs to an invoice must add up to the
 * invoice's remaining.
 */
public final class AddInstallmentActivity extends DatedFormActivity {

    public AddInstallmentBinding binding;
    /**
     * Null on a new plan, which picks the title and skips the coroutine below.
     */
    public Installment editingInstallment;
    // The save coroutine reads the plan being edited under this name.
    public Installment existingInstallment;
    public Invoice invoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddInstallmentBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        hint(binding.titleInput, "طرف حساب");
        hint(binding.typeDropdown, "نوع اقساط");
        hint(binding.amountInput, "مبلغ هر قسط");
        hint(binding.countInput, "تعداد اقساط");
        hint(binding.intervalInput, "فاصله اقساط (ماه)");
        hint(binding.startDateInput, "تاریخ شروع");
        hint(binding.descriptionInput, "توضیحات");
        MaterialAutoCompleteTextView typeDropdown = (MaterialAutoCompleteTextView) binding.typeDropdown;
        typeDropdown.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, new String[]{"دریافتی", "پرداختی"}));
        // New plans start on the first option; the false argument keeps the dropdown from
        // filtering its list on this text.
        typeDropdown.setText("دریافتی", false);
        // Not focusable, so a tap reaches the click listener that opens the date picker instead of
        // raising the keyboard.
        binding.startDateInput.setFocusable(false);

        editingInstallment = getIntent().getParcelableExtra("installment_to_edit");
        existingInstallment = editingInstallment;
        Installment installment = editingInstallment;
        if (installment != null) {
            setTitle("ویرایش اقساط");
            ((TextView) binding.titleInput).setText(installment.getPersonName());
            // Only the exact type receivable maps to the first option; any other value, null
            // included, shows the second.
            typeDropdown.setText("receivable".equals(installment.getType()) ? "دریافتی" : "پرداختی", false);
            ((TextView) binding.amountInput).setText(String.valueOf(installment.getInstallmentAmount()));
            ((TextView) binding.countInput).setText(String.valueOf(installment.getTotalInstallments()));
            ((TextView) binding.intervalInput).setText(String.valueOf(installment.getPeriodMonths()));
            ((TextView) binding.descriptionInput).setText(installment.getDescription());
            pickerCalendar.setTimeInMillis(installment.getStartDate());
            showSelectedDate();
            // Loads the invoice the plan belongs to, if any, for the remaining-amount rule.
            va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActionCoroutine2(this, 13), 3);
        } else {
            setTitle("ثبت اقساط");
        }
        binding.startDateInput.setOnClickListener(new AddInstallmentClickListener(this, 0));
        // One handler is created, and each click on the save button is forwarded to it by the
        // lambda.
        ActionHandler save = new ActionHandler(16, this);
        binding.root.findViewById(R.id.btnSave).setOnClickListener(view -> save.invoke(view));
        binding.root.findViewById(R.id.btnCancel).setOnClickListener(new AddInstallmentClickListener(this, 1));
    }

    /** Takes the date picked in the Persian date picker and shows it. */
    public final void showSelectedDate() {
        // pickerCalendar is overwritten from selectedDate first, so the text always shows
        // selectedDate. The month is zero-based, hence the + 1: month 0 prints as 01, and a year
        // of 1403 prints as 1403.
        pickerCalendar.setTimeInMillis(selectedDate.getTimeInMillis());
        ((TextView) binding.startDateInput).setText(String.format(new Locale("fa"), "%04d/%02d/%02d", pickerCalendar.year, pickerCalendar.month + 1, pickerCalendar.day));
    }

    /**
     * Shows the message in a long snackbar over the form root, on the red error color.
     */
    public final void showError(String message) {
        showSnackbar(binding.root, message, Snackbar.LENGTH_LONG, R.color.red_error);
    }
}
