/*
 * Opens the pay-remaining dialog for an invoice in InvoiceDetailActivity. A tap inflates the
 * dialog layout, finds its five views, prefills the remaining amount, sets an account hint by
 * invoice type and starts SuspendTask2 with the dialog's views. It then builds and shows an
 * AlertDialog whose show listener, InvoiceDialogShowListener, gets the dialog, the views, the
 * invoice and the activity. A missing view stops the tap with a NullPointerException naming it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.tasks.EmptyViewBinding;
import app.tasks.SuspendTask2;
import app.tasks.TextFieldUtils;
import app.util.CurrencyUtils;
import ir.tortaren.savinhesab.InvoiceDetailActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.Invoice;

public final class PayRemainingClickListener implements View.OnClickListener {

    /**
     * The amount still owed on the invoice, shown in the label and used as the starting payment
     * amount.
     */
    public final long remaining;

    public final InvoiceDetailActivity activity;
    public final Invoice invoice;

    public PayRemainingClickListener(InvoiceDetailActivity activity, Invoice invoice, long remaining) {
        this.activity = activity;
        this.invoice = invoice;
        this.remaining = remaining;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        InvoiceDetailActivity invoiceDetailActivity = this.activity;
        View dialogView = LayoutInflater.from(invoiceDetailActivity).inflate(R.layout.dialog_pay_remaining, null, false);
        // missingId is moved to each id just before its lookup, so when a lookup returns null the
        // exception after the nested checks names that exact view. For example, a null amount
        // field reports the resource name of etPaymentAmount.
        int missingId = R.id.autoCompleteAccount;
        MaterialAutoCompleteTextView accountView = (MaterialAutoCompleteTextView) y5.u1_2.a(dialogView, R.id.autoCompleteAccount);
        if (accountView != null) {
            missingId = R.id.etPaymentAmount;
            TextInputEditText amountField = (TextInputEditText) y5.u1_2.a(dialogView, R.id.etPaymentAmount);
            if (amountField != null) {
                missingId = R.id.tilAccount;
                TextInputLayout accountLayout = (TextInputLayout) y5.u1_2.a(dialogView, R.id.tilAccount);
                if (accountLayout != null) {
                    missingId = R.id.tilPaymentAmount;
                    TextInputLayout amountLayout = (TextInputLayout) y5.u1_2.a(dialogView, R.id.tilPaymentAmount);
                    if (amountLayout != null) {
                        missingId = R.id.tvRemaining;
                        TextView remainingView = (TextView) y5.u1_2.a(dialogView, R.id.tvRemaining);
                        if (remainingView != null) {
                            LinearLayout rootLayout = (LinearLayout) dialogView;
                            // The binding carries the account view, the amount field and their two
                            // layouts; the remaining label is only set here and is not stored.
                            EmptyViewBinding emptyViewBinding = new EmptyViewBinding();
                            emptyViewBinding.first = accountView;
                            emptyViewBinding.second = amountField;
                            emptyViewBinding.third = accountLayout;
                            emptyViewBinding.fourth = amountLayout;
                            long remainingAmount = this.remaining;
                            String currency = CurrencyUtils.getCurrencyLabel(invoiceDetailActivity);
                            // The label is the prefix, the amount formatted with the fa and IR
                            // arguments, a space and the currency label, all on one line.
                            StringBuilder sb = new StringBuilder("مانده فعلی: ");
                            sb.append((Object) TextFieldUtils.formatNumber(remainingAmount, "fa", "IR", "format(...)"));
                            sb.append(' ');
                            sb.append(currency);
                            remainingView.setText(sb.toString());
                            // The watcher is attached before setText, so the prefilled remaining
                            // amount also passes through it.
                            amountField.addTextChangedListener(new FilterTextWatcher(amountField));
                            amountField.setText(InvoiceDetailActivity.formatAmount(remainingAmount));
                            Invoice invoice = this.invoice;
                            // Only sale and purchase invoices get a hint; any other type keeps the
                            // layout's default.
                            if (ka.h.a(invoice.getType(), "sale")) {
                                accountView.setHint("واریز به: ");
                            } else if (ka.h.a(invoice.getType(), "purchase")) {
                                accountView.setHint("برداشت از: ");
                            }
                            // SuspendTask2 receives the activity and the binding, and is launched
                            // on the activity's lifecycle scope with cb.d_2.X.
                            SuspendTask2 suspendTask2 = new SuspendTask2(invoiceDetailActivity, emptyViewBinding, null, 12);
                            androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.q0_2.e(invoiceDetailActivity);
                            kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = va.h0_2.a;
                            va.y_2.s(lifecycleScope, cb.d_2.X, null, suspendTask2, 2);
                            s6.b_2 dialogBuilder = new s6.b_2(invoiceDetailActivity);
                            dialogBuilder.setTitle(v2.ErrorFormatter.concat("پرداخت مانده فاکتور #", invoice.getNumber()));
                            dialogBuilder.setView(rootLayout);
                            // Both buttons are given null listeners here; the show listener set
                            // below receives the dialog, the binding and the invoice.
                            dialogBuilder.e("ثبت پرداخت", null);
                            dialogBuilder.setNegativeButton("لغو", null);
                            androidx.appcompat.app.AlertDialog dialog = dialogBuilder.a();
                            amountLayout.setError(null);
                            accountLayout.setError(null);
                            // The show listener is set before show(), so it is in place when the
                            // dialog first appears.
                            dialog.setOnShowListener(new InvoiceDialogShowListener(dialog, emptyViewBinding, invoice, invoiceDetailActivity));
                            dialog.show();
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
