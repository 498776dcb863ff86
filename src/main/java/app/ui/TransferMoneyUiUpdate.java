/*
 * Three short coroutine bodies for TransferMoneyActivity share this class, and caseIndex selects
 * one. Index 0 puts a load error on both account fields and disables their inputs; 1 shows a red
 * snackbar saying the chosen account is invalid; any other value puts an insufficient-balance
 * error on the balance field. b makes a fresh instance through create and runs its invokeSuspend
 * with Unit, and create copies the activity and index onto a new instance that holds the given
 * continuation.
 */
package app.ui;

import android.widget.LinearLayout;
import com.google.android.material.snackbar.Snackbar;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.ui2.AddInstallmentBinding;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.TransferMoneyActivity;

public final class TransferMoneyUiUpdate extends ba.i implements ja.p_2<Object, Object, Object> {
    public final TransferMoneyActivity activity;
    public final int caseIndex;

    public TransferMoneyUiUpdate(TransferMoneyActivity transferMoneyActivity, kotlin.coroutines.Continuation continuation, int i) {
        // The 2 matches the two arguments b receives, a coroutine scope and a continuation.
        super(2, continuation);
        this.caseIndex = i;
        this.activity = transferMoneyActivity;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        int i = this.caseIndex;
        Object obj3 = obj;
        Object obj4 = obj2;
        switch (i) {
            case 0:
                // The result of invokeSuspend is dropped and Unit is returned. Each invokeSuspend
                // branch only returns Unit or throws, so nothing else could come back.
                TransferMoneyUiUpdate transferMoneyUiUpdate = (TransferMoneyUiUpdate) create((kotlinx.coroutines.CoroutineScope) obj3, (kotlin.coroutines.Continuation) obj4);
                kotlin.Unit unit = v9.m_2.a;
                transferMoneyUiUpdate.invokeSuspend(unit);
                return unit;
            case 1:
                TransferMoneyUiUpdate transferMoneyUiUpdate2 = (TransferMoneyUiUpdate) create((kotlinx.coroutines.CoroutineScope) obj3, (kotlin.coroutines.Continuation) obj4);
                kotlin.Unit unit2 = v9.m_2.a;
                transferMoneyUiUpdate2.invokeSuspend(unit2);
                return unit2;
            default:
                TransferMoneyUiUpdate transferMoneyUiUpdate3 = (TransferMoneyUiUpdate) create((kotlinx.coroutines.CoroutineScope) obj3, (kotlin.coroutines.Continuation) obj4);
                kotlin.Unit unit3 = v9.m_2.a;
                transferMoneyUiUpdate3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        int i = this.caseIndex;
        TransferMoneyActivity transferMoneyActivity = this.activity;
        switch (i) {
            case 0:
                // The index is carried over so that the copy runs the same branch as this
                // instance.
                return new TransferMoneyUiUpdate(transferMoneyActivity, continuation, 0);
            case 1:
                return new TransferMoneyUiUpdate(transferMoneyActivity, continuation, 1);
            default:
                return new TransferMoneyUiUpdate(transferMoneyActivity, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        kotlin.Unit unit = v9.m_2.a;
        TransferMoneyActivity transferMoneyActivity = this.activity;
        switch (i) {
            case 0:
                y5.bf.b(obj);
                // Both account layouts get the same error and both inputs are disabled, so neither
                // field can be used after the load fails.
                AddInstallmentBinding addInstallmentBinding = transferMoneyActivity.binding;
                // The binding is read again and null-checked before each use; if it is null, the
                // branch calls ka.h.k and then throw null, which raises NullPointerException.
                if (addInstallmentBinding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((TextInputLayout) addInstallmentBinding.accountLayoutOne).setError("خطا در لود حساب\u200cها");
                AddInstallmentBinding addInstallmentBinding2 = transferMoneyActivity.binding;
                if (addInstallmentBinding2 == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((TextInputLayout) addInstallmentBinding2.accountLayoutTwo).setError("خطا در لود حساب\u200cها");
                AddInstallmentBinding addInstallmentBinding3 = transferMoneyActivity.binding;
                if (addInstallmentBinding3 == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((MaterialAutoCompleteTextView) addInstallmentBinding3.accountInputOne).setEnabled(false);
                // Here the null test is reversed: a non-null binding does the last step and
                // returns, and a null one falls through to the throw below.
                AddInstallmentBinding addInstallmentBinding4 = transferMoneyActivity.binding;
                if (addInstallmentBinding4 != null) {
                    ((MaterialAutoCompleteTextView) addInstallmentBinding4.accountInputTwo).setEnabled(false);
                    return unit;
                }
                ka.h.k("binding");
                throw null;
            case 1:
                y5.bf.b(obj);
                AddInstallmentBinding addInstallmentBinding5 = transferMoneyActivity.binding;
                if (addInstallmentBinding5 == null) {
                    ka.h.k("binding");
                    throw null;
                }
                // The snackbar is anchored on the root view cast to LinearLayout, and the red tint
                // marks it as an error.
                Snackbar make = Snackbar.make((LinearLayout) addInstallmentBinding5.root, "حساب انتخاب شده معتبر نیست.", Snackbar.LENGTH_LONG);
                make.setBackgroundTint(transferMoneyActivity.getColor(R.color.red_error));
                make.show();
                return unit;
            default:
                y5.bf.b(obj);
                // Only the balance layout gets an error in this branch; the account fields are
                // left as they are.
                AddInstallmentBinding addInstallmentBinding6 = transferMoneyActivity.binding;
                if (addInstallmentBinding6 != null) {
                    ((TextInputLayout) addInstallmentBinding6.balanceLayout).setError("موجودی حساب مبدا کافی نیست");
                    return unit;
                }
                ka.h.k("binding");
                throw null;
        }
    }
}
