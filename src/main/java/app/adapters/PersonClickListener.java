package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.tortaren.savinhesab.model.PersonBalance;
import ir.tortaren.savinhesab.model.Receipt;

/**
 * Opens the dialer on a row's phone number: kind 0 for a Receipt, kind 1 for a PersonBalance.
 * Nothing happens when the row has no phone.
 */
public final class PersonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object item;

    public PersonClickListener(int kind, Object item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 is read as a PersonBalance; an item of another class throws
        // ClassCastException here.
        String phone = kind == 0 ? ((Receipt) item).getPhone() : ((PersonBalance) item).getPhone();
        if (phone != null && phone.length() > 0) {
            // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
            // permission.
            view.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }
}
