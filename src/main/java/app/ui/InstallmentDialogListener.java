/*
 * Dialog callback that launches the chosen installment action as a coroutine in the activity's
 * lifecycle scope with no extra context, so the work is cancelled when that lifecycle is
 * destroyed. Action 0 launches InstallmentDeleter for the installment, and every other value
 * launches ActionContinuation with code 18.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import ir.tortaren.savinhesab.InstallmentsActivity;
import ir.tortaren.savinhesab.model.Installment;

import app.tasks.ActionContinuation;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InstallmentDialogListener implements Function2 {
    public final InstallmentsActivity activity;
    public final int action;
    public final Installment installment;

    public InstallmentDialogListener(InstallmentsActivity installmentsActivity, Installment installment, int i) {
        this.action = i;
        this.activity = installmentsActivity;
        this.installment = installment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.action;
        // The Integer argument is only dereferenced, which throws NullPointerException when it is
        // null; its value does not affect which action runs.
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                InstallmentsActivity installmentsActivity = this.activity;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(installmentsActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new InstallmentDeleter(installmentsActivity, this.installment, null, 0));
                break;
            // Any action value other than 0 takes this branch, passing null as the continuation
            // just as the branch above does.
            default:
                InstallmentsActivity installmentsActivity2 = this.activity;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(installmentsActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionContinuation(installmentsActivity2, this.installment, null, 18));
                break;
        }
        return Unit.INSTANCE;
    }
}
