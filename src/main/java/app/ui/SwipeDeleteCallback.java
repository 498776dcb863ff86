/*
 * Handles swipe-to-delete for the invoice item lists of four screens: purchase return, quick
 * purchase, quick sale and sale return. While a row is dragged, e paints a red strip over the
 * uncovered part of the row, and once the drag is wider than the icon it also draws a delete icon
 * centred vertically in that strip. When a swipe completes, g removes the row's item from the
 * screen's invoiceItems, hands the shortened list to that screen's adapter, and recalculates
 * totals before refreshing. The mode set by each constructor selects which screen's fields are
 * used, and f only checks its arguments.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.tortaren.savinhesab.PurchaseReturnActivity;
import ir.tortaren.savinhesab.QuickPurchaseActivity;
import ir.tortaren.savinhesab.QuickSaleActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.SaleReturnActivity;
import k3.a0_2;
import k3.j0_2;
import k3.s1_2;
import w9.k_2;

import java.util.ArrayList;

/**
 * One instance serves one screen; the activity field and mode are always set together by the same
 * constructor, so the casts in g always match the stored activity.
 */
public final class SwipeDeleteCallback extends a0_2 {
    /**
     * Loaded from R.drawable.ic_delete in every constructor and shared by all drags of this
     * instance; e calls setBounds on it during drags, so the last bounds set are the ones drawn.
     */
    public final Drawable deleteIcon;
    /**
     * Red fill behind the swiped row; its bounds are set again on every draw call, including to an
     * empty rectangle when the row is at rest.
     */
    public final ColorDrawable background;
    // Host screen: 0 purchase return, 1 quick purchase, 2 quick sale, 3 sale return.
    public final int mode;
    /**
     * Stored under the common AppCompatActivity type and cast back to the concrete screen in g
     * according to mode.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;

    /**
     * Each constructor differs only in the mode it sets and the screen it stores; the background
     * colour and the icon are built the same way in all four.
     */
    public SwipeDeleteCallback(QuickPurchaseActivity quickPurchaseActivity) {
        this.mode = 1;
        this.activity = quickPurchaseActivity;
        this.background = new ColorDrawable(Color.parseColor("#F44336"));
        Drawable icon = quickPurchaseActivity.getDrawable(R.drawable.ic_delete);
        this.deleteIcon = icon;
    }

    public SwipeDeleteCallback(QuickSaleActivity quickSaleActivity) {
        this.mode = 2;
        this.activity = quickSaleActivity;
        this.background = new ColorDrawable(Color.parseColor("#F44336"));
        Drawable icon = quickSaleActivity.getDrawable(R.drawable.ic_delete);
        this.deleteIcon = icon;
    }

    public SwipeDeleteCallback(SaleReturnActivity saleReturnActivity) {
        this.mode = 3;
        this.activity = saleReturnActivity;
        this.background = new ColorDrawable(Color.parseColor("#F44336"));
        Drawable icon = saleReturnActivity.getDrawable(R.drawable.ic_delete);
        this.deleteIcon = icon;
    }

    public SwipeDeleteCallback(PurchaseReturnActivity purchaseReturnActivity) {
        this.mode = 0;
        this.activity = purchaseReturnActivity;
        this.background = new ColorDrawable(Color.parseColor("#F44336"));
        Drawable icon = purchaseReturnActivity.getDrawable(R.drawable.ic_delete);
        this.deleteIcon = icon;
    }

    /**
     * Called with the holder of a swiped row. Each mode removes by index (ArrayList.remove(int),
     * not by object) and rebuilds the adapter's data from the list through k_2.P. Only then does
     * it recompute totals, so the totals reflect the list without the removed item.
     */
    @Override
    public final void g(s1_2 holder) {
        switch (this.mode) {
            case 0:
                ka.h.e("viewHolder", holder);
                // A position of -1 means the holder no longer maps to a row; every mode skips
                // removal in that case.
                int position1 = holder.c();
                if (position1 != -1) {
                    PurchaseReturnActivity purchaseReturnActivity = (PurchaseReturnActivity) activity;
                    ArrayList arrayList = purchaseReturnActivity.invoiceItems;
                    // Example: with three items and a swipe on the middle row, position 1 is
                    // removed and the list shrinks to two items before the adapter is updated.
                    arrayList.remove(position1);
                    j0_2 itemAdapter = purchaseReturnActivity.mainInvoiceAdapter;
                    if (itemAdapter != null) {
                        itemAdapter.n(k_2.P(arrayList));
                        // Modes 0 and 3 call a static updateTotals that takes the activity, while
                        // modes 1 and 2 call an instance method; in all four, refreshUi follows
                        // the totals update.
                        PurchaseReturnActivity.updateTotals(purchaseReturnActivity);
                        purchaseReturnActivity.refreshUi();
                    } else {
                        ka.h.k("mainInvoiceAdapter");
                        throw null;
                    }
                }
                break;

            case 1:
                ka.h.e("viewHolder", holder);
                int position2 = holder.c();
                if (position2 == -1) {
                    break;
                }
                QuickPurchaseActivity quickPurchaseActivity = (QuickPurchaseActivity) activity;
                ArrayList arrayList2 = quickPurchaseActivity.invoiceItems;
                // Same index-based removal as mode 0, but the list goes to invoiceAdapter rather
                // than mainInvoiceAdapter.
                arrayList2.remove(position2);
                j0_2 itemAdapter2 = quickPurchaseActivity.invoiceAdapter;
                if (itemAdapter2 != null) {
                    itemAdapter2.n(k_2.P(arrayList2));
                    quickPurchaseActivity.updateTotals();
                    quickPurchaseActivity.refreshUi();
                    break;
                } else {
                    ka.h.k("invoiceAdapter");
                    throw null;
                }

            case 2:
                ka.h.e("viewHolder", holder);
                int position3 = holder.c();
                if (position3 == -1) {
                    break;
                }
                QuickSaleActivity quickSaleActivity = (QuickSaleActivity) activity;
                ArrayList arrayList3 = quickSaleActivity.invoiceItems;
                arrayList3.remove(position3);
                j0_2 itemAdapter3 = quickSaleActivity.invoiceAdapter;
                if (itemAdapter3 != null) {
                    itemAdapter3.n(k_2.P(arrayList3));
                    quickSaleActivity.updateTotals();
                    quickSaleActivity.refreshUi();
                    break;
                } else {
                    ka.h.k("invoiceAdapter");
                    throw null;
                }

            case 3:
                ka.h.e("viewHolder", holder);
                int position4 = holder.c();
                if (position4 != -1) {
                    SaleReturnActivity saleReturnActivity = (SaleReturnActivity) activity;
                    ArrayList arrayList4 = saleReturnActivity.invoiceItems;
                    arrayList4.remove(position4);
                    j0_2 itemAdapter4 = saleReturnActivity.mainInvoiceAdapter;
                    if (itemAdapter4 != null) {
                        itemAdapter4.n(k_2.P(arrayList4));
                        SaleReturnActivity.updateTotals(saleReturnActivity);
                        saleReturnActivity.refreshUi();
                    } else {
                        ka.h.k("mainInvoiceAdapter");
                        throw null;
                    }
                }
        }
    }

    /**
     * Every mode only checks that the first two arguments are present; nothing is moved or
     * reordered, and the third holder argument is neither checked nor used.
     */
    @Override
    public final void f(RecyclerView recyclerView, s1_2 viewHolder, s1_2 holder) {
        switch (this.mode) {
            case 0:
                ka.h.e("rv", recyclerView);
                ka.h.e("vh", viewHolder);
                break;

            case 1:
            case 2:
                ka.h.e("recyclerView", recyclerView);
                ka.h.e("viewHolder", viewHolder);
                break;

            case 3:
                ka.h.e("rv", recyclerView);
                ka.h.e("vh", viewHolder);
                break;


        }
    }

    /**
     * Draw step run with the current horizontal drag dX: positive means the row moved right,
     * negative means left, and zero means it is at rest. Each mode paints the background and then
     * the icon on the canvas, then passes the same arguments to the base class.
     */
    @Override
    public final void e(Canvas c, RecyclerView recyclerView, s1_2 vh, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        switch (this.mode) {
            case 0:
                ka.h.e("c", c);
                ka.h.e("vh", vh);
                View itemView = vh.a;
                ka.h.d("itemView", itemView);
                int itemHeight = itemView.getHeight();
                Drawable drawable = this.deleteIcon;
                ka.h.b(drawable);
                // The icon's horizontal inset from the row edge equals its vertical gap, so it
                // sits the same distance from the side as from the top and bottom. Example: a row
                // height of 120 and an icon height of 48 give a margin of (120 - 48) / 2 = 36;
                // with the row top at 500, the icon spans 536 to 584.
                int iconMargin = (itemHeight - drawable.getIntrinsicHeight()) / 2;
                int iconTop = itemView.getTop() + (itemView.getHeight() - drawable.getIntrinsicHeight()) / 2;
                int iconBottom = drawable.getIntrinsicHeight() + iconTop;

                // Example with dX = 200 and a row whose left edge is 0: the red strip covers x 0
                // to 200, and a 48-wide icon covers x 36 to 84.
                if (dX > 0) {
                    background.setBounds(itemView.getLeft(),
                            itemView.getTop(),
                            itemView.getLeft() + (int) dX,
                            itemView.getBottom());

                    drawable.setBounds(
                            itemView.getLeft() + iconMargin,
                            iconTop,
                            itemView.getLeft() + iconMargin + drawable.getIntrinsicWidth(),
                            iconBottom
                    );
                } else if (dX < 0) {
                    // Adding a negative dX moves the strip's left edge in from the right: with a
                    // right edge of 1080 and dX = -200, the strip spans 880 to 1080 and the icon
                    // spans 1080 - 36 - 48 = 996 to 1044.
                    background.setBounds(itemView.getRight() + (int) dX,
                            itemView.getTop(),
                            itemView.getRight(),
                            itemView.getBottom());

                    drawable.setBounds(
                            itemView.getRight() - iconMargin - drawable.getIntrinsicWidth(),
                            iconTop,
                            itemView.getRight() - iconMargin,
                            iconBottom
                    );
                } else {
                    // An empty rectangle makes the following background draw paint nothing, so no
                    // red is left behind when the row returns to rest.
                    background.setBounds(0, 0, 0, 0);
                }

                background.draw(c);
                // The icon appears only once the drag is wider than the icon itself; for a 48-wide
                // icon it is not drawn at dX = 40 but is drawn at dX = 60, so it stays hidden
                // during the first pixels of a drag.
                if (Math.abs(dX) > drawable.getIntrinsicWidth()) {
                    drawable.draw(c);
                }

                // Base-class handling comes after the custom drawing, with every argument passed
                // through unchanged.
                super.e(c, recyclerView, vh, dX, dY, actionState, isCurrentlyActive);
                break;

            // Modes 1 and 2 set the icon bounds before the background bounds; the result matches
            // modes 0 and 3 because neither is drawn until both are set.
            case 1:
                ka.h.e("c", c);
                ka.h.e("viewHolder", vh);
                View itemView1 = vh.a;
                ka.h.d("itemView", itemView1);
                int itemHeight1 = itemView1.getHeight();
                Drawable drawable1 = this.deleteIcon;
                ka.h.b(drawable1);
                // Same geometry as mode 0: the margin and vertical position depend only on the row
                // height and the icon's intrinsic size.
                int iconMargin1 = (itemHeight1 - drawable1.getIntrinsicHeight()) / 2;
                int iconTop1 = itemView1.getTop() + (itemView1.getHeight() - drawable1.getIntrinsicHeight()) / 2;
                int iconBottom1 = drawable1.getIntrinsicHeight() + iconTop1;

                if (dX > 0) {
                    drawable1.setBounds(
                            itemView1.getLeft() + iconMargin1,
                            iconTop1,
                            itemView1.getLeft() + iconMargin1 + drawable1.getIntrinsicWidth(),
                            iconBottom1
                    );
                    background.setBounds(itemView1.getLeft(),
                            itemView1.getTop(),
                            itemView1.getLeft() + (int) dX,
                            itemView1.getBottom());
                } else if (dX < 0) {
                    drawable1.setBounds(
                            itemView1.getRight() - iconMargin1 - drawable1.getIntrinsicWidth(),
                            iconTop1,
                            itemView1.getRight() - iconMargin1,
                            iconBottom1
                    );
                    background.setBounds(itemView1.getRight() + (int) dX,
                            itemView1.getTop(),
                            itemView1.getRight(),
                            itemView1.getBottom());
                } else {
                    background.setBounds(0, 0, 0, 0);
                }

                background.draw(c);
                if (Math.abs(dX) > drawable1.getIntrinsicWidth()) {
                    drawable1.draw(c);
                }

                super.e(c, recyclerView, vh, dX, dY, actionState, isCurrentlyActive);
                break;

            // Quick sale mode repeats mode 1's drawing step for step.
            case 2:
                ka.h.e("c", c);
                ka.h.e("viewHolder", vh);
                View itemView2 = vh.a;
                ka.h.d("itemView", itemView2);
                int itemHeight2 = itemView2.getHeight();
                Drawable drawable2 = this.deleteIcon;
                ka.h.b(drawable2);
                int iconMargin2 = (itemHeight2 - drawable2.getIntrinsicHeight()) / 2;
                int iconTop2 = itemView2.getTop() + (itemView2.getHeight() - drawable2.getIntrinsicHeight()) / 2;
                int iconBottom2 = drawable2.getIntrinsicHeight() + iconTop2;

                if (dX > 0) {
                    drawable2.setBounds(
                            itemView2.getLeft() + iconMargin2,
                            iconTop2,
                            itemView2.getLeft() + iconMargin2 + drawable2.getIntrinsicWidth(),
                            iconBottom2
                    );
                    background.setBounds(itemView2.getLeft(),
                            itemView2.getTop(),
                            itemView2.getLeft() + (int) dX,
                            itemView2.getBottom());
                } else if (dX < 0) {
                    drawable2.setBounds(
                            itemView2.getRight() - iconMargin2 - drawable2.getIntrinsicWidth(),
                            iconTop2,
                            itemView2.getRight() - iconMargin2,
                            iconBottom2
                    );
                    background.setBounds(itemView2.getRight() + (int) dX,
                            itemView2.getTop(),
                            itemView2.getRight(),
                            itemView2.getBottom());
                } else {
                    background.setBounds(0, 0, 0, 0);
                }

                background.draw(c);
                if (Math.abs(dX) > drawable2.getIntrinsicWidth()) {
                    drawable2.draw(c);
                }
                super.e(c, recyclerView, vh, dX, dY, actionState, isCurrentlyActive);

                break;

            // Sale return mode repeats mode 0's drawing, setting the background bounds first.
            case 3:
                ka.h.e("c", c);
                ka.h.e("vh", vh);
                View itemView3 = vh.a;
                ka.h.d("itemView", itemView3);
                int itemHeight3 = itemView3.getHeight();
                Drawable drawable3 = this.deleteIcon;
                ka.h.b(drawable3);
                int iconMargin3 = (itemHeight3 - drawable3.getIntrinsicHeight()) / 2;
                int iconTop3 = itemView3.getTop() + (itemView3.getHeight() - drawable3.getIntrinsicHeight()) / 2;
                int iconBottom3 = drawable3.getIntrinsicHeight() + iconTop3;

                if (dX > 0) {
                    background.setBounds(itemView3.getLeft(),
                            itemView3.getTop(),
                            itemView3.getLeft() + (int) dX,
                            itemView3.getBottom());

                    drawable3.setBounds(
                            itemView3.getLeft() + iconMargin3,
                            iconTop3,
                            itemView3.getLeft() + iconMargin3 + drawable3.getIntrinsicWidth(),
                            iconBottom3
                    );
                } else if (dX < 0) {
                    background.setBounds(itemView3.getRight() + (int) dX,
                            itemView3.getTop(),
                            itemView3.getRight(),
                            itemView3.getBottom());

                    drawable3.setBounds(
                            itemView3.getRight() - iconMargin3 - drawable3.getIntrinsicWidth(),
                            iconTop3,
                            itemView3.getRight() - iconMargin3,
                            iconBottom3
                    );
                } else {
                    background.setBounds(0, 0, 0, 0);
                }

                background.draw(c);
                if (Math.abs(dX) > drawable3.getIntrinsicWidth()) {
                    drawable3.draw(c);
                }

                super.e(c, recyclerView, vh, dX, dY, actionState, isCurrentlyActive);
                break;

        }
    }
}
