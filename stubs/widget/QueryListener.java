// Stands for androidx.appcompat.widget.SearchView.OnQueryTextListener as holder.TaggedHolder overrides it: onPicked = onQueryTextChange, onQuerySubmitted = onQueryTextSubmit.
package widget;

import androidx.appcompat.widget.SearchView;

public interface QueryListener extends SearchView.OnQueryTextListener {
    void onPicked(String newText);

    void onQuerySubmitted(String query);

    /**
     * Both return false, letting SearchView run its own default.
     */
    @Override
    default boolean onQueryTextChange(String newText) {
        onPicked(newText);
        return false;
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        onQuerySubmitted(query);
        return false;
    }
}
