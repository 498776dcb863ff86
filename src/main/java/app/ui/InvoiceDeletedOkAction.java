/*
 * Runs the buttons of the invoice dialogs of InvoiceDetailActivity, chosen by the index given at
 * construction. Index 0 is the confirmed delete: it dismisses the dialog, then launches on the
 * activity's lifecycle scope one of four background tasks picked by the invoice type, each given
 * the current invoiceId. Indexes 1 to 3 and any other value all dismiss the dialog, set the result
 * to RESULT_OK and finish the activity.
 */
package app.ui;

import android.content.DialogInterface;

import ir.tortaren.savinhesab.InvoiceDetailActivity;

import kotlin.jvm.functions.Function2;

import ka.Intrinsics;

import kotlin.Unit;

import va.BuildersKt;

public final class InvoiceDeletedOkAction implements Function2 {
    public final int index;
    public final InvoiceDetailActivity activity;

        public InvoiceDeletedOkAction(InvoiceDetailActivity activity, int index) {
            this.index = index;
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object rawDialog, Object rawWhich) {

            int index = this.index;
            Unit unit = Unit.INSTANCE;
            InvoiceDetailActivity activity = this.activity;

            switch(index) {
                case 0 -> {
                    DialogInterface dialog = (DialogInterface)rawDialog;
                    int which = (Integer)rawWhich;

                    // invoiceType is read only after the dialog is dismissed, so an unset type
                    // throws with the dialog already gone.
                    Intrinsics.checkNotNullParameter("dialog", dialog);
                    dialog.dismiss();
                    // invoiceType must be set before this dialog is shown; a null value raises the
                    // uninitialized-property exception rather than a plain NullPointerException.
                    String invoiceType = activity.invoiceType;
                    if (invoiceType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("invoiceType");
                        throw null;
                    }
                    // Each type maps to its own task class, so "sale" goes to DeleteInvoiceJob2
                    // and "purchase_return" goes to SaveInvoiceTask. A type outside the four
                    // matches nothing, so the dialog closes and no task runs.
                    switch (invoiceType) {
                        case "purchase_return" -> {
                            // invoiceId is captured at the moment of confirmation, so the task
                            // works on the invoice shown then even if the field changes later.
                            long invoiceId = activity.invoiceId;
                            androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.q0_2.e(activity);
                            kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = va.Dispatchers.Default;
                            BuildersKt.launch(scope, cb.d_2.X, null, new SaveInvoiceTask(activity, invoiceId, null), 2);
                        }
                        case "sale_return" -> {
                            long invoiceId2 = activity.invoiceId;
                            androidx.lifecycle.LifecycleCoroutineScope scope2 = androidx.lifecycle.q0_2.e(activity);
                            kotlinx.coroutines.scheduling.DefaultScheduler dispatcher2 = va.Dispatchers.Default;
                            BuildersKt.launch(scope2, cb.d_2.X, null, new DeleteInvoiceAction(activity, invoiceId2, null), 2);
                        }
                        case "purchase" -> {
                            long invoiceId3 = activity.invoiceId;
                            androidx.lifecycle.LifecycleCoroutineScope scope3 = androidx.lifecycle.q0_2.e(activity);
                            kotlinx.coroutines.scheduling.DefaultScheduler dispatcher3 = va.Dispatchers.Default;
                            BuildersKt.launch(scope3, cb.d_2.X, null, new InvoiceDeleteChecker(activity, invoiceId3, null), 2);
                        }
                        case "sale" -> {
                            long invoiceId4 = activity.invoiceId;
                            androidx.lifecycle.LifecycleCoroutineScope scope4 = androidx.lifecycle.q0_2.e(activity);
                            kotlinx.coroutines.scheduling.DefaultScheduler dispatcher4 = va.Dispatchers.Default;
                            BuildersKt.launch(scope4, cb.d_2.X, null, new DeleteInvoiceJob2(activity, invoiceId4, null), 2);
                        }
                        default -> {
                        }
                    }
                }
                case 1 -> {
                    DialogInterface dialogInterface = (DialogInterface)rawDialog;
                    ((Integer)rawWhich).intValue();
                    dialogInterface.dismiss();
                    // -1 is Activity.RESULT_OK, which the screen that started this activity
                    // receives when it finishes.
                    activity.setResult(-1);
                    activity.finish();
                }

                case 2 -> {
                    DialogInterface dialogInterface = (DialogInterface)rawDialog;
                    ((Integer)rawWhich).intValue();
                    dialogInterface.dismiss();
                    activity.setResult(-1);
                    activity.finish();
                }

                case 3 -> {
                    DialogInterface dialogInterface = (DialogInterface)rawDialog;
                    ((Integer)rawWhich).intValue();
                    dialogInterface.dismiss();
                    activity.setResult(-1);
                    activity.finish();
                }
                // The default arm repeats cases 1 to 3, so an index outside 0 to 3 also closes the
                // screen with RESULT_OK.
                default -> {
                    DialogInterface dialogInterface = (DialogInterface)rawDialog;
                    ((Integer)rawWhich).intValue();
                    dialogInterface.dismiss();
                    activity.setResult(-1);
                    activity.finish();

                }
            }
            return unit;
        }
    }
