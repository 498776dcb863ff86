package app.tasks

import androidx.lifecycle.lifecycleScope
import ir.tortaren.savinhesab.PersonBillActivity
import ir.tortaren.savinhesab.ProductInventoryActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The report loaders as DatabaseTask names them: CategoriesFragment(kind, target) is the list
// collector ResultCollector, InventoryUiTask the main-thread step ActionContinuation.

fun CategoriesFragment(kind: Int, target: Any): ResultCollector = ResultCollector(kind, target)

@Suppress("UNCHECKED_CAST")
fun InventoryUiTask(
    activity: ProductInventoryActivity,
    productName: String,
    completion: Continuation<*>?,
    kind: Int
): suspend CoroutineScope.() -> Any? =
    ActionContinuation(activity, productName, completion, kind) as suspend CoroutineScope.() -> Any?

/** Watches the product's invoice lines until the screen goes (DatabaseTask's default mode). */
fun loadProductInventory(activity: ProductInventoryActivity, productId: Long) {
    val task = DatabaseTask(7, productId, activity)
    activity.lifecycleScope.launch { task() }
}

/** Watches the person's statement until the screen goes (DatabaseTask mode 6). */
fun loadPersonBill(activity: PersonBillActivity, personId: Long) {
    val task = DatabaseTask(6, personId, activity)
    activity.lifecycleScope.launch { task() }
}
