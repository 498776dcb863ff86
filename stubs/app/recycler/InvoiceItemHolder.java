// Another name for k3.s1_2 (androidx.recyclerview.widget.RecyclerView.ViewHolder), by way of base.ItemHolder, as adapters over either name return holders of the other.
package app.recycler;

import android.view.View;

import base.ItemHolder;

public abstract class InvoiceItemHolder extends ItemHolder {
    public InvoiceItemHolder(View itemView) {
        super(itemView);
    }
}
