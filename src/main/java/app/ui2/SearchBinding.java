/*
 * Holds the views of a searchable list screen: a search input, an extended add button, the list, a
 * toolbar and an empty-state text. Each is a final reference from the constructor, with no lookup
 * or aliasing.
 */
package app.ui2;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchBinding {
    public final TextInputEditText searchInput;
    public final ExtendedFloatingActionButton addButton;
    public final RecyclerView list;
    public final MaterialToolbar toolbar;
    public final TextView emptyText;

    /**
     * Stores the arguments as given; a null argument leaves that field null.
     */
    public SearchBinding(CoordinatorLayout root, TextInputEditText searchInput, ExtendedFloatingActionButton addButton, RecyclerView list, MaterialToolbar toolbar, TextView emptyText) {
        this.searchInput = searchInput;
        this.addButton = addButton;
        this.list = list;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }
}
