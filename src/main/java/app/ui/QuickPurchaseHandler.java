/*
 * One callback class wired to QuickPurchaseActivity's inputs, where caseIndex decides what the
 * incoming value updates. Cases 0 to 2 store the discount, tax or shipping cost and recompute
 * totals. Cases 3 and 5 store the cash and deferred amounts without recomputing, and case 4 stores
 * the chosen date and refreshes its text. Any other index handles the save button: it checks the
 * seller, the items, the payment sum and the deferred details, then either passes a
 * QuickPurchaseCoroutine to va.y_2.s or shows a red snackbar.
 */
package app.ui;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;

import app.adapters.BankPaymentAdapter;
import i9.PersianDate;
import app.ui2.EditorBinding;
import ir.tortaren.savinhesab.QuickPurchaseActivity;
import ir.tortaren.savinhesab.R;

public final class QuickPurchaseHandler implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final QuickPurchaseActivity activity;

    public QuickPurchaseHandler(QuickPurchaseActivity quickPurchaseActivity, int i) {
        this.caseIndex = i;
        this.activity = quickPurchaseActivity;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.caseIndex;
        kotlin.Unit unit = v9.m_2.a;
        QuickPurchaseActivity quickPurchaseActivity = this.activity;
        switch (i) {
            case 0:
                // Discount, tax and shipping all change the invoice total, so each one stores its
                // value and calls recalculateTotals right away.
                quickPurchaseActivity.discountAmount = (Long) value;
                quickPurchaseActivity.recalculateTotals();
                return unit;
            case 1:
                quickPurchaseActivity.taxAmount = (Long) value;
                quickPurchaseActivity.recalculateTotals();
                return unit;
            case 2:
                quickPurchaseActivity.shippingCost = (Long) value;
                quickPurchaseActivity.recalculateTotals();
                return unit;
            case 3:
                // Cash and deferred amounts are parts of the payment, not of the invoice, so they
                // are only stored here; the save branch checks them against the invoice total.
                quickPurchaseActivity.cashAmount = (Long) value;
                return unit;
            case 4:
                PersianDate selectedDate = (PersianDate) value;
                ka.h.e("selectedCalendar", selectedDate);
                quickPurchaseActivity.selectedCalendar = selectedDate;
                quickPurchaseActivity.updateDateText();
                return unit;
            case 5:
                quickPurchaseActivity.deferredAmount = (Long) value;
                return unit;
            default:
                View it = (View) value;
                ka.h.e("it", it);
                QuickPurchaseActivity quickPurchaseActivity2 = this.activity;
                EditorBinding editorBinding = quickPurchaseActivity2.binding;
                if (editorBinding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                // actionFive is disabled before validation, so a repeated tap cannot start a
                // second save. Every failing branch below enables it again, while the branch that
                // starts the coroutine leaves it disabled.
                editorBinding.actionFive.setEnabled(false);
                if (quickPurchaseActivity2.selectedSeller == null) {
                    EditorBinding editorBinding2 = quickPurchaseActivity2.binding;
                    if (editorBinding2 == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    Snackbar make = Snackbar.make(editorBinding2.root, "لطفاً فروشنده را انتخاب کنید", Snackbar.LENGTH_LONG);
                    make.setBackgroundTint(quickPurchaseActivity2.getColor(R.color.red_error));
                    make.show();
                    EditorBinding editorBinding3 = quickPurchaseActivity2.binding;
                    if (editorBinding3 == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    editorBinding3.actionFive.setEnabled(true);
                } else {
                    BankPaymentAdapter bankPaymentAdapter = quickPurchaseActivity2.bankPaymentAdapter;
                    if (bankPaymentAdapter == null) {
                        ka.h.k("bankPaymentAdapter");
                        throw null;
                    }
                    // The bank part is whatever w9.k_2.L returns for the values of the adapter's
                    // payments map.
                    long bankPaymentsTotal = w9.k_2.L(bankPaymentAdapter.payments.values());
                    // Cash, bank and deferred parts must add up exactly to the invoice total. For
                    // example, a 1,000,000 invoice paid as 400,000 cash, 500,000 bank and 100,000
                    // deferred passes, while parts adding up to 950,000 fail.
                    long paymentsTotal = quickPurchaseActivity2.cashAmount + bankPaymentsTotal + quickPurchaseActivity2.deferredAmount;
                    long invoiceTotal = quickPurchaseActivity2.calculateInvoiceTotal();
                    // The empty-items check runs before the payment comparison, so an empty
                    // invoice reports missing items rather than a payment mismatch.
                    if (quickPurchaseActivity2.invoiceItems.isEmpty()) {
                        EditorBinding editorBinding4 = quickPurchaseActivity2.binding;
                        if (editorBinding4 == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        Snackbar make2 = Snackbar.make(editorBinding4.root, "هیچ کالایی به فاکتور اضافه نشده است!", Snackbar.LENGTH_LONG);
                        make2.setBackgroundTint(quickPurchaseActivity2.getColor(R.color.red_error));
                        make2.show();
                        EditorBinding editorBinding5 = quickPurchaseActivity2.binding;
                        if (editorBinding5 == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        editorBinding5.actionFive.setEnabled(true);
                    } else if (paymentsTotal != invoiceTotal) {
                        EditorBinding editorBinding6 = quickPurchaseActivity2.binding;
                        if (editorBinding6 == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        Snackbar make3 = Snackbar.make(editorBinding6.root, "جمع پرداخت\u200cها با مبلغ فاکتور برابر نیست!", Snackbar.LENGTH_LONG);
                        make3.setBackgroundTint(quickPurchaseActivity2.getColor(R.color.red_error));
                        make3.show();
                        EditorBinding editorBinding7 = quickPurchaseActivity2.binding;
                        if (editorBinding7 == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        editorBinding7.actionFive.setEnabled(true);
                    } else if (quickPurchaseActivity2.deferredAmount <= 0 || ((!ka.h.a(quickPurchaseActivity2.deferredType, "چکی") && !ka.h.a(quickPurchaseActivity2.deferredType, "قسطی")) || (!(ka.h.a(quickPurchaseActivity2.deferredType, "چکی") && quickPurchaseActivity2.checkInfo == null) && !(ka.h.a(quickPurchaseActivity2.deferredType, "قسطی") && quickPurchaseActivity2.installmentInfo == null)))) {
                        // The coroutine gets the activity and the bank total already computed
                        // above, with index 8.
                        va.y_2.s(androidx.lifecycle.q0_2.e(quickPurchaseActivity2), null, null, new QuickPurchaseCoroutine(quickPurchaseActivity2, bankPaymentsTotal, null, 8), 3);
                    } else {
                        EditorBinding editorBinding8 = quickPurchaseActivity2.binding;
                        if (editorBinding8 == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        // The message includes deferredType itself, so the user sees which
                        // deferred kind is incomplete.
                        Snackbar make4 = Snackbar.make(editorBinding8.root, "اطلاعات " + quickPurchaseActivity2.deferredType + " ناقص است.", Snackbar.LENGTH_LONG);
                        make4.setBackgroundTint(quickPurchaseActivity2.getColor(R.color.red_error));
                        make4.show();
                        EditorBinding editorBinding9 = quickPurchaseActivity2.binding;
                        if (editorBinding9 == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        editorBinding9.actionFive.setEnabled(true);
                    }
                }
                return unit;
        }
    }
}
