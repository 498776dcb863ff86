/*
 * Handles the result of a customer or supplier picker launched from AddEditReceiptActivity and
 * copies the picked party into the receipt form's name and phone inputs. Variant 0 reads a
 * Customer from the "selected_customer" extra, and every other variant reads a Supplier from
 * "selected_supplier"; both then follow the same steps. Which name inputs are filled depends on
 * the party's type string, while the phone input is written for any type. Nothing in the form
 * changes unless the result is OK and carries a party.
 */
package app.ui;

import android.content.Intent;

import com.google.android.material.textfield.TextInputEditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.views.ReceiptBinding;
import ir.tortaren.savinhesab.AddEditReceiptActivity;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Supplier;
import ka.Intrinsics;
import app.tasks.TextFieldUtils;

public final class PartyPickResultHandler implements ActivityResultCallback {
    /**
     * Fixed at construction, so one handler instance serves only one kind of picker.
     */
    public final int variant;
    /**
     * Owns the binding whose inputs are written. The binding is read again before each field, so
     * it must be set before a result arrives.
     */
    public final AddEditReceiptActivity activity;

    public PartyPickResultHandler(AddEditReceiptActivity addEditReceiptActivity, int i2) {
        this.variant = i2;
        this.activity = addEditReceiptActivity;
    }

    // Fills the name and phone fields from the picked customer (0) or supplier (other).
    @Override
    public final void onActivityResult(Object obj) {
        String str;
        int i2 = this.variant;
        // Shared fallback for every null name, company or phone value, so such a field is cleared
        // to empty rather than left holding its earlier text.
        String str2 = "";
        AddEditReceiptActivity addEditReceiptActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i2) {
            case 0:
                Intrinsics.e("result", activityResult);
                // -1 is Activity.RESULT_OK. A cancelled picker or any other code returns without
                // touching the form.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    Customer customer = null;
                    if (intent != null) {
                        // A result without data, or without this extra, leaves customer null and
                        // the form unchanged.
                        customer = (Customer) intent.getParcelableExtra("selected_customer");
                    }
                    if (customer != null) {
                        addEditReceiptActivity.getClass();
                        String type = customer.getType();
                        // For a "real" party, the first and last name inputs receive the first and
                        // last names as they are.
                        if (Intrinsics.a(type, "real")) {
                            ReceiptBinding addEditReceiptBinding = addEditReceiptActivity.binding;
                            if (addEditReceiptBinding != null) {
                                TextInputEditText textInputEditText = (TextInputEditText) addEditReceiptBinding.firstNameInput;
                                String first_name = customer.getFirst_name();
                                if (first_name == null) {
                                    first_name = str2;
                                }
                                textInputEditText.setText(first_name);
                                ReceiptBinding addEditReceiptBinding2 = addEditReceiptActivity.binding;
                                if (addEditReceiptBinding2 != null) {
                                    TextInputEditText textInputEditText2 = (TextInputEditText) addEditReceiptBinding2.lastNameInput;
                                    String last_name = customer.getLast_name();
                                    if (last_name == null) {
                                        last_name = str2;
                                    }
                                    textInputEditText2.setText(last_name);
                                } else {
                                    // Reached only when the binding is null. The throw null that
                                    // follows keeps the method from returning normally, and the
                                    // same pattern guards every binding access below.
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.k("binding");
                                throw null;
                            }
                        } else if (Intrinsics.a(type, "legal")) {
                            ReceiptBinding addEditReceiptBinding3 = addEditReceiptActivity.binding;
                            if (addEditReceiptBinding3 != null) {
                                TextInputEditText textInputEditText3 = (TextInputEditText) addEditReceiptBinding3.firstNameInput;
                                String q = TextFieldUtils.concat(customer.getFirst_name(), " ", customer.getLast_name());
                                if (q == null) {
                                    q = str2;
                                }
                                textInputEditText3.setText(q);
                                ReceiptBinding addEditReceiptBinding4 = addEditReceiptActivity.binding;
                                if (addEditReceiptBinding4 != null) {
                                    TextInputEditText textInputEditText4 = (TextInputEditText) addEditReceiptBinding4.lastNameInput;
                                    String company_name = customer.getCompany_name();
                                    if (company_name == null) {
                                        company_name = str2;
                                    }
                                    textInputEditText4.setText(company_name);
                                } else {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.k("binding");
                                throw null;
                            }
                        }
                        // A type matching neither string skips both name inputs, but the phone is
                        // still written here.
                        ReceiptBinding addEditReceiptBinding5 = addEditReceiptActivity.binding;
                        if (addEditReceiptBinding5 != null) {
                            TextInputEditText textInputEditText5 = (TextInputEditText) addEditReceiptBinding5.phoneInput;
                            String phone = customer.getPhone();
                            if (phone != null) {
                                // str2 is overwritten only after its last use as a fallback, so
                                // the earlier empty defaults are unaffected.
                                str2 = phone;
                            }
                            textInputEditText5.setText(str2);
                            return;
                        }
                        Intrinsics.k("binding");
                        throw null;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.e("result", activityResult);
                // From here the steps mirror the customer branch field for field, so keeping the
                // two branches in step means editing both.
                if (activityResult.getResultCode() == -1) {
                    Intent intent2 = activityResult.getData();
                    Supplier supplier = null;
                    if (intent2 != null) {
                        supplier = (Supplier) intent2.getParcelableExtra("selected_supplier");
                    }
                    if (supplier != null) {
                        addEditReceiptActivity.getClass();
                        String type2 = supplier.getType();
                        // Uses the same "real" rule as for customers: first and last names go to
                        // their own inputs unchanged.
                        if (Intrinsics.a(type2, "real")) {
                            ReceiptBinding addEditReceiptBinding6 = addEditReceiptActivity.binding;
                            if (addEditReceiptBinding6 != null) {
                                TextInputEditText textInputEditText6 = (TextInputEditText) addEditReceiptBinding6.firstNameInput;
                                String first_name2 = supplier.getFirst_name();
                                if (first_name2 == null) {
                                    first_name2 = str2;
                                }
                                textInputEditText6.setText(first_name2);
                                ReceiptBinding addEditReceiptBinding7 = addEditReceiptActivity.binding;
                                if (addEditReceiptBinding7 != null) {
                                    TextInputEditText textInputEditText7 = (TextInputEditText) addEditReceiptBinding7.lastNameInput;
                                    String last_name2 = supplier.getLast_name();
                                    if (last_name2 == null) {
                                        last_name2 = str2;
                                    }
                                    textInputEditText7.setText(last_name2);
                                } else {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.k("binding");
                                throw null;
                            }
                        } else if (Intrinsics.a(type2, "legal")) {
                            ReceiptBinding addEditReceiptBinding8 = addEditReceiptActivity.binding;
                            if (addEditReceiptBinding8 != null) {
                                TextInputEditText textInputEditText8 = (TextInputEditText) addEditReceiptBinding8.firstNameInput;
                                String q2 = TextFieldUtils.concat(supplier.getFirst_name(), " ", supplier.getLast_name());
                                if (q2 == null) {
                                    q2 = str2;
                                }
                                textInputEditText8.setText(q2);
                                ReceiptBinding addEditReceiptBinding9 = addEditReceiptActivity.binding;
                                if (addEditReceiptBinding9 != null) {
                                    TextInputEditText textInputEditText9 = (TextInputEditText) addEditReceiptBinding9.lastNameInput;
                                    String company_name2 = supplier.getCompany_name();
                                    if (company_name2 == null) {
                                        company_name2 = str2;
                                    }
                                    textInputEditText9.setText(company_name2);
                                } else {
                                    Intrinsics.k("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.k("binding");
                                throw null;
                            }
                        }
                        ReceiptBinding addEditReceiptBinding10 = addEditReceiptActivity.binding;
                        if (addEditReceiptBinding10 != null) {
                            TextInputEditText textInputEditText10 = (TextInputEditText) addEditReceiptBinding10.phoneInput;
                            String phone2 = supplier.getPhone();
                            if (phone2 != null) {
                                // Unlike the customer branch, the phone goes through str, so str2
                                // keeps its empty value. The text written is the same either way.
                                str = phone2;
                            } else {
                                str = str2;
                            }
                            textInputEditText10.setText(str);
                            return;
                        }
                        Intrinsics.k("binding");
                        throw null;
                    }
                    return;
                }
                return;
        }
    }
}
