/*
 * Holds the views of a list that loads data: a query input, a retry button, a progress bar, the
 * list and a message text. Each is a final reference taken straight from the constructor, with no
 * lookup, aliasing or null check.
 */
package app.ui2;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class LoadingListBinding {
    public final MaterialButton retryButton;
    public final TextInputEditText queryInput;
    public final ProgressBar progress;
    public final RecyclerView list;
    public final TextView message;

    public LoadingListBinding(LinearLayout root, MaterialButton retryButton, TextInputEditText queryInput, ProgressBar progress, RecyclerView list, TextView message) {
        this.retryButton = retryButton;
        this.queryInput = queryInput;
        this.progress = progress;
        this.list = list;
        this.message = message;
    }
}
