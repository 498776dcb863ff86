package listeners;

import android.content.Intent;
import android.view.View;

import ir.tortaren.savinhesab.QuickSaleActivity;
import ir.tortaren.savinhesab.SaleInvoicesFragment;

/**
 * Click listener whose kind says what it does; kind 24 is the sale list's new-invoice button.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any other kind does nothing. For kind 24, target must be a SaleInvoicesFragment, or the
        // cast throws.
        if (kind == 24) {
            // Through invoiceLauncher, so a saved sale reloads the list as an edit does.
            SaleInvoicesFragment fragment = (SaleInvoicesFragment) target;
            fragment.invoiceLauncher.a(new Intent(fragment.I(), QuickSaleActivity.class));
        }
    }
}
