/*
 * Lists bank accounts as rows, each with a bank name and an amount field, so one invoice payment
 * can be spread over several accounts. setItems gives the rows and setAmounts preloads an edited
 * invoice's amounts. onBindViewHolder shows each row's amount from the map and attaches a new
 * AmountTextWatcher tied to that account. If onAmountChanged is set before the rows are created,
 * every edit of a field also schedules it.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.AmountTextWatcher;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.BankAccount;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bank accounts of an invoice payment, each with an amount field. The positive amounts entered are
 * kept by account id in one map, which the callers read under several names.
 */
public final class BankPaymentAdapter extends RecyclerView.Adapter<BankPaymentAdapter.Holder> {
    /**
     * Insertion order is kept, so iterating the map walks accounts in the order their amounts were
     * first stored.
     */
    public final Map<Long, Long> amounts = new LinkedHashMap<>();
    /**
     * This field and the next two point at the same map object, so a change made through one is
     * seen through all.
     */
    public final Map<Long, Long> payments = amounts;
    public final Map<Long, Long> accountAmounts = amounts;
    public final Map<Long, Long> bankAmounts = amounts;
    public final List<BankAccount> items = new ArrayList<>();
    // Run after an amount is typed, once the map holds it.
    public Runnable onAmountChanged;

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView bankName;
        public final TextInputEditText amountInput;
        /**
         * The listener now on amountInput, kept so that a rebind can detach it before the holder
         * is reused.
         */
        public AmountTextWatcher watcher;

        public Holder(View itemView) {
            super(itemView);
            bankName = itemView.findViewById(R.id.tvBankName);
            amountInput = itemView.findViewById(R.id.etBankAmount);
        }
    }

    public void setItems(List<BankAccount> accounts) {
        items.clear();
        items.addAll(accounts);
        notifyDataSetChanged();
    }

    /** Shows the stored amounts (account id to amount) of an invoice being edited. */
    public void setAmounts(Map<Long, Long> stored) {
        // Clearing first drops the amounts of accounts that stored no longer has.
        amounts.clear();
        for (Map.Entry<Long, Long> entry : stored.entrySet()) {
            // Null and non-positive values are skipped: {1: 500, 2: 0} leaves only 1 → 500.
            if (entry.getValue() != null && entry.getValue() > 0) {
                amounts.put(entry.getKey(), entry.getValue());
            }
        }
        notifyDataSetChanged();
    }

    public void setPayments(Map<Long, Long> stored) {
        setAmounts(stored);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_payment, parent, false));
        // Checked once per holder, so the callback must be set before the list creates its rows;
        // setting it later affects no existing holder.
        if (onAmountChanged != null) {
            androidx.core.widget.TextViewKt.doAfterTextChanged(holder.amountInput, text -> {
                // Posting defers the callback until this edit's listeners have all run, including
                // the AmountTextWatcher that onBindViewHolder adds after this one.
                holder.amountInput.post(onAmountChanged);
                return kotlin.Unit.INSTANCE;
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BankAccount account = items.get(position);
        holder.bankName.setText(account.getBankName());
        // The old watcher is bound to the account this recycled holder showed before, and it is
        // removed so that setting this row's text does not reach it.
        if (holder.watcher != null) {
            holder.amountInput.removeTextChangedListener(holder.watcher);
        }
        Long amount = amounts.get(account.getId());
        // No stored amount gives an empty field; otherwise the number is formatted with the fa-IR
        // number format, grouping separators included.
        holder.amountInput.setText(amount != null ? NumberFormat.getNumberInstance(new Locale("fa", "IR")).format(amount) : "");
        holder.watcher = new AmountTextWatcher(2, this, account);
        holder.amountInput.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
