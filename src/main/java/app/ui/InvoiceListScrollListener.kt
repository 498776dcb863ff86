package app.ui

import androidx.recyclerview.widget.FastScroller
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
                if (dy > 0) {
                    val lm           = recyclerView.layoutManager as LinearLayoutManager
                    val visibleCount = lm.childCount
                    val totalCount   = lm.itemCount
                    val firstVisible = lm.findFirstVisibleItemPosition()
                    val fragment     = target as PurchaseInvoicesFragment
                    // The next page is requested once the last visible row is within 5 rows of the
                    // end. Example: 10 rows visible starting at row 36 of 50 gives 46 >= 45, so it
                    // loads. The isLoading and isLastPage checks stop duplicate or useless
                    // requests while scrolling continues.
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
                    // Paging is also skipped during a search, so search results are not extended
                    // with normal list pages.
                    if (!fragment.isSearching && !fragment.isLoading && !fragment.isLastPage
                        && visibleCount + firstVisible >= totalCount - 5
                    ) fragment.loadNextPage()
                }
            }

            // ── FastScroller – update thumb positions ────────────────────────
            else -> {
                val fs         = target as FastScroller
                val offsetX    = recyclerView.computeHorizontalScrollOffset()
                val offsetY    = recyclerView.computeVerticalScrollOffset()
                val minLen     = fs.mScrollbarMinimumRange

                val vr = fs.mRecyclerView.computeVerticalScrollRange()
                val height = fs.mRecyclerViewHeight
                // A scrollbar is shown only when the content is longer than the view and the view
                // is at least the minimum range.
                fs.mNeedVerticalScrollbar = (vr - height > 0) && height >= minLen

                val hr = fs.mRecyclerView.computeHorizontalScrollRange()
                val width = fs.mRecyclerViewWidth
                fs.mNeedHorizontalScrollbar = (hr - width > 0) && width >= minLen

                if (fs.mNeedVerticalScrollbar || fs.mNeedHorizontalScrollbar) {
                    if (fs.mNeedVerticalScrollbar) {
                        val ve    = height.toFloat()
                        // The thumb center is the midpoint of the viewport, scaled by
                        // view/content. Example: height 1000, range 4000, offset 1000 gives (500 +
                        // 1000) * 1000 / 4000 = 375.
                        fs.mVerticalThumbCenterY = ((ve / 2.0f + offsetY) * ve / vr).toInt()
                        // Integer division. In the same example the thumb height is 1000 * 1000 /
                        // 4000 = 250, and it is capped at the view height.
                        fs.mVerticalThumbHeight = min(height, height * height / vr)
                    }
                    if (fs.mNeedHorizontalScrollbar) {
                        val he    = width.toFloat()
                        fs.mHorizontalThumbCenterX = ((he / 2.0f + offsetX) * he / hr).toInt()
                        fs.mHorizontalThumbWidth = min(width, width * width / hr)
                    }
                    // 0 = hidden, 1 = visible
                    val state = fs.mState
                    // Only hidden or visible states are forced to visible. Any other state value
                    // is left untouched.
                    if (state == 0 || state == 1) {
                        fs.setState(1)
                    }
                } else if (fs.mState != 0) {
                    // When no scrollbar is needed, the scroller is hidden unless it is already
                    // hidden.
                    fs.setState(0)
                }
            }
        }
    }
}
