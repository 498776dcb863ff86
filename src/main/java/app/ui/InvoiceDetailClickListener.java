/*
 * Handles two buttons of the invoice detail screen by index. Index 0 asks for confirmation before
 * deleting the invoice. Any other index launches a task on the activity's lifecycle scope, and the
 * task depends on the invoice type.
 */
package app.ui;

import android.view.View;

import app.tasks.ActionCoroutine2;

import ir.tortaren.savinhesab.InvoiceDetailActivity;

import ka.Intrinsics;

import unnamed.ConfirmDialogBuilder;

import va.BuildersKt;

public final class InvoiceDetailClickListener implements View.OnClickListener {
        public final int index;
        public final InvoiceDetailActivity activity;

        public InvoiceDetailClickListener(InvoiceDetailActivity activity, int index) {
            this.index = index;
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            int index = this.index;
            InvoiceDetailActivity activity = this.activity;
            switch (index) {
                case 0:
                        // The title and message warn that deleting the invoice cannot be undone.
                        // Only the positive button carries an action, InvoiceDeletedOkAction with
                        // index 0, which runs the type-specific delete; the negative button is
                        // given a null listener.
                        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity);
                        builder.title = "حذف فاکتور";
                        builder.message = "آیا مطمئن هستید می خواهید فاکتور را حذف کنید؟ این عمل غیر قابل بازگشت است!";
                        InvoiceDeletedOkAction okAction = new InvoiceDeletedOkAction(activity, 0);
                        builder.positiveText = "بله،مطمئن هستم";
                        builder.positiveListener = okAction;
                        builder.negativeText = "خیر";
                        builder.negativeListener = null;
                        builder.show();
                    break;
                default:
                        String invoiceType = activity.invoiceType;
                        if (invoiceType == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("invoiceType");
                            throw null;
                        }
                        // "sale" launches ActionCoroutine2 with code 21 in the scope's default
                        // context. "purchase" launches InvoiceDetailCoroutine with the invoice id
                        // under cb.d_2.X. Any other type, such as a return, launches nothing.
                        if (invoiceType.equals("sale")) {
                            BuildersKt.launch(androidx.lifecycle.q0_2.e(activity), null, null, new ActionCoroutine2(activity, 21), 3);
                        } else {
                            // This reads and null-checks the same activity field again, so the
                            // second check fails only where the first would already have failed.
                            String type = activity.invoiceType;
                            if (type == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("invoiceType");
                                throw null;
                            }
                            if (type.equals("purchase")) {
                                long invoiceId = activity.invoiceId;
                                androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.q0_2.e(activity);
                                kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = va.Dispatchers.Default;
                                BuildersKt.launch(scope, cb.d_2.X, null, new InvoiceDetailCoroutine(activity, invoiceId, null), 2);
                            }
                        }
                    break;
            }
        }
    }
