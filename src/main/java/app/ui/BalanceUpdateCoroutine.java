/*
 * Coroutine body with two variants, fixed by which constructor built it and stored in kind. Kind 0
 * shows a cash fund's name and signed balance on AccountsFragment's views. Kind 1 writes a net
 * amount and an amount on DashboardFragment's views. b and create rebuild a fresh instance of the
 * same variant with the new continuation. invokeSuspend does all the view work directly and
 * returns Unit without suspending. owner, fund and extra are loosely typed and cast per kind, so
 * each must hold the type its constructor stores.
 */
package app.ui;

import android.widget.TextView;

import app.binding.AccountsBinding;
import app.tasks.TextFieldUtils;
import app.ui2.DefineProductBinding;
import ir.tortaren.savinhesab.AccountsFragment;
import ir.tortaren.savinhesab.DashboardFragment;
import ir.tortaren.savinhesab.model.CashFund;

import java.io.Serializable;

public final class BalanceUpdateCoroutine extends ba.i implements ja.p_2<Object, Object, Object> {
    /**
     * 0 for the accounts variant and 1 for the dashboard variant. create and invokeSuspend both
     * switch on it.
     */
    public final int kind;
    public final v2.v_2 owner;
    public final Object fund;
    public final long amount;
    public final Serializable extra;

    public BalanceUpdateCoroutine(AccountsFragment accountsFragment, CashFund cashFund, long j10, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.owner = accountsFragment;
        this.fund = cashFund;
        this.amount = j10;
        this.extra = str;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        int i10 = this.kind;
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        // Both branches are the same: build a copy through create and run it once with Unit.
        switch (i10) {
            case 0: {
                BalanceUpdateCoroutine balanceUpdateCoroutine = (BalanceUpdateCoroutine) create(coroutineScope, continuation);
                kotlin.Unit unit = v9.m_2.a;
                balanceUpdateCoroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                BalanceUpdateCoroutine balanceUpdateCoroutine2 = (BalanceUpdateCoroutine) create(coroutineScope, continuation);
                kotlin.Unit unit2 = v9.m_2.a;
                balanceUpdateCoroutine2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new BalanceUpdateCoroutine((AccountsFragment) this.owner, (CashFund) this.fund, this.amount, (String) this.extra, continuation);
            default:
                // fund and extra go back into the first and second ka.m_2 slots in the same order.
                // This matters because invokeSuspend subtracts extra's V from fund's V.
                return new BalanceUpdateCoroutine((DashboardFragment) this.owner, (ka.m_2) this.fund, (ka.m_2) this.extra, this.amount, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.extra;
                y5.bf.b(obj);
                AccountsFragment accountsFragment = (AccountsFragment) this.owner;
                AccountsBinding accountsBinding = accountsFragment.binding;
                ka.h.b(accountsBinding);
                TextView textView = (TextView) accountsBinding.tvFundName;
                CashFund cashFund = (CashFund) this.fund;
                String name = cashFund != null ? cashFund.getName() : null;
                // A null fund, or a fund whose name is null, shows a fixed default label instead.
                if (name == null) {
                    name = "\u0635\u0646\u062f\u0648\u0642 \u0627\u0635\u0644\u06cc";
                }
                textView.setText(name);
                long j10 = this.amount;
                // For an amount of -500, ErrorFormatter.e receives the formatted 500 and "- ". For
                // 500 it receives the formatted 500 and a single space. The currency text in extra
                // is the third argument in both cases.
                String strO = j10 < 0L ? v2.ErrorFormatter.e(AccountsFragment.formatAmount(accountsFragment, Math.abs(j10)), "- ", str) : v2.ErrorFormatter.e(AccountsFragment.formatAmount(accountsFragment, j10), " ", str);
                AccountsBinding accountsBinding2 = accountsFragment.binding;
                ka.h.b(accountsBinding2);
                ((TextView) accountsBinding2.tvFundBalance).setText(strO);
                // The label also switches on the sign, so a negative balance gets its own label
                // text. Zero uses the non-negative label.
                if (j10 < 0L) {
                    AccountsBinding accountsBinding3 = accountsFragment.binding;
                    ka.h.b(accountsBinding3);
                    ((TextView) accountsBinding3.tvFundBalanceLabel).setText("\u0645\u0648\u062c\u0648\u062f\u06cc \u0635\u0646\u062f\u0648\u0642(\u0645\u0646\u0641\u06cc)");
                } else {
                    AccountsBinding accountsBinding4 = accountsFragment.binding;
                    ka.h.b(accountsBinding4);
                    ((TextView) accountsBinding4.tvFundBalanceLabel).setText("\u0645\u0648\u062c\u0648\u062f\u06cc \u0635\u0646\u062f\u0648\u0642");
                }
                return v9.m_2.a;
            }
            default: {
                y5.bf.b(obj);
                DashboardFragment dashboardFragment = (DashboardFragment) this.owner;
                DefineProductBinding defineProductBinding = dashboardFragment.binding;
                ka.h.b(defineProductBinding);
                ((TextView) defineProductBinding.tvNetAmount).setText(TextFieldUtils.formatNumber(((ka.m_2) this.fund).V - ((ka.m_2) this.extra).V, "fa", "IR", "format(...)"));
                DefineProductBinding defineProductBinding2 = dashboardFragment.binding;
                ka.h.b(defineProductBinding2);
                ((TextView) defineProductBinding2.tvAmount).setText(TextFieldUtils.formatNumber(this.amount, "fa", "IR", "format(...)"));
                return v9.m_2.a;
            }
        }
    }

    /**
     * Parameters are ordered differently from the kind 0 constructor: both references come before
     * the amount.
     */
    public BalanceUpdateCoroutine(DashboardFragment dashboardFragment, ka.m_2 firstRef, ka.m_2 secondRef, long j10, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.owner = dashboardFragment;
        this.fund = firstRef;
        this.extra = secondRef;
        this.amount = j10;
    }
}
