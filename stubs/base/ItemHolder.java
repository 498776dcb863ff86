// Another name for k3.s1_2 (androidx.recyclerview.widget.RecyclerView.ViewHolder); app.recycler.InvoiceItemHolder extends it, as adapters over either name return holders of the other.
package base;

import android.view.View;

import k3.s1_2;

public abstract class ItemHolder extends s1_2 {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
