/*
 * Click listener for one Check row that routes the click to one of five Function1 fields on a
 * FinanceListAdapter, picked by the mode given at construction. The fields are read from the
 * adapter on each click rather than captured in the constructor, so reassigning them on the
 * adapter changes what later clicks call. Each branch passes the check through h.b before
 * invoking.
 */
package app.adapters;

import android.view.View;

import ir.tortaren.savinhesab.model.Check;

import app.ui.FinanceListAdapter;

import kotlin.jvm.functions.Function1;

import ka.h;

public final class CheckClickListener implements View.OnClickListener {
    public final FinanceListAdapter callback;
    public final Check check;
    public final int mode;

    public CheckClickListener(FinanceListAdapter financeListAdapter, Check check, int mode) {
        this.mode = mode;
        this.callback = financeListAdapter;
        this.check = check;
    }

    @Override
    public final void onClick(View view) {
        // Mode mapping: 0 calls thirdAction, 1 calls firstAction, 2 calls secondAction and 3 calls
        // fourthAction; any other value falls to extra.
        switch (this.mode) {
            case 0: {
                Function1 onCheckClick = this.callback.thirdAction;
                Check check = this.check;
                h.b(check);
                onCheckClick.invoke(check);
                return;
            }
            case 1: {
                Function1 onEditClick = this.callback.firstAction;
                Check check = this.check;
                h.b(check);
                onEditClick.invoke(check);
                return;
            }
            case 2: {
                Function1 onDeleteClick = this.callback.secondAction;
                Check check = this.check;
                h.b(check);
                onDeleteClick.invoke(check);
                return;
            }
            case 3: {
                Function1 onStatusClick = this.callback.fourthAction;
                Check check = this.check;
                h.b(check);
                onStatusClick.invoke(check);
                return;
            }
            default: {
                // extra is cast to Function1 only here, so a value of another type throws
                // ClassCastException at click time.
                Function1 onMoreClick = (Function1) this.callback.extra;
                Check check = this.check;
                h.b(check);
                onMoreClick.invoke(check);
                return;
            }
        }
    }
}
