/*
 * Click listener for one customer row that looks up a handler on its RecordAdapter at click time,
 * picked by the construction-time mode. Modes 0 and 1 invoke firstAction or secondAction directly
 * with the customer. Any other mode hands the customer to thirdAction along with a follow-up
 * ActionHandler.
 */
package app.adapters;

import android.view.View;

import ir.tortaren.savinhesab.model.Customer;

import app.ui.ActionHandler;
import app.ui.CustomerActionHandler;
import app.ui.HandlerHolder;

public final class CustomerClickListener implements View.OnClickListener {
    public final Customer customer;
    public final RecordAdapter owner;
    public final int mode;

    public CustomerClickListener(RecordAdapter recordAdapter, Customer customer, int mode) {
        this.mode = mode;
        this.owner = recordAdapter;
        this.customer = customer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((CustomerActionHandler) this.owner.firstAction).invoke(this.customer);
                return;
            case 1:
                ((CustomerActionHandler) this.owner.secondAction).invoke(this.customer);
                return;
            // The follow-up ActionHandler is built with code 5 and the same adapter, and a new one
            // is created on every click.
            default:
                RecordAdapter recordAdapter = this.owner;
                HandlerHolder actionHandler = (HandlerHolder) recordAdapter.thirdAction;
                ActionHandler onDone = new ActionHandler(5, recordAdapter);
                actionHandler.b(this.customer, onDone);
                return;
        }
    }
}
