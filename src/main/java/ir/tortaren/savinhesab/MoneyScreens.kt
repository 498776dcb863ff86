/*
 * Coroutine loaders for the money forms and the transfer screen. Each runs its database work on
 * Dispatchers.IO inside withContext and then sets views back on the main thread of lifecycleScope,
 * so the work stops if the activity is destroyed. loadEntry puts a stored expense or income into
 * the form through fillForm. loadTransferAccounts gives both transfer dropdowns the same account
 * names and hooks source picks to showSourceBalance, which looks the account up by name and shows
 * its balance.
 */
package ir.tortaren.savinhesab

import androidx.lifecycle.lifecycleScope
import app.db.loadAccountsNameAndCurrentBalance
import app.tasks.DatabaseTask
import ir.tortaren.savinhesab.model.Expense
import ir.tortaren.savinhesab.model.Income
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Edit mode of the expense and income forms: the row that DatabaseTask loads (kind 1 expense,
// kind 2 income) is put into the form and the picker starts from its date.
fun loadEntry(activity: MoneyFormActivity, id: Long, kind: Int) {
    activity.lifecycleScope.launch {
        val row = withContext(Dispatchers.IO) { DatabaseTask(kind, id, activity).invoke(this) }
        // A row that is neither Expense nor Income, null included, matches no branch and leaves
        // the form as it was.
        when (row) {
            is Expense -> fillForm(activity, row.title, row.amount, row.account, row.dateTimestamp, row.description)
            is Income -> fillForm(activity, row.title, row.amount, row.account, row.dateTimestamp, row.description)
        }
    }
}

private fun fillForm(activity: MoneyFormActivity, title: String, amount: Long, account: String, date: Long,
                     description: String?) {
    // The picker and the save then start from the stored date rather than today.
    activity.pickerCalendar.setTimeInMillis(date)
    val binding = activity.binding
    binding.titleInput.setText(title)
    binding.amountInput.setText(amount.toString())
    binding.accountDropdown.setText(account, false)
    val persianDate = i9.PersianDate(date)
    binding.dateInput.setText("${persianDate.day} ${persianDate.monthName()} ${persianDate.year}")
    // TextView.setText(null) shows an empty box, so a missing description clears it.
    binding.descriptionInput.setText(description)
}

// The transfer screen's source and target dropdowns: the cash fund first, then the bank accounts
// (TransferMoneyCoroutine 1); a failed load is reported by TransferMoneyUiUpdate 0.
fun loadTransferAccounts(activity: TransferMoneyActivity) {
    activity.lifecycleScope.launch {
        try {
            val names = withContext(Dispatchers.IO) {
                activity.database.cashFundDao().prepare()
                val fund = activity.database.cashFundDao().getCashFund()
                @Suppress("UNCHECKED_CAST")
                val accounts = app.ui.TransferMoneyCoroutine(1, activity).invoke() as List<ir.tortaren.savinhesab.model.BankAccount>
                val names = ArrayList<String>()
                // Example: a fund named Cash and banks A and B give [Cash, A, B]; without a fund,
                // the list starts at A.
                if (fund != null) names.add(fund.name)
                for (account in accounts) names.add(account.bankName)
                names
            }
            for (input in listOf(activity.binding.sourceAccountInput, activity.binding.targetAccountInput)) {
                (input as android.widget.AutoCompleteTextView).setAdapter(
                    android.widget.ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, names)
                )
            }
            (activity.binding.sourceAccountInput as android.widget.AutoCompleteTextView).setOnItemClickListener { parent, _, position, _ ->
                showSourceBalance(activity, parent.getItemAtPosition(position) as String)
            }
        } catch (e: Exception) {
            // Any failure above, from the IO block or the adapter setup, ends here, and this runs
            // on the main thread.
            app.ui.TransferMoneyUiUpdate(activity, null, 0).invokeSuspend(Unit)
        }
    }
}

// The chosen source's balance (recalculateBalance) shows in the box of balanceLayout.
private fun showSourceBalance(activity: TransferMoneyActivity, name: String) {
    activity.lifecycleScope.launch {
        val type = Ref.ObjectRef<String?>()
        val id = Ref.ObjectRef<Long?>()
        val balance = withContext(Dispatchers.IO) {
            activity.database.accountRepository().loadAccountsNameAndCurrentBalance(name, type, id, null, Ref.ObjectRef(), Ref.ObjectRef())
            // Both refs are filled by the lookup above; if the name matches no account, the !!
            // throws and no balance is shown.
            app.ui.recalculateBalance(activity, id.element!!, type.element!!)
        }
        (activity.binding.balanceLayout as com.google.android.material.textfield.TextInputLayout).editText!!
            .setText(app.util.CurrencyUtils.formatAmount(balance) + " " + app.util.CurrencyUtils.d(activity))
    }
}
