// Another name for k3.j0_2 (androidx.recyclerview.widget.ListAdapter) over base.ItemHolder; onCreateViewHolder lost its view type.
package base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import k3.j0_2;

public abstract class ItemAdapter extends j0_2<ItemHolder> {
    protected ItemAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    public abstract ItemHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public final ItemHolder g(ViewGroup parent) {
        return onCreateViewHolder(parent);
    }
}
