/*
 * Click listener that passes its Vahed to a Function1 callback when the view is clicked.
 */
package app.adapters;

import android.view.View;

import ir.tortaren.savinhesab.model.Vahed;

public final class VahedClickListener implements View.OnClickListener {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final Vahed vahed;

    public VahedClickListener(kotlin.jvm.functions.Function1 callback, Vahed vahed, int i) {
        this.kind = i;
        this.callback = callback;
        this.vahed = vahed;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every kind value leads to the same callback call with the same Vahed, so kind does not
        // change what a click does.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.vahed);
                break;
            default:
                this.callback.invoke(this.vahed);
                break;
        }
    }
}
