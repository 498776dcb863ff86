/*
 * Deletes a category or a vahed through the activity's database, then shows a short Snackbar
 * naming the deleted item.
 */
package app.ui

import android.os.Parcelable
import com.google.android.material.snackbar.Snackbar
import ir.tortaren.savinhesab.CategoriesAndVahedsActivity
import ir.tortaren.savinhesab.model.Category
import ir.tortaren.savinhesab.model.Vahed

class DeleteItemTask(
    private val isCategory: Boolean,
    private val activity: CategoriesAndVahedsActivity,
    private val item: Parcelable,
    private val itemName: String
) {
    suspend operator fun invoke() {
        // isCategory must match the item's real type. A mismatched cast throws before anything is
        // deleted.
        if (isCategory) {
            val database = activity.database
            database.categoryDao().delete(item as Category)
        } else {
            val database = activity.database
            database.vahedDao().delete(item as Vahed)
        }
        // The Snackbar appears only after the delete call has returned.
        val binding = activity.binding
        Snackbar.make(binding.root, itemName + " حذف شد", Snackbar.LENGTH_SHORT).show()
    }
}
