/*
 * Runs one of three steps for deleting a check from the checks screen, chosen by variant. Variant
 * 1 counts the invoices that reference the check and returns a Boolean. Variant 0 runs SuspendTask
 * (variant 1) inside yb.b on the activity's database, then runs UiActionCoroutine (variant 7) on
 * Main. Any other variant first gets the variant 1 answer on IO and then shows either a refusal
 * dialog or a confirmation dialog.
 */
package app.ui

import app.db.QueryTask
import app.tasks.UiActionCoroutine
import ir.tortaren.savinhesab.ChecksActivity
import ir.tortaren.savinhesab.model.Check
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ConfirmDialogBuilder
import y5.dd
import y5.yb

class DeleteCheckCoroutine(
    private val variant: Int,
    private val activity: ChecksActivity,
    private val check: Check
) : suspend (Any?) -> Any? {
    /**
     * The completion argument is ignored; the other arguments are only reordered into the primary
     * constructor.
     */
    constructor(activity: ChecksActivity, check: Check, completion: kotlin.coroutines.Continuation<*>?, variant: Int) : this(variant, activity, check)
    /**
     * The argument passed through the function type is discarded, so every launch path ends in the
     * no-argument invoke.
     */
    override suspend fun invoke(scope: Any?): Any? = invoke()

    suspend operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                yb.b(activity.database) {
                    SuspendTask(activity, check, null, 1)()
                }
                withContext(Dispatchers.Main) {
                    UiActionCoroutine(activity, null, 7)()
                }
                Unit
            }
            1 -> {
                // Number of invoices that reference this check
                val used = dd.c(activity.database.invoiceDao().database, true, false, QueryTask(24, check.id)) as Int
                // For example, a count of 2 gives true and a count of 0 gives false.
                used > 0
            }
            else -> {
                // A fresh instance with variant 1 does the lookup on IO. The Boolean cast holds
                // only because that branch returns a comparison result.
                val isUsed = withContext(Dispatchers.IO) {
                    DeleteCheckCoroutine(1, activity, check)()
                } as Boolean
                if (isUsed) {
                    val dialog = ConfirmDialogBuilder(activity)
                    dialog.title = "امکان حذف وجود ندارد"
                    dialog.message = "این چک به یک فاکتور وابسته است و قابل حذف نیست."
                    dialog.negativeText = "باشه"
                    dialog.negativeListener = null
                    dialog.show()
                } else {
                    val dialog = ConfirmDialogBuilder(activity)
                    dialog.title = "تایید حذف"
                    dialog.setMessage("آیا از حذف چک \"${check.checkNumber}\" (${check.ownerName}) مطمئن هستید؟")
                    // Nothing is deleted here: removal happens only if the user taps the positive
                    // button, which runs this listener.
                    val listener = DeleteCheckListener(activity, check, 1)
                    dialog.positiveText = "بله، حذف کن"
                    dialog.positiveListener = listener
                    dialog.negativeText = "خیر"
                    dialog.negativeListener = null
                    dialog.show()
                }
                Unit
            }
        }
    }
}
