/*
 * Handles two events of the sale return screen by kind. Kind 0 validates and saves. It parses the
 * cash amount and adds the bank amounts held in bankPaymentAdapter. It launches
 * ReturnReportCoroutine on the IO dispatcher only when invoiceTotal is positive, at least one item
 * is returned and the sum equals invoiceTotal; otherwise it shows a snackbar and saves nothing.
 * Any other kind stores the picked PersianDate on the activity and refreshes the shown date.
 */
package app.ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;

import ir.tortaren.savinhesab.SaleReturnActivity;

import java.util.regex.Pattern;

import app.adapters.BankPaymentAdapter;
import app.ui2.ScreenController;
import i9.PersianDate;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import dispatch.IoDispatcher;
import kotlin.jvm.functions.Function1;
import intrinsics.Intrinsics;
import app.util.CurrencyUtils;
import scopes.BuildersKt;
import com.google.android.material.snackbar.Snackbar;
import kotlin.text.StringsKt;

// kind 0 saves the sale return, any other kind takes the picked date
public final class SaleReturnClickHandler implements Function1 {
    public final int kind;
    public final SaleReturnActivity activity;

    public SaleReturnClickHandler(SaleReturnActivity saleReturnActivity, int i) {
        this.kind = i;
        this.activity = saleReturnActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SaleReturnActivity saleReturnActivity = this.activity;
        switch (i) {
            case 0:
                ScreenController screenController = saleReturnActivity.binding;
                if (screenController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The cash text may hold separators, spaces or non-Latin digits, which are
                // normalized before parsing.
                String text = String.valueOf(((TextInputEditText) screenController.cashAmountInput).getText());
                // strip Latin and Arabic thousands separators
                Pattern pattern = Pattern.compile("[,\u066c]");
                String digits = pattern.matcher(text).replaceAll("");
                // Trimming after separator removal means a field of only spaces and commas becomes
                // empty.
                String trimmed = StringsKt.trim(digits).toString();
                long parseLong;
                // An empty field counts as zero cash, so the whole amount may come from bank
                // payments.
                if (trimmed.length() > 0) {
                    try {
                        // For example, "1,250,000" loses its commas and parses to 1250000; text
                        // that still fails, such as a decimal point, goes to the catch.
                        parseLong = Long.parseLong(CurrencyUtils.toLatinDigits(trimmed));
                    } catch (NumberFormatException e) {
                        // A parse failure shows a snackbar and returns before any total check or
                        // save.
                        Snackbar.make((CoordinatorLayout) screenController.host, "مبلغ کل پرداختی به مشتری با مبلغ فاکتور برابر نیست", Snackbar.LENGTH_LONG).show();
                        return unit;
                    }
                } else {
                    parseLong = 0L;
                }
                BankPaymentAdapter bankPaymentAdapter = saleReturnActivity.bankPaymentAdapter;
                if (bankPaymentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bankPaymentAdapter");
                    throw null;
                }
                // Every amount in the adapter's map values is summed, and an empty map gives 0.
                long bankTotal = CollectionsKt.sumOfLong(bankPaymentAdapter.amounts.values());
                // For example, cash 300000 plus bank amounts 500000 and 200000 gives 1000000,
                // which must equal invoiceTotal exactly.
                long paidTotal = parseLong + bankTotal;
                // A non-positive invoice total or an empty return list is rejected before the sum
                // is compared.
                if (saleReturnActivity.invoiceTotal > 0L && !saleReturnActivity.returnedItems.isEmpty()) {
                    // Any difference, whether over or under, blocks the save.
                    if (paidTotal != saleReturnActivity.invoiceTotal) {
                        ScreenController screenController2 = saleReturnActivity.binding;
                        if (screenController2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Snackbar.make((CoordinatorLayout) screenController2.host, "مبلغ کل پرداختی به مشتری با مبلغ فاکتور برابر نیست", Snackbar.LENGTH_LONG).show();
                    } else {
                        ScreenController screenController3 = saleReturnActivity.binding;
                        if (screenController3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String description = String.valueOf(((TextInputEditText) screenController3.descriptionInput).getText());
                        // The save time is taken on the main thread at the moment of the click.
                        long currentTimeMillis = System.currentTimeMillis();
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(saleReturnActivity);
                        // Mask 2 defaults only the start argument, so the given IO dispatcher is
                        // used and the save runs off the main thread.
                        BuildersKt.launch(scope, IoDispatcher.INSTANCE, null,
                                new ReturnReportCoroutine(saleReturnActivity, currentTimeMillis, description, parseLong, bankTotal, null, 2), 2);
                    }
                } else {
                    ScreenController screenController4 = saleReturnActivity.binding;
                    if (screenController4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Snackbar.make((CoordinatorLayout) screenController4.host, "هیچ کالایی برای مرجوع کردن انتخاب نشده است.", Snackbar.LENGTH_LONG).show();
                }
                return unit;
            default:
                // Any kind other than 0 treats its argument as the picked date, so it must be a
                // PersianDate.
                PersianDate selected = (PersianDate) obj;
                saleReturnActivity.selectedCalendar = selected;
                // The date is stored on the activity first, then the shown date is refreshed.
                saleReturnActivity.showSelectedDate();
                return unit;
        }
    }
}
