/*
 * Runs the click action of a confirmation or choice dialog, chosen by caseIndex, with the two
 * constructor objects cast to the types that index expects. Cases that carry an item (0, 2–4, 6–9)
 * give BuildersKt.s the activity's lifecycle scope and a task object built from the activity and
 * the item. The reminder choices (1 and 5) and the settings cases (10 and default) write to the
 * factor_settings preferences and confirm with a green Snackbar on the activity's binding root.
 * Those four cases read activity.binding, so they must run after the activity has set that field.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.RadioButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.binding.FormBinding;
import app.tasks.ActionCoroutine2;
import app.ui2.ChecksBinding;
import com.google.android.material.snackbar.Snackbar;
import ir.tortaren.savinhesab.BankAccountsActivity;
import ir.tortaren.savinhesab.ChecksActivity;
import ir.tortaren.savinhesab.CustomersActivity;
import ir.tortaren.savinhesab.ExpensesActivity;
import ir.tortaren.savinhesab.IncomesActivity;
import ir.tortaren.savinhesab.InstallmentsActivity;
import ir.tortaren.savinhesab.InvoiceDetailActivity;
import ir.tortaren.savinhesab.ProductsActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.ReceiptsActivity;
import ir.tortaren.savinhesab.ServicesActivity;
import ir.tortaren.savinhesab.SettingsActivity;
import ir.tortaren.savinhesab.model.BankAccount;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Expense;
import ir.tortaren.savinhesab.model.Income;
import ir.tortaren.savinhesab.model.InvoicePayment;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.Receipt;
import ja.p_2;
import va.BuildersKt;
import ka.Intrinsics;
import w9.ArrayUtils;
import v9.Unit;

/**
 * Handler for dialog button clicks: delete confirmations and settings choices.
 */
public final class DialogConfirmHandler implements p_2 {
    /**
     * Decides how b casts first, second and its two arguments. A mismatch between the index and
     * the constructor arguments shows up as a ClassCastException at click time, not at
     * construction.
     */
    public final int caseIndex;
    public final Object first;  // activity, reminder day options or currency radio button
    public final Object second; // item, activity or check box

    /**
     * Stores both objects untyped; for example index 2 expects (CustomersActivity, Customer), and
     * index 1 expects (an int[] of day counts, ChecksActivity).
     */
    public DialogConfirmHandler(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    /**
     * p1 is the dialog and p2 an Integer. In the choice cases p2 is the picked item index; the
     * other cases only force the cast to Integer, so a null or non-Integer p2 still throws.
     */
    @Override
    public final Object b(Object p1, Object p2) {
        kotlin.Unit u = Unit.a;
        switch (caseIndex) {
            case 0: {
                BankAccountsActivity activity = (BankAccountsActivity) first;
                BankAccount obj = (BankAccount) second;
                DialogInterface dialog = (DialogInterface) p1;
                ((Integer) p2).getClass();
                Intrinsics.e("dialog", dialog);
                // This case dismisses the dialog itself before starting the work, and does so even
                // when no account was given.
                dialog.dismiss();
                // A null account skips the delete task, but the dialog is still dismissed.
                if (obj != null) {
                    // BankAccountUpdater receives mode 1, the activity and the account, and the
                    // task is tied to the activity's lifecycle scope.
                    BuildersKt.s(LifecycleOwnerKt.getLifecycleScope(activity), cb.d_2.X, null, new BankAccountUpdater(1, activity, obj, null), 2);
                }
                return u;
            }

            case 1: {
                int[] days = (int[]) first;
                ChecksActivity activity = (ChecksActivity) second;
                DialogInterface dialog = (DialogInterface) p1;
                int idx = (Integer) p2;
                Intrinsics.e("dialog", dialog);
                // idx indexes the options array, so the list shown must have the same order and
                // length as days. For days {1, 3, 7} and idx 2, the value 7 is stored and shown in
                // the message. An idx past the end throws ArrayIndexOutOfBoundsException before
                // anything is saved.
                int selected = days[idx];
                // Mode 0 is MODE_PRIVATE, and every preference case in this class uses the same
                // factor_settings file.
                SharedPreferences sp = activity.getSharedPreferences("factor_settings", 0);
                Intrinsics.d("getSharedPreferences(...)", sp);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("check_reminder_days", selected);
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, so the click is not blocked.
                editor.apply();
                ChecksBinding b = activity.binding;
                // A null binding ends the method through Intrinsics.k and a throw. This happens
                // after the preference is saved but before the Snackbar and the dismiss.
                if (b == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                Snackbar sb = Snackbar.make(b.root, "\u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0631\u0648\u06cc " + selected + " \u0631\u0648\u0632 \u0645\u0627\u0646\u062f\u0647 \u062a\u0646\u0638\u06cc\u0645 \u0634\u062f", Snackbar.LENGTH_SHORT);
                sb.setBackgroundTint(activity.getColor(R.color.green_primary));
                sb.show();
                // The dialog is dismissed only after the Snackbar is shown, so it stays open if
                // binding was null.
                dialog.dismiss();
                return u;
            }

            case 2: {
                CustomersActivity activity = (CustomersActivity) first;
                Customer obj = (Customer) second;
                DialogInterface dialog = (DialogInterface) p1;
                ((Integer) p2).getClass();
                Intrinsics.e("<unused var>", dialog);
                // Unlike case 0, this case neither dismisses the dialog nor checks the customer
                // for null. ActionCoroutine2 is built with the activity, the customer and the
                // value 16; the other item cases reuse it with 18, 19, 20 and 24.
                BuildersKt.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ActionCoroutine2(activity, obj, 16), 3);
                return u;
            }

            case 3: {
                ExpensesActivity activity = (ExpensesActivity) first;
                Expense obj = (Expense) second;
                DialogInterface dialog = (DialogInterface) p1;
                ((Integer) p2).getClass();
                Intrinsics.e("<unused var>", dialog);
                // Follows the same pattern as case 2, with an Expense and the value 18.
                BuildersKt.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ActionCoroutine2(activity, obj, 18), 3);
                return u;
            }

            case 4: {
                IncomesActivity activity = (IncomesActivity) first;
                Income obj = (Income) second;
                DialogInterface dialog = (DialogInterface) p1;
                ((Integer) p2).getClass();
                Intrinsics.e("<unused var>", dialog);
                // Unlike cases 2, 3 and 7, this call passes cb.d_2.X and 2 as the extra arguments,
                // as cases 0 and 6 do.
                BuildersKt.s(LifecycleOwnerKt.getLifecycleScope(activity), cb.d_2.X, null, new ActionCoroutine2(activity, obj, 19), 2);
                return u;
            }

            case 5: {
                int[] days = (int[]) first;
                InstallmentsActivity activity = (InstallmentsActivity) second;
                DialogInterface dialog = (DialogInterface) p1;
                int idx = (Integer) p2;
                Intrinsics.e("dialog", dialog);
                // Same lookup as case 1: days[idx] must be in range, and the value goes to
                // installment_reminder_days instead.
                int selected = days[idx];
                SharedPreferences sp = activity.getSharedPreferences("factor_settings", 0);
                Intrinsics.d("getSharedPreferences(...)", sp);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("installment_reminder_days", selected);
                editor.apply();
                // InstallmentsActivity also exposes a ChecksBinding, and its root anchors the
                // Snackbar.
                ChecksBinding b = activity.binding;
                if (b == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                Snackbar sb = Snackbar.make(b.root, "\u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0631\u0648\u06cc " + selected + " \u0631\u0648\u0632 \u0645\u0627\u0646\u062f\u0647 \u062a\u0646\u0638\u06cc\u0645 \u0634\u062f", Snackbar.LENGTH_SHORT);
                sb.setBackgroundTint(activity.getColor(R.color.green_primary));
                sb.show();
                dialog.dismiss();
                return u;
            }

            case 6: {
                InvoiceDetailActivity activity = (InvoiceDetailActivity) first;
                InvoicePayment obj = (InvoicePayment) second;
                DialogInterface dialog = (DialogInterface) p1;
                ((Integer) p2).getClass();
                Intrinsics.e("<unused var>", dialog);
                BuildersKt.s(LifecycleOwnerKt.getLifecycleScope(activity), cb.d_2.X, null, new ActionCoroutine2(activity, obj, 20), 2);
                return u;
            }

            case 7: {
                ProductsActivity activity = (ProductsActivity) first;
                Product obj = (Product) second;
                DialogInterface dialog = (DialogInterface) p1;
                ((Integer) p2).getClass();
                Intrinsics.e("<unused var>", dialog);
                BuildersKt.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ActionCoroutine2(activity, obj, 24), 3);
                return u;
            }

            case 8: {
                ReceiptsActivity activity = (ReceiptsActivity) first;
                Receipt obj = (Receipt) second;
                DialogInterface dialog = (DialogInterface) p1;
                ((Integer) p2).getClass();
                Intrinsics.e("<unused var>", dialog);
                // Receipts use ResumableAction with mode 0 and a null third argument instead of
                // ActionCoroutine2.
                BuildersKt.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ResumableAction(activity, obj, null, 0), 3);
                return u;
            }

            case 9: {
                ServicesActivity activity = (ServicesActivity) first;
                Product obj = (Product) second;
                DialogInterface dialog = (DialogInterface) p1;
                ((Integer) p2).getClass();
                Intrinsics.e("<unused var>", dialog);
                // Services pass a Product to ResumableAction with mode 7.
                BuildersKt.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ResumableAction(activity, obj, null, 7), 3);
                return u;
            }

            case 10: {
                RadioButton rb = (RadioButton) first;
                SettingsActivity activity = (SettingsActivity) second;
                DialogInterface dialog = (DialogInterface) p1;
                ((Integer) p2).getClass();
                Intrinsics.e("<unused var>", dialog);

                // The radio button passed as first stands for rial: checked stores "rial", and
                // unchecked stores "toman".
                boolean isRial = rb.isChecked();
                String newVal = isRial ? "rial" : "toman";
                // validated keeps newVal only if it is one of the two allowed units and otherwise
                // falls back to "toman". The Snackbar below chooses its label from newVal.
                String validated = ArrayUtils.e(new String[]{"toman", "rial"}).contains(newVal) ? newVal : "toman";

                SharedPreferences sp = activity.getSharedPreferences("factor_settings", 0);
                Intrinsics.d("getSharedPreferences(...)", sp);
                SharedPreferences.Editor editor = sp.edit();
                // The unit is stored under "currency", and this case never dismisses the dialog
                // itself.
                editor.putString("currency", validated);
                editor.apply();

                FormBinding b = activity.binding;
                if (b == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                Snackbar sb = Snackbar.make((CoordinatorLayout) b.root,
                        "\u0648\u0627\u062d\u062f \u067e\u0648\u0644 \u0628\u0647 "
                        + (newVal.equals("rial") ? "\u0631\u06cc\u0627\u0644" : "\u062a\u0648\u0645\u0627\u0646")
                        + " \u062a\u063a\u06cc\u06cc\u0631 \u06cc\u0627\u0641\u062a", Snackbar.LENGTH_SHORT);
                sb.setBackgroundTint(activity.getColor(R.color.green_primary));
                sb.show();
                return u;
            }

            // Any caseIndex above 10 is handled here. first is the SettingsActivity, and second is
            // a check box whose state is read at click time.
            default: {
                SettingsActivity activity = (SettingsActivity) first;
                MaterialCheckBox chk = (MaterialCheckBox) second;
                DialogInterface dialog = (DialogInterface) p1;
                ((Integer) p2).getClass();
                Intrinsics.e("<unused var>", dialog);
                boolean checked = chk.isChecked();
                SharedPreferences sp = activity.getSharedPreferences("factor_settings", 0);
                Intrinsics.d("getSharedPreferences(...)", sp);
                SharedPreferences.Editor editor = sp.edit();
                // The check box state is saved as a boolean under "zekre_rooz", true when checked.
                editor.putBoolean("zekre_rooz", checked);
                editor.apply();
                FormBinding b = activity.binding;
                if (b == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                Snackbar sb = Snackbar.make((CoordinatorLayout) b.root, "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f", Snackbar.LENGTH_SHORT);
                sb.setBackgroundTint(activity.getColor(R.color.green_primary));
                sb.show();
                return u;
            }
        }
    }
}
