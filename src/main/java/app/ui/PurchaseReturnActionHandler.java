/*
 * Handles two actions of the purchase return screen by kind. Kind 0 is the submit: it parses the
 * cash amount typed by the user and adds the bank amounts held by bankPaymentAdapter. It launches
 * ReturnReportCoroutine only when that sum equals the activity's totalAmount and at least one item
 * is selected; otherwise it shows a snackbar. Any other kind receives a PersianDate, stores it in
 * selectedCalendar and calls updateDate.
 */
package app.ui;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui2.ScreenController;

import com.google.android.material.textfield.TextInputEditText;

import i9.PersianDate;

import ir.tortaren.savinhesab.PurchaseReturnActivity;

import kotlin.jvm.functions.Function1;

import ka.Intrinsics;

import app.adapters.BankPaymentAdapter;

import app.util.CurrencyUtils;

import kotlin.Unit;

import va.BuildersKt;

import java.util.regex.Pattern;

public final class PurchaseReturnActionHandler implements Function1  {
        public final int kind;
        public final PurchaseReturnActivity activity;

        public PurchaseReturnActionHandler(PurchaseReturnActivity activity, int index) {
            this.kind = index;
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object obj) {
            int i = this.kind;
            Unit unit = Unit.INSTANCE;
            switch (i) {
                case 0:
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter("it", view);
                    PurchaseReturnActivity activity = this.activity;
                    ScreenController screenController = activity.binding;
                    if (screenController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String str = String.valueOf(((TextInputEditText) screenController.amountInput).getText());
                    // Both the ASCII comma and the Arabic thousands separator are removed, so
                    // "1,250,000" and "1٬250٬000" both become 1250000 before parsing.
                    Pattern patternCompile = Pattern.compile("[,٬]");
                    Intrinsics.checkNotNullExpressionValue("compile(...)", patternCompile);
                    String strReplaceAll = patternCompile.matcher(str).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue("replaceAll(...)", strReplaceAll);
                    String string = sa.i.G(strReplaceAll).toString();
                    // An empty field counts as zero cash, so a return paid entirely by bank can
                    // still pass the total check.
                    long j = (long) 0;
                    if (string.length() > 0) {
                        try {
                            j = Long.parseLong(CurrencyUtils.normalizeDigits(string));
                        } catch (NumberFormatException e) {
                            // Text that cannot be parsed reuses the amount-mismatch message and
                            // returns without launching anything.
                            Snackbar.make((CoordinatorLayout) screenController.host, "مبلغ کل دریافتی از فروشنده با مبلغ فاکتور برابر نیست", Snackbar.LENGTH_LONG).show();
                            return unit;
                        }
                    }
                    BankPaymentAdapter bankPaymentAdapter = activity.bankPaymentAdapter;
                    if (bankPaymentAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bankPaymentAdapter");
                        throw null;
                    }
                    long jSum = w9.k_2.L(bankPaymentAdapter.amounts.values());
                    // For example, cash of 400000 plus bank amounts of 600000 gives 1000000. The
                    // return proceeds only if totalAmount is exactly 1000000; any difference, even
                    // 1, shows the mismatch message.
                    long j2 = j + jSum;
                    // A zero or negative total, or an empty item list, is reported as "no item
                    // selected", and this check comes before the amounts are compared.
                    if (activity.totalAmount > 0 && !activity.items.isEmpty()) {
                        if (j2 == activity.totalAmount) {
                            ScreenController screenController2 = activity.binding;
                            if (screenController2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String strValueOf = String.valueOf(((TextInputEditText) screenController2.descriptionInput).getText());
                            long jCurrentTimeMillis = System.currentTimeMillis();
                            androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.q0_2.e(activity);
                            kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = va.Dispatchers.Default;
                            // The coroutine receives the current time, the description text, the
                            // cash part and the bank part separately, plus code 1. It runs in the
                            // context given by cb.d_2.X.
                            BuildersKt.launch(scope, cb.d_2.X, null, new ReturnReportCoroutine(activity, jCurrentTimeMillis, strValueOf, j, jSum, null, 1), 2);
                        } else {
                            ScreenController screenController3 = activity.binding;
                            if (screenController3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Snackbar.make((CoordinatorLayout) screenController3.host, "مبلغ کل دریافتی از فروشنده با مبلغ فاکتور برابر نیست", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        ScreenController screenController4 = activity.binding;
                        if (screenController4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Snackbar.make((CoordinatorLayout) screenController4.host, "هیچ کالایی برای مرجوع کردن انتخاب نشده است.", Snackbar.LENGTH_LONG).show();
                    }
                    return unit;
                default:
                    PersianDate persianDate = (PersianDate) obj;
                    Intrinsics.checkNotNullParameter("selectedCalendar", persianDate);
                    PurchaseReturnActivity activity2 = this.activity;
                    activity2.selectedCalendar = persianDate;
                    activity2.updateDate();
                    return unit;
            }
        }
    }
