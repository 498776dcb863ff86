/*
 * Turns one callback into the submit, pick or tap handling of many accounting screens: the int
 * kind chosen at construction selects a branch of invoke, and that branch casts target to the
 * screen it serves. Form branches read fields from the screen's view binding, check them, and
 * either mark errors on layouts or show a Snackbar. Only when every check passes do they build a
 * save job and hand it, with the activity's lifecycle scope, to va.y_2.s. Picker, list and
 * dashboard branches turn the callback argument into an Intent, either returned as the activity
 * result or used to open another screen. Amount fields drop ASCII commas and U+066C separators
 * before their digits go to sa.p_2.
 */
package app.tasks;

import android.content.Intent;
import com.google.android.material.snackbar.Snackbar;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.AddCustomerActivity;
import ir.tortaren.savinhesab.AddEditCategoryActivity;
import ir.tortaren.savinhesab.AddEditCheckActivity;
import ir.tortaren.savinhesab.AddEditReceiptActivity;
import ir.tortaren.savinhesab.AddEditVahedActivity;
import ir.tortaren.savinhesab.AddExpenseActivity;
import ir.tortaren.savinhesab.AddIncomeActivity;
import ir.tortaren.savinhesab.AddInstallmentActivity;
import ir.tortaren.savinhesab.AddSupplierActivity;
import ir.tortaren.savinhesab.BackupRestoreActivity;
import ir.tortaren.savinhesab.BarcodeScannerActivity;
import ir.tortaren.savinhesab.CategoriesAndVahedsActivity;
import ir.tortaren.savinhesab.ChecksActivity;
import ir.tortaren.savinhesab.CustomerPickerActivity;
import ir.tortaren.savinhesab.CustomersActivity;
import ir.tortaren.savinhesab.DashboardFragment;
import ir.tortaren.savinhesab.DefineProductActivity;
import ir.tortaren.savinhesab.DefineServiceActivity;
import ir.tortaren.savinhesab.ExpensesActivity;
import ir.tortaren.savinhesab.IncomesActivity;
import ir.tortaren.savinhesab.InstallmentsActivity;
import ir.tortaren.savinhesab.InvoiceDetailActivity;
import ir.tortaren.savinhesab.InvoiceSettingsActivity;
import ir.tortaren.savinhesab.LogoSelectionActivity;
import ir.tortaren.savinhesab.PersonBillActivity;
import ir.tortaren.savinhesab.ProductInventoryActivity;
import ir.tortaren.savinhesab.ProductInventoryPickerActivity;
import ir.tortaren.savinhesab.ProductsActivity;
import ir.tortaren.savinhesab.QuickPurchaseActivity;
import ir.tortaren.savinhesab.QuickSaleActivity;
import ir.tortaren.savinhesab.ReceiptsActivity;
import ir.tortaren.savinhesab.ServicesActivity;
import ir.tortaren.savinhesab.SettingsActivity;
import ir.tortaren.savinhesab.SuppliersActivity;
import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.InvoicePayment;
import ir.tortaren.savinhesab.model.PersonBill;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.ProductInventory;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.ui.ActivityDataCoroutine;
import app.ui.ActivityTaskCoroutine;
import app.ui.BackupExporter;
import app.ui.CheckTransferJob;
import app.ui.DialogConfirmHandler;
import app.ui.SaveContactCoroutine;
import app.ui.SaveInstallmentCoroutine;
import app.ui.SaveServiceJob;
import app.ui.SaveTransactionJob;
import app.ui2.ActivityAddBinding;
import app.ui2.AddExpenseBinding;
import app.ui2.AddInstallmentBinding;
import app.ui2.CashFundBinding;
import app.ui2.CategoryBinding;
import app.ui2.DefineProductBinding;
import app.ui2.DefineServiceBinding;
import app.ui2.FormBinding;
import app.views.ReceiptBinding;
import unnamed.ConfirmDialogBuilder;

/**
 * A Function1 whose behaviour is fixed by kind, with each instance bound to one target screen. The
 * kind and target are not matched against each other anywhere, so a pair that does not fit fails
 * with ClassCastException at the first cast inside invoke, not when the object is built.
 */
public final class ActionHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Branch selector, read once per invoke call. Values 9 through 28 each have their own case,
     * and any other value runs the default branch, which expects a product inventory picker as
     * target.
     */
    public final int kind;
    /**
     * The activity or fragment that the selected branch casts and acts on. Views, extras, the
     * picker calendar and the editing state are all read through it each time invoke runs.
     */
    public final Object target;

    /**
     * Stores both values unchanged. Because no check happens here, a wrong target shows up only on
     * the first invoke call.
     */
    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the branch for kind, with obj as the callback argument. The plain form-submit branches
     * never read obj. The product, service and invoice-settings branches take it as the clicked
     * View. The barcode, customer, dashboard, payment, logo, bill, inventory and product branches
     * cast it to the type their caller passes, so passing any other type throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        // Shared result for every branch, typed kotlin.Unit. Each case returns this same value
        // whether it saved, showed an error or did nothing, so a caller cannot tell these outcomes
        // apart from the return value.
        kotlin.Unit unit = v9.m_2.a;
        // Every case ends in its own return, so no case falls through into the next one.
        switch (kind) {
            case 9: {
                // Customer form submit: clears old errors, reads every field, validates four of
                // them, and starts the contact save only when none failed.
                AddCustomerActivity activity = (AddCustomerActivity) target;
                // Starts as a natural person. It is switched to legal just below when the
                // real-person radio is unchecked, and that switch is what makes the company name
                // mandatory later in this branch.
                String personType = "real";
                ActivityAddBinding binding = activity.binding;
                // This null check on the binding repeats before almost every field access in this
                // class. The binding is re-read from the activity each time, and a null binding
                // ends in a throw, so no branch ever continues with a missing view binding. The
                // checks on pickerCalendar further down follow the same rule.
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                // Errors from an earlier submit are switched off on all four validated layouts
                // first. After this pass, only the fields that fail now show an error.
                binding.firstNameLayout.setErrorEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.lastNameLayout.setErrorEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.phoneLayout.setErrorEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.companyNameLayout.setErrorEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                if (!binding.realPersonRadio.isChecked()) {
                    personType = "legal";
                }
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String gender;
                // Gender resolves three ways: the male radio gives male; otherwise the female
                // radio gives female; and when neither is checked the value is other.
                if (binding.maleRadio.isChecked()) {
                    gender = "male";
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    gender = binding.femaleRadio.isChecked() ? "female" : "other";
                }
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                // All seven text fields are read through TextInputs.trimmedText before any
                // validation, so the save job gets exactly the strings that were checked. Second
                // phone, address and notes are never validated and may reach the save job empty.
                String firstName = TextInputs.trimmedText(binding.firstNameInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String lastName = TextInputs.trimmedText(binding.lastNameInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String companyName = TextInputs.trimmedText(binding.companyNameInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String phone = TextInputs.trimmedText(binding.phoneInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String secondPhone = TextInputs.trimmedText(binding.secondPhoneInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String address = TextInputs.trimmedText(binding.addressInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String notes = TextInputs.trimmedText(binding.notesInput);
                // hasError both records a failure and decides where focus goes. Only the first
                // failing field, in the order first name, last name, phone, company, asks for
                // focus. Every failing field still gets its own error message.
                boolean hasError;
                if (firstName.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.firstNameLayout.setError("نام اجباری است");
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    // First name is checked first, so whenever it fails it takes the focus.
                    binding.firstNameLayout.requestFocus();
                    hasError = true;
                } else {
                    hasError = false;
                }
                // Example: first name filled, last name and phone empty. The last-name layout gets
                // the error and the focus, because hasError is still false at that point. Phone
                // then gets only its error, since hasError is now true.
                if (lastName.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.lastNameLayout.setError("نام خانوادگی اجباری است");
                    if (!hasError) {
                        binding = activity.binding;
                        if (binding == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        binding.lastNameLayout.requestFocus();
                    }
                    hasError = true;
                }
                if (phone.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.phoneLayout.setError("تلفن اجباری است");
                    if (!hasError) {
                        binding = activity.binding;
                        if (binding == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        binding.phoneLayout.requestFocus();
                    }
                    hasError = true;
                }
                // Company name is checked only for legal persons. A natural person with an empty
                // company name passes this step.
                if (personType.equals("legal") && companyName.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.companyNameLayout.setError("نام شرکت اجباری است");
                    if (!hasError) {
                        binding = activity.binding;
                        if (binding == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        binding.companyNameLayout.requestFocus();
                    }
                    hasError = true;
                }
                if (!hasError) {
                    // Reached only when all four checks passed. The collected fields go to
                    // SaveContactCoroutine, whose last argument is 0 here and 1 in the supplier
                    // branch. The job is started with the activity's lifecycle scope.
                    va.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                            new SaveContactCoroutine(activity, phone, secondPhone, personType, companyName, address,
                                    notes, firstName, lastName, gender, null, 0), 3);
                }
                return unit;
            }
            case 10: {
                // Category form submit: the name is required and is the only field validated.
                AddEditCategoryActivity activity = (AddEditCategoryActivity) target;
                CategoryBinding binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String name = TextInputs.trimmedText(binding.nameInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String descriptionText = TextInputs.trimmedText(binding.descriptionInput);
                // An empty description reaches the save job as null, not as an empty string.
                String description = descriptionText.length() == 0 ? null : descriptionText;
                // An empty name shows only a Snackbar. Nothing is saved, and no field layout gets
                // an error.
                if (name.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    Snackbar.make(binding.root, "نام دسته\u200cبندی را وارد کنید", Snackbar.LENGTH_SHORT).show();
                } else {
                    // ActionCoroutine receives the name and description with selector 3. The unit
                    // branch further down passes the same two values with selector 4.
                    va.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                            new ActionCoroutine(activity, name, description, 3), 3);
                }
                return unit;
            }
            case 11: {
                // Check form submit with two modes, chosen by the intent extra check_to_transfer,
                // which reads as false when absent. Transfer mode reads only the new receiver,
                // reason and note. The normal mode builds a full Check from every field.
                AddEditCheckActivity activity = (AddEditCheckActivity) target;
                if (activity.getIntent().getBooleanExtra("check_to_transfer", false)) {
                    DefineServiceBinding binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    // In both modes the receiver comes from nameView, the reason from nameInput
                    // and the note from costInput of this binding.
                    String receiver = TextInputs.trimmedText((TextInputEditText) binding.nameView);
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    String reason = TextInputs.trimmedText(binding.nameInput);
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    String note = TextInputs.trimmedText(binding.costInput);
                    // Receiver and reason are required, while the note may be empty.
                    if (receiver.length() == 0 || reason.length() == 0) {
                        activity.showError("نام گیرنده جدید و بابت انتقال اجباری است");
                    } else {
                        Check check = activity.editingCheck;
                        // A transfer starts only while a check is being edited. With editingCheck
                        // null, the submit does nothing and shows no message.
                        if (check != null) {
                            va.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                                    new CheckTransferJob(activity, check, receiver, reason, note, null, 1), 3);
                        }
                    }
                } else {
                    DefineServiceBinding binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    // The bank name is read from unitView and the check number from
                    // descriptionInput.
                    String bankName = TextInputs.trimmedText((TextInputEditText) binding.unitView);
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    String checkNumber = TextInputs.trimmedText(binding.descriptionInput);
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    // The amount is read as raw text, without the trimming helper. It is cleaned
                    // and parsed only after the required-text check passes.
                    String amountText = String.valueOf(binding.amountInput.getText());
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    String receiver = TextInputs.trimmedText((TextInputEditText) binding.nameView);
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    String reason = TextInputs.trimmedText(binding.nameInput);
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    String note = TextInputs.trimmedText(binding.costInput);
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    // The dropdown text is compared with the issued label. Any other text,
                    // including an empty one, makes the check received.
                    String checkType = ka.h.a(binding.categoryDropdown.getText().toString(), "صادره") ? "issued"
                            : "received";
                    // Only the note is optional. The amount is not part of this check and is
                    // validated separately below.
                    if (bankName.length() == 0 || checkNumber.length() == 0 || receiver.length() == 0
                            || reason.length() == 0) {
                        activity.showError("همه فیلدها اجباری هستند");
                    } else {
                        // Removes ASCII commas and U+066C separators so grouped input can be
                        // parsed. For example, 2,500,000 becomes 2500000 before it goes through
                        // sa.i.G and sa.p_2.g.
                        Pattern pattern = Pattern.compile("[,\u066c]");
                        ka.h.d("compile(...)", pattern);
                        String digits = pattern.matcher(amountText).replaceAll("");
                        ka.h.d("replaceAll(...)", digits);
                        Long parsedAmount = sa.p_2.g(sa.i.G(digits).toString());
                        // A null result from sa.p_2.g counts as 0. Unparsable text therefore gets
                        // the same error as an amount of zero or less.
                        long amount = parsedAmount != null ? parsedAmount : 0L;
                        if (amount <= 0L) {
                            activity.showError("مبلغ معتبر نیست");
                        } else {
                            Invoice invoice = activity.invoice;
                            // When the form serves an invoice, the check must equal exactly that
                            // invoice's remaining balance. With a remaining 2500000, only 2500000
                            // passes, while 2400000 or 2600000 show an error. Without an invoice,
                            // any positive amount passes.
                            if (invoice != null && amount != invoice.getRemaining()) {
                                activity.showError("مبلغ چک با مبلغ مانده فاکتور برابر نیست");
                            } else {
                                // The due date comes from pickerCalendar, not from parsing any
                                // text field.
                                Calendar calendar = activity.pickerCalendar;
                                if (calendar == null) {
                                    ka.h.k("pickerCalendar");
                                    throw null;
                                }
                                long timeInMillis = calendar.getTimeInMillis();
                                Check editingCheck = activity.editingCheck;
                                // Uses the edited check's id, or 0 when no check is being edited.
                                // The status is set to pending and the final constructor argument
                                // is null.
                                Check check = new Check(editingCheck != null ? editingCheck.getId() : 0L, checkType,
                                        bankName, checkNumber, amount, timeInMillis, receiver, reason, note, "pending",
                                        null);
                                // ReceiptEditListener receives bankName on its own, alongside the
                                // Check that already holds it, plus selector 5.
                                va.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                                        new ReceiptEditListener(activity, bankName, check, null, 5), 3);
                            }
                        }
                    }
                }
                return unit;
            }
            case 12: {
                // Receipt form submit. Every field except notes must be non-blank. The nested
                // checks run in the order name, phone, item, details, date, status, and any
                // failure drops to the single Snackbar at the end.
                AddEditReceiptActivity activity = (AddEditReceiptActivity) target;
                ReceiptBinding binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                Editable nameText = ((TextInputEditText) binding.nameInput).getText();
                // A null Editable counts as missing, as does text for which sa.i.w returns true.
                // Only when all six checks pass does the branch save and return early.
                if (nameText != null && !sa.i.w(nameText)) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    Editable phoneText = ((TextInputEditText) binding.phoneInput).getText();
                    if (phoneText != null && !sa.i.w(phoneText)) {
                        binding = activity.binding;
                        if (binding == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        Editable itemText = ((TextInputEditText) binding.itemInput).getText();
                        if (itemText != null && !sa.i.w(itemText)) {
                            binding = activity.binding;
                            if (binding == null) {
                                ka.h.k("binding");
                                throw null;
                            }
                            Editable detailsText = ((TextInputEditText) binding.detailsInput).getText();
                            if (detailsText != null && !sa.i.w(detailsText)) {
                                binding = activity.binding;
                                if (binding == null) {
                                    ka.h.k("binding");
                                    throw null;
                                }
                                Editable dateText = ((TextInputEditText) binding.dateInput).getText();
                                if (dateText != null && !sa.i.w(dateText)) {
                                    binding = activity.binding;
                                    if (binding == null) {
                                        ka.h.k("binding");
                                        throw null;
                                    }
                                    Editable statusText = ((AutoCompleteTextView) binding.statusDropdown).getText();
                                    if (!sa.i.w(statusText)) {
                                        binding = activity.binding;
                                        if (binding == null) {
                                            ka.h.k("binding");
                                            throw null;
                                        }
                                        // Values are read again, now through
                                        // TextInputs.trimmedText, only after every presence check
                                        // has passed.
                                        String name = TextInputs.trimmedText((TextInputEditText) binding.nameInput);
                                        binding = activity.binding;
                                        if (binding == null) {
                                            ka.h.k("binding");
                                            throw null;
                                        }
                                        String phone = TextInputs.trimmedText((TextInputEditText) binding.phoneInput);
                                        binding = activity.binding;
                                        if (binding == null) {
                                            ka.h.k("binding");
                                            throw null;
                                        }
                                        String item = TextInputs.trimmedText((TextInputEditText) binding.itemInput);
                                        binding = activity.binding;
                                        if (binding == null) {
                                            ka.h.k("binding");
                                            throw null;
                                        }
                                        String details = TextInputs
                                                .trimmedText((TextInputEditText) binding.detailsInput);
                                        binding = activity.binding;
                                        if (binding == null) {
                                            ka.h.k("binding");
                                            throw null;
                                        }
                                        String notes = TextInputs.trimmedText((TextInputEditText) binding.notesInput);
                                        binding = activity.binding;
                                        if (binding == null) {
                                            ka.h.k("binding");
                                            throw null;
                                        }
                                        // The picked status label is read again from the dropdown
                                        // and passed through sa.i.G before it is matched against
                                        // the option labels.
                                        String statusLabel = sa.i
                                                .G(((AutoCompleteTextView) binding.statusDropdown).getText()
                                                        .toString())
                                                .toString();
                                        // Look up the status key whose label was picked
                                        Iterator iterator = activity.statusOptions.iterator();
                                        Object found;
                                        // statusOptions holds pairs of key and label. The loop
                                        // stops at the first pair whose label equals the picked
                                        // text, and found stays null when no pair matches.
                                        do {
                                            if (!iterator.hasNext()) {
                                                found = null;
                                                break;
                                            }
                                            found = iterator.next();
                                        } while (!ka.h.a(((kotlin.Pair) found).getSecond(), statusLabel));
                                        kotlin.Pair option = (kotlin.Pair) found;
                                        String status;
                                        // An unmatched label, or a matching pair with a null key,
                                        // is saved as status open. For example, text that matches
                                        // none of the option labels still saves as open.
                                        if (option == null || (status = (String) option.getFirst()) == null) {
                                            status = "open";
                                        }
                                        Calendar calendar = activity.pickerCalendar;
                                        if (calendar == null) {
                                            ka.h.k("pickerCalendar");
                                            throw null;
                                        }
                                        // The date value comes from pickerCalendar. The date field
                                        // was checked only for being non-blank.
                                        long timeInMillis = calendar.getTimeInMillis();
                                        // Notes are passed exactly as read and may be empty. Every
                                        // other value passed here was checked above.
                                        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                                                new ActivityTaskCoroutine(activity, name, phone, item, details,
                                                        timeInMillis, notes, status, null),
                                                3);
                                        return unit;
                                    }
                                }
                            }
                        }
                    }
                }
                // Shared failure path for all six checks. It does not say which field was missing.
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                Snackbar.make((CoordinatorLayout) binding.root, "همه فیلدها الزامی است", Snackbar.LENGTH_SHORT).show();
                return unit;
            }
            case 13: {
                // Unit form submit, following the category flow: the name is required, an empty
                // description becomes null, and ActionCoroutine receives selector 4.
                AddEditVahedActivity activity = (AddEditVahedActivity) target;
                CategoryBinding binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String name = TextInputs.trimmedText(binding.nameInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String descriptionText = TextInputs.trimmedText(binding.descriptionInput);
                String description = descriptionText.length() == 0 ? null : descriptionText;
                if (name.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    Snackbar.make(binding.root, "نام واحد را وارد کنید", Snackbar.LENGTH_SHORT).show();
                } else {
                    va.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                            new ActionCoroutine(activity, name, description, 4), 3);
                }
                return unit;
            }
            case 14: {
                // Expense form submit. It clears three field errors, reads and cleans the inputs,
                // then runs every check without stopping, so all failing fields are marked in one
                // pass.
                AddExpenseActivity activity = (AddExpenseActivity) target;
                AddExpenseBinding binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.titleLayout.setErrorEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.amountLayout.setErrorEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.accountLayout.setErrorEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String title = TextInputs.trimmedText(binding.titleInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                // The amount stays as text until validation. Commas and U+066C separators are
                // removed first, then the text passes through sa.i.G.
                String amountText = String.valueOf(binding.amountInput.getText());
                Pattern pattern = Pattern.compile("[,\u066c]");
                ka.h.d("compile(...)", pattern);
                String digits = pattern.matcher(amountText).replaceAll("");
                ka.h.d("replaceAll(...)", digits);
                String amount = sa.i.G(digits).toString();
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                // The account is the dropdown's text passed through sa.i.G. An empty result fails
                // validation below.
                String account = sa.i.G(binding.accountDropdown.getText().toString()).toString();
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String descriptionText = TextInputs.trimmedText(binding.descriptionInput);
                // An empty description is sent as null.
                String description = descriptionText.length() == 0 ? null : descriptionText;
                boolean hasError;
                if (title.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.titleLayout.setError("عنوان هزینه اجباری است");
                    hasError = true;
                } else {
                    hasError = false;
                }
                // Whether sa.p_2.g returns null or a value of 0 or less, the same amount error
                // appears on amountLayout.
                Long parsedAmount = sa.p_2.g(amount);
                if (parsedAmount == null || parsedAmount <= 0L) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.amountLayout.setError("مبلغ معتبر نیست");
                    hasError = true;
                }
                // Example: a title filled in, an amount of 0 and an empty account show two errors,
                // on the amount and account layouts, in the same pass.
                if (account.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.accountLayout.setError("حساب برداشت اجباری است");
                    hasError = true;
                }
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                // Only a non-null but blank date text is an error. This error appears as a
                // Snackbar rather than on a layout, and the date value itself is later read from
                // pickerCalendar.
                Editable dateText = binding.dateInput.getText();
                if (dateText != null && sa.i.w(dateText)) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    Snackbar.make(binding.root, "تاریخ هزینه را انتخاب کنید", Snackbar.LENGTH_LONG).show();
                    hasError = true;
                }
                // parsedAmount is non-null and positive here, because a failed amount check would
                // have set hasError.
                if (!hasError) {
                    Calendar calendar = activity.pickerCalendar;
                    if (calendar == null) {
                        ka.h.k("pickerCalendar");
                        throw null;
                    }
                    long timeInMillis = calendar.getTimeInMillis();
                    // SaveTransactionJob's final argument is 0 for expenses and 1 in the income
                    // branch. All other arguments are built the same way in both branches.
                    va.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                            new SaveTransactionJob(activity, account, title, parsedAmount, timeInMillis, description,
                                    null, 0),
                            3);
                }
                return unit;
            }
            case 15: {
                // Income form submit, with the same steps as the expense form. It differs only in
                // its messages and in passing 1 as the final SaveTransactionJob argument.
                AddIncomeActivity activity = (AddIncomeActivity) target;
                AddExpenseBinding binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.titleLayout.setErrorEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.amountLayout.setErrorEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.accountLayout.setErrorEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String title = TextInputs.trimmedText(binding.titleInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String amountText = String.valueOf(binding.amountInput.getText());
                Pattern pattern = Pattern.compile("[,\u066c]");
                ka.h.d("compile(...)", pattern);
                String digits = pattern.matcher(amountText).replaceAll("");
                ka.h.d("replaceAll(...)", digits);
                String amount = sa.i.G(digits).toString();
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String account = sa.i.G(binding.accountDropdown.getText().toString()).toString();
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String descriptionText = TextInputs.trimmedText(binding.descriptionInput);
                String description = descriptionText.length() == 0 ? null : descriptionText;
                boolean hasError;
                if (title.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.titleLayout.setError("عنوان درآمد اجباری است");
                    hasError = true;
                } else {
                    hasError = false;
                }
                // Same amount rule as for expenses: a null or non-positive result blocks the save
                // and marks amountLayout.
                Long parsedAmount = sa.p_2.g(amount);
                if (parsedAmount == null || parsedAmount <= 0L) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.amountLayout.setError("مبلغ معتبر نیست");
                    hasError = true;
                }
                if (account.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.accountLayout.setError("حساب واریز اجباری است");
                    hasError = true;
                }
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                Editable dateText = binding.dateInput.getText();
                // As with expenses, a non-null blank date text adds a Snackbar and blocks the
                // save, while the stored time comes from pickerCalendar.
                if (dateText != null && sa.i.w(dateText)) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    Snackbar.make(binding.root, "تاریخ درآمد را انتخاب کنید", Snackbar.LENGTH_LONG).show();
                    hasError = true;
                }
                if (!hasError) {
                    Calendar calendar = activity.pickerCalendar;
                    if (calendar == null) {
                        ka.h.k("pickerCalendar");
                        throw null;
                    }
                    long timeInMillis = calendar.getTimeInMillis();
                    va.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                            new SaveTransactionJob(activity, account, title, parsedAmount, timeInMillis, description,
                                    null, 1),
                            3);
                }
                return unit;
            }
            case 16: {
                // Installment form submit. Title, amount, count and interval must all be present.
                // Description and type never block saving.
                AddInstallmentActivity activity = (AddInstallmentActivity) target;
                AddInstallmentBinding binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String title = TextInputs.trimmedText((TextInputEditText) binding.titleInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String amountText = String.valueOf(((TextInputEditText) binding.amountInput).getText());
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String countText = TextInputs.trimmedText((TextInputEditText) binding.countInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String intervalText = TextInputs.trimmedText((TextInputEditText) binding.intervalInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String descriptionText = TextInputs.trimmedText((TextInputEditText) binding.descriptionInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                // The type label is compared exactly as read from the dropdown, without the
                // trimming helper.
                String typeLabel = ((MaterialAutoCompleteTextView) binding.typeDropdown).getText().toString();
                // The amount's emptiness test uses the raw, untrimmed text, so text of only spaces
                // passes here and is then judged by the numeric checks below.
                if (title.length() == 0 || amountText.length() == 0 || countText.length() == 0
                        || intervalText.length() == 0) {
                    activity.showError("همه فیلدها اجباری هستند");
                } else {
                    Pattern pattern = Pattern.compile("[,\u066c]");
                    ka.h.d("compile(...)", pattern);
                    String digits = pattern.matcher(amountText).replaceAll("");
                    ka.h.d("replaceAll(...)", digits);
                    Long parsedAmount = sa.p_2.g(sa.i.G(digits).toString());
                    // Each value that does not parse becomes 0, so it fails the positive-value
                    // check with the same message as a typed 0.
                    long amount = parsedAmount != null ? parsedAmount : 0L;
                    Integer parsedCount = sa.p_2.f(countText);
                    int count = parsedCount != null ? parsedCount : 0;
                    Integer parsedInterval = sa.p_2.f(intervalText);
                    int interval = parsedInterval != null ? parsedInterval : 0;
                    if (amount > 0L && count > 0 && interval > 0) {
                        Invoice invoice = activity.invoice;
                        // count is widened to long before the multiply, so the product is compared
                        // as a long. With a remaining 1200000, three installments of 400000 pass,
                        // while three of 350000 (1050000) show an error. Without an invoice, this
                        // comparison is skipped.
                        if (invoice != null && count * amount != invoice.getRemaining()) {
                            activity.showError("مبلغ کل اقساط با مبلغ مانده فاکتور برابر نیست");
                        } else {
                            binding = activity.binding;
                            if (binding == null) {
                                ka.h.k("binding");
                                throw null;
                            }
                            Editable startDateText = ((TextInputEditText) binding.startDateInput).getText();
                            // A non-null blank start date text blocks the save. The start time
                            // itself comes from pickerCalendar.
                            if (startDateText != null && sa.i.w(startDateText)) {
                                activity.showError("تاریخ شروع را انتخاب کنید");
                            } else {
                                Calendar calendar = activity.pickerCalendar;
                                if (calendar == null) {
                                    ka.h.k("pickerCalendar");
                                    throw null;
                                }
                                long timeInMillis = calendar.getTimeInMillis();
                                // Only the receivable label gives receivable. Any other text,
                                // including an empty one, gives payable.
                                String installmentType = ka.h.a(typeLabel, "دریافتی") ? "receivable" : "payable";
                                Installment editingInstallment = activity.editingInstallment;
                                // Uses the edited installment's id, or 0 when no installment is
                                // being edited.
                                long id = editingInstallment != null ? editingInstallment.getId() : 0L;
                                String description = descriptionText.length() == 0 ? null : descriptionText;
                                Installment installment = new Installment(id, installmentType, title, amount, count,
                                        interval, timeInMillis, description);
                                // SaveInstallmentCoroutine receives the built Installment with
                                // selector 2.
                                va.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                                        new SaveInstallmentCoroutine(activity, installment, null, 2), 3);
                            }
                        }
                    } else {
                        activity.showError("مقادیر عددی باید بزرگتر از صفر باشند");
                    }
                }
                return unit;
            }
            case 17: {
                // Supplier form submit, with the same clearing, validation and focus rules as the
                // customer form. Only the final SaveContactCoroutine argument differs: 1 here
                // instead of 0.
                AddSupplierActivity activity = (AddSupplierActivity) target;
                String personType = "real";
                ActivityAddBinding binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.firstNameLayout.setErrorEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.lastNameLayout.setErrorEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.phoneLayout.setErrorEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.companyNameLayout.setErrorEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                if (!binding.realPersonRadio.isChecked()) {
                    personType = "legal";
                }
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String gender;
                if (binding.maleRadio.isChecked()) {
                    gender = "male";
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    gender = binding.femaleRadio.isChecked() ? "female" : "other";
                }
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String firstName = TextInputs.trimmedText(binding.firstNameInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String lastName = TextInputs.trimmedText(binding.lastNameInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String companyName = TextInputs.trimmedText(binding.companyNameInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String phone = TextInputs.trimmedText(binding.phoneInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String secondPhone = TextInputs.trimmedText(binding.secondPhoneInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String address = TextInputs.trimmedText(binding.addressInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String notes = TextInputs.trimmedText(binding.notesInput);
                boolean hasError;
                if (firstName.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.firstNameLayout.setError("نام اجباری است");
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.firstNameLayout.requestFocus();
                    hasError = true;
                } else {
                    hasError = false;
                }
                if (lastName.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.lastNameLayout.setError("نام خانوادگی اجباری است");
                    if (!hasError) {
                        binding = activity.binding;
                        if (binding == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        binding.lastNameLayout.requestFocus();
                    }
                    hasError = true;
                }
                if (phone.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.phoneLayout.setError("تلفن اجباری است");
                    if (!hasError) {
                        binding = activity.binding;
                        if (binding == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        binding.phoneLayout.requestFocus();
                    }
                    hasError = true;
                }
                if (personType.equals("legal") && companyName.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.companyNameLayout.setError("نام شرکت اجباری است");
                    if (!hasError) {
                        binding = activity.binding;
                        if (binding == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        binding.companyNameLayout.requestFocus();
                    }
                    hasError = true;
                }
                if (!hasError) {
                    // Started only when first name, last name, phone and, for a legal person,
                    // company name all passed.
                    va.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                            new SaveContactCoroutine(activity, phone, secondPhone, personType, companyName, address,
                                    notes, firstName, lastName, gender, null, 1), 3);
                }
                return unit;
            }
            case 18: {
                // Backup export start. readPassword may return null.
                BackupRestoreActivity activity = (BackupRestoreActivity) target;
                String password = activity.readPassword();
                // A null password stops the export only while the password checkbox is ticked.
                // Ticked with a null password, the branch returns at once. Unticked, null is
                // stored and the export still starts.
                if (password == null) {
                    CashFundBinding binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    if (((MaterialCheckBox) binding.passwordCheckBox).isChecked()) {
                        return unit;
                    }
                }
                // The password, possibly null, is stored on the activity before BackupExporter is
                // launched with selector 0.
                activity.password = password;
                va.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                        new BackupExporter(activity, null, 0), 3);
                return unit;
            }
            case 19: {
                // Scanner result handler: obj is the list of detected barcodes.
                BarcodeScannerActivity activity = (BarcodeScannerActivity) target;
                // Takes the first barcode with a non-null raw value and returns it under
                // scanned_barcode with result code -1 (Activity.RESULT_OK), then finishes.
                // Barcodes without a raw value are skipped. An empty list, or one where every raw
                // value is null, leaves the scanner open.
                for (Barcode barcode : (List<Barcode>) obj) {
                    String rawValue = barcode.getRawValue();
                    if (rawValue == null) {
                        continue;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("scanned_barcode", rawValue);
                    activity.setResult(-1, intent);
                    activity.finish();
                    break;
                }
                return unit;
            }
            case 20: {
                // Customer picker tap: the tapped customer goes whole into the result Intent under
                // selected_customer, with result -1, and the picker finishes.
                Customer customer = (Customer) obj;
                ka.h.e("customer", customer);
                Intent intent = new Intent();
                intent.putExtra("selected_customer", customer);
                ((CustomerPickerActivity) target).setResult(-1, intent);
                ((CustomerPickerActivity) target).finish();
                return unit;
            }
            case 21: {
                // Dashboard tile tap: obj is the route key of the tile.
                String route = (String) obj;
                ka.h.e("route", route);
                DashboardFragment dashboardFragment = (DashboardFragment) target;
                // Each known route builds an Intent for its screen, using the fragment's I() as
                // the context, and hands it to N. Keys are matched exactly, including case.
                switch (route) {
                    case "category":
                        dashboardFragment.N(new Intent(dashboardFragment.I(), (Class<?>) CategoriesAndVahedsActivity.class));
                        break;
                    case "check":
                        dashboardFragment.N(new Intent(dashboardFragment.I(), (Class<?>) ChecksActivity.class));
                        break;
                    case "customers":
                        dashboardFragment.N(new Intent(dashboardFragment.I(), (Class<?>) CustomersActivity.class));
                        break;
                    case "define_product":
                        dashboardFragment.N(new Intent(dashboardFragment.I(), (Class<?>) ProductsActivity.class));
                        break;
                    case "define_service":
                        dashboardFragment.N(new Intent(dashboardFragment.I(), (Class<?>) ServicesActivity.class));
                        break;
                    case "expenses":
                        dashboardFragment.N(new Intent(dashboardFragment.I(), (Class<?>) ExpensesActivity.class));
                        break;
                    case "incomes":
                        dashboardFragment.N(new Intent(dashboardFragment.I(), (Class<?>) IncomesActivity.class));
                        break;
                    case "installment":
                        dashboardFragment.N(new Intent(dashboardFragment.I(), (Class<?>) InstallmentsActivity.class));
                        break;
                    // Both quick screens receive the source extra set to from_dashboard. No other
                    // route adds extras.
                    case "quick_buy":
                        Intent purchaseIntent = new Intent(dashboardFragment.I(), (Class<?>) QuickPurchaseActivity.class);
                        purchaseIntent.putExtra("source", "from_dashboard");
                        dashboardFragment.N(purchaseIntent);
                        break;
                    case "quick_sale":
                        Intent saleIntent = new Intent(dashboardFragment.I(), (Class<?>) QuickSaleActivity.class);
                        saleIntent.putExtra("source", "from_dashboard");
                        dashboardFragment.N(saleIntent);
                        break;
                    case "receipt":
                        dashboardFragment.N(new Intent(dashboardFragment.I(), (Class<?>) ReceiptsActivity.class));
                        break;
                    case "settings":
                        dashboardFragment.N(new Intent(dashboardFragment.I(), (Class<?>) SettingsActivity.class));
                        break;
                    case "backup":
                        dashboardFragment.N(new Intent(dashboardFragment.I(), (Class<?>) BackupRestoreActivity.class));
                        break;
                    case "suppliers":
                        dashboardFragment.N(new Intent(dashboardFragment.I(), (Class<?>) SuppliersActivity.class));
                        break;
                    // An unknown route opens nothing. It shows only a short Toast with the route
                    // appended to the message, so a key of reports would end the text with
                    // reports.
                    default:
                        Toast.makeText(dashboardFragment.I(), "کلیک روی ".concat(route), Toast.LENGTH_SHORT).show();
                        break;
                }
                return unit;
            }
            case 22: {
                // Product definition submit: obj is the clicked view. All fields are read first,
                // then checked one at a time, so only the first failing field gets an error.
                DefineProductActivity activity = (DefineProductActivity) target;
                View view = (View) obj;
                ka.h.e("it", view);
                DefineProductBinding binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String name = TextInputs.trimmedText((TextInputEditText) binding.nameInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String barcodeText = TextInputs.trimmedText((TextInputEditText) binding.barcodeInput);
                // An empty barcode is sent as null, like the description below.
                String barcode = barcodeText.length() == 0 ? null : barcodeText;
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                // Category and unit are taken from the dropdown texts after sa.i.G.
                String category = sa.i.G(((MaterialAutoCompleteTextView) binding.categoryDropdown).getText().toString())
                        .toString();
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String unitName = sa.i.G(((MaterialAutoCompleteTextView) binding.unitDropdown).getText().toString())
                        .toString();
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String descriptionText = TextInputs.trimmedText((TextInputEditText) binding.descriptionInput);
                String description = descriptionText.length() == 0 ? null : descriptionText;
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String buyPriceText = String.valueOf(((TextInputEditText) binding.buyPriceInput).getText());
                // The same separator removal as elsewhere, with U+066C written as a literal
                // character. The result goes to sa.p_2.g without the sa.i.G step used on the
                // expense and income amounts.
                Pattern buyPattern = Pattern.compile("[,٬]");
                ka.h.d("compile(...)", buyPattern);
                String buyDigits = buyPattern.matcher(buyPriceText).replaceAll("");
                ka.h.d("replaceAll(...)", buyDigits);
                Long parsedBuyPrice = sa.p_2.g(buyDigits);
                // A price that does not parse becomes 0 and is then reported as missing, the same
                // as a typed 0.
                long buyPrice = parsedBuyPrice != null ? parsedBuyPrice : 0L;
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String sellPriceText = String.valueOf(((TextInputEditText) binding.sellPriceInput).getText());
                Pattern sellPattern = Pattern.compile("[,٬]");
                ka.h.d("compile(...)", sellPattern);
                String sellDigits = sellPattern.matcher(sellPriceText).replaceAll("");
                ka.h.d("replaceAll(...)", sellDigits);
                Long parsedSellPrice = sa.p_2.g(sellDigits);
                long sellPrice = parsedSellPrice != null ? parsedSellPrice : 0L;
                // The else-if order decides which single error shows: name, category, unit, buy
                // price, sell price. Example: an empty category together with a zero sell price
                // shows only the category error. The sell-price error appears on a later submit,
                // once the category is filled.
                if (name.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.nameLayout).setError("نام کالا اجباری است");
                } else if (category.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.categoryLayout).setError("دسته\u200cبندی اجباری است");
                } else if (unitName.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.unitLayout).setError("واحد اجباری است");
                } else if (buyPrice == 0L) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.buyPriceLayout).setError("قیمت خرید اجباری است");
                } else if (sellPrice == 0L) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.sellPriceLayout).setError("قیمت فروش اجباری است");
                } else {
                    // ActivityDataCoroutine receives every value, with barcode and description
                    // possibly null.
                    va.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                            new ActivityDataCoroutine(activity, name, description, barcode, category, unitName,
                                    buyPrice, sellPrice, null),
                            3);
                }
                return unit;
            }
            case 23: {
                // Service definition submit: the same shape as the product form, but with a single
                // cost and a reset of all five layout errors first.
                DefineServiceActivity activity = (DefineServiceActivity) target;
                View view = (View) obj;
                ka.h.e("it", view);
                DefineServiceBinding binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((TextInputLayout) binding.nameView).setError(null);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.categoryLayout.setError(null);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((TextInputLayout) binding.unitView).setError(null);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.costLayout.setError(null);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                binding.descriptionLayout.setError(null);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String name = TextInputs.trimmedText(binding.nameInput);
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String category = sa.i.G(binding.categoryDropdown.getText().toString()).toString();
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String unitName = sa.i.G(((MaterialAutoCompleteTextView) binding.unitDropdown).getText().toString())
                        .toString();
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                String descriptionText = TextInputs.trimmedText(binding.descriptionInput);
                String description = descriptionText.length() == 0 ? null : descriptionText;
                binding = activity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                // The cost follows the product price rule: separators are removed and a value that
                // does not parse becomes 0.
                String costText = String.valueOf(binding.costInput.getText());
                Pattern pattern = Pattern.compile("[,٬]");
                ka.h.d("compile(...)", pattern);
                String costDigits = pattern.matcher(costText).replaceAll("");
                ka.h.d("replaceAll(...)", costDigits);
                Long parsedCost = sa.p_2.g(costDigits);
                long cost = parsedCost != null ? parsedCost : 0L;
                // Checked in the order name, category, unit, cost, stopping at the first failure.
                // A cost of 0 counts as missing.
                if (name.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.nameView).setError("نام خدمت اجباری است");
                } else if (category.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.categoryLayout.setError("دسته\u200cبندی اجباری است");
                } else if (unitName.length() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.unitView).setError("واحد اجباری است");
                } else if (cost == 0L) {
                    binding = activity.binding;
                    if (binding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    binding.costLayout.setError("هزینه خدمت اجباری است");
                } else {
                    // SaveServiceJob takes the values in the order name, description, category,
                    // unit, cost.
                    va.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                            new SaveServiceJob(activity, name, description, category, unitName, cost, null), 3);
                }
                return unit;
            }
            case 24: {
                // Payment delete tap: obj is the payment. Nothing is removed here; only a
                // confirmation dialog is built and shown.
                InvoiceDetailActivity activity = (InvoiceDetailActivity) target;
                InvoicePayment invoicePayment = (InvoicePayment) obj;
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(activity);
                confirmDialogBuilder.title = "حذف";
                confirmDialogBuilder.message = "آیا از حذف این پرداخت مطمئن هستید؟";
                confirmDialogBuilder.positiveText = "بله";
                // The positive button runs DialogConfirmHandler with selector 6, the activity and
                // the payment. The negative button has no listener.
                confirmDialogBuilder.positiveListener = new DialogConfirmHandler(6, activity, invoicePayment);
                confirmDialogBuilder.negativeText = "خیر";
                confirmDialogBuilder.negativeListener = null;
                confirmDialogBuilder.show();
                return unit;
            }
            case 25: {
                // Invoice settings save. Tax is validated first, then seven settings are written
                // to the factor_settings preferences and the screen closes.
                InvoiceSettingsActivity activity = (InvoiceSettingsActivity) target;
                View view = (View) obj;
                ka.h.e("it", view);
                FormBinding formBinding = activity.binding;
                if (formBinding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                // checkThree turns tax on. The percent field is read only then, and taxPercent
                // stays 0 when tax is off.
                boolean showTax = formBinding.checkThree.isChecked();
                float taxPercent = 0.0f;
                if (showTax) {
                    formBinding = activity.binding;
                    if (formBinding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    // The tax percent is read from phoneInput of this form binding, without
                    // trimming.
                    String taxText = String.valueOf(formBinding.phoneInput.getText());
                    Float parsedTax = null;
                    try {
                        // Parsing is tried only when sa.o_2.e accepts the text, and a
                        // NumberFormatException is caught. Both failure paths leave parsedTax null
                        // and the percent at 0, so text such as abc ends at 0 either way.
                        if (sa.o_2.e(taxText)) {
                            parsedTax = Float.parseFloat(taxText);
                        }
                    } catch (NumberFormatException ignored) {
                        // Unparsable input counts as zero
                    }
                    if (parsedTax != null) {
                        taxPercent = parsedTax;
                    }
                }
                // Tax on with a percent of 0 or less, including input that does not parse, blocks
                // saving with a Snackbar. With tax off, this check is skipped and the zero percent
                // is saved.
                if (showTax && taxPercent <= 0.0f) {
                    formBinding = activity.binding;
                    if (formBinding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    Snackbar.make(formBinding.root, "درصد مالیات نمی تواند صفر باشد", Snackbar.LENGTH_LONG).show();
                } else {
                    formBinding = activity.binding;
                    if (formBinding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    // The card number is read only when checkOne is on. Otherwise an empty string
                    // is saved, replacing any earlier number.
                    boolean showCardNumber = formBinding.checkOne.isChecked();
                    String cardNumber = "";
                    if (showCardNumber) {
                        formBinding = activity.binding;
                        if (formBinding == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        cardNumber = String.valueOf(formBinding.nameInput.getText());
                    }
                    formBinding = activity.binding;
                    if (formBinding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    // The footer goes through TextInputs.trimmedText, unlike the card number,
                    // which is stored as typed.
                    String footer = TextInputs.trimmedText(formBinding.emailInput);
                    formBinding = activity.binding;
                    if (formBinding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    boolean showDiscount = formBinding.checkTwo.isChecked();
                    formBinding = activity.binding;
                    if (formBinding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    boolean showTransfer = formBinding.checkFour.isChecked();
                    ka.h.e("footer", footer);
                    // Mode 0 is Context.MODE_PRIVATE. All seven keys go through one editor, and
                    // apply() makes them visible in memory at once and writes them to disk in the
                    // background.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("factor_settings", 0);
                    ka.h.d("getSharedPreferences(...)", sharedPreferences);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("invoice_show_tax", showTax);
                    editor.putFloat("invoice_tax_percent", taxPercent);
                    editor.putBoolean("invoice_show_discount", showDiscount);
                    editor.putBoolean("invoice_show_transfer", showTransfer);
                    editor.putBoolean("invoice_show_card_number", showCardNumber);
                    editor.putString("invoice_card_number", cardNumber);
                    editor.putString("invoice_footer", footer);
                    editor.apply();
                    formBinding = activity.binding;
                    if (formBinding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    // The confirmation Snackbar is shown on the root view right before finish()
                    // closes this screen.
                    Snackbar.make(formBinding.root, "تنظیمات فاکتور ذخیره شد", Snackbar.LENGTH_LONG).show();
                    activity.finish();
                }
                return unit;
            }
            case 26: {
                // Logo picker tap: the chosen name is returned under SELECTED_LOGO_NAME with
                // result -1, and the picker finishes.
                String selectedLogoName = (String) obj;
                ka.h.e("selectedLogoName", selectedLogoName);
                Intent intent = new Intent();
                intent.putExtra("SELECTED_LOGO_NAME", selectedLogoName);
                ((LogoSelectionActivity) target).setResult(-1, intent);
                ((LogoSelectionActivity) target).finish();
                return unit;
            }
            case 27: {
                // Bill row tap: opens InvoiceDetailActivity for the tapped bill. The id and type
                // come straight from the PersonBill and go into invoice_id and invoice_type.
                PersonBill personBill = (PersonBill) obj;
                ka.h.e("it", personBill);
                PersonBillActivity personBillActivity = (PersonBillActivity) target;
                personBillActivity.getClass();
                long id = personBill.getId();
                String type = personBill.getType();
                Intent intent = new Intent(personBillActivity, (Class<?>) InvoiceDetailActivity.class);
                intent.putExtra("invoice_id", id);
                intent.putExtra("invoice_type", type);
                personBillActivity.startActivity(intent);
                return unit;
            }
            case 28: {
                // Inventory row tap, mirroring the bill branch: the row's id and type open
                // InvoiceDetailActivity under the same two extras.
                ProductInventory productInventory = (ProductInventory) obj;
                ka.h.e("it", productInventory);
                ProductInventoryActivity productInventoryActivity = (ProductInventoryActivity) target;
                productInventoryActivity.getClass();
                long id = productInventory.getId();
                String type = productInventory.getType();
                Intent intent = new Intent(productInventoryActivity, (Class<?>) InvoiceDetailActivity.class);
                intent.putExtra("invoice_id", id);
                intent.putExtra("invoice_type", type);
                productInventoryActivity.startActivity(intent);
                return unit;
            }
            default: {
                // Every kind not listed above lands here. obj must be a Product and target a
                // ProductInventoryPickerActivity. Only the product id is returned, under
                // selected_product_id with result -1, unlike the customer picker, which returns
                // the whole object.
                Product product = (Product) obj;
                ka.h.e("product", product);
                long id = product.getId();
                Intent intent = new Intent();
                intent.putExtra("selected_product_id", id);
                ((ProductInventoryPickerActivity) target).setResult(-1, intent);
                ((ProductInventoryPickerActivity) target).finish();
                return unit;
            }
        }
    }
}
