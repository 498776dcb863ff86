package app.ui

import y5.dd.c as performSuspending
import app.db.QueryTask
import app.ui.InstallmentDialogListener as InstallmentEditConfirmAction
import com.google.android.material.snackbar.Snackbar
import ir.tortaren.savinhesab.InstallmentsActivity
import ir.tortaren.savinhesab.R
import ir.tortaren.savinhesab.model.Installment
import unnamed.ConfirmDialogBuilder

// installments activity
/**
 * First checks if an installment can still be edited, then asks for confirmation
 * @param installment installment to be edited
 */
suspend fun InstallmentsActivity.installmentEditor(installment: Installment) {
    // Check if any payments exist for this installment
    val paymentsExist = (database.installmentPaymentRepository()
        .findInstallmentPayment(installment.id) > 0)

    // An installment with any recorded payment is locked; editing is never offered in that case.
    if (paymentsExist) {
        // Persian text shown to the user; it is displayed as written and is not translated here.
        val message = "این قسط قابل ویرایش نیست؛ یک یا چند قسط پرداخت شده است"
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            .setBackgroundTint(getColor(R.color.red_error))
            .setTextColor(getColor(android.R.color.white))
            .show()
    } else {
        // No payments exist, show a confirmation dialog
        ConfirmDialogBuilder(this).apply {
            // The dialog only asks for confirmation; the edit itself runs in the positive
            // listener.
            title = "تایید ویرایش"
            message = "آیا از ویرایش قسط مطمئن هستید؟"
            // The listener keeps a reference to the activity and the chosen installment until the
            // user answers.
            positiveListener = InstallmentEditConfirmAction(this@installmentEditor, installment, 1)
            positiveText = "بله،  "
            negativeText = "خیر"
            // With a null negative listener, pressing the negative button just closes the dialog.
            negativeListener = null
        }.show()
    }
}

/**
 * Deletes the installment
 */
suspend fun InstallmentsActivity.installmentDeleter(installment: Installment) {
    // The delete runs inside a write transaction and must finish before the success message is
    // shown.
    performSuspending(database.installmentDao().database, false, true, QueryTask(11, installment.id))
    // The success message is shown only after the delete call returns without throwing.
    Snackbar.make(binding.root, "قسط با موفقیت حذف شد", Snackbar.LENGTH_SHORT)
        .setBackgroundTint(getColor(R.color.green_primary))
        .setTextColor(getColor(android.R.color.white))
        .show()
}
