/*
 * Runs one two-argument callback, b, choosing one of eight behaviours by the kind number fixed at
 * construction; target holds the object that behaviour works on. Kinds 0 and 1 end the target
 * activity's task. Kinds 2 and 5 build and show an edit bottom sheet for a customer or a supplier.
 * Kinds 3 and 4 open a quantity dialog for one return line. Kind 6 and every other kind search a
 * character sequence from a start index and return an index-and-length pair, or null when nothing
 * matches. The UI kinds return the kotlin.Unit value read at the top of b, so callers must know
 * which kind they built to know what b returns.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.dialog.QuantityDialogs;
import app.ui2.RegistrationFormBinding;
import ir.tortaren.savinhesab.BackupRestoreActivity;
import ir.tortaren.savinhesab.ConfirmDeviceChangeActivity;
import ir.tortaren.savinhesab.CustomersActivity;
import ir.tortaren.savinhesab.LoginMobileActivity;
import ir.tortaren.savinhesab.PurchaseReturnActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.SaleReturnActivity;
import ir.tortaren.savinhesab.SuppliersActivity;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;
import ir.tortaren.savinhesab.model.Supplier;

import java.util.Iterator;
import java.util.List;

/**
 * Pairs a kind selector with its target. Both fields are final, so one instance always runs the
 * same branch of b on the same object.
 */
public final class HandlerHolder implements ja.p_2 {
    /**
     * Branch selector read by the switch in b. Values 0 to 6 pick their own cases, and any other
     * value, negative or larger, falls to the multi-string search in default; nothing here checks
     * the range.
     */
    public final int kind;
    /**
     * Object the chosen branch casts to its own type: an activity for kinds 0 to 5, a char array
     * for kind 6, and a List of strings otherwise. A mismatch is not caught here and only fails
     * with ClassCastException when b runs.
     */
    public final Object target;

    /**
     * Stores the pair as given; the constructor does not check that target fits kind.
     */
    public HandlerHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object b(Object first, Object second) {
        // Shared return value for every UI branch, read once before the switch so each case can
        // return it directly.
        kotlin.Unit unit = v9.m_2.a;
        switch (this.kind) {
            case 0:
                BackupRestoreActivity backupRestoreActivity = (BackupRestoreActivity) this.target;
                // Finishing the affinity closes this activity and the ones below it in the same
                // task; System.exit(0) then ends the whole process with status 0.
                backupRestoreActivity.finishAffinity();
                System.exit(0);
                return unit;
            case 1:
                ConfirmDeviceChangeActivity confirmActivity = (ConfirmDeviceChangeActivity) this.target;
                // Explicit intent from this activity to the mobile login screen; no extras are
                // attached.
                Intent intent = new Intent(confirmActivity, LoginMobileActivity.class);
                // setFlags replaces any flags the intent already had rather than adding to them.
                intent.setFlags(268468224);
                confirmActivity.startActivity(intent);
                // The login screen is started first, while this activity is still alive to start
                // it; only then are this activity and the rest of its affinity stack finished.
                confirmActivity.finishAffinity();
                return unit;
            case 2:
                CustomersActivity customersActivity = (CustomersActivity) this.target;
                // Record being edited. Its fields prefill the form, and the same object is handed
                // on to the submit listener.
                Customer customer = (Customer) first;
                // Update callback; this branch never calls it and only passes it to the submit
                // listener.
                kotlin.jvm.functions.Function1 onUpdated = (kotlin.jvm.functions.Function1) second;
                // Inflated with a null root and attachToRoot false, so the view has no parent
                // until setContentView below places it in the bottom sheet.
                View inflate = customersActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_edit_customer, null, false);
                // missingId always holds the ID about to be looked up. If a lookup returns null,
                // control falls out of the nested blocks to the throw after them, and the message
                // names that first absent view. Example: if the etPhone lookup returns null,
                // missingId is R.id.etPhone at that moment and the exception names that resource.
                int missingId = R.id.btnCancelEdit;
                // Each lookup sits inside the previous non-null check, so lookups stop at the
                // first null and later IDs are never tried. All 21 must succeed before the form is
                // built.
                MaterialButton materialButton = (MaterialButton) y5.u1_2.a(inflate, R.id.btnCancelEdit);
                if (materialButton != null) {
                    missingId = R.id.btnConfirmEdit;
                    MaterialButton materialButton2 = (MaterialButton) y5.u1_2.a(inflate, R.id.btnConfirmEdit);
                    if (materialButton2 != null) {
                        missingId = R.id.etAddress;
                        TextInputEditText textInputEditText = (TextInputEditText) y5.u1_2.a(inflate, R.id.etAddress);
                        if (textInputEditText != null) {
                            missingId = R.id.etCompany;
                            TextInputEditText textInputEditText2 = (TextInputEditText) y5.u1_2.a(inflate, R.id.etCompany);
                            if (textInputEditText2 != null) {
                                missingId = R.id.etDescription;
                                TextInputEditText textInputEditText3 = (TextInputEditText) y5.u1_2.a(inflate, R.id.etDescription);
                                if (textInputEditText3 != null) {
                                    missingId = R.id.etFirstName;
                                    TextInputEditText textInputEditText4 = (TextInputEditText) y5.u1_2.a(inflate, R.id.etFirstName);
                                    if (textInputEditText4 != null) {
                                        missingId = R.id.etLastName;
                                        TextInputEditText textInputEditText5 = (TextInputEditText) y5.u1_2.a(inflate, R.id.etLastName);
                                        if (textInputEditText5 != null) {
                                            missingId = R.id.etNationalCode;
                                            TextInputEditText textInputEditText6 = (TextInputEditText) y5.u1_2.a(inflate, R.id.etNationalCode);
                                            if (textInputEditText6 != null) {
                                                missingId = R.id.etPhone;
                                                TextInputEditText textInputEditText7 = (TextInputEditText) y5.u1_2.a(inflate, R.id.etPhone);
                                                if (textInputEditText7 != null) {
                                                    missingId = R.id.layoutRealPerson;
                                                    LinearLayout linearLayout = (LinearLayout) y5.u1_2.a(inflate, R.id.layoutRealPerson);
                                                    if (linearLayout != null) {
                                                        missingId = R.id.rbFemale;
                                                        RadioButton radioButton = (RadioButton) y5.u1_2.a(inflate, R.id.rbFemale);
                                                        if (radioButton != null) {
                                                            missingId = R.id.rbLegal;
                                                            RadioButton radioButton2 = (RadioButton) y5.u1_2.a(inflate, R.id.rbLegal);
                                                            if (radioButton2 != null) {
                                                                missingId = R.id.rbMale;
                                                                RadioButton radioButton3 = (RadioButton) y5.u1_2.a(inflate, R.id.rbMale);
                                                                if (radioButton3 != null) {
                                                                    missingId = R.id.rbReal;
                                                                    RadioButton radioButton4 = (RadioButton) y5.u1_2.a(inflate, R.id.rbReal);
                                                                    if (radioButton4 != null) {
                                                                        missingId = R.id.rgGender;
                                                                        RadioGroup radioGroup = (RadioGroup) y5.u1_2.a(inflate, R.id.rgGender);
                                                                        if (radioGroup != null) {
                                                                            missingId = R.id.rgType;
                                                                            RadioGroup radioGroup2 = (RadioGroup) y5.u1_2.a(inflate, R.id.rgType);
                                                                            if (radioGroup2 != null) {
                                                                                missingId = R.id.tilCompany;
                                                                                TextInputLayout textInputLayout = (TextInputLayout) y5.u1_2.a(inflate, R.id.tilCompany);
                                                                                if (textInputLayout != null) {
                                                                                    missingId = R.id.tilFirstName;
                                                                                    TextInputLayout textInputLayout2 = (TextInputLayout) y5.u1_2.a(inflate, R.id.tilFirstName);
                                                                                    if (textInputLayout2 != null) {
                                                                                        missingId = R.id.tilLastName;
                                                                                        TextInputLayout textInputLayout3 = (TextInputLayout) y5.u1_2.a(inflate, R.id.tilLastName);
                                                                                        if (textInputLayout3 != null) {
                                                                                            missingId = R.id.tilNationalCode;
                                                                                            TextInputLayout textInputLayout4 = (TextInputLayout) y5.u1_2.a(inflate, R.id.tilNationalCode);
                                                                                            if (textInputLayout4 != null) {
                                                                                                missingId = R.id.tilPhone;
                                                                                                TextInputLayout textInputLayout5 = (TextInputLayout) y5.u1_2.a(inflate, R.id.tilPhone);
                                                                                                if (textInputLayout5 != null) {
                                                                                                    // Reached only after all 21 lookups are non-null.
                                                                                                    // The cast assumes the layout root is a
                                                                                                    // LinearLayout; any other root type throws
                                                                                                    // ClassCastException here.
                                                                                                    LinearLayout rootView = (LinearLayout) inflate;
                                                                                                    // Bundles the root and nineteen of the looked-up
                                                                                                    // views in the constructor's positional order;
                                                                                                    // rgType is the RadioGroup passed. Many arguments
                                                                                                    // share a type, so swapping two of them still
                                                                                                    // compiles but wires the wrong fields.
                                                                                                    RegistrationFormBinding registrationFormBinding = new RegistrationFormBinding(rootView, materialButton, materialButton2, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6, textInputEditText7, radioButton, radioButton2, radioButton3, radioButton4, radioGroup2, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5);
                                                                                                    // Dialog created for this call only; the submit and
                                                                                                    // cancel listeners below receive this same instance,
                                                                                                    // and it is shown at the end.
                                                                                                    com.google.android.material.bottomsheet.BottomSheetDialog formDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(customersActivity);
                                                                                                    formDialog.setContentView(rootView);
                                                                                                    // Error display is turned off on the first-name,
                                                                                                    // last-name, phone and company layouts before
                                                                                                    // prefilling; the national-code layout keeps
                                                                                                    // whatever the layout sets.
                                                                                                    textInputLayout2.setErrorEnabled(false);
                                                                                                    textInputLayout3.setErrorEnabled(false);
                                                                                                    textInputLayout5.setErrorEnabled(false);
                                                                                                    textInputLayout.setErrorEnabled(false);
                                                                                                    // Every nullable text field of the record follows
                                                                                                    // the same rule: a null value becomes an empty
                                                                                                    // string, so each setText call gets a non-null
                                                                                                    // String.
                                                                                                    String first_name = customer.getFirst_name();
                                                                                                    if (first_name == null) {
                                                                                                        first_name = "";
                                                                                                    }
                                                                                                    textInputEditText4.setText(first_name);
                                                                                                    String last_name = customer.getLast_name();
                                                                                                    if (last_name == null) {
                                                                                                        last_name = "";
                                                                                                    }
                                                                                                    textInputEditText5.setText(last_name);
                                                                                                    String company_name = customer.getCompany_name();
                                                                                                    if (company_name == null) {
                                                                                                        company_name = "";
                                                                                                    }
                                                                                                    textInputEditText2.setText(company_name);
                                                                                                    String phone = customer.getPhone();
                                                                                                    if (phone == null) {
                                                                                                        phone = "";
                                                                                                    }
                                                                                                    textInputEditText7.setText(phone);
                                                                                                    String national_code = customer.getNational_code();
                                                                                                    if (national_code == null) {
                                                                                                        national_code = "";
                                                                                                    }
                                                                                                    textInputEditText6.setText(national_code);
                                                                                                    String address = customer.getAddress();
                                                                                                    if (address == null) {
                                                                                                        address = "";
                                                                                                    }
                                                                                                    textInputEditText.setText(address);
                                                                                                    String description = customer.getDescription();
                                                                                                    // Same null-to-empty rule, written inline for the
                                                                                                    // description.
                                                                                                    textInputEditText3.setText(description != null ? description : "");
                                                                                                    String gender = customer.getGender();
                                                                                                    // A gender that ka.h.a pairs with neither male nor
                                                                                                    // female, null included, checks no button, so the
                                                                                                    // gender choice stays as the layout inflates it.
                                                                                                    if (ka.h.a(gender, "male")) {
                                                                                                        radioButton3.setChecked(true);
                                                                                                    } else if (ka.h.a(gender, "female")) {
                                                                                                        radioButton.setChecked(true);
                                                                                                    }
                                                                                                    // Any type not matched as "real" opens as a legal
                                                                                                    // entity: the legal button is checked and the
                                                                                                    // company field is shown.
                                                                                                    if (ka.h.a(customer.getType(), "real")) {
                                                                                                        // Real person: the company layout is set GONE, so it
                                                                                                        // is hidden and takes no space in the sheet.
                                                                                                        radioButton4.setChecked(true);
                                                                                                        textInputLayout.setVisibility(View.GONE);
                                                                                                    } else {
                                                                                                        radioButton2.setChecked(true);
                                                                                                        textInputLayout.setVisibility(View.VISIBLE);
                                                                                                    }
                                                                                                    // Registered after the starting type is checked
                                                                                                    // above, so setting that starting state does not
                                                                                                    // fire this listener. Selector 2 is used here; the
                                                                                                    // supplier branch passes 3.
                                                                                                    radioGroup2.setOnCheckedChangeListener(new VisibilityListener(2, registrationFormBinding));
                                                                                                    // The submit listener gets the binding, activity,
                                                                                                    // original record, update callback and dialog, with
                                                                                                    // selector 0; the supplier branch passes 5.
                                                                                                    materialButton2.setOnClickListener(new FormSubmitListener(registrationFormBinding, customersActivity, customer, onUpdated, formDialog, 0));
                                                                                                    // The cancel listener gets only the dialog, with
                                                                                                    // selector 0 here and 1 in the supplier branch.
                                                                                                    materialButton.setOnClickListener(new DismissClickListener2(formDialog, 0));
                                                                                                    // Shown last, after every field, check and listener
                                                                                                    // is set, so the sheet appears already filled.
                                                                                                    formDialog.show();
                                                                                                    return unit;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the saved
                // missingId into its resource name for the message, so the failure points at the
                // exact view the layout lacks.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 3:
                // Activity whose returnQuantities map holds return amounts already chosen, keyed
                // by invoice line id.
                PurchaseReturnActivity pRA = (PurchaseReturnActivity) this.target;
                InvoiceItemWithName invoiceItem = (InvoiceItemWithName) first;
                // Looked up by the invoice line's id; a line with no entry gives null.
                Double storedQuantity = (Double) pRA.returnQuantities.get(invoiceItem.getId());
                // Falls back to the line's full invoiced quantity when nothing is stored. Example:
                // a line of quantity 5.0 with no entry gives 5.0, and with a stored 2.0 it gives
                // 2.0.
                double returnQuantity = storedQuantity != null ? storedQuantity.doubleValue() : invoiceItem.getQuantity();
                // Opens the quantity dialog with the line's product id, quantity and unit price,
                // the flag true and three zero values. The handler carries the current return
                // amount, the activity and the line with mode 0, and the dialog is shown under the
                // tag EditReturnItem.
                QuantityDialogs.newInstance(invoiceItem.getProductId(), invoiceItem.getQuantity(), invoiceItem.getUnitPrice(), true, 0.0, 0.0, 0.0,
                        new InvoiceReturnQuantityHandler(returnQuantity, pRA, invoiceItem, 0)).show(pRA.getSupportFragmentManager(), "EditReturnItem");
                return unit;
            case 4:
                // Same flow as the purchase-return branch, run against the sale-return activity
                // and its own returnQuantities map.
                SaleReturnActivity sRA = (SaleReturnActivity) this.target;
                InvoiceItemWithName invoiceItem2 = (InvoiceItemWithName) first;
                Double storedQuantity2 = (Double) sRA.returnQuantities.get(invoiceItem2.getId());
                // Stored amount first, else the line's full quantity, exactly as in case 3.
                double returnQuantity2 = storedQuantity2 != null ? storedQuantity2.doubleValue() : invoiceItem2.getQuantity();
                // Same dialog arguments and tag as case 3; the only difference is handler mode 1
                // instead of 0.
                QuantityDialogs.newInstance(invoiceItem2.getProductId(), invoiceItem2.getQuantity(), invoiceItem2.getUnitPrice(), true, 0.0, 0.0, 0.0,
                        new InvoiceReturnQuantityHandler(returnQuantity2, sRA, invoiceItem2, 1)).show(sRA.getSupportFragmentManager(), "EditReturnItem");
                return unit;
            case 5:
                // The supplier branch repeats the customer branch step by step with the supplier
                // layout and record; only the listener selectors differ.
                SuppliersActivity suppliersActivity = (SuppliersActivity) this.target;
                Supplier supplier = (Supplier) first;
                kotlin.jvm.functions.Function1 onUpdated2 = (kotlin.jvm.functions.Function1) second;
                // Inflated without a parent, like the customer sheet. The same 21 IDs must exist
                // in this layout, or the throw after the nested blocks fires.
                View inflate2 = suppliersActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_edit_supplier, null, false);
                // Separate missingId tracking for this branch, so the message names the absent
                // view of the supplier layout.
                int missingId2 = R.id.btnCancelEdit;
                // Nested lookups stop at the first null, as in the customer branch.
                MaterialButton materialButton3 = (MaterialButton) y5.u1_2.a(inflate2, R.id.btnCancelEdit);
                if (materialButton3 != null) {
                    missingId2 = R.id.btnConfirmEdit;
                    MaterialButton materialButton4 = (MaterialButton) y5.u1_2.a(inflate2, R.id.btnConfirmEdit);
                    if (materialButton4 != null) {
                        missingId2 = R.id.etAddress;
                        TextInputEditText textInputEditText8 = (TextInputEditText) y5.u1_2.a(inflate2, R.id.etAddress);
                        if (textInputEditText8 != null) {
                            missingId2 = R.id.etCompany;
                            TextInputEditText textInputEditText9 = (TextInputEditText) y5.u1_2.a(inflate2, R.id.etCompany);
                            if (textInputEditText9 != null) {
                                missingId2 = R.id.etDescription;
                                TextInputEditText textInputEditText10 = (TextInputEditText) y5.u1_2.a(inflate2, R.id.etDescription);
                                if (textInputEditText10 != null) {
                                    missingId2 = R.id.etFirstName;
                                    TextInputEditText textInputEditText11 = (TextInputEditText) y5.u1_2.a(inflate2, R.id.etFirstName);
                                    if (textInputEditText11 != null) {
                                        missingId2 = R.id.etLastName;
                                        TextInputEditText textInputEditText12 = (TextInputEditText) y5.u1_2.a(inflate2, R.id.etLastName);
                                        if (textInputEditText12 != null) {
                                            missingId2 = R.id.etNationalCode;
                                            TextInputEditText textInputEditText13 = (TextInputEditText) y5.u1_2.a(inflate2, R.id.etNationalCode);
                                            if (textInputEditText13 != null) {
                                                missingId2 = R.id.etPhone;
                                                TextInputEditText textInputEditText14 = (TextInputEditText) y5.u1_2.a(inflate2, R.id.etPhone);
                                                if (textInputEditText14 != null) {
                                                    missingId2 = R.id.layoutRealPerson;
                                                    LinearLayout linearLayout2 = (LinearLayout) y5.u1_2.a(inflate2, R.id.layoutRealPerson);
                                                    if (linearLayout2 != null) {
                                                        missingId2 = R.id.rbFemale;
                                                        RadioButton radioButton5 = (RadioButton) y5.u1_2.a(inflate2, R.id.rbFemale);
                                                        if (radioButton5 != null) {
                                                            missingId2 = R.id.rbLegal;
                                                            RadioButton radioButton6 = (RadioButton) y5.u1_2.a(inflate2, R.id.rbLegal);
                                                            if (radioButton6 != null) {
                                                                missingId2 = R.id.rbMale;
                                                                RadioButton radioButton7 = (RadioButton) y5.u1_2.a(inflate2, R.id.rbMale);
                                                                if (radioButton7 != null) {
                                                                    missingId2 = R.id.rbReal;
                                                                    RadioButton radioButton8 = (RadioButton) y5.u1_2.a(inflate2, R.id.rbReal);
                                                                    if (radioButton8 != null) {
                                                                        missingId2 = R.id.rgGender;
                                                                        RadioGroup radioGroup3 = (RadioGroup) y5.u1_2.a(inflate2, R.id.rgGender);
                                                                        if (radioGroup3 != null) {
                                                                            missingId2 = R.id.rgType;
                                                                            RadioGroup radioGroup4 = (RadioGroup) y5.u1_2.a(inflate2, R.id.rgType);
                                                                            if (radioGroup4 != null) {
                                                                                missingId2 = R.id.tilCompany;
                                                                                TextInputLayout textInputLayout6 = (TextInputLayout) y5.u1_2.a(inflate2, R.id.tilCompany);
                                                                                if (textInputLayout6 != null) {
                                                                                    missingId2 = R.id.tilFirstName;
                                                                                    TextInputLayout textInputLayout7 = (TextInputLayout) y5.u1_2.a(inflate2, R.id.tilFirstName);
                                                                                    if (textInputLayout7 != null) {
                                                                                        missingId2 = R.id.tilLastName;
                                                                                        TextInputLayout textInputLayout8 = (TextInputLayout) y5.u1_2.a(inflate2, R.id.tilLastName);
                                                                                        if (textInputLayout8 != null) {
                                                                                            missingId2 = R.id.tilNationalCode;
                                                                                            TextInputLayout textInputLayout9 = (TextInputLayout) y5.u1_2.a(inflate2, R.id.tilNationalCode);
                                                                                            if (textInputLayout9 != null) {
                                                                                                missingId2 = R.id.tilPhone;
                                                                                                TextInputLayout textInputLayout10 = (TextInputLayout) y5.u1_2.a(inflate2, R.id.tilPhone);
                                                                                                if (textInputLayout10 != null) {
                                                                                                    // Reached only after all 21 lookups succeed; the
                                                                                                    // root must be a LinearLayout or the cast throws.
                                                                                                    LinearLayout rootView2 = (LinearLayout) inflate2;
                                                                                                    // Same positional argument order as the customer
                                                                                                    // binding, with rgType again the RadioGroup passed.
                                                                                                    RegistrationFormBinding registrationFormBinding2 = new RegistrationFormBinding(rootView2, materialButton3, materialButton4, textInputEditText8, textInputEditText9, textInputEditText10, textInputEditText11, textInputEditText12, textInputEditText13, textInputEditText14, radioButton5, radioButton6, radioButton7, radioButton8, radioGroup4, textInputLayout6, textInputLayout7, textInputLayout8, textInputLayout9, textInputLayout10);
                                                                                                    // Dialog created for this call only and shared with
                                                                                                    // both listeners below.
                                                                                                    com.google.android.material.bottomsheet.BottomSheetDialog formDialog2 = new com.google.android.material.bottomsheet.BottomSheetDialog(suppliersActivity);
                                                                                                    formDialog2.setContentView(rootView2);
                                                                                                    // The same four layouts have error display turned
                                                                                                    // off; the national-code layout is left alone.
                                                                                                    textInputLayout7.setErrorEnabled(false);
                                                                                                    textInputLayout8.setErrorEnabled(false);
                                                                                                    textInputLayout10.setErrorEnabled(false);
                                                                                                    textInputLayout6.setErrorEnabled(false);
                                                                                                    // Null-to-empty prefill, field for field as for
                                                                                                    // customers.
                                                                                                    String first_name2 = supplier.getFirst_name();
                                                                                                    if (first_name2 == null) {
                                                                                                        first_name2 = "";
                                                                                                    }
                                                                                                    textInputEditText11.setText(first_name2);
                                                                                                    String last_name2 = supplier.getLast_name();
                                                                                                    if (last_name2 == null) {
                                                                                                        last_name2 = "";
                                                                                                    }
                                                                                                    textInputEditText12.setText(last_name2);
                                                                                                    String company_name2 = supplier.getCompany_name();
                                                                                                    if (company_name2 == null) {
                                                                                                        company_name2 = "";
                                                                                                    }
                                                                                                    textInputEditText9.setText(company_name2);
                                                                                                    String phone2 = supplier.getPhone();
                                                                                                    if (phone2 == null) {
                                                                                                        phone2 = "";
                                                                                                    }
                                                                                                    textInputEditText14.setText(phone2);
                                                                                                    String national_code2 = supplier.getNational_code();
                                                                                                    if (national_code2 == null) {
                                                                                                        national_code2 = "";
                                                                                                    }
                                                                                                    textInputEditText13.setText(national_code2);
                                                                                                    String address2 = supplier.getAddress();
                                                                                                    if (address2 == null) {
                                                                                                        address2 = "";
                                                                                                    }
                                                                                                    textInputEditText8.setText(address2);
                                                                                                    String description2 = supplier.getDescription();
                                                                                                    textInputEditText10.setText(description2 != null ? description2 : "");
                                                                                                    String gender2 = supplier.getGender();
                                                                                                    // As for customers, a gender matched with neither
                                                                                                    // value checks no button.
                                                                                                    if (ka.h.a(gender2, "male")) {
                                                                                                        radioButton7.setChecked(true);
                                                                                                    } else if (ka.h.a(gender2, "female")) {
                                                                                                        radioButton5.setChecked(true);
                                                                                                    }
                                                                                                    // A type not matched as real opens as a legal
                                                                                                    // entity, with the legal button checked and the
                                                                                                    // company field visible.
                                                                                                    if (ka.h.a(supplier.getType(), "real")) {
                                                                                                        radioButton8.setChecked(true);
                                                                                                        textInputLayout6.setVisibility(View.GONE);
                                                                                                    } else {
                                                                                                        radioButton6.setChecked(true);
                                                                                                        textInputLayout6.setVisibility(View.VISIBLE);
                                                                                                    }
                                                                                                    // Registered after the starting type is set, with
                                                                                                    // selector 3 for the supplier form.
                                                                                                    radioGroup4.setOnCheckedChangeListener(new VisibilityListener(3, registrationFormBinding2));
                                                                                                    // Submit selector 5 here, against 0 in the customer
                                                                                                    // branch.
                                                                                                    materialButton4.setOnClickListener(new FormSubmitListener(registrationFormBinding2, suppliersActivity, supplier, onUpdated2, formDialog2, 5));
                                                                                                    // Cancel selector 1 here, against 0 in the customer
                                                                                                    // branch.
                                                                                                    materialButton3.setOnClickListener(new DismissClickListener2(formDialog2, 1));
                                                                                                    // Shown only once the form is fully prefilled and
                                                                                                    // wired.
                                                                                                    formDialog2.show();
                                                                                                    return unit;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a supplier-layout lookup returned null; the message names the
                // first missing ID.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId2)));
            case 6: {
                // Characters to look for; any one of them counts as a hit.
                char[] chArr = (char[]) this.target;
                CharSequence sequence = (CharSequence) first;
                // Unboxed from the Integer argument; a null value throws NullPointerException
                // before any search.
                int startIndex = (Integer) second;
                // A negative result is treated as no match.
                int index = sa.i.v(sequence, chArr, startIndex, false);
                if (index < 0) {
                    // null tells the caller that nothing was found at or after startIndex.
                    return null;
                }
                // The pair is (index, 1), because each hit here is a single char. Example: a
                // result of 7 yields (7, 1).
                return new kotlin.Pair(Integer.valueOf(index), Integer.valueOf(1));
            }
            default: {
                // Finds the first of the listed strings at or after the start index; yields its index and length.
                List list = (List) this.target;
                CharSequence sequence = (CharSequence) first;
                int startIndex = (Integer) second;
                // Fast path for a single string: it skips the per-position scan below and hands
                // the search to sa.i.u.
                if (list.size() == 1) {
                    String str = (String) w9.k_2.I(list);
                    int index = sa.i.u(sequence, str, startIndex, false, 4);
                    if (index < 0) {
                        return null;
                    }
                    // The length is that string's length. Example: for the list ["ab"], a result
                    // of 3 yields (3, 2).
                    return new kotlin.Pair(Integer.valueOf(index), Integer.valueOf(str.length()));
                }
                // A negative start is clamped to 0, so -2 becomes 0. A start past the sequence
                // length is not clamped, which leaves the range below empty.
                int position = startIndex >= 0 ? startIndex : 0;
                // IntRange includes both ends, so the last position tried is sequence.length()
                // itself. Example: length 4 and start 0 try positions 0, 1, 2, 3 and 4, five in
                // all.
                kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(position, sequence.length());
                // An IntRange always has step 1, so only the step > 0 halves of the guards below
                // can hold.
                int step = range.getStep();
                int last = range.getLast();
                // The same scan is written twice. String sequences use sa.q_2.k for the
                // per-candidate test and other sequences use sa.i.z; the loop logic is the same in
                // both.
                if (sequence instanceof String) {
                    // Skips the loop entirely for an empty range, such as start 6 on length 4,
                    // which leads to the null return at the end.
                    if (step > 0 && position <= last || step < 0 && last <= position) {
                        while (true) {
                            // Every candidate is retried in list order at every position, so the
                            // work grows with positions times candidates.
                            Iterator it = list.iterator();
                            Object found;
                            while (true) {
                                if (!it.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = it.next();
                                String candidate = (String) found;
                                // The first candidate whose test passes at this position ends the
                                // inner loop. An earlier list entry therefore wins over a later
                                // one at the same position, even if it is shorter.
                                if (sa.q_2.k(0, position, candidate.length(), candidate, (String) sequence, false)) {
                                    break;
                                }
                            }
                            // null here means no candidate passed at this position.
                            String matched = (String) found;
                            if (matched != null) {
                                // Positions are tried in ascending order, so the lowest passing
                                // position is returned, paired with the winning candidate's
                                // length.
                                return new kotlin.Pair(Integer.valueOf(position), Integer.valueOf(matched.length()));
                            }
                            // Checked before stepping, so the last position is tried exactly once
                            // and position never moves past last.
                            if (position == last) {
                                break;
                            }
                            position += step;
                        }
                    }
                } else {
                    // Same empty-range guard as the String path.
                    if (step > 0 && position <= last || step < 0 && last <= position) {
                        while (true) {
                            // A fresh iterator per position restarts the candidate list each time.
                            Iterator it2 = list.iterator();
                            Object found;
                            while (true) {
                                if (!it2.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = it2.next();
                                String candidate = (String) found;
                                // Same test inputs as the String path, in sa.i.z's argument order:
                                // the candidate from offset 0, the sequence from position,
                                // candidate.length() chars, and the flag false.
                                if (sa.i.z(candidate, 0, sequence, position, candidate.length(), false)) {
                                    break;
                                }
                            }
                            String matched = (String) found;
                            // The lowest passing position wins here too, paired with the matched
                            // candidate's length.
                            if (matched != null) {
                                return new kotlin.Pair(Integer.valueOf(position), Integer.valueOf(matched.length()));
                            }
                            // Ends after the last position is tried, so it is not skipped.
                            if (position == last) {
                                break;
                            }
                            position += step;
                        }
                    }
                }
                // Reached when the range was empty or no candidate passed at any position. An
                // empty list also ends here: its size is not 1, and at every position the inner
                // loop finds nothing.
                return null;
            }
        }
    }
}
