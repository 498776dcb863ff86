/*
 * Routes one click to an action chosen by the integer mode, and host, model and callback are cast
 * to the types that action needs only inside its branch. Mode 0 reads the bank-account dialog,
 * builds a new or edited BankAccount, saves it off the main thread and then reports the result.
 * Modes 1 and 2 open the same date picker from QuickPurchaseActivity and give the result to a
 * TaggedDispatcher. Modes 3 and 4 pass an InstallmentPaymentUpdate to
 * QuickSaleActivity.showDatePicker, and every other mode forwards an edit click for an invoice
 * item row.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.adapters.InvoiceItemAdapter
import app.adapters.InvoiceItemHolder
import app.installments.InstallmentPaymentUpdate
import androidx.appcompat.app.AlertDialog as AccountResultCallback
import app.tasks.InstallmentDialogBinding
import app.tasks.TaggedDispatcher
import app.tasks.text
import app.ui2.CashFundBinding
import ir.hamsaa.persiandatepicker.j_2
import ir.tortaren.savinhesab.BankAccountsActivity
import ir.tortaren.savinhesab.QuickPurchaseActivity
import ir.tortaren.savinhesab.QuickSaleActivity
import ir.tortaren.savinhesab.R
import ir.tortaren.savinhesab.model.BankAccount
import ir.tortaren.savinhesab.model.InvoiceItemWithName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

/**
 * What host, model and callback must be depends on mode, so a wrong combination fails with a
 * ClassCastException only when the view is clicked, not when the listener is built.
 */
class ClickDispatcher(
    @JvmField val host: Any?,
    @JvmField val model: Any?,
    @JvmField val callback: Any?,
    @JvmField val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val activity = host as BankAccountsActivity
                val existing = model as BankAccount?
                val onSaved = callback as AccountResultCallback

                val dialogBinding = activity.dialogBinding
                val name = dialogBinding.bankNameInput.text()
                val dialogBinding1 = activity.dialogBinding
                val accountNumber = dialogBinding1.accountNumberInput.text()
                val dialogBinding2 = activity.dialogBinding
                // Commas and Arabic thousands separators are removed before parsing, so
                // "1,250,000" becomes 1250000, and blank, non-numeric or out-of-range text becomes
                // 0 instead of throwing.
                val openingBalance = Pattern.compile("[,\u066c]").matcher(dialogBinding2.openingBalanceInput.text.toString()).replaceAll("")
                    .trim().toLongOrNull() ?: 0L
                val dialogBinding3 = activity.dialogBinding
                val default = dialogBinding3.defaultCheckBox.isChecked

                // An empty bank name stops here with a warning toast, and nothing is saved.
                if (name.isEmpty()) {
                    Toast.makeText(activity, "\u0646\u0627\u0645 \u0628\u0627\u0646\u06A9 \u0631\u0627 \u0648\u0627\u0631\u062F \u06A9\u0646\u06CC\u062F", Toast.LENGTH_SHORT).show()
                } else {
                    // When editing, copy keeps every field not listed here from the existing
                    // account, and a new account gets the constructor defaults for those fields.
                    val account = existing?.copy(
                        bankName = name,
                        accountNumber = accountNumber,
                        initialbalance = openingBalance,
                        logoResId = activity.selectedBankId,
                        isDefault = default
                    ) ?: BankAccount(
                        bankName = name,
                        accountNumber = accountNumber,
                        initialbalance = openingBalance,
                        logoResId = activity.selectedBankId,
                        isDefault = default
                    )
                    // The save runs on the IO dispatcher inside the activity's lifecycleScope, so
                    // it is cancelled along with that scope.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        // Any Exception from saveBankAccount turns into ok = false, which selects
                        // the error toast, and onSaved is passed to saveBankAccount rather than
                        // called here.
                        val ok = try { saveBankAccount(activity, default, existing, account, onSaved); true } catch (e: Exception) { false }
                        // Toasts and the callback have to run on the main thread
                        withContext(Dispatchers.Main) {
                            if (ok) {
                                Toast.makeText(activity, if (existing != null) "\u062D\u0633\u0627\u0628 \u0628\u0627\u0646\u06A9\u06CC \u0648\u06CC\u0631\u0627\u06CC\u0634 \u0634\u062F" else "\u062D\u0633\u0627\u0628 \u0628\u0627\u0646\u06A9\u06CC \u0627\u0636\u0627\u0641\u0647 \u0634\u062F", Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(activity, "\u062E\u0637\u0627 \u062F\u0631 \u0630\u062E\u06CC\u0631\u0647\u200C\u0633\u0627\u0632\u06CC", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            1 -> {
                val activity = host as QuickPurchaseActivity
                val tmpPaymentDate = model
                val it_invoice_fund = callback as CashFundBinding
                // Modes 1 and 2 set up this picker in the same way and differ only in the tag and
                // binding given to TaggedDispatcher.
                val picker = j_2(activity)
                picker.b = "\u0644\u063A\u0648"
                picker.i = "\u0627\u0645\u0631\u0648\u0632"
                picker.j = true
                val initDate = activity.pickerDate
                // dates up to five years ahead can be picked
                picker.d = initDate.year + 5
                picker.a(initDate)
                picker.k = activity.getColor(R.color.primary_green)
                picker.t = true
                // Tag 14, together with the payment-date value and the fund binding, tells
                // TaggedDispatcher where the chosen date goes.
                picker.c = TaggedDispatcher(14, tmpPaymentDate, it_invoice_fund)
                picker.b()
            }
            2 -> {
                val activity = host as QuickPurchaseActivity
                val dueDate = model
                val dialogBinding = callback as InstallmentDialogBinding
                val picker = j_2(activity)
                picker.b = "\u0644\u063A\u0648"
                picker.i = "\u0627\u0645\u0631\u0648\u0632"
                picker.j = true
                val initDate = activity.pickerDate
                // dates up to five years ahead can be picked
                picker.d = initDate.year + 5
                picker.a(initDate)
                picker.k = activity.getColor(R.color.primary_green)
                picker.t = true
                // Tag 15 sends the chosen date to the installment dialog binding instead.
                picker.c = TaggedDispatcher(15, dueDate, dialogBinding)
                picker.b()
            }
            3 -> {
                val activity = host as QuickSaleActivity
                val dueDate = model
                val dialogBinding = callback as InstallmentDialogBinding
                // Mode 3 builds its update with tag 4 and the installment dialog binding, while
                // mode 4 below uses tag 3 with the cash fund binding.
                activity.showDatePicker(InstallmentPaymentUpdate(4, dueDate, dialogBinding))
            }
            4 -> {
                val activity = host as QuickSaleActivity
                val dueDate = model
                val fundBinding = callback as CashFundBinding
                activity.showDatePicker(InstallmentPaymentUpdate(3, dueDate, fundBinding))
            }
            else -> {
                // Any mode other than 0 to 4 comes here, so host, model and callback must then be
                // the row holder, its adapter and the row's item.
                val holder = host as InvoiceItemHolder
                val invoiceAdapter = model as InvoiceItemAdapter
                val data = callback as InvoiceItemWithName?
                // -1 means the holder has no adapter position
                if (holder.c() != -1)
                    // data!! throws if the row item is null.
                    invoiceAdapter.onEditClick(data!!, holder.c())
            }
        }
    }
}
