/*
 * Implements several QuickSaleActivity callbacks as one Function1, with type selecting which one
 * runs. Types 0 to 2 store the discount, tax and shipping amounts and recompute the totals. Type 3
 * stores the invoice date and refreshes its text. Types 4 and 5 store the cash and deferred
 * amounts without a recompute. Any other type handles the save button: it disables the button and
 * checks the buyer, the items, the payment total and the deferred payment details in that order.
 * It then either shows a Snackbar and enables the button again, or starts a QuickSaleInvoiceJob.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.adapters.BankPaymentAdapter;
import app.ui2.EditorBinding;
import com.google.android.material.snackbar.Snackbar;
import i9.PersianDate;
import ir.tortaren.savinhesab.QuickSaleActivity;
import ir.tortaren.savinhesab.R;
import kotlin.jvm.functions.Function1;
import ka.Intrinsics;
import v9.Unit;
import va.BuildersKt;
import w9.CollectionsKt;

public final class QuickSaleActionHandler implements Function1 {
    /**
     * Set once per instance. Each value from 0 to 5 has its own branch, and all other values run
     * the save checks.
     */
    public final int type;
    public final QuickSaleActivity activity;

    public QuickSaleActionHandler(QuickSaleActivity quickSaleActivity, int type) {
        this.type = type;
        this.activity = quickSaleActivity;
    }

    @Override // ja.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = Unit.a;
        switch (this.type) {
            case 0:
                // The argument is cast to Long, so the caller must pass the amount in that type.
                this.activity.discountAmount = (Long) obj;
                QuickSaleActivity quickSaleActivity = this.activity;
                quickSaleActivity.updateTotals();
                return unit;
            case 1:
                this.activity.taxAmount = (Long) obj;
                QuickSaleActivity quickSaleActivity2 = this.activity;
                quickSaleActivity2.updateTotals();
                return unit;
            case 2:
                this.activity.shippingAmount = (Long) obj;
                QuickSaleActivity quickSaleActivity3 = this.activity;
                quickSaleActivity3.updateTotals();
                return unit;
            case 3:
                PersianDate persianDate = (PersianDate) obj;
                Intrinsics.e("selectedCalendar", persianDate);
                // The date is stored in invoiceDate before updateDateText runs, so the refreshed
                // text shows the new value.
                this.activity.invoiceDate = persianDate;
                QuickSaleActivity quickSaleActivity4 = this.activity;
                quickSaleActivity4.updateDateText();
                return unit;
            case 4:
                // Unlike types 0 to 2, no updateTotals call follows. The cash and deferred amounts
                // are read by the save checks below.
                this.activity.cashAmount = (Long) obj;
                return unit;
            case 5:
                this.activity.deferredAmount = (Long) obj;
                return unit;
            default:
                View view = (View) obj;
                Intrinsics.e("it", view);
                QuickSaleActivity quickSaleActivity5 = this.activity;
                EditorBinding editorBinding = quickSaleActivity5.binding;
                if (editorBinding == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                // The save button stays disabled while the invoice is being saved
                editorBinding.actionFive.setEnabled(false);
                // Without a selected buyer, nothing else is checked: the Snackbar is shown and the
                // button is enabled again.
                if (quickSaleActivity5.selectedBuyer == null) {
                    EditorBinding editorBinding1 = quickSaleActivity5.binding;
                    if (editorBinding1 == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    Snackbar snackbar = Snackbar.make(editorBinding1.root, "\u0644\u0637\u0641\u0627\u064b \u062e\u0631\u06cc\u062f\u0627\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", Snackbar.LENGTH_LONG);
                    // Each failure path shows a Snackbar on the binding root and then enables the
                    // save button again, so the user can retry.
                    snackbar.setBackgroundTint(quickSaleActivity5.getColor(R.color.red_error));
                    snackbar.show();
                    EditorBinding editorBinding5 = quickSaleActivity5.binding;
                    if (editorBinding5 == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    editorBinding5.actionFive.setEnabled(true);
                } else {
                    BankPaymentAdapter bankPaymentAdapter = quickSaleActivity5.bankPaymentAdapter;
                    if (bankPaymentAdapter == null) {
                        Intrinsics.k("bankPaymentAdapter");
                        throw null;
                    }
                    // bankTotal is derived from every value in bankPaymentAdapter.amounts, and the
                    // three payment parts must add up exactly to getInvoiceTotal(). Example: for
                    // an invoice total of 1,000,000 with cash 400,000 and bank 500,000, a deferred
                    // amount of 100,000 passes. A deferred amount of 50,000 gives 950,000 and
                    // fails.
                    long bankTotal = CollectionsKt.L(bankPaymentAdapter.amounts.values());
                    long paidTotal = quickSaleActivity5.cashAmount + bankTotal + quickSaleActivity5.deferredAmount;
                    long invoiceTotal = quickSaleActivity5.getInvoiceTotal();
                    // An empty item list is rejected before the totals are compared, even when the
                    // payment parts would match.
                    if (quickSaleActivity5.items.isEmpty()) {
                        EditorBinding editorBinding2 = quickSaleActivity5.binding;
                        if (editorBinding2 == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        Snackbar snackbar2 = Snackbar.make(editorBinding2.root, "\u0647\u06cc\u0686 \u06a9\u0627\u0644\u0627\u06cc\u06cc \u0627\u0636\u0627\u0641\u0647 \u0646\u0634\u062f\u0647!", Snackbar.LENGTH_LONG);
                        snackbar2.setBackgroundTint(quickSaleActivity5.getColor(R.color.red_error));
                        snackbar2.show();
                        EditorBinding editorBinding6 = quickSaleActivity5.binding;
                        if (editorBinding6 == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        editorBinding6.actionFive.setEnabled(true);
                    } else if (paidTotal != invoiceTotal) {
                        EditorBinding editorBinding3 = quickSaleActivity5.binding;
                        if (editorBinding3 == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        Snackbar snackbar3 = Snackbar.make(editorBinding3.root, "\u062c\u0645\u0639 \u067e\u0631\u062f\u0627\u062e\u062a\u200c\u0647\u0627 \u0628\u0631\u0627\u0628\u0631 \u0645\u0628\u0644\u063a \u0641\u0627\u06a9\u062a\u0648\u0631 \u0646\u06cc\u0633\u062a!", Snackbar.LENGTH_LONG);
                        snackbar3.setBackgroundTint(quickSaleActivity5.getColor(R.color.red_error));
                        snackbar3.show();
                        EditorBinding editorBinding7 = quickSaleActivity5.binding;
                        if (editorBinding7 == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        editorBinding7.actionFive.setEnabled(true);
                    } else if (quickSaleActivity5.deferredAmount > 0L
                            && (Intrinsics.a(quickSaleActivity5.paymentMethod, "\u0686\u06a9\u06cc") || Intrinsics.a(quickSaleActivity5.paymentMethod, "\u0642\u0633\u0637\u06cc"))
                            && (Intrinsics.a(quickSaleActivity5.paymentMethod, "\u0686\u06a9\u06cc") && quickSaleActivity5.chequeDetails == null
                                || Intrinsics.a(quickSaleActivity5.paymentMethod, "\u0642\u0633\u0637\u06cc") && quickSaleActivity5.installmentDetails == null)) {
                        EditorBinding editorBinding4 = quickSaleActivity5.binding;
                        if (editorBinding4 == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        // This message places the current paymentMethod between two fixed strings.
                        Snackbar.make(editorBinding4.root, "\u0627\u0637\u0644\u0627\u0639\u0627\u062a " + quickSaleActivity5.paymentMethod + " \u0646\u0627\u0642\u0635 \u0627\u0633\u062a", Snackbar.LENGTH_LONG).show();
                        EditorBinding editorBinding8 = quickSaleActivity5.binding;
                        if (editorBinding8 == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        editorBinding8.actionFive.setEnabled(true);
                    } else {
                        // On success the button is left disabled, and bankTotal is handed to
                        // QuickSaleInvoiceJob along with the activity.
                        BuildersKt.s(LifecycleOwnerKt.getLifecycleScope(quickSaleActivity5), null, null, new QuickSaleInvoiceJob(quickSaleActivity5, bankTotal, null, 7), 3);
                    }
                }
                return unit;
        }
    }
}
