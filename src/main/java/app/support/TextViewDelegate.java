/*
 * Abstract hooks for all-caps, single-line mode and rewriting a view's input filters.
 */
package app.support;

import android.text.InputFilter;

public abstract class TextViewDelegate {
    public abstract void setAllCaps(boolean enabled);
    public abstract InputFilter[] applyInputFilters(InputFilter[] inputFilters);
    public abstract void setSingleLine(boolean enabled);
}
