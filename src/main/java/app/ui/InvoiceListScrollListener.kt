/*
 * Asks a purchase or sale invoice list fragment for its next page when the user scrolls down near
 * the end of the list. kind picks which fragment type target is cast to, and any other kind does
 * nothing here.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.tortaren.savinhesab.PurchaseInvoicesFragment
import ir.tortaren.savinhesab.SaleInvoicesFragment
import kotlin.math.min

class InvoiceListScrollListener(
    private val kind:   Int,   // 0=Purchase  1=Sale  other=FastScroller
    private val target: Any
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            // ── Purchase invoices infinite scroll ────────────────────────────
            0 -> {
                // Only downward scrolls, with a positive dy, can start a load.
                if (dy > 0) {
                    val lm           = recyclerView.layoutManager as LinearLayoutManager
                    val visibleCount = lm.childCount
                    val totalCount   = lm.itemCount
                    val firstVisible = lm.findFirstVisibleItemPosition()
                    val fragment     = target as PurchaseInvoicesFragment
                    // Loads once the last visible position is within five of the end: 10 visible
                    // items from position 35 of 50 give 45 >= 45. The loading and last-page flags
                    // stop repeated or useless requests.
                    if (!fragment.isLoading && !fragment.isLastPage
                        && visibleCount + firstVisible >= totalCount - 5
                    ) fragment.loadNextPage()
                }
            }

            // ── Sale invoices infinite scroll ────────────────────────────────
            1 -> {
                if (dy > 0) {
                    val lm           = recyclerView.layoutManager as LinearLayoutManager
                    val visibleCount = lm.childCount
                    val totalCount   = lm.itemCount
                    val firstVisible = lm.findFirstVisibleItemPosition()
                    val fragment     = target as SaleInvoicesFragment
                    // Sale lists also hold off paging while a search is active.
                    if (!fragment.isSearching && !fragment.isLoading && !fragment.isLastPage
                        && visibleCount + firstVisible >= totalCount - 5
                    ) fragment.loadNextPage()
                }
            }
        }
    }
}
