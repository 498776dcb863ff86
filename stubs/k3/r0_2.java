// Stands for androidx.recyclerview.widget.RecyclerView.Adapter under R8's names: a() = getItemCount, f = onBindViewHolder, g = onCreateViewHolder without the view type.
package k3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class r0_2 extends RecyclerView.Adapter<s1_2> {
    public abstract int a();

    public abstract void f(s1_2 holder, int position);

    public abstract s1_2 g(ViewGroup parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(s1_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final s1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is dropped here, so g builds the same holder for every view type, unlike the
        // library, which hands viewType on.
        return g(parent);
    }

    public final void c() {
        notifyDataSetChanged();
    }

    public final void d(int position) {
        notifyItemChanged(position);
    }
}
