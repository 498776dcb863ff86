/*
 * Form where the user enters a product's quantity, unit price and description and sees the
 * resulting total. v inflates the layout, finds each view and stores them in a FormBinding, and D
 * then fills the unit-price hint, description and quantity and attaches focus, text-change and
 * button listeners. updateTotalPrice reads both numeric fields through normalizeDigits, multiplies
 * them and writes the total with the currency name. The public fields are state shared with the
 * listeners and SuspendTask, which all receive this instance. Every step reads the binding field,
 * so v must run before D or updateTotalPrice, and nothing may read the binding after w clears it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.FormBinding;
import app.input.FocusChangeHandler;
import app.tasks.SuspendTask;
import app.tasks.TextFieldUtils;
import app.util.CurrencyUtils;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Product;

import java.text.NumberFormat;
import java.util.Locale;

import y5.rc;

/**
 * Overrides D, v and w of l6.g_2. D prefills the form from defaultQuantity and description, so
 * callers must set those fields before D runs.
 */
public final class AddProductBottomSheet extends l6.g_2 {
    /**
     * Set by v and cleared to null by w. Listeners that outlive the views must not read it after
     * w.
     */
    public FormBinding binding;
    public long productId;
    public long accountId;
    public double defaultQuantity;
    public String description;
    public boolean editMode;
    public AppDatabase database;
    public Product product;
    public double quantity;
    public double unitPrice;
    public ja.q_2 callback;
    public double totalPrice;

    public AddProductBottomSheet() {
        // These are the prefill values D writes into the form: a quantity of 1 and an empty
        // description, unless a caller replaces them first.
        this.defaultQuantity = 1.0d;
        this.description = "";
    }

    // Converts Persian digits to ASCII digits and removes grouping separators
    public static String normalizeDigits(String str) {
        // Each step swaps one digit code point for its ASCII digit, U+06F0 through U+06F9 becoming
        // 0 through 9 in turn. The result is then passed on for separator removal.
        String strM = sa.q_2.m(str, "\u06f0", "0"), strM2 = sa.q_2.m(strM, "\u06f1", "1"), strM3 = sa.q_2.m(strM2, "\u06f2", "2"), strM4 = sa.q_2.m(strM3, "\u06f3", "3"), strM5 = sa.q_2.m(strM4, "\u06f4", "4"), strM6 = sa.q_2.m(strM5, "\u06f5", "5"), strM7 = sa.q_2.m(strM6, "\u06f6", "6"), strM8 = sa.q_2.m(strM7, "\u06f7", "7"), strM9 = sa.q_2.m(strM8, "\u06f8", "8");
        return sa.q_2.m(sa.q_2.m(sa.q_2.m(strM9, "\u06f9", "9"), "\u066c", ""), ",", "");
    }

    /**
     * Formats a whole amount with fa-IR number formatting. updateTotalPrice uses it for the total
     * label.
     */
    public static String formatAmount(long j) {
        return TextFieldUtils.formatNumber(j, "fa", "IR", "format(...)");
    }

    public static String formatQuantity(double d8) {
        // A value with a fractional part, such as 2.5, is formatted as a double.
        if (d8 % 1 != 0.0d) {
            String str = NumberFormat.getNumberInstance(new Locale("fa", "IR")).format(d8);
            ka.h.d("format(...)", str);
            return str;
        }
        // A whole value, such as 3.0, is cast to long and formatted as an integer.
        String str2 = NumberFormat.getNumberInstance(new Locale("fa", "IR")).format((long) d8);
        ka.h.d("format(...)", str2);
        return str2;
    }

    /**
     * Static and takes the sheet as an argument, so callers holding only the instance can refresh
     * the total. The binding must still be set when this runs.
     */
    public static final void updateTotalPrice(AddProductBottomSheet addProductBottomSheet) {
        FormBinding formBinding = addProductBottomSheet.binding;
        ka.h.b(formBinding);
        String quantityText = normalizeDigits(String.valueOf(((TextInputEditText) formBinding.etQuantity).getText()));
        Double dValueOf;
        try {
            // Text that fails the sa.o_2.e check leaves the quantity null. That null counts as 0
            // below, so an empty or half-typed field gives a zero total rather than an exception.
            if (sa.o_2.e(quantityText)) {
                dValueOf = Double.valueOf(Double.parseDouble(quantityText));
            } else {
                dValueOf = null;
            }
        } catch (NumberFormatException e) {
            dValueOf = null;
        }
        double dDoubleValue = dValueOf != null ? dValueOf.doubleValue() : 0.0d;
        FormBinding formBinding2 = addProductBottomSheet.binding;
        ka.h.b(formBinding2);
        // A unit price that sa.p_2.g cannot turn into a Long counts as 0.
        Long lG = sa.p_2.g(normalizeDigits(String.valueOf(((TextInputEditText) formBinding2.etUnitPrice).getText())));
        // For example, quantity "2.5" and unit price "1,000" normalise to 2.5 and 1000. Their
        // product, 2500.0, goes to rc.a to give the long total shown in the label.
        long jA = rc.a(dDoubleValue * (lG != null ? lG.longValue() : 0L));
        // The currency name is fetched again on every recompute and appended after the formatted
        // total.
        String strD = CurrencyUtils.getCurrencyName(addProductBottomSheet.I());
        FormBinding formBinding3 = addProductBottomSheet.binding;
        ka.h.b(formBinding3);
        ((TextView) formBinding3.tvTotalPrice).setText("\u0642\u06cc\u0645\u062a \u06a9\u0644: " + formatAmount(jA) + " " + strD);
    }

    /**
     * Runs on a view that v has already bound. It loads the database, labels the unit-price hint
     * with the currency name and prefills description and quantity. Listeners are attached only
     * after that, so the prefill text is set before the text watchers are added.
     */
    @Override
    public final void D(View view) {
        ka.h.e("view", view);
        this.database = AppDatabase.Companion.getInstance(I());
        String strD = CurrencyUtils.getCurrencyName(I());
        FormBinding formBinding = this.binding;
        ka.h.b(formBinding);
        ((TextInputLayout) formBinding.tilUnitPrice).setHint("\u0642\u06cc\u0645\u062a \u0648\u0627\u062d\u062f (" + strD + ")");
        FormBinding formBinding2 = this.binding;
        ka.h.b(formBinding2);
        ((TextInputEditText) formBinding2.etDescription).setText(this.description);
        FormBinding formBinding3 = this.binding;
        ka.h.b(formBinding3);
        ((TextInputEditText) formBinding3.etQuantity).setText(formatQuantity(this.defaultQuantity));
        FormBinding formBinding4 = this.binding;
        ka.h.b(formBinding4);
        TextInputEditText textInputEditText = (TextInputEditText) formBinding4.etUnitPrice;
        // Each numeric field gets its own FocusChangeHandler holding this sheet and that field.
        textInputEditText.setOnFocusChangeListener(new FocusChangeHandler(this, textInputEditText));
        FormBinding formBinding5 = this.binding;
        ka.h.b(formBinding5);
        TextInputEditText textInputEditText2 = (TextInputEditText) formBinding5.etQuantity;
        textInputEditText2.setOnFocusChangeListener(new FocusChangeHandler(this, textInputEditText2));
        // Starts SuspendTask variant 14 with this sheet, through va.y_2.s on a scope taken from
        // l().
        va.y_2.s(androidx.lifecycle.q0_2.e(l()), null, null, new SuspendTask(this, null, 14), 3);
        // One FilterTextWatcher of kind 2 is shared by the quantity and unit-price fields, so
        // edits to either field reach the same handler.
        FilterTextWatcher filterTextWatcher = new FilterTextWatcher(2, this);
        FormBinding formBinding6 = this.binding;
        ka.h.b(formBinding6);
        ((TextInputEditText) formBinding6.etQuantity).addTextChangedListener(filterTextWatcher);
        FormBinding formBinding7 = this.binding;
        ka.h.b(formBinding7);
        ((TextInputEditText) formBinding7.etUnitPrice).addTextChangedListener(filterTextWatcher);
        FormBinding formBinding8 = this.binding;
        ka.h.b(formBinding8);
        TextView textView2 = (TextInputEditText) formBinding8.etUnitPrice;
        FormBinding formBinding9 = this.binding;
        ka.h.b(formBinding9);
        // The unit-price field also gets a second watcher built around the field itself, in
        // addition to the shared one.
        textView2.addTextChangedListener(new FilterTextWatcher((TextInputEditText) formBinding9.etUnitPrice));
        FormBinding formBinding10 = this.binding;
        ka.h.b(formBinding10);
        ((MaterialButton) formBinding10.btnCancel).setOnClickListener(new SubmitClickListener(this, 0));
        FormBinding formBinding11 = this.binding;
        ka.h.b(formBinding11);
        ((MaterialButton) formBinding11.btnConfirm).setOnClickListener(new SubmitClickListener(this, 1));
    }

    /**
     * Inflates the layout without attaching it, then looks up each required view in turn. i10
     * always holds the id being checked, so the exception at the end names the first view that was
     * not found.
     */
    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ka.h.e("inflater", layoutInflater);
        View viewInflate = layoutInflater.inflate(R.layout.bottom_sheet_add_item, viewGroup, false);
        int i10 = R.id.Latestprice;
        TextView textView = (TextView) y5.u1_2.a(viewInflate, R.id.Latestprice);
        if (textView != null) {
            i10 = R.id.btnCancel;
            MaterialButton materialButton = (MaterialButton) y5.u1_2.a(viewInflate, R.id.btnCancel);
            if (materialButton != null) {
                i10 = R.id.btnConfirm;
                MaterialButton materialButton2 = (MaterialButton) y5.u1_2.a(viewInflate, R.id.btnConfirm);
                if (materialButton2 != null) {
                    i10 = R.id.btnPriceHelp;
                    MaterialButton materialButton3 = (MaterialButton) y5.u1_2.a(viewInflate, R.id.btnPriceHelp);
                    if (materialButton3 != null) {
                        i10 = R.id.etDescription;
                        TextInputEditText textInputEditText = (TextInputEditText) y5.u1_2.a(viewInflate, R.id.etDescription);
                        if (textInputEditText != null) {
                            i10 = R.id.etQuantity;
                            TextInputEditText textInputEditText2 = (TextInputEditText) y5.u1_2.a(viewInflate, R.id.etQuantity);
                            if (textInputEditText2 != null) {
                                i10 = R.id.etUnitPrice;
                                TextInputEditText textInputEditText3 = (TextInputEditText) y5.u1_2.a(viewInflate, R.id.etUnitPrice);
                                if (textInputEditText3 != null) {
                                    i10 = R.id.tiletUnitPrice;
                                    TextInputLayout textInputLayout = (TextInputLayout) y5.u1_2.a(viewInflate, R.id.tiletUnitPrice);
                                    if (textInputLayout != null) {
                                        i10 = R.id.tillQuantity;
                                        TextInputLayout textInputLayout2 = (TextInputLayout) y5.u1_2.a(viewInflate, R.id.tillQuantity);
                                        if (textInputLayout2 != null) {
                                            i10 = R.id.tvProductName;
                                            TextView textView2 = (TextView) y5.u1_2.a(viewInflate, R.id.tvProductName);
                                            if (textView2 != null) {
                                                i10 = R.id.tvTotalPrice;
                                                TextView textView3 = (TextView) y5.u1_2.a(viewInflate, R.id.tvTotalPrice);
                                                if (textView3 != null) {
                                                    // The root is cast to LinearLayout, so the layout's
                                                    // root element must be one.
                                                    LinearLayout linearLayout = (LinearLayout) viewInflate;
                                                    FormBinding formBinding = new FormBinding();
                                                    formBinding.latestPrice = textView;
                                                    formBinding.btnCancel = materialButton;
                                                    formBinding.btnConfirm = materialButton2;
                                                    formBinding.btnPriceHelp = materialButton3;
                                                    formBinding.etDescription = textInputEditText;
                                                    formBinding.etQuantity = textInputEditText2;
                                                    formBinding.etUnitPrice = textInputEditText3;
                                                    formBinding.tilUnitPrice = textInputLayout;
                                                    formBinding.tilQuantity = textInputLayout2;
                                                    formBinding.tvProductName = textView2;
                                                    formBinding.tvTotalPrice = textView3;
                                                    // The binding is stored only after every view has
                                                    // been found, so it is never set with missing views.
                                                    this.binding = formBinding;
                                                    ka.h.d("getRoot(...)", linearLayout);
                                                    return linearLayout;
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
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i10)));
    }

    /**
     * Calls super first, then drops the binding so the sheet stops holding the views. Any later
     * binding read sees null.
     */
    @Override
    public final void w() {
        super.w();
        this.binding = null;
    }
}
