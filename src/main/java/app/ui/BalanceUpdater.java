/*
 * Pushes freshly computed balance, income and expense figures to one of two screens as a coroutine
 * block whose mode is fixed by the constructor used. With mode 0 it records the numbers for one
 * bank account in the accounts list adapter and redraws that account's row. With mode 1 it writes
 * the signed balance, income and expense, each with a unit label, onto the cash fund screen. b
 * builds a fresh copy through create and runs invokeSuspend on it, and create passes every field
 * to the constructor matching the mode, so each run works on its own instance holding the same
 * values.
 */
package app.ui;

import android.widget.TextView;

import app.tasks.TextFieldUtils;
import app.ui2.CashFundBinding;
import ir.tortaren.savinhesab.BankAccountsActivity;
import ir.tortaren.savinhesab.CashFundActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.BankAccount;
import v2.ErrorFormatter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class BalanceUpdater extends ba.i implements ja.p_2<Object, Object, Object> {
    /**
     * 0 selects the bank account path and any other value the cash fund path; only the two
     * constructors set it, to 0 or 1.
     */
    public final int mode;
    public final long balance;
    public final long income;
    public final long expense;
    /**
     * Holds a BankAccountsActivity in mode 0 and a CashFundActivity in mode 1; create and
     * invokeSuspend cast it by mode, so a mismatch would raise ClassCastException.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * The BankAccount whose row is refreshed in mode 0, or the unit label string shown with each
     * amount in mode 1.
     */
    public final Object item;

    /**
     * Mode 1 constructor; here the balance comes first, while the mode 0 constructor takes the
     * activity and account first.
     */
    public BalanceUpdater(long balance, CashFundActivity cashFundActivity, String unitLabel, long income, long expense, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.balance = balance;
        this.activity = cashFundActivity;
        this.item = unitLabel;
        this.income = income;
        this.expense = expense;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        kotlin.Unit unit = v9.m_2.a;
        switch (this.mode) {
            case 0:
                ((BalanceUpdater) create((kotlinx.coroutines.CoroutineScope) obj, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((BalanceUpdater) create((kotlinx.coroutines.CoroutineScope) obj, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0:
                // The new continuation is the only value that differs between the copy and this
                // instance.
                return new BalanceUpdater((BankAccountsActivity) this.activity, (BankAccount) this.item, this.balance, this.income, this.expense, continuation);
            default:
                return new BalanceUpdater(this.balance, (CashFundActivity) this.activity, (String) this.item, this.income, this.expense, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String text;
        switch (this.mode) {
            case 0:
                y5.bf.b(obj);
                FinanceListAdapter financeListAdapter = ((BankAccountsActivity) this.activity).adapter;
                // Without an adapter nothing is stored and the method ends in an exception.
                if (financeListAdapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                BankAccount bankAccount = (BankAccount) this.item;
                long id = bankAccount.getId();
                ((LinkedHashMap) financeListAdapter.statsById).put(Long.valueOf(id), new AccountStats(this.balance, this.income, this.expense));
                List currentList = financeListAdapter.getCurrentList();
                ka.h.d("getCurrentList(...)", currentList);
                // Finds the position of the first listed account with the same id, or -1 when none
                // matches; for listed ids [4, 7, 9] and id 7 the loop stops with position 1.
                Iterator it = currentList.iterator();
                int position = 0;
                while (true) {
                    if (it.hasNext()) {
                        if (((BankAccount) it.next()).getId() == id) {
                            break;
                        }
                        position++;
                    } else {
                        position = -1;
                        break;
                    }
                }
                // An account that is not currently listed gets no row refresh, but its stats stay
                // in the map.
                if (position != -1) {
                    financeListAdapter.d(position);
                }
                return v9.m_2.a;
            default:
                y5.bf.b(obj);
                CashFundActivity cashFundActivity = (CashFundActivity) this.activity;
                String unitLabel = (String) this.item;
                // The sign is handled separately: for a balance of -1500 the formatted 1500 is
                // passed with the marker "- ", while 1500 or 0 takes the else branch with a plain
                // space.
                long abs = Math.abs(this.balance);
                if (this.balance < 0) {
                    text = ErrorFormatter.e(CashFundActivity.formatAmount(cashFundActivity, abs), "- ", unitLabel);
                } else {
                    text = ErrorFormatter.e(CashFundActivity.formatAmount(cashFundActivity, this.balance), " ", unitLabel);
                }
                // The binding is read again and null-checked before each of the four writes; a
                // null binding ends the method with an exception, leaving any earlier writes in
                // place.
                CashFundBinding binding = cashFundActivity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((TextView) binding.balanceText).setText("موجودی: " + text);
                binding = cashFundActivity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((TextView) binding.balanceText).setTextColor(cashFundActivity.getColor(this.balance < 0 ? R.color.red_700 : R.color.primary_dark_green));
                binding = cashFundActivity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                // Income and expense are formatted from their raw values with no sign marker,
                // followed by the same unit label.
                TextFieldUtils.setJoinedText(CashFundActivity.formatAmount(cashFundActivity, this.income), " ", unitLabel, binding.incomeText);
                binding = cashFundActivity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                TextFieldUtils.setJoinedText(CashFundActivity.formatAmount(cashFundActivity, this.expense), " ", unitLabel, (TextView) binding.expenseText);
                return v9.m_2.a;
        }
    }

    public BalanceUpdater(BankAccountsActivity bankAccountsActivity, BankAccount bankAccount, long balance, long income, long expense, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.activity = bankAccountsActivity;
        this.item = bankAccount;
        this.balance = balance;
        this.income = income;
        this.expense = expense;
    }
}
