/*
 * Handles a click for one of two dialogs, chosen by t. For any nonzero t it reads an amount and an
 * account choice from an EmptyViewBinding, checks them against the invoice's remaining amount, and
 * launches SaveTransactionJob on Dispatchers.IO. For t = 0 it reads a name and balance from a
 * DialogEditCashFundBinding, copies the CashFund and launches ActionCoroutine. binding, item and
 * ctx are cast to types that depend on t, so a caller passing the wrong kinds for its t gets a
 * ClassCastException, and both paths hand state to the launched block.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AlertDialog as AccountResultCallback
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ir.tortaren.savinhesab.databinding.DialogEditCashFundBinding
import ir.tortaren.savinhesab.CashFundActivity
import ir.tortaren.savinhesab.InvoiceDetailActivity
import ir.tortaren.savinhesab.R
import ir.tortaren.savinhesab.model.CashFund
import ir.tortaren.savinhesab.model.Invoice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.tasks.ActionCoroutine
import app.tasks.EmptyViewBinding
import app.tasks.TextFieldUtils
import com.google.android.material.snackbar.Snackbar

// t = 0: edit cash fund dialog, otherwise: invoice payment dialog
class ClickHandler(
    private val binding: Any,
    private val item: Any,
    private val ctx: Any,
    private val state: AccountResultCallback,
    private  val t:Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when {
        t != 0 -> {
            val b = binding as EmptyViewBinding
        val inv = item as Invoice
        val ctx = ctx as InvoiceDetailActivity

        val editAmount = b.amountInput as TextInputEditText
        val editManual = b.accountLayout as TextInputLayout
        val editDesc = b.amountLayout as TextInputLayout
        val autoAccount = b.accountInput as MaterialAutoCompleteTextView

        // پارس مبلغ
        val amountStr = editAmount.text.toString()
            .replace("[,٬]".toRegex(), "").trim()
            .toLongOrNull() ?: 0L

        // پارس حساب
        val sel = autoAccount.text.toString()
        // The tag must be a List of label-to-pair entries; a tag that is not a List yields null,
        // and the first entry whose label equals the typed text is taken.
        @Suppress("UNCHECKED_CAST")
        val selected = (autoAccount.tag as? List<Pair<String, Pair<String, Long>>>)
            ?.firstOrNull { it.first == sel }

        // Both stay null when no entry matches, which leads to the account error below.
        val accId = selected?.second?.first
        val accRelId = selected?.second?.second

        // amountStr was parsed after stripping ASCII and Arabic thousands separators, so
        // "1,250,000" gives 1250000; unparsable text becomes 0 and fails the > 0 check.
        if (amountStr > 0 && amountStr <= inv.remaining) {
            if (accId != null && accRelId != null) {
                // Both errors are cleared before launching so messages from an earlier failed
                // attempt do not linger.
                editDesc.error = null
                editManual.error = null
                // The job is cast to a suspend block, so SaveTransactionJob must have that
                // function type or the cast throws; the work is tied to the activity's lifecycle.
                ctx.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = SaveTransactionJob(ctx, inv, amountStr, accId, accRelId, state) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            } else {
                editManual.error = "حساب/صندوق را انتخاب کنید"
            }
        } else {
            // Covers zero, unparsable or over-limit input; with inv.remaining 500, an entry of 600
            // lands here.
            editDesc.error = "مبلغ معتبر نیست"
        }

        }
            else -> {
                // For t = 0 the roles differ from the other branch: ctx holds the CashFund and
                // item the activity.
                val binding = binding as DialogEditCashFundBinding
                val fund = ctx as CashFund
                val activity = item as CashFundActivity

                val name = TextFieldUtils.textOf(binding.nameInput)
                // The same separator stripping is used here; an empty or unparsable balance saves
                // as 0 instead of raising an error, so "12٬000" gives 12000 and "abc" gives 0.
                val balanceStr = binding.balanceInput.text.toString().replace("[,٬]".toRegex(),"").trim()
                val balance = balanceStr.toLongOrNull() ?: 0L

                if (name.isEmpty()) {
                    val snackbar = Snackbar.make(
                        activity.binding.root,
                        "نام صندوق را وارد کنید",
                        Snackbar.LENGTH_LONG
                    )
                    snackbar.setBackgroundTint(activity.getColor(R.color.red_error))
                    snackbar.show()
                    // Returning here leaves onClick without launching anything.
                    return
                }

                // copy keeps every other field of the fund and changes only name and
                // initialbalance.
                val updatedFund = fund.copy(
                    name = name,
                    initialbalance = balance
                )

                activity.lifecycleScope.launch(
                    block = ActionCoroutine(activity, updatedFund, name, state, 5) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )

            }
    }
}
}
