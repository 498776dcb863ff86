/*
 * Saves installments for AddInstallmentActivity through one extension function whose t picks a
 * step. The default path calls itself with t = 1 and then t = 0 inside
 * withContext(Dispatchers.IO), so database work runs off the caller's dispatcher while the
 * snackbar, errors and finish stay on it. It returns Unit except for t = 1, which returns the DAO
 * result that the caller casts to Int.
 */
package app.ui

import helpers.CheckTransfer
import ir.tortaren.savinhesab.AddInstallmentActivity
import ir.tortaren.savinhesab.R
import ir.tortaren.savinhesab.model.Installment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.android.material.snackbar.Snackbar

// t = 0: write the installments in a transaction, t = 1: count payments of the installment,
// otherwise: full save flow with checks and feedback
suspend fun AddInstallmentActivity.saveInstallmentCoroutine(
    installment: Installment,
    t: Int
): Any {
    return when (t) {
        0 -> {
            // SuspendTask is handed to CheckTransfer.runInTransaction, and Unit is returned so
            // this step yields no value.
            CheckTransfer.runInTransaction(database, SuspendTask(this, installment))
            Unit
        }

        1 -> database.installmentDao().findInstallmentPayment(installment.id)

        else -> {
            try {
                // The guard runs only when editing; a payment count of 1 shows the error and
                // returns before any write.
                if (existingInstallment != null) {
                    val payment = withContext(Dispatchers.IO) { saveInstallmentCoroutine(installment, 1) as Int }
                    if (payment > 0) {
                        showError("امکان ویرایش وجود ندارد زیرا حداقل یک قسط پرداخت شده است")
                        return Unit
                    }
                }

                // Reached for new installments or for edits with zero payments.
                withContext(Dispatchers.IO) { saveInstallmentCoroutine(installment, 0) }

                val msg = if (existingInstallment == null) "اقساط با موفقیت ثبت شد" else "اقساط به‌روزرسانی شد"
                val snackbar = Snackbar.make(
                    binding.root,
                    msg,
                    Snackbar.LENGTH_LONG
                )
                snackbar.setBackgroundTint(getColor(R.color.green_primary))
                snackbar.show()
                // The activity closes only after a successful write.
                finish()

            } catch (e: Exception) {
                // An exception from either the check or the write is shown with its message, and
                // the activity stays open.
                showError("خطا در ذخیره: ${e.message}")
            }
            Unit
        }
    }
}
