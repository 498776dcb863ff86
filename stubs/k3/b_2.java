// Stands for androidx.recyclerview.widget.DiffUtil.ItemCallback under R8's names: a = areContentsTheSame, b = areItemsTheSame.
package k3;

import androidx.recyclerview.widget.DiffUtil;

public abstract class b_2<T> extends DiffUtil.ItemCallback<T> {
    public abstract boolean a(T oldItem, T newItem);

    public abstract boolean b(T oldItem, T newItem);

    @Override
    public final boolean areContentsTheSame(T oldItem, T newItem) {
        return a(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(T oldItem, T newItem) {
        return b(oldItem, newItem);
    }
}
