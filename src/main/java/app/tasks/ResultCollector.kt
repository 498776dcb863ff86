/*
 * Copies each list emitted by a flow into one screen or fragment and refreshes that screen's list
 * display. One instance pairs a numeric kind with a target object, and emit switches on kind to
 * cast both the value and the target to the types that branch expects. Most branches follow the
 * same order: clear the target's backing items, add the new list, pass the list to the adapter,
 * then show or hide an empty view. The picker screens instead call their static applyFilter after
 * refilling items. A few branches filter Product lists by type or sort the list before storing it.
 */
package app.tasks

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.sorting.ReminderComparator
import ir.tortaren.savinhesab.AccountTransactionsActivity
import ir.tortaren.savinhesab.CustomerPickerActivity
import ir.tortaren.savinhesab.CustomersActivity
import ir.tortaren.savinhesab.ExpensesActivity
import ir.tortaren.savinhesab.IncomesActivity
import ir.tortaren.savinhesab.InstallmentDetailsActivity
import ir.tortaren.savinhesab.ProductInventoryActivity
import ir.tortaren.savinhesab.ProductInventoryPickerActivity
import ir.tortaren.savinhesab.ProductPickerActivity
import ir.tortaren.savinhesab.ProductsActivity
import ir.tortaren.savinhesab.ReceiptsActivity
import ir.tortaren.savinhesab.ServicesActivity
import ir.tortaren.savinhesab.SupplierPickerActivity
import ir.tortaren.savinhesab.SuppliersActivity
import ir.tortaren.savinhesab.model.Product
import app.ui.ProductSearchFragment as CategoriesFragment
import app.ui.IssuedChecksFragment as CheckReceiptFragment
import app.ui.PayableInstallmentsFragment as InstallmentsFragment
import app.ui.ReceivableInstallmentsFragment as ListPickerFragment
import app.ui.ReceivedChecksFragment as PaidInstallmentsFragment
import app.ui.SheetAction
import app.ui.InvoiceListFragment as UnitsFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind selects the branch in emit, and target must be an instance of the type that branch casts
 * to. A mismatched pair throws ClassCastException only when the first value arrives, not at
 * construction. A kind outside 2 to 21 matches no branch, so every emitted value is silently
 * ignored.
 */
class ResultCollector(val kind: Int, val target: Any) : FlowCollector<Any?> {

    /**
     * The list casts are unchecked. A wrong element type is therefore not caught here and only
     * fails later, when an element is read as the wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // This runs once per flow emission. Every branch that keeps backing items clears them
        // first, so each emission replaces the previous contents rather than appending to them.
        when (kind) {
            2 -> {
                val list = value as List<Nothing>
                val activity = target as AccountTransactionsActivity
                val items = activity.items
                items.clear()
                items.addAll(list)
                // toList hands the adapter a separate copy of the emitted list. Kinds 8, 10, 14,
                // 16 and 18 pass the list itself instead.
                activity.adapter.n(list.toList())
                // The empty flag comes from the emitted list, so an emission of zero elements
                // shows the empty state for this screen.
                AccountTransactionsActivity.showEmptyState(activity, list.isEmpty())
            }
            3 -> {
                val list = value as List<Nothing>
                val fragment = target as CategoriesFragment
                val items = fragment.items
                items.clear()
                items.addAll(list)
                fragment.adapter.n(list.toList())
                (fragment.binding!!.emptyView as TextView).visibility =
                    if (list.isEmpty()) View.VISIBLE else View.GONE
            }
            4 -> {
                val list = value as List<Nothing>
                val activity = target as CustomerPickerActivity
                val items = activity.items
                items.clear()
                items.addAll(list)
                // No adapter call is made here. The picker's applyFilter is called with an empty
                // query after items are refilled, whereas kind 13 reapplies the current search
                // text.
                CustomerPickerActivity.applyFilter(activity, "")
            }
            5 -> {
                val list = value as List<Nothing>
                val activity = target as CustomersActivity
                val items = activity.items
                items.clear()
                items.addAll(list)
                activity.adapter.n(list.toList())
                CustomersActivity.showEmptyState(activity, list.isEmpty())
            }
            6 -> {
                val list = value as List<Nothing>
                val activity = target as ExpensesActivity
                val items = activity.items
                items.clear()
                items.addAll(list)
                activity.adapter.n(list.toList())
                ExpensesActivity.showEmptyState(activity, list.isEmpty())
            }
            7 -> {
                val list = value as List<Nothing>
                val activity = target as IncomesActivity
                val items = activity.items
                items.clear()
                items.addAll(list)
                activity.adapter.n(list.toList())
                IncomesActivity.showEmptyState(activity, list.isEmpty())
            }
            8 -> {
                // Kind 8 only passes the list to the adapter. It keeps no backing items and
                // toggles no empty view.
                val list = value as List<Nothing>
                (target as InstallmentDetailsActivity).adapter.n(list)
            }
            9 -> {
                val list = value as List<Nothing>
                val fragment = target as CheckReceiptFragment
                val items = fragment.items
                items.clear()
                // items is refilled before submitList, so the backing list already holds the new
                // rows when the adapter receives its copy.
                items.addAll(list)
                // Submits a copy and runs the fragment's callback once the diff is applied
                fragment.adapter.submitList(list.toList(), SheetAction(fragment, 1))
            }
            10 -> {
                val list = value as List<Nothing>
                val fragment = target as InstallmentsFragment
                // This fragment's backing list is the field installments rather than items.
                val items = fragment.installments
                items.clear()
                items.addAll(list)
                fragment.adapter.n(list)
                // binding is dereferenced with !!, so an emission that arrives while the
                // fragment's binding is null throws NullPointerException.
                fragment.binding!!.emptyView.visibility =
                    if (list.isEmpty()) View.VISIBLE else View.GONE
            }
            11 -> {
                val list = value as List<Nothing>
                val activity = target as ProductInventoryActivity
                val items = activity.items
                items.clear()
                items.addAll(list)
                activity.adapter.n(list.toList())
                // empty is computed once so the two views are toggled in opposite directions. With
                // 0 rows the empty view is shown and the RecyclerView hidden; with 3 rows it is
                // the reverse.
                val empty = list.isEmpty()
                (activity.binding.emptyView as TextView).visibility =
                    if (empty) View.VISIBLE else View.GONE
                (activity.binding.recyclerView as RecyclerView).visibility =
                    if (!empty) View.VISIBLE else View.GONE
            }
            12 -> {
                var list = value as List<Product>
                val activity = target as ProductInventoryPickerActivity
                val items = activity.items
                items.clear()
                // Filtering happens before addAll, so items never holds the excluded entries. For
                // example, 5 products of which 2 have type "service" leave 3 in items. The
                // comparison is an exact string match.
                if (activity.productsOnly) {
                    list = list.filter { it.type == "product" }
                }
                items.addAll(list)
                ProductInventoryPickerActivity.applyFilter(activity, "")
            }
            13 -> {
                var list = value as List<Product>
                val activity = target as ProductPickerActivity
                val items = activity.items
                items.clear()
                if (activity.productsOnly) {
                    list = list.filter { it.type == "product" }
                }
                items.addAll(list)
                // The search text currently in the SearchView is reapplied, so a data refresh
                // keeps the user's filter. A null query falls back to an empty string.
                val query = (activity.binding.searchView as SearchView).query
                ProductPickerActivity.applyFilter(activity, query?.toString() ?: "")
            }
            14 -> {
                val activity = target as ProductsActivity
                val items = activity.items
                // ProductsActivity always keeps only entries whose type is "product", with no flag
                // involved. Kind 18 does the same for "service".
                val list = (value as List<Product>).filter { it.type == "product" }
                items.clear()
                items.addAll(list)
                activity.adapter.n(list)
                (activity.binding.emptyText as TextView).visibility =
                    if (list.isEmpty()) View.VISIBLE else View.GONE
            }
            15 -> {
                val list = value as List<Nothing>
                val activity = target as ReceiptsActivity
                val items = activity.items
                items.clear()
                // The sorted copy is what gets stored. The adapter and the empty check then read
                // from items rather than the raw list, so they both see the sorted order.
                items.addAll(list.sortedWith(ReminderComparator(4)))
                activity.adapter.n(items.toList())
                ReceiptsActivity.showEmptyState(activity, items.isEmpty())
            }
            16 -> {
                val list = value as List<Nothing>
                val fragment = target as ListPickerFragment
                val items = fragment.items
                items.clear()
                items.addAll(list)
                fragment.adapter.n(list)
                fragment.binding!!.emptyView.visibility =
                    if (list.isEmpty()) View.VISIBLE else View.GONE
            }
            17 -> {
                val list = value as List<Nothing>
                val fragment = target as PaidInstallmentsFragment
                // This fragment's backing list is the field checks.
                val items = fragment.checks
                items.clear()
                items.addAll(list)
                fragment.adapter.n(list.toList())
                fragment.binding!!.emptyView.visibility =
                    if (list.isEmpty()) View.VISIBLE else View.GONE
            }
            18 -> {
                val activity = target as ServicesActivity
                val items = activity.items
                // Entries of any type other than exactly "service" are dropped. An emission
                // containing only products therefore shows the empty view.
                val list = (value as List<Product>).filter { it.type == "service" }
                items.clear()
                items.addAll(list)
                activity.adapter.n(list)
                (activity.binding.emptyView as TextView).visibility =
                    if (list.isEmpty()) View.VISIBLE else View.GONE
            }
            19 -> {
                val list = value as List<Nothing>
                val activity = target as SupplierPickerActivity
                val items = activity.items
                items.clear()
                items.addAll(list)
                // Like kind 4, this refills items and reapplies an empty filter instead of
                // updating the adapter directly.
                SupplierPickerActivity.applyFilter(activity, "")
            }
            20 -> {
                val list = value as List<Nothing>
                val activity = target as SuppliersActivity
                val items = activity.items
                items.clear()
                items.addAll(list)
                activity.adapter.n(list.toList())
                SuppliersActivity.showEmptyState(activity, list.isEmpty())
            }
            21 -> {
                val list = value as List<Nothing>
                val fragment = target as UnitsFragment
                val items = fragment.items
                items.clear()
                items.addAll(list)
                // As in kind 3, emptyView is cast to TextView before its visibility is set. The
                // cast throws ClassCastException if the bound view is some other type.
                fragment.adapter.n(list.toList())
                (fragment.binding!!.emptyView as TextView).visibility =
                    if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
