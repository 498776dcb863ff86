/*
 * Builds the check form on the reused DefineServiceBinding layout, giving its generic fields check
 * meanings through hints. It registers the barcode and camera-permission launchers, prefills from
 * "check_to_edit", and then either locks the fields for a transfer or wires the date picker, the
 * scanner and the invoice lock. The due date text comes from the shared selectedDate through
 * showSelectedDate, and saving goes to ActionHandler 11 in every mode.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

import app.tasks.ActionHandler;
import app.ui.AddEditCheckClickListener;
import app.ui.BarcodeResultHandler;
import app.ui.LockInvoiceFieldsKt;
import app.ui2.DefineServiceBinding;
import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Invoice;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Adds a check, edits one ("check_to_edit") or, with "check_to_transfer", endorses a received
 * check to a new receiver. Saving is tasks/ActionHandler 11; a check that belongs to an invoice
 * has its type and amount locked (ui/LockInvoiceFields.kt) and must equal the invoice's remaining.
 */
public final class AddEditCheckActivity extends DatedFormActivity {

    public DefineServiceBinding binding;
    public Check editingCheck;
    public Invoice invoice;
    public long checkId;
    public v2.o_2 barcodeLauncher;
    public v2.o_2 barcodeScannerLauncher;
    public v2.o_2 cameraPermissionLauncher;
    public TextView dueDateInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DefineServiceBinding.inflateAddEditCheck(getLayoutInflater());
        setContentView(binding.root);
        dueDateInput = binding.root.findViewById(R.id.dueDateInput);
        // Activity result launchers must be registered in onCreate, before the activity is
        // started. BarcodeResultHandler kind 1 receives the scan result.
        barcodeLauncher = new v2.o_2(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new BarcodeResultHandler(this, 1)));
        // Both names hold the same launcher.
        barcodeScannerLauncher = barcodeLauncher;
        // BarcodeResultHandler kind 0 receives the camera permission answer.
        cameraPermissionLauncher = new v2.o_2(registerForActivityResult(new ActivityResultContracts.RequestPermission(), (ActivityResultCallback) new BarcodeResultHandler(this, 0)));

        // The layout's field names come from another form, so the hints are what tell the user
        // each field's meaning here.
        hint(binding.categoryDropdown, "نوع چک");
        // tasks/ActionHandler 11 builds the Check from unitView as its number and descriptionInput as its bank.
        hint(binding.unitView, "شماره چک");
        hint(binding.descriptionInput, "نام بانک");
        hint(binding.amountInput, "مبلغ");
        hint(binding.nameView, "صاحب چک / گیرنده");
        hint(binding.nameInput, "بابت");
        hint(binding.costInput, "توضیحات");
        hint(dueDateInput, "تاریخ سررسید");
        // The two type labels are received and issued. Received is the default, and setText with
        // false sets it without filtering or opening the list.
        binding.categoryDropdown.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, new String[]{"دریافتی", "صادره"}));
        binding.categoryDropdown.setText("دریافتی", false);

        editingCheck = getIntent().getParcelableExtra("check_to_edit");
        Check check = editingCheck;
        if (check != null) {
            checkId = check.getId();
            // Only the stored type "issued" shows the issued label; any other value shows
            // received.
            binding.categoryDropdown.setText("issued".equals(check.getType()) ? "صادره" : "دریافتی", false);
            ((TextView) binding.unitView).setText(check.getCheckNumber());
            binding.descriptionInput.setText(check.getBankName());
            binding.amountInput.setText(String.valueOf(check.getAmount()));
            ((TextView) binding.nameView).setText(check.getOwnerName());
            binding.nameInput.setText(check.getPurpose());
            binding.costInput.setText(check.getDescription());
            pickerCalendar.setTimeInMillis(check.getDueDate());
        }
        // Runs in every mode, so the due date field is never left blank.
        showSelectedDate();

        if (getIntent().getBooleanExtra("check_to_transfer", false)) {
            // Only the new receiver, the reason and a note are entered; the rest stays as it is.
            setTitle("انتقال چک");
            // In a transfer, the type, number, bank, amount and due date can't be changed, and the
            // scanner button is hidden.
            for (View view : new View[]{binding.categoryDropdown, binding.unitView, binding.descriptionInput, binding.amountInput, dueDateInput}) {
                view.setEnabled(false);
            }
            binding.root.findViewById(R.id.btnScanBarcode).setVisibility(View.GONE);
            ((TextView) binding.nameView).setText("");
            hint(binding.nameView, "نام گیرنده جدید");
            binding.nameInput.setText("");
            hint(binding.nameInput, "بابت انتقال");
            binding.costInput.setText("");
        } else {
            setTitle(check == null ? "ثبت چک" : "ویرایش چک");
            // The date picker and the scanner are wired only outside a transfer.
            dueDateInput.setOnClickListener(new AddEditCheckClickListener(this, 1));
            binding.root.findViewById(R.id.btnScanBarcode).setOnClickListener(new AddEditCheckClickListener(this, 0));
            if (check != null) {
                // Only an edited check may belong to an invoice. The lock runs as a coroutine in
                // the lifecycle scope, so onCreate returns before it finishes.
                Function2<Object, Object, Object> lock = (scope, continuation) -> LockInvoiceFieldsKt.lockInvoiceFields(this, false, (Continuation) continuation);
                va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, lock, 3);
            }
        }
        ActionHandler save = new ActionHandler(11, this);
        binding.root.findViewById(R.id.btnSave).setOnClickListener(view -> save.invoke(view));
        // AddEditCheckClickListener kind 2 handles cancel; kinds 0 and 1 handle the scanner and
        // the date.
        binding.root.findViewById(R.id.btnCancel).setOnClickListener(new AddEditCheckClickListener(this, 2));
    }

    /** Takes the date picked in the Persian date picker and shows it. */
    public final void showSelectedDate() {
        // pickerCalendar is reset from selectedDate on each call, so the field always shows the
        // date last picked.
        pickerCalendar.setTimeInMillis(selectedDate.getTimeInMillis());
        // month + 1 turns the 0-based month into the shown one, for example month 0 prints as 01.
        // The "fa" locale makes the digits follow Persian formatting.
        dueDateInput.setText(String.format(new Locale("fa"), "%04d/%02d/%02d", pickerCalendar.year, pickerCalendar.month + 1, pickerCalendar.day));
    }

    public final void showError(String message) {
        // Errors stay up longer, on the red colour.
        showSnackbar(binding.root, message, Snackbar.LENGTH_LONG, R.color.red_error);
    }

    public final void showSuccess(String message) {
        // A success shows briefly, on the green colour.
        showSnackbar(binding.root, message, Snackbar.LENGTH_SHORT, R.color.green_primary);
    }
}
