package app.ui

import android.os.Parcelable
import ir.tortaren.savinhesab.CategoriesAndVahedsActivity
import ir.tortaren.savinhesab.DefineServiceActivity
import ir.tortaren.savinhesab.ProductPickerActivity
import ir.tortaren.savinhesab.ServicesActivity
import ir.tortaren.savinhesab.model.Category
import ir.tortaren.savinhesab.model.Vahed
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

// Launch blocks of the product, service, category and unit screens, built from Java as
// `new X(args..., null[, kind])` like those in LaunchBlocks.kt.

/** Fills the service form's category and unit lists, then the service being edited, if any. */
class ServiceFormLoader(
    private val activity: DefineServiceActivity,
    private val productId: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        val database = activity.database
        // Only the first value each flow emits is read, so later changes to categories or units do
        // not reach this form.
        val categories = database.categoryDao().getCategories().first() as List<Category>
        val vaheds = database.vahedDao().listVaheds().first() as List<Vahed>
        // withContext returns only after the main-thread update has finished. The lists are
        // therefore on the form before loadService runs.
        withContext(Dispatchers.Main, ActivityUpdateTask(activity, categories, vaheds, null, 3) as suspend CoroutineScope.() -> Any?)
        // A null productId means a new service, so only the lists are filled.
        if (productId != null) {
            activity.loadService(productId)
        }
        return Unit
    }
}

/** The product picker's loader: collects the products while the screen is started. */
class ProductPickerLoader(
    private val activity: ProductPickerActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = loadProductsWhenStarted(activity)
}

/** Asks before deleting a category (isGoods) or a unit, unless products still use it. */
class CategoryDeleteCheck(
    private val activity: CategoriesAndVahedsActivity,
    private val isGoods: Boolean,
    private val title: String,
    private val value: String,
    private val item: Parcelable,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = deleteCategory(activity, isGoods, title, value, item)
}

/** The confirmed delete of a category (replace = true) or a unit. */
class CategoryConfirmTask(
    private val replace: Boolean,
    private val activity: CategoriesAndVahedsActivity,
    private val state: Parcelable,
    private val title: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    /**
     * The scope is not passed on; DeleteItemTask is invoked with no arguments.
     */
    override suspend fun invoke(scope: Any?): Any? = DeleteItemTask(replace, activity, state, title).invoke()
}

/** Confirmed deletes: 7 deletes a service, kept like a product while invoice lines use it (ActionCoroutine2 24). */
class ResumableAction(
    private val owner: Any,
    private val item: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    /**
     * owner and item are cast to the types of the chosen kind, and a wrong pairing throws
     * ClassCastException. Kinds other than 0, 3 and 7 throw IllegalStateException.
     */
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        0 -> (owner as ir.tortaren.savinhesab.ReceiptsActivity).database.receiptDao().deleteReceipt(item as ir.tortaren.savinhesab.model.Receipt)
        7 -> app.tasks.ActionCoroutine2(owner, item, 24).invoke(scope)
        3 -> lookupInvoiceProfit(owner as ir.tortaren.savinhesab.ReportsFragment, item as String)
        else -> throw IllegalStateException("ResumableAction kind $kind")
    }
}

/** The services list's loader. */
class ServiceListLoader(
    private val activity: ServicesActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = collectServices(activity)
}
