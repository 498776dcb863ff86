/*
 * Validates and saves a service entry from the form, taking the barcode from the phone field. A
 * name or barcode clash with a product other than the one being edited stops the save. Otherwise
 * it inserts or updates the product and reports the result on the main thread.
 */
package app.ui

import ir.tortaren.savinhesab.DefineServiceActivity
import ir.tortaren.savinhesab.model.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DefineServiceActivity.saveService(name: String, parentName: String?, description: String?, note: String?, date: Long) {
    val repo = database.productRepository()
    val existProducts = repo.findProductByName(name)
    // An empty phone field gives null, so no barcode lookup runs and no barcode clash can occur.
    val existParent: Product? = binding.phone.text.toString().ifEmpty { null }?.let { repo.findProductByBarcode(it) }
    // A match that is not the product being edited is a duplicate
    if (existProducts != null && existProducts.id != editingProduct?.id) {
        withContext(Dispatchers.Main) { showSaveResult(0) }
        return
    }
    // The name is checked first, so a product that clashes on both name and barcode reports code
    // 0.
    if (existParent != null && existParent.id != editingProduct?.id) {
        withContext(Dispatchers.Main) { showSaveResult(1) }
        return
    }
    // When editing, unlisted fields such as type and purchasePrice keep their stored values; a new
    // product gets type service and purchasePrice 0. The date parameter is stored as salePrice.
    val product =
        editingProduct?.copy(
            name = name,
            barcode = binding.phone.text.toString().ifEmpty { null },
            description = description,
            vahed = note ?: "",
            category = parentName ?: "",
            salePrice = date,
        )
            ?: Product(
                name = name,
                barcode = binding.phone.text.toString().ifEmpty { null },
                type = "service",
                description = description,
                vahed = note ?: "",
                category = parentName ?: "",
                purchasePrice = 0,
                salePrice = date,
            )

    if(editingProduct == null)
        repo.insertProduct(product)
    else repo.updateProduct(product)

    // The label for showSavedMessage uses the same new-or-edit test as the save above.
    val message = if(editingProduct == null) "ثبت" else "ویرایش"

    withContext(Dispatchers.Main) {
        showSavedMessage(name, message)
    }
}
