/*
 * Dispatches one callback object to one of several unrelated UI actions, picked by the kind given
 * at construction, with target cast to the screen, adapter or collection that action works on.
 * invoke casts its single argument to the type its branch expects: a picked item, a clicked view,
 * an updated record, a group index or a collection element. The branch then finishes a picker
 * screen with a result, validates and saves a form, updates plan selection state, starts a money
 * transfer, replaces a row in an adapter list, or produces a value. State is read from and written
 * to the target's own fields such as binding, selectedPlanId and appliedCoupon, while the handler
 * itself holds only its two final fields.
 */
package app.ui;

import android.content.Intent;
import com.google.android.material.snackbar.Snackbar;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.adapters.PlanAdapter;
import app.adapters.RecordAdapter;
import app.binding.FormBinding;
import app.databinding.SubscriptionBinding;
import app.ui2.AddInstallmentBinding;
import app.util.CurrencyUtils;
import app.util.StringUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.ProductPickerActivity;
import ir.tortaren.savinhesab.ShopInfoActivity;
import ir.tortaren.savinhesab.SubscriptionActivity;
import ir.tortaren.savinhesab.SupplierPickerActivity;
import ir.tortaren.savinhesab.TransferMoneyActivity;
import ir.tortaren.savinhesab.data.remote.plans.Plan;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.Supplier;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

/**
 * Single-argument callback whose behaviour is chosen by {@code kind}; {@code target} is the object it acts on.
 */
public final class ActionHandler implements kotlin.jvm.functions.Function1 {

    /**
     * Selects the branch in invoke: 0 to 6 and 11 have their own branches, and any other value
     * falls through to the branch that renders p0 as text.
     */
    public final int kind;
    /**
     * Object the action works on; its required runtime type depends on kind, for example
     * ProductPickerActivity for 0 or RecordAdapter for 5 and 6, and a mismatch fails with a
     * ClassCastException at the branch's first cast.
     */
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The branches for kinds 0 to 6 return v9.m_2.a, while kind 11 and the fallback branch return
     * a computed value: a match group or a string.
     */
    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        // Kind 0 ends a product picker, passing back only the chosen product's id and not the
        // product object.
        if (kind == 0) {
            ProductPickerActivity activity = (ProductPickerActivity) this.target;
            Product product = (Product) p0;
            ka.h.e("product", product);
            long productId = product.getId();
            Intent intent = new Intent();
            intent.putExtra("SELECTED_PRODUCT_ID", productId);
            // -1 is Activity.RESULT_OK, so the caller gets the id under SELECTED_PRODUCT_ID as a
            // successful result once finish closes the picker.
            activity.setResult(-1, intent);
            activity.finish();
            return v9.m_2.a;
        } else if (kind == 1) {
            ShopInfoActivity activity = (ShopInfoActivity) this.target;
            View it = (View) p0;
            ka.h.e("it", it);
            // Each access re-reads activity.binding and ends in an exception if it is null, so the
            // form binding must be set before this handler runs.
            FormBinding formBinding = activity.binding;
            if (formBinding == null) {
                ka.h.k("binding");
                throw null;
            }
            String shopName = StringUtils.textOf((TextInputEditText) formBinding.shopNameInput);
            FormBinding formBinding2 = activity.binding;
            if (formBinding2 == null) {
                ka.h.k("binding");
                throw null;
            }
            String ownerFirst = StringUtils.textOf((TextInputEditText) formBinding2.firstNameInput);
            FormBinding formBinding3 = activity.binding;
            if (formBinding3 == null) {
                ka.h.k("binding");
                throw null;
            }
            String ownerLast = StringUtils.textOf((TextInputEditText) formBinding3.lastNameInput);
            FormBinding formBinding4 = activity.binding;
            if (formBinding4 == null) {
                ka.h.k("binding");
                throw null;
            }
            String mobile = StringUtils.textOf((TextInputEditText) formBinding4.mobileInput);
            FormBinding formBinding5 = activity.binding;
            if (formBinding5 == null) {
                ka.h.k("binding");
                throw null;
            }
            String phone = StringUtils.textOf((TextInputEditText) formBinding5.phoneInput);
            FormBinding formBinding6 = activity.binding;
            if (formBinding6 == null) {
                ka.h.k("binding");
                throw null;
            }
            String economicCode = StringUtils.textOf((TextInputEditText) formBinding6.economicCodeInput);
            FormBinding formBinding7 = activity.binding;
            if (formBinding7 == null) {
                ka.h.k("binding");
                throw null;
            }
            String address = StringUtils.textOf((TextInputEditText) formBinding7.addressInput);
            // Shop name, first name, last name, mobile and shop phone are required, checked in
            // that order. Economic code and address may be empty and are saved as they are.
            if (shopName.length() == 0) {
                FormBinding formBinding8 = activity.binding;
                if (formBinding8 == null) {
                    ka.h.k("binding");
                    throw null;
                }
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) formBinding8.root;
                Snackbar.make(coordinatorLayout, "نام فروشگاه الزامی است", Snackbar.LENGTH_LONG).show();
            } else if (ownerFirst.length() == 0) {
                FormBinding formBinding9 = activity.binding;
                if (formBinding9 == null) {
                    ka.h.k("binding");
                    throw null;
                }
                CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) formBinding9.root;
                Snackbar.make(coordinatorLayout2, "نام الزامی است", Snackbar.LENGTH_LONG).show();
            } else if (ownerLast.length() == 0) {
                FormBinding formBinding10 = activity.binding;
                if (formBinding10 == null) {
                    ka.h.k("binding");
                    throw null;
                }
                CoordinatorLayout coordinatorLayout3 = (CoordinatorLayout) formBinding10.root;
                Snackbar.make(coordinatorLayout3, "نام خانوادگی الزامی است", Snackbar.LENGTH_LONG).show();
            } else if (mobile.length() == 0) {
                FormBinding formBinding11 = activity.binding;
                if (formBinding11 == null) {
                    ka.h.k("binding");
                    throw null;
                }
                CoordinatorLayout coordinatorLayout4 = (CoordinatorLayout) formBinding11.root;
                Snackbar.make(coordinatorLayout4, "تلفن همراه الزامی است", Snackbar.LENGTH_LONG).show();
            } else if (phone.length() == 0) {
                FormBinding formBinding12 = activity.binding;
                if (formBinding12 == null) {
                    ka.h.k("binding");
                    throw null;
                }
                CoordinatorLayout coordinatorLayout5 = (CoordinatorLayout) formBinding12.root;
                Snackbar.make(coordinatorLayout5, "تلفن فروشگاه الزامی است", Snackbar.LENGTH_LONG).show();
            } else {
                // Mobile must be 09 followed by exactly nine digits, eleven characters in all:
                // 09123456789 passes, while 9123456789 or 091234567890 shows the format message.
                // This check runs only after the empty checks pass, so an empty mobile gets the
                // required-field message instead.
                Pattern pattern = Pattern.compile("^09\\d{9}$");
                ka.h.d("compile(...)", pattern);
                if (!pattern.matcher(mobile).matches()) {
                    FormBinding formBinding13 = activity.binding;
                    if (formBinding13 == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    CoordinatorLayout coordinatorLayout6 = (CoordinatorLayout) formBinding13.root;
                    Snackbar.make(coordinatorLayout6, "فرمت تلفن همراه درست نیست", Snackbar.LENGTH_LONG).show();
                } else {
                    ka.h.e("economicCode", economicCode);
                    ka.h.e("address", address);
                    // Mode 0 is MODE_PRIVATE. The values go to the factor_settings preferences
                    // under fixed keys such as shop_name and shop_mobile.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("factor_settings", 0);
                    ka.h.d("getSharedPreferences(...)", sharedPreferences);
                    android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("shop_name", shopName);
                    edit.putString("owner_first_name", ownerFirst);
                    edit.putString("owner_last_name", ownerLast);
                    edit.putString("shop_mobile", mobile);
                    edit.putString("shop_phone", phone);
                    edit.putString("shop_economic_code", economicCode);
                    edit.putString("shop_address", address);
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously, so saving does not block the click before finish.
                    edit.apply();
                    FormBinding formBinding14 = activity.binding;
                    if (formBinding14 == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    CoordinatorLayout coordinatorLayout7 = (CoordinatorLayout) formBinding14.root;
                    Snackbar.make(coordinatorLayout7, "اطلاعات فروشگاه ذخیره شد", Snackbar.LENGTH_LONG).show();
                    // finish is reached only on the success path, so every failed check leaves the
                    // form open for correction.
                    activity.finish();
                }
            }
            return v9.m_2.a;
        } else if (kind == 2) {
            SubscriptionActivity activity = (SubscriptionActivity) this.target;
            Plan selectedPlan = (Plan) p0;
            ka.h.e("selectedPlan", selectedPlan);
            Integer currentPlanId = activity.selectedPlanId;
            int id = selectedPlan.getId();
            // A null currentPlanId means no plan was selected yet. Example: with plan 3 selected,
            // tapping plan 3 skips this block and only re-enables purchase, while tapping plan 5
            // stores 5 and clears the coupon if one was applied.
            if (currentPlanId == null || currentPlanId.intValue() != id) {
                activity.selectedPlanId = Integer.valueOf(selectedPlan.getId());
                // Coupon state lives in four places, reset together here: activity.appliedCoupon,
                // planAdapter.coupon followed by a refresh, the coupon message text, and the
                // coupon input's text.
                if (activity.appliedCoupon != null) {
                    activity.appliedCoupon = null;
                    PlanAdapter planAdapter = activity.planAdapter;
                    if (planAdapter == null) {
                        ka.h.k("planAdapter");
                        throw null;
                    }
                    planAdapter.coupon = null;
                    planAdapter.refresh();
                    SubscriptionBinding subscriptionBinding = activity.binding;
                    if (subscriptionBinding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    ((TextView) subscriptionBinding.couponMessage).setText("");
                    SubscriptionBinding subscriptionBinding2 = activity.binding;
                    if (subscriptionBinding2 == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    Editable text = ((TextInputEditText) subscriptionBinding2.couponInput).getText();
                    // The guard skips clearing when the input has no Editable.
                    if (text != null) {
                        text.clear();
                    }
                }
            }
            // The purchase button is enabled on every plan tap, whether or not the selection
            // changed.
            SubscriptionBinding subscriptionBinding3 = activity.binding;
            if (subscriptionBinding3 == null) {
                ka.h.k("binding");
                throw null;
            }
            ((MaterialButton) subscriptionBinding3.purchaseButton).setEnabled(true);
            return v9.m_2.a;
        } else if (kind == 3) {
            SupplierPickerActivity activity = (SupplierPickerActivity) this.target;
            Supplier supplier = (Supplier) p0;
            ka.h.e("supplier", supplier);
            Intent intent = new Intent();
            intent.putExtra("selected_supplier", supplier);
            activity.setResult(-1, intent);
            activity.finish();
            return v9.m_2.a;
        } else if (kind == 4) {
            TransferMoneyActivity activity = (TransferMoneyActivity) this.target;
            View view = (View) p0;
            ka.h.e("it", view);
            CurrencyUtils.hideKeyboard(activity);
            AddInstallmentBinding binding = activity.binding;
            if (binding == null) {
                ka.h.k("binding");
                throw null;
            }
            ((TextInputLayout) binding.sourceAccountLayout).setErrorEnabled(false);
            AddInstallmentBinding binding2 = activity.binding;
            if (binding2 == null) {
                ka.h.k("binding");
                throw null;
            }
            ((TextInputLayout) binding2.targetAccountLayout).setErrorEnabled(false);
            AddInstallmentBinding binding3 = activity.binding;
            if (binding3 == null) {
                ka.h.k("binding");
                throw null;
            }
            ((TextInputLayout) binding3.amountLayout).setErrorEnabled(false);
            AddInstallmentBinding binding4 = activity.binding;
            if (binding4 == null) {
                ka.h.k("binding");
                throw null;
            }
            ((TextInputLayout) binding4.dateLayout).setErrorEnabled(false);
            boolean hasError = false;
            AddInstallmentBinding binding5 = activity.binding;
            if (binding5 == null) {
                ka.h.k("binding");
                throw null;
            }
            String rawAmount = String.valueOf(((TextInputEditText) binding5.amountInput).getText());
            // Removes both the ASCII comma and the Arabic thousands separator before parsing, so
            // 1,250,000 becomes 1250000.
            Pattern pattern = Pattern.compile("[,٬]");
            ka.h.d("compile(...)", pattern);
            String amountText = sa.i.G(pattern.matcher(rawAmount).replaceAll("")).toString();
            AddInstallmentBinding binding6 = activity.binding;
            if (binding6 == null) {
                ka.h.k("binding");
                throw null;
            }
            String source = sa.i.G(((MaterialAutoCompleteTextView) binding6.sourceAccountInput).getText().toString()).toString();
            AddInstallmentBinding binding7 = activity.binding;
            if (binding7 == null) {
                ka.h.k("binding");
                throw null;
            }
            String target = sa.i.G(((MaterialAutoCompleteTextView) binding7.targetAccountInput).getText().toString()).toString();
            AddInstallmentBinding binding8 = activity.binding;
            if (binding8 == null) {
                ka.h.k("binding");
                throw null;
            }
            String descriptionText = StringUtils.textOf((TextInputEditText) binding8.descriptionInput);
            // An empty description is passed on as null rather than as an empty string.
            String desc = descriptionText.length() == 0 ? null : descriptionText;
            if (source.length() == 0) {
                AddInstallmentBinding binding9 = activity.binding;
                if (binding9 == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((TextInputLayout) binding9.sourceAccountLayout).setError("حساب مبدا اجباری است");
                hasError = true;
            }
            if (target.length() == 0) {
                AddInstallmentBinding binding10 = activity.binding;
                if (binding10 == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((TextInputLayout) binding10.targetAccountLayout).setError("حساب مقصد اجباری است");
                hasError = true;
            }
            // This runs after the two empty checks, so when both accounts are empty they are also
            // equal. In that case this message is the one left on targetAccountLayout, replacing
            // the required-field text.
            if (source.equals(target)) {
                AddInstallmentBinding binding11 = activity.binding;
                if (binding11 == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((TextInputLayout) binding11.targetAccountLayout).setError(" مبدا و مقصد نمی تواند یکی باشد");
                hasError = true;
            }
            // A parse failure, such as an empty field or 12a, sets amount to 0, so the amount <= 0
            // check below also fires and its message is the one that stays on amountLayout. A
            // value past Long.MAX_VALUE also throws NumberFormatException and takes the same path.
            long amount;
            try {
                amount = Long.parseLong(amountText);
            } catch (NumberFormatException e) {
                AddInstallmentBinding binding12 = activity.binding;
                if (binding12 == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((TextInputLayout) binding12.amountLayout).setError("فرمت مبلغ صحیح نیست");
                hasError = true;
                amount = 0;
            }
            // Zero and negative amounts are rejected; for example, -500 parses but fails here.
            if (amount <= 0) {
                AddInstallmentBinding binding13 = activity.binding;
                if (binding13 == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((TextInputLayout) binding13.amountLayout).setError("مبلغ معتبر باشد");
                hasError = true;
            }
            AddInstallmentBinding binding14 = activity.binding;
            if (binding14 == null) {
                ka.h.k("binding");
                throw null;
            }
            // Here the date is only checked for presence, either a null text or one for which
            // sa.i.w returns true. The transfer time itself comes from activity.pickerCalendar,
            // not from this text.
            Editable dateText = ((TextInputEditText) binding14.dateInput).getText();
            if (dateText == null || sa.i.w(dateText)) {
                AddInstallmentBinding binding15 = activity.binding;
                if (binding15 == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((TextInputLayout) binding15.dateLayout).setError("تاریخ را انتخاب کنید");
                hasError = true;
            }
            // pickerCalendar must already be set or this branch ends in an exception. Its time in
            // milliseconds becomes the transfer time.
            if (!hasError) {
                Calendar calendar = activity.pickerCalendar;
                if (calendar == null) {
                    ka.h.k("pickerCalendar");
                    throw null;
                }
                long timeInMillis = calendar.getTimeInMillis();
                // TransferMoneyAction receives the parsed amount, the timestamp, both account
                // names, the nullable description and the activity. It is started through
                // va.y_2.s, and invoke returns without waiting for it.
                va.y_2.s(androidx.lifecycle.q0_2.e(activity), null, null,
                        new TransferMoneyAction(amount, timeInMillis, target, desc, source, activity, null), 3);
            }
            return v9.m_2.a;
        } else if (kind == 5) {
            RecordAdapter adapter = (RecordAdapter) this.target;
            Customer updatedCustomer = (Customer) p0;
            ka.h.e("updatedCustomer", updatedCustomer);
            List list = adapter.getCurrentList();
            ka.h.d("getCurrentList(...)", list);
            ArrayList items = w9.k_2.R(list);
            Iterator iterator = items.iterator();
            // Linear search for the first customer with the same id. i ends as that customer's
            // index, or -1 when none matches. Example: ids 4, 7 and 9 with an updated id of 7 give
            // i = 1, so position 1 is replaced.
            int i = 0;
            while (true) {
                if (iterator.hasNext()) {
                    if (((Customer) iterator.next()).getId() == updatedCustomer.getId()) {
                        break;
                    }
                    i++;
                } else {
                    i = -1;
                    break;
                }
            }
            // When no row has the id, the list is left unchanged and adapter.n is not called, so
            // an update for a customer not in the list has no effect.
            if (i != -1) {
                items.set(i, updatedCustomer);
                adapter.n(items);
            }
            return v9.m_2.a;
        } else if (kind == 6) {
            RecordAdapter adapter2 = (RecordAdapter) this.target;
            Supplier updatedSupplier = (Supplier) p0;
            ka.h.e("updatedSupplier", updatedSupplier);
            List list2 = adapter2.getCurrentList();
            ka.h.d("getCurrentList(...)", list2);
            ArrayList items2 = w9.k_2.R(list2);
            Iterator iterator2 = items2.iterator();
            int i2 = 0;
            while (true) {
                if (iterator2.hasNext()) {
                    if (((Supplier) iterator2.next()).getId() == updatedSupplier.getId()) {
                        break;
                    }
                    i2++;
                } else {
                    i2 = -1;
                    break;
                }
            }
            if (i2 != -1) {
                items2.set(i2, updatedSupplier);
                adapter2.n(items2);
            }
            return v9.m_2.a;
        } else if (kind == 11) {
            return ((kotlin.text.MatchGroupCollection) this.target).get((Integer) p0);
        } else {
            // Fallback for every other kind. A p0 that is the target collection itself prints as
            // (this Collection) instead of recursing into its own string form. Any other value,
            // null included, goes through String.valueOf, which gives "null" for null.
            if (p0 == ((kotlin.collections.AbstractCollection) this.target)) {
                return "(this Collection)";
            } else {
                return String.valueOf(p0);
            }
        }
    }
}
