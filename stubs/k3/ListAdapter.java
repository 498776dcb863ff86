// Another name for k3.j0_2 (androidx.recyclerview.widget.ListAdapter) over any view holder.
package k3;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListAdapter extends j0_2<RecyclerView.ViewHolder> {
    protected ListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
