// Stands for androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback under R8's names: g = onSwiped, f = onMove, e = onChildDraw.
package k3;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class a0_2 extends ItemTouchHelper.SimpleCallback {
    // R8 inlined the constructor; the swipe code draws both directions and no row is dragged.
    public a0_2() {
        // Drag directions are fixed at none and swipe at left plus right here, whereas the
        // library's SimpleCallback takes both as constructor arguments.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    public abstract void g(s1_2 holder);

    public abstract void f(RecyclerView recyclerView, s1_2 holder, s1_2 target);

    public void e(Canvas c, RecyclerView recyclerView, s1_2 holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        g((s1_2) holder);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        f(recyclerView, (s1_2) holder, (s1_2) target);
        // Whatever f does, this stub always answers false, so ItemTouchHelper treats every drag as
        // not having moved the row.
        return false;
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        e(c, recyclerView, (s1_2) holder, dX, dY, actionState, isCurrentlyActive);
    }
}
