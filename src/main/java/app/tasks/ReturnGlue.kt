package app.tasks

import android.app.Activity
import android.widget.Toast
import ir.tortaren.savinhesab.PurchaseReturnActivity
import ir.tortaren.savinhesab.SaleReturnActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Names the shared coroutine code calls, handing on to the classes that hold the work.

/** Persian dates under the name the return loaders give TextFieldUtils.toPersianDate. */
object DateConverter {
    @JvmStatic
    fun toPersian(millis: Long): i9.PersianDate = TextFieldUtils.toPersianDate(millis)
}

/** ListAdapter.submitList under the return screens' name for it. */
fun k3.j0_2<*>.submitItems(list: List<*>) = n(list)

/** The main-thread steps of ActionContinuation, built as (target, value, kind). */
@Suppress("UNCHECKED_CAST")
fun UiTask(target: Any?, value: Any?, kind: Int): suspend CoroutineScope.() -> Any? =
    ActionContinuation(target, value, null, kind) as suspend CoroutineScope.() -> Any?

@Suppress("UNCHECKED_CAST")
fun UiTask(target: Any?, value: Any?, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Any? =
    ActionContinuation(target, value, completion, kind) as suspend CoroutineScope.() -> Any?

@Suppress("UNCHECKED_CAST")
fun MainThreadBlock(target: Any?, value: Any?, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Any? =
    ActionContinuation(target, value, completion, kind) as suspend CoroutineScope.() -> Any?

/**
 * What a screen does once its save (or delete) has gone through: 7 a deleted check, 8 a purchase return, 10 a sale return
 * (both hand RESULT_OK back to the invoice detail and close).
 */
class UiActionCoroutine(
    private val target: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) {
    operator fun invoke(): Any? = when (kind) {
        // 7: a check was deleted from the checks screen; its list follows the table by itself
        7 -> {
            val activity = target as ir.tortaren.savinhesab.ChecksActivity
            com.google.android.material.snackbar.Snackbar.make(activity.binding.root, "چک با موفقیت حذف شد", com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show()
        }
        8 -> returnSaved(target as PurchaseReturnActivity)
        10 -> returnSaved(target as SaleReturnActivity)
        else -> throw IllegalStateException("UiActionCoroutine kind $kind")
    }

    private fun returnSaved(activity: Activity) {
        Toast.makeText(activity, "فاکتور برگشتی با موفقیت ثبت شد", Toast.LENGTH_SHORT).show()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
