/*
 * Turns edits in an amount field into a long and acts on it in one of three ways, chosen by
 * variant. Variants 0 and 1 rewrite the focused EditText of a QuickPurchaseActivity or
 * QuickSaleActivity in grouped form and pass the number to a Function1 callback. Every other
 * variant records the amount per bank account in BankPaymentAdapter.amounts. All the work happens
 * in afterTextChanged; the other two TextWatcher methods do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import ir.tortaren.savinhesab.QuickPurchaseActivity;
import ir.tortaren.savinhesab.QuickSaleActivity;
import ir.tortaren.savinhesab.model.BankAccount;
import kotlin.jvm.functions.Function1;
import ka.Intrinsics;
import app.adapters.BankPaymentAdapter;
import app.util.CurrencyUtils;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class AmountTextWatcher implements TextWatcher {
    /**
     * Chooses the branch in afterTextChanged and fixes how host and target are cast: 0 and 1
     * expect an activity and a Function1, and any other value expects a BankPaymentAdapter and a
     * BankAccount. A mismatched pair fails with ClassCastException on the first edit.
     */
    public final int variant;
    public final Object host;
    public final Object target;

    public AmountTextWatcher(int i2, Object obj, Object obj2) {
        this.variant = i2;
        this.host = obj;
        this.target = obj2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                EditText editText = null;
                // Works on whichever view has focus, not on the editable passed in. If nothing is
                // focused, or the focused view is not an EditText, the edit is ignored.
                View F = ((QuickPurchaseActivity) this.host).getCurrentFocus();
                if (F instanceof EditText) {
                    editText = (EditText) F;
                }
                if (editText != null) {
                    // Detached while the text is rewritten below, because setText would otherwise
                    // call afterTextChanged again on this same watcher. It is attached again
                    // before returning.
                    editText.removeTextChangedListener(this);
                    String obj = editText.getText().toString();
                    Pattern compile = Pattern.compile("[,٬]");
                    Intrinsics.d("compile(...)", compile);
                    Intrinsics.e("input", obj);
                    // Strips commas and Arabic thousands separators, so grouped text written back
                    // on an earlier pass can be read again as a plain number.
                    String replaceAll = compile.matcher(obj).replaceAll("");
                    Intrinsics.d("replaceAll(...)", replaceAll);
                    Long g2 = sa.p_2.g(sa.i.G(replaceAll).toString());
                    // A null parse result counts as 0, which is then what the callback receives
                    // and what is formatted for the field.
                    long longValue = g2 != null ? g2.longValue() : 0;
                    ((Function1) this.target).invoke(Long.valueOf(longValue));
                    // Re-format the amount with Persian grouping separators
                    String format = NumberFormat.getNumberInstance(new Locale("fa", "IR")).format(longValue);
                    if (!Intrinsics.a(format, editText.getText().toString())) {
                        editText.setText(format);
                        // Moves the caret to the end of the rewritten text, so typing continues
                        // after the last digit.
                        editText.setSelection(format.length());
                    }
                    editText.addTextChangedListener(this);
                    return;
                }
                return;
            case 1:
                EditText editText2 = null;
                // Runs the same steps as variant 0, with the focused view taken from
                // QuickSaleActivity.
                View F2 = ((QuickSaleActivity) this.host).getCurrentFocus();
                if (F2 instanceof EditText) {
                    editText2 = (EditText) F2;
                }
                if (editText2 != null) {
                    editText2.removeTextChangedListener(this);
                    String obj2 = editText2.getText().toString();
                    Pattern compile2 = Pattern.compile("[,٬]");
                    Intrinsics.d("compile(...)", compile2);
                    Intrinsics.e("input", obj2);
                    String replaceAll2 = compile2.matcher(obj2).replaceAll("");
                    Intrinsics.d("replaceAll(...)", replaceAll2);
                    Long g3 = sa.p_2.g(sa.i.G(replaceAll2).toString());
                    long longValue2 = g3 != null ? g3.longValue() : 0;
                    ((Function1) this.target).invoke(Long.valueOf(longValue2));
                    String format2 = NumberFormat.getNumberInstance(new Locale("fa", "IR")).format(longValue2);
                    if (!Intrinsics.a(format2, editText2.getText().toString())) {
                        editText2.setText(format2);
                        editText2.setSelection(format2.length());
                    }
                    editText2.addTextChangedListener(this);
                    return;
                }
                return;
            default:
                BankPaymentAdapter bankPaymentAdapter = (BankPaymentAdapter) this.host;
                BankAccount bankAccount = (BankAccount) this.target;
                Map map = bankPaymentAdapter.amounts;
                // Reads the changed editable itself rather than the focused view, and never
                // rewrites the field, so no listener removal is needed here.
                String h2 = CurrencyUtils.normalize(String.valueOf(editable));
                Pattern compile3 = Pattern.compile("[,٬]");
                Intrinsics.d("compile(...)", compile3);
                String replaceAll3 = compile3.matcher(h2).replaceAll("");
                Intrinsics.d("replaceAll(...)", replaceAll3);
                Long g4 = sa.p_2.g(sa.i.G(replaceAll3).toString());
                long longValue3 = g4 != null ? g4.longValue() : 0;
                // Only positive amounts are stored, keyed by the account id. For example, a value
                // of 1500 maps that id to 1500, while 0, a negative value or a null parse removes
                // the id from amounts.
                if (longValue3 > 0) {
                    map.put(Long.valueOf(bankAccount.getId()), Long.valueOf(longValue3));
                    return;
                } else {
                    map.remove(Long.valueOf(bankAccount.getId()));
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        // No variant reacts before or during the change.
        switch (this.variant) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        switch (this.variant) {
        }
    }
}
