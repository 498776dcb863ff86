/*
 * Loads the cash fund record for the cash fund screen and builds the dialog that edits it.
 * prepareEditCashFund shows the fund on the main thread. showEditCashFundDialog fills a dialog
 * with the fund's name and formatted balance and leaves confirmation to ClickHandler.
 */
package app.ui

import android.content.DialogInterface
import app.tasks.TextFieldUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ir.tortaren.savinhesab.CashFundActivity
import ir.tortaren.savinhesab.databinding.DialogEditCashFundBinding
import ir.tortaren.savinhesab.model.CashFund
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CashFundActivity.prepareEditCashFund() {
    // ensureFund is called before getFund so that the read sees whatever it prepared.
    database.cashFundDao().ensureFund()
    val fund = database.cashFundDao().getFund()

    withContext(Dispatchers.Main) { displayCashFund(fund) }
}

suspend fun CashFundActivity.showEditCashFundDialog() {
    // دریافت داده‌ها
    val existingFund = database.cashFundDao().getFund() ?: CashFund()

    val binding = DialogEditCashFundBinding.inflate(layoutInflater)

    val dialog = MaterialAlertDialogBuilder(this)
        .setTitle("ویرایش صندوق")
        .setView(binding.root)
        .setPositiveButton("تایید", null)
        .setNegativeButton("انصراف", null)
        .create()

    // The watcher is attached before setText, so the initial balance text also passes through the
    // filter.
    binding.etFundBalance.addTextChangedListener(FilterTextWatcher(binding.etFundBalance))
    binding.etFundName.setText(existingFund.name)
    binding.etFundBalance.setText(TextFieldUtils.formatAmount(existingFund.initialbalance, "fa", "IR", "format(...)"))
    // getButton returns the button only after show, so show has to come first.
    dialog.show()
    // Replacing the shown button's listener keeps the dialog from closing by itself on click
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        .setOnClickListener(ClickHandler(binding, this, existingFund, dialog, 0))
}
