/*
 * Runs a check transfer inside one database transaction on the IO dispatcher, then shows success
 * and closes the screen; any exception skips finish and shows an error with its message.
 */
package app.ui

import androidx.room.withTransaction
import ir.tortaren.savinhesab.AddEditCheckActivity
import ir.tortaren.savinhesab.model.Check
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddEditCheckActivity.transferCheck(target: Check, fromCustomerName: String, toCustomerName: String, amount: String) {
    try {
        withContext(Dispatchers.IO) {
            database.withTransaction {
                // The object is built and invoked at once, so all its work shares this
                // transaction.
                IssueCheckCoroutine(this@transferCheck, target, fromCustomerName, toCustomerName, amount)()
            }
        }
        showSuccess("چک با موفقیت منتقل شد")
        finish()
    } catch (e: Exception) {
        showError("خطا در انتقال چک: ${e.message}")
    }
}
