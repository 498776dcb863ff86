// Another name for k3.j0_2 (androidx.recyclerview.widget.ListAdapter) over app.recycler.InvoiceItemHolder; onCreateViewHolder lost its view type.
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import k3.j0_2;

public abstract class ItemAdapter extends j0_2<InvoiceItemHolder> {
    protected ItemAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    public abstract InvoiceItemHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public final InvoiceItemHolder g(ViewGroup parent) {
        return onCreateViewHolder(parent);
    }
}
