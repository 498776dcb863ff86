package app.tasks

import ir.tortaren.savinhesab.AddInstallmentActivity
import kotlinx.coroutines.CoroutineScope

// Blocks of the installment form that ActionCoroutine2 runs through withContext.

/** SuspendTask's loader of this index for receiver, built with the arguments the other way round. */
fun IoQueryTask(receiver: Any, index: Int): suspend CoroutineScope.() -> Any? {
    // The task is built once. Every run of the returned block calls run on this same instance.
    val task = SuspendTask(index, receiver)
    return { task.run() }
}

/**
 * UI steps after a lookup: 5 locks the type of an installment plan that pays an invoice (the
 * invoice decides whether it is received or paid).
 */
fun UiRefreshTask(target: Any, kind: Int): suspend CoroutineScope.() -> Any? = {
    when (kind) {
        // The kind is checked only when the block runs: an unknown kind is built without error and
        // throws when run. Kinds 3 and 4 need a Context as target.
        5 -> {
            val activity = target as AddInstallmentActivity
            // Disabled rather than hidden, so the chosen type stays visible but cannot be changed.
            activity.binding.typeDropdown.isEnabled = false
        }
        // 3 / 4: the account list of the expense / income form could not be read
        3, 4 -> android.widget.Toast.makeText(target as android.content.Context, "خطا در لود حساب‌ها", android.widget.Toast.LENGTH_SHORT).show()
        else -> throw IllegalStateException("UiRefreshTask kind $kind")
    }
}
