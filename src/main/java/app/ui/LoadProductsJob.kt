/*
 * Collects the product DAO's getAll result into a ResultCollector; being private, loadProducts is
 * reached only through loadProductsWhenStarted's lifecycle call.
 */
package app.ui

private suspend fun loadProducts(activity: ir.tortaren.savinhesab.ProductPickerActivity) {
    val p = activity.database.productDao()
    val f = p.getAll()
    f.collect(app.tasks.ResultCollector(13, activity))
}

suspend fun loadProductsWhenStarted(activity: ir.tortaren.savinhesab.ProductPickerActivity) {
    androidx.lifecycle.q0_2.g(activity.lifecycle) {
        loadProducts(activity)
    }
}
