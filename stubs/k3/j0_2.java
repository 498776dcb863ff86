// Stands for androidx.recyclerview.widget.ListAdapter under R8's names: g = onCreateViewHolder without the view type, f = onBindViewHolder, n = submitList, m = getItem, a() = getItemCount, c() = notifyDataSetChanged, d = notifyItemChanged, l = registerAdapterDataObserver.
package k3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class j0_2<VH extends RecyclerView.ViewHolder> extends ListAdapter<Object, VH> {
    protected j0_2(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    public abstract VH g(ViewGroup parent);

    /**
     * The body is empty, so a subclass that does not override f binds nothing, whereas the library
     * leaves onBindViewHolder abstract.
     */
    public void f(VH holder, int position) {
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(parent);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        f(holder, position);
    }

    public final void n(List list) {
        submitList(list);
    }

    public final Object m(int position) {
        return getItem(position);
    }

    public final int a() {
        return getItemCount();
    }

    public final void c() {
        notifyDataSetChanged();
    }

    public final void d(int position) {
        notifyItemChanged(position);
    }

    public final void l(RecyclerView.AdapterDataObserver observer) {
        registerAdapterDataObserver(observer);
    }
}
