// Stands for androidx.recyclerview.widget.RecyclerView.ViewHolder under R8's names: a = itemView, c() = getBindingAdapterPosition().
package k3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class s1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public s1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    public final int c() {
        return getBindingAdapterPosition();
    }
}
