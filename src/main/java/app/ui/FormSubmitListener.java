/*
 * Handles the confirm click of several forms through one listener whose mode decides how the five
 * untyped constructor arguments are cast and used. The registration branches (mode 0 and the
 * default) read a customer or supplier form and put an error on each empty required field. Only
 * when no field fails do they launch a SaveRecordCoroutine on the activity's lifecycle scope.
 * Modes 1 and 4 pass a cash-fund sheet to a CheckIssueContinuation coroutine without checking
 * anything first. Modes 2 and 3 check an installment dialog against the activity's remaining
 * amount; on success they store a new Installment on the activity and dismiss the dialog.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;

import app.tasks.InstallmentDialogBinding;
import app.tasks.TextFieldUtils;
import app.ui2.CashFundBinding;
import app.ui2.RegistrationFormBinding;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.functions.Function1;
import ka.m_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import ir.tortaren.savinhesab.CustomersActivity;
import ir.tortaren.savinhesab.QuickPurchaseActivity;
import ir.tortaren.savinhesab.QuickSaleActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.SuppliersActivity;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.Supplier;

import java.util.regex.Pattern;

import coroutines.BuildersKt;
import kotlin.text.StringsKt;
import text.StringUtils;

public final class FormSubmitListener implements View.OnClickListener {

    // 0 customers form, 1 and 2 quick purchase, 3 and 4 quick sale, otherwise suppliers form;
    // the meaning of the other fields depends on it
    public final int mode;
    /**
     * These slots are typed Object because their real types change with mode. For example, in mode
     * 1 binding holds the QuickPurchaseActivity and activity holds the CashFundBinding, while in
     * mode 4 the same slots hold the QuickSaleActivity and the AlertDialog.
     */
    public final Object binding;
    public final Object activity;
    public final Object model;
    public final Object viewModel;
    public final Object dialog;

    /**
     * Stores the arguments unchanged. The caller must pass them in the order and types that the
     * chosen mode's branch casts them to, or onClick throws ClassCastException on the first cast
     * that does not match.
     */
    public FormSubmitListener(Object binding, Object activity, Object model,
                              Object viewModel, Object dialog, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.activity = activity;
        this.model = model;
        this.viewModel = viewModel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                RegistrationFormBinding form = (RegistrationFormBinding) binding;
                CustomersActivity customersActivity = (CustomersActivity) activity;
                Customer customer = (Customer) model;
                Function1 callback = (Function1) viewModel;
                BottomSheetDialog dialog = (BottomSheetDialog) this.dialog;

                // radioTwo gives male; otherwise radioOne gives female; otherwise the result is
                // other. Person type is real only when radioThree is checked, so any other radio
                // state counts as legal.
                String gender = form.radioTwo.isChecked()
                        ? "male" : (form.radioOne.isChecked()
                        ? "female" : "other");
                String personType = form.radioThree.isChecked() ? "real" : "legal";
                // Each value is read once here, so the checks below and the coroutine both see the
                // same snapshot of the form.
                String address = TextFieldUtils.textOf(form.addressInput);
                String city = TextFieldUtils.textOf(form.cityInput);
                String email = TextFieldUtils.textOf(form.emailInput);
                String mobile = TextFieldUtils.textOf(form.notesInput);
                String zip = TextFieldUtils.textOf(form.zipInput);
                String name = TextFieldUtils.textOf(form.nameInput);
                String phone = TextFieldUtils.textOf(form.phoneInput);

                // The flag blocks the save and also stops later fields from taking the focus away
                // from the first invalid one.
                boolean error = false;

                // only the first invalid field takes the focus
                if (address.length() == 0) {
                    // Example: with address and city both empty, inputLayout2 gets its error and
                    // the focus. inputLayout3 then gets only its error, because error is already
                    // true.
                    form.inputLayout2.setError("\u0646\u0627\u0645 \u0627\u062c\u0628\u0627\u0631\u06cc \u0627\u0633\u062a");
                    form.inputLayout2.requestFocus();
                    error = true;
                }

                if (city.length() == 0) {
                    form.inputLayout3.setError("\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0627\u062c\u0628\u0627\u0631\u06cc \u0627\u0633\u062a");
                    if (!error) form.inputLayout3.requestFocus();
                    error = true;
                }

                if (mobile.length() == 0) {
                    form.inputLayout5.setError("\u062a\u0644\u0641\u0646 \u0627\u062c\u0628\u0627\u0631\u06cc \u0627\u0633\u062a");
                    if (!error) form.inputLayout5.requestFocus();
                    error = true;
                }

                // The email field is required only for the legal person type; for a real person an
                // empty value passes.
                if (personType.equals("legal") && email.length() == 0) {
                    form.inputLayout1.setError("\u0646\u0627\u0645 \u0634\u0631\u06a9\u062a \u0627\u062c\u0628\u0627\u0631\u06cc \u0627\u0633\u062a");
                    if (!error) form.inputLayout1.requestFocus();
                    error = true;
                }

                // The save runs inside SaveRecordCoroutine, which receives the callback and the
                // dialog, so onClick returns straight away. lifecycleScope ties the work to the
                // activity's lifecycle and cancels it when that lifecycle is destroyed.
                if (!error)
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(customersActivity), null, null, new SaveRecordCoroutine(
                                    customersActivity, mobile, customer, zip, personType, email, name, phone,
                                    address, city, gender, form, callback, dialog, null), 3);

                break;
            }
            case 1: {
                // In mode 1, model holds the account reference, viewModel the account type, and
                // dialog the AlertDialog.
                QuickPurchaseActivity purchaseActivity = (QuickPurchaseActivity) binding;
                CashFundBinding sheetCashBinding = (CashFundBinding) activity;
                m_2 accountRef = (m_2) model;
                String accountType = (String) viewModel;
                AlertDialog dismiss = (AlertDialog) dialog;

                // The trailing 0 here and the 1 in mode 4 are the only difference between the two
                // calls, apart from which activity and scope are passed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(purchaseActivity), null, null, new CheckIssueContinuation
                        (sheetCashBinding, purchaseActivity, accountRef, accountType, dismiss, null, 0), 3);

                break;
            }
            case 2: {
                InstallmentDialogBinding binding = (InstallmentDialogBinding) this.binding;
                QuickPurchaseActivity activity = (QuickPurchaseActivity) this.activity;

                String partyName = (String) model;
                m_2 partyId = (m_2) viewModel;
                AlertDialog dialogHandle = (AlertDialog) dialog;

                // The character class removes grouping separators, the comma and the other
                // character listed, so input such as 1,200,000 becomes 1200000 before parsing.
                String pattern = "[,\u066c]";
                String input = String.valueOf(((TextInputEditText) binding.amountInput).getText());
                Pattern compiledPattern = Pattern.compile(pattern);
                String rawAmount = compiledPattern.matcher(input).replaceAll("");

                // Only the amount gets the separator removal and this trim. Count, interval and
                // note come through textOf as they are.
                String amountStr = StringUtils.trim(rawAmount).toString();
                String countStr = TextFieldUtils.textOf((TextInputEditText) binding.countInput);
                String intervalStr = TextFieldUtils.textOf((TextInputEditText) binding.intervalInput);
                String note = TextFieldUtils.textOf((TextInputEditText) binding.noteInput);

                // the installments have to add up to the remaining amount; unparsable values count as 0
                Long amountValue = StringsKt.toLongOrNull(amountStr);
                Long countValue = StringsKt.toLongOrNull(countStr);
                // Example: amount 250000 and count 4 give 1000000, which must equal
                // remainingAmount exactly. With count empty the product is 0, so this passes only
                // when remainingAmount is 0, and then the empty-field check below rejects the
                // input.
                long totalAmount = (amountValue != null ? amountValue : 0L) * (countValue != null ? countValue : 0L);
                // The sum check comes first, so a sum that does not match shows this message even
                // when other fields are empty.
                if (totalAmount != activity.remainingAmount) {
                    Snackbar.make(activity.binding.root,
                            "\u062c\u0645\u0639 \u0627\u0642\u0633\u0627\u0637 \u0628\u0627 \u0645\u0628\u0644\u063a \u0645\u0627\u0646\u062f\u0647 \u0628\u0631\u0627\u0628\u0631 \u0646\u06cc\u0633\u062a!",
                            Snackbar.LENGTH_SHORT).show();
                } else {
                    // Interval is required here even though it plays no part in the sum check.
                    if (amountStr.length() == 0 || countStr.length() == 0 || intervalStr.length() == 0) {
                        Snackbar snackbar = Snackbar.make(activity.binding.root,
                                "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0642\u0633\u0637 \u0646\u0627\u0642\u0635 \u0627\u0633\u062a",
                                Snackbar.LENGTH_SHORT);
                        snackbar.setTextColor(activity.getColor(R.color.red_error));
                        snackbar.show();
                    } else {
                        // Count and interval are parsed again, this time as Int. A count that fits
                        // a Long but not an Int passes the sum check, becomes 0 here, and then
                        // fails the positivity check.
                        Long parsedAmount = StringsKt.toLongOrNull(amountStr);
                        long totalAmount2 = parsedAmount != null ? parsedAmount : 0L;
                        Integer parsedCount = StringsKt.toIntOrNull(countStr);
                        int count = parsedCount != null ? parsedCount : 0;
                        Integer parsedInterval = StringsKt.toIntOrNull(intervalStr);
                        int interval = parsedInterval != null ? parsedInterval : 0;
                        // Example: amount -250000 with count -4 gives 1000000 and passes the sum
                        // check, but it is rejected here because the amount is not positive.
                        if (totalAmount2 <= 0 || count <= 0 || interval <= 0) {
                            Snackbar snackbar = Snackbar.make(activity.binding.root,
                                    "\u0645\u0642\u0627\u062f\u06cc\u0631 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a\u0646\u062f", Snackbar.LENGTH_SHORT);
                            snackbar.setTextColor(activity.getColor(R.color.red_error));
                            snackbar.show();
                        } else {
                            // Keeps the id of an installment already set on the activity, so
                            // confirming again replaces it under the same id. If none is set, the
                            // id is 0.
                            long installmentSelfId = activity.installment != null ? activity.installment.getId() : 0;
                            // Mode 2 records the installment as payable, with partyId.V as the
                            // party reference. The dialog is dismissed only on this path, so every
                            // failure leaves it open for correction.
                            activity.installment = new Installment(installmentSelfId, "payable",
                                    partyName, totalAmount2, count, interval, partyId.V, note);
                            dialogHandle.dismiss();
                        }
                    }
                }
                break;
            }
            case 3: {
                // Mode 3 repeats mode 2 for QuickSaleActivity with the same parsing and the same
                // checks. The differences are that the installment is receivable and the snackbars
                // keep their default text colour.
                InstallmentDialogBinding binding2 = (InstallmentDialogBinding) this.binding;
                QuickSaleActivity activity2 = (QuickSaleActivity) this.activity;

                String partyName2 = (String) model;
                m_2 partyId2 = (m_2) viewModel;
                AlertDialog dialogHandle2 = (AlertDialog) dialog;

                String pattern2 = "[,\u066c]";
                String input2 = String.valueOf(((TextInputEditText) binding2.amountInput).getText());
                Pattern compiledPattern2 = Pattern.compile(pattern2);
                String rawAmount2 = compiledPattern2.matcher(input2).replaceAll("");

                String amountStr2 = StringUtils.trim(rawAmount2).toString();
                String countStr2 = TextFieldUtils.textOf((TextInputEditText) binding2.countInput);
                String intervalStr2 = TextFieldUtils.textOf((TextInputEditText) binding2.intervalInput);
                String note2 = TextFieldUtils.textOf((TextInputEditText) binding2.noteInput);

                Long amountValue2 = StringsKt.toLongOrNull(amountStr2);
                Long countValue2 = StringsKt.toLongOrNull(countStr2);
                long totalAmount3 = (amountValue2 != null ? amountValue2 : 0L) * (countValue2 != null ? countValue2 : 0L);
                // Same equality rule as mode 2: the amount times the count must match
                // activity2.remainingAmount exactly.
                if (totalAmount3 != activity2.remainingAmount) {
                    Snackbar.make(activity2.binding.root,
                            "\u062c\u0645\u0639 \u0627\u0642\u0633\u0627\u0637 \u0628\u0627 \u0645\u0628\u0644\u063a \u0645\u0627\u0646\u062f\u0647 \u0628\u0631\u0627\u0628\u0631 \u0646\u06cc\u0633\u062a!",
                            Snackbar.LENGTH_SHORT).show();
                } else {
                    if (amountStr2.length() == 0 || countStr2.length() == 0 || intervalStr2.length() == 0) {
                        Snackbar.make(activity2.binding.root,
                                "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0642\u0633\u0637 \u0646\u0627\u0642\u0635 \u0627\u0633\u062a",
                                Snackbar.LENGTH_SHORT).show();
                    } else {
                        Long parsedAmount2 = StringsKt.toLongOrNull(amountStr2);
                        long totalAmount4 = parsedAmount2 != null ? parsedAmount2 : 0L;
                        Integer parsedCount2 = StringsKt.toIntOrNull(countStr2);
                        int count = parsedCount2 != null ? parsedCount2 : 0;
                        Integer parsedInterval2 = StringsKt.toIntOrNull(intervalStr2);
                        int interval = parsedInterval2 != null ? parsedInterval2 : 0;
                        if (totalAmount4 <= 0 || count <= 0 || interval <= 0) {
                            Snackbar.make(activity2.binding.root,
                                    "\u0645\u0642\u0627\u062f\u06cc\u0631 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a\u0646\u062f", Snackbar.LENGTH_SHORT).show();
                        } else {
                            // A previously set installment keeps its id here as well, so a second
                            // confirmation overwrites rather than adds.
                            long installmentSelfId = activity2.installment != null ? activity2.installment.getId() : 0;
                            activity2.installment = new Installment(installmentSelfId, "receivable",
                                    partyName2, totalAmount4, count, interval, partyId2.V, note2);
                            dialogHandle2.dismiss();
                        }
                    }
                }
                break;
            }
            case 4: {
                // Mode 4 moves the slots again: binding is the sale activity, activity the
                // AlertDialog, model the cash-fund binding, viewModel the account reference, and
                // dialog the account type string.
                QuickSaleActivity saleActivity = (QuickSaleActivity) binding;
                AlertDialog dialogHandle3 = (AlertDialog) activity;
                CashFundBinding sheetCashBinding3 = (CashFundBinding) model;
                m_2 accountRef3 = (m_2) viewModel;
                String accountType3 = (String) dialog;

                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(saleActivity), null, null, new CheckIssueContinuation
                        (sheetCashBinding3, saleActivity, accountRef3, accountType3, dialogHandle3, null, 1), 3);
                // -2 is AlertDialog's negative button. On each click in this mode it receives a
                // new DismissClickListener in its mode 3, which replaces any listener it had
                // before.
                dialogHandle3.getButton(-2).setOnClickListener(new DismissClickListener(dialogHandle3, 3));
                break;
            }
            default: {
                // This is the supplier counterpart of mode 0, with the same field reads, rules and
                // focus order. Only the activity, the Supplier model and the launch scope differ.
                RegistrationFormBinding form1 = (RegistrationFormBinding) binding;
                SuppliersActivity suppliersActivity = (SuppliersActivity) activity;
                Supplier supplier = (Supplier) model;
                Function1 callback1 = (Function1) viewModel;
                BottomSheetDialog dialog1 = (BottomSheetDialog) this.dialog;

                String gender1 = form1.radioTwo.isChecked()
                        ? "male" : (form1.radioOne.isChecked()
                        ? "female" : "other");
                String personType1 = form1.radioThree.isChecked() ? "real" : "legal";
                String address1 = TextFieldUtils.textOf(form1.addressInput);
                String city1 = TextFieldUtils.textOf(form1.cityInput);
                String email1 = TextFieldUtils.textOf(form1.emailInput);
                String mobile1 = TextFieldUtils.textOf(form1.notesInput);
                String zip1 = TextFieldUtils.textOf(form1.zipInput);
                String name1 = TextFieldUtils.textOf(form1.nameInput);
                String phone1 = TextFieldUtils.textOf(form1.phoneInput);

                boolean error1 = false;

                // As in mode 0, the first empty field takes the focus and every empty field gets
                // its own error.
                if (address1.length() == 0) {
                    form1.inputLayout2.setError("\u0646\u0627\u0645 \u0627\u062c\u0628\u0627\u0631\u06cc \u0627\u0633\u062a");
                    form1.inputLayout2.requestFocus();
                    error1 = true;
                }

                if (city1.length() == 0) {
                    form1.inputLayout3.setError("\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0627\u062c\u0628\u0627\u0631\u06cc \u0627\u0633\u062a");
                    if (!error1) form1.inputLayout3.requestFocus();
                    error1 = true;
                }

                if (mobile1.length() == 0) {
                    form1.inputLayout5.setError("\u062a\u0644\u0641\u0646 \u0627\u062c\u0628\u0627\u0631\u06cc \u0627\u0633\u062a");
                    if (!error1) form1.inputLayout5.requestFocus();
                    error1 = true;
                }

                // Again, the email field is required only when the legal person type is chosen.
                if (personType1.equals("legal") && email1.length() == 0) {
                    form1.inputLayout1.setError("\u0646\u0627\u0645 \u0634\u0631\u06a9\u062a \u0627\u062c\u0628\u0627\u0631\u06cc \u0627\u0633\u062a");
                    if (!error1) form1.inputLayout1.requestFocus();
                    error1 = true;
                }

                // The save is launched on the suppliers activity's lifecycle scope and only when
                // all checks have passed.
                if (!error1)
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(suppliersActivity), null, null, new SaveRecordCoroutine(
                                    suppliersActivity, mobile1, supplier, zip1, personType1, email1, name1, phone1,
                                    address1, city1, gender1, form1, callback1, dialog1, null), 3);

                break;
            }
        }
    }
}
