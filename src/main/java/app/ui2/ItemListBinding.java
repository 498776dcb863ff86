/*
 * Holds a search input, a list and an empty-state text; the text is reachable as both emptyText
 * and emptyView, which are the same object.
 */
package app.ui2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class ItemListBinding {
    public final TextInputEditText searchInput;
    public final RecyclerView list;
    public final TextView emptyText;
    // the name the list collectors use for the empty-state text
    public final TextView emptyView;

    /**
     * Stores the caller's references as given, with no lookup or null check.
     */
    public ItemListBinding(LinearLayout root, TextInputEditText searchInput, RecyclerView list, TextView emptyText) {
        this.searchInput = searchInput;
        this.list = list;
        this.emptyText = emptyText;
        this.emptyView = emptyText;
    }
}
