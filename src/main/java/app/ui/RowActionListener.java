/*
 * Shared click listener for list rows and sheets. The action code picks a branch that casts first
 * and second to the objects it expects. Depending on the branch, it shows a price-guide dialog,
 * dials a phone number, moves a selection inside an adapter, or forwards the clicked item to a
 * callback held by the adapter. Because of these casts, the pair passed with each action code is
 * fixed by that code.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.adapters.DashboardTile;
import app.adapters.EntityAdapter;
import app.adapters.LogoAdapter;
import app.adapters.LogoViewHolder;
import app.adapters.MultiTypeListAdapter;
import app.adapters.PaymentTileAdapter;
import app.adapters.PlanAdapter;
import app.adapters.PlanHolder;
import app.installments.InstallmentPaymentUpdate;
import kotlin.jvm.functions.Function1;
import app.ui2.CardActionsBinding;
import app.util.CurrencyUtils;

import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.InstallmentPayment;
import ir.tortaren.savinhesab.model.InvoicePayment;
import ir.tortaren.savinhesab.model.PersonBalance;
import ir.tortaren.savinhesab.model.PersonBill;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.ProductInventory;
import ir.tortaren.savinhesab.model.Supplier;

import unnamed.ConfirmDialogBuilder;

import y5.rc;

public final class RowActionListener implements View.OnClickListener {
    /**
     * 0 to 12 are matched; 13 and above, or negative values, fall to the dashboard tile branch.
     */
    public final int action;
    /**
     * The runtime types of first and second depend on action. For example, 5 needs a
     * LogoViewHolder and then a LogoAdapter, and 1 needs a Customer and then a CardActionsBinding.
     * A wrong pairing fails with ClassCastException at click time.
     */
    public final Object first;
    public final Object second;

    public RowActionListener(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            // Price help for a product. In edit mode the message gives the last purchase price and
            // the average purchase price. Otherwise it gives the average purchase price, the last
            // sale price and a warning that selling below the purchase average causes a loss. Each
            // amount is followed by the currency unit read from CurrencyUtils.
            case 0:
                AddProductBottomSheet addProductBottomSheet = (AddProductBottomSheet) this.first;
                Product product = (Product) this.second;
                String currency = CurrencyUtils.getCurrencyUnit(addProductBottomSheet.I());
                StringBuilder sb = new StringBuilder();
                sb.append("\n");
                if (addProductBottomSheet.editMode) {
                    sb.append("آخرین قیمت خرید: ");
                    sb.append(AddProductBottomSheet.formatAmount(product.getPurchasePrice()));
                    sb.append(" ");
                    sb.append(currency);
                    sb.append("\nمیانگین قیمت خرید: ");
                    sb.append(AddProductBottomSheet.formatAmount(rc.a(product.getAverageCost())));
                    sb.append(" ");
                    sb.append(currency);
                    sb.append("\n\n            ");
                } else {
                    sb.append("میانگین قیمت خرید: ");
                    sb.append(AddProductBottomSheet.formatAmount(rc.a(product.getAverageCost())));
                    sb.append(" ");
                    sb.append(currency);
                    sb.append("\nآخرین قیمت فروش: ");
                    sb.append(AddProductBottomSheet.formatAmount(product.getLastSalePrice()));
                    sb.append(" ");
                    sb.append(currency);
                    sb.append("\nفروش زیر میانگین خرید باعث ضرر می گردد.  \n            ");
                }
                String message = sa.j_2.c(sb.toString());
                // Shown as an information dialog titled price guide, with a single got it button
                // and no listener.
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(addProductBottomSheet.I());
                confirmDialogBuilder.title = "راهنمای قیمت";
                confirmDialogBuilder.setMessage(message);
                confirmDialogBuilder.negativeText = "متوجه شدم";
                confirmDialogBuilder.negativeListener = null;
                confirmDialogBuilder.show();
                return;
            case 1:
                Customer customer = (Customer) this.first;
                CardActionsBinding cardActionsBinding = (CardActionsBinding) this.second;
                String phone = customer.getPhone();
                // A null or empty number does nothing; otherwise ACTION_DIAL opens the dialer with
                // the number filled in, without placing the call.
                if (phone != null && phone.length() > 0) {
                    StringBuilder sb2 = new StringBuilder("tel:");
                    sb2.append(phone);
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(sb2.toString()));
                    cardActionsBinding.card.getContext().startActivity(intent);
                    return;
                }
                return;
            // Cases 2, 3, 6, 7 and 12 forward the item to the adapter's onItemClick. Each case
            // casts onItemClick to the callback type that row kind uses: Function1,
            // InstallmentPaymentUpdate, PersonListListener or ActionHandler.
            case 2:
                EntityAdapter entityAdapter = (EntityAdapter) this.first;
                Customer customer2 = (Customer) this.second;
                ((Function1) entityAdapter.onItemClick).invoke(customer2);
                return;
            case 3:
                EntityAdapter entityAdapter2 = (EntityAdapter) this.first;
                InstallmentPayment installmentPayment = (InstallmentPayment) this.second;
                ((InstallmentPaymentUpdate) entityAdapter2.onItemClick).invoke(installmentPayment);
                return;
            // Payment rows use the adapter's colors field as their click callback.
            case 4:
                PaymentTileAdapter paymentTileAdapter = (PaymentTileAdapter) this.first;
                InvoicePayment invoicePayment = (InvoicePayment) this.second;
                ((Function1) paymentTileAdapter.colors).invoke(invoicePayment);
                return;
            case 5:
                LogoViewHolder logoViewHolder = (LogoViewHolder) this.first;
                LogoAdapter logoAdapter = (LogoAdapter) this.second;
                // A c() result of -1 is ignored; any other value indexes logoFileNames and becomes
                // the selection. For example, with 2 selected and a click on row 5, the listener
                // gets logoFileNames[5], selectedPosition becomes 5, and d is called with 2 and
                // then with 5.
                int c2 = logoViewHolder.c();
                if (c2 != -1) {
                    logoAdapter.listener.invoke(logoAdapter.logoFileNames.get(c2));
                    int i2 = logoAdapter.selectedPosition;
                    logoAdapter.selectedPosition = c2;
                    logoAdapter.d(i2);
                    logoAdapter.d(logoAdapter.selectedPosition);
                    return;
                }
                return;
            case 6:
                EntityAdapter entityAdapter3 = (EntityAdapter) this.first;
                PersonBill personBill = (PersonBill) this.second;
                ((Function1) entityAdapter3.onItemClick).invoke(personBill);
                return;
            case 7:
                EntityAdapter entityAdapter4 = (EntityAdapter) this.first;
                PersonBalance personBalance = (PersonBalance) this.second;
                PersonListListener personsClickListener = (PersonListListener) entityAdapter4.onItemClick;
                ka.h.b(personBalance);
                personsClickListener.invoke(personBalance);
                return;
            case 8:
                PlanHolder planHolder = (PlanHolder) this.first;
                PlanAdapter planAdapter = (PlanAdapter) this.second;
                // Clicking the already selected plan only sends that plan again. A new plan moves
                // the selection: with 1 selected and a click on 3, selectedPosition becomes 3,
                // d(1) and d(3) are called, and the handler gets plans[3]. The d call for the old
                // row is skipped when the old value is -1.
                int c3 = planHolder.c();
                if (c3 != -1) {
                    int i3 = planAdapter.selectedPosition;
                    ActionHandler handler = planAdapter.onPlanSelected;
                    if (c3 == i3) {
                        handler.invoke(planAdapter.plans.get(c3));
                        return;
                    }
                    planAdapter.selectedPosition = c3;
                    if (i3 != -1) {
                        planAdapter.d(i3);
                    }
                    planAdapter.d(planAdapter.selectedPosition);
                    handler.invoke(planAdapter.plans.get(c3));
                    return;
                }
                return;
            // Cases 9 and 10 pass an inventory row or a product to the same editCallback.
            case 9:
                MultiTypeListAdapter multiTypeListAdapter = (MultiTypeListAdapter) this.first;
                ProductInventory productInventory = (ProductInventory) this.second;
                ((Function1) multiTypeListAdapter.editCallback).invoke(productInventory);
                return;
            case 10:
                MultiTypeListAdapter multiTypeListAdapter2 = (MultiTypeListAdapter) this.first;
                Product product2 = (Product) this.second;
                kotlin.jvm.functions.Function1 editCallback = multiTypeListAdapter2.editCallback;
                ka.h.b(product2);
                editCallback.invoke(product2);
                return;
            // Same dial logic as case 1, using the supplier's phone.
            case 11:
                Supplier supplier = (Supplier) this.first;
                CardActionsBinding cardActionsBinding2 = (CardActionsBinding) this.second;
                String phone2 = supplier.getPhone();
                if (phone2 != null && phone2.length() > 0) {
                    StringBuilder sb3 = new StringBuilder("tel:");
                    sb3.append(phone2);
                    Intent intent2 = new Intent("android.intent.action.DIAL", Uri.parse(sb3.toString()));
                    cardActionsBinding2.card.getContext().startActivity(intent2);
                    return;
                }
                return;
            case 12:
                EntityAdapter entityAdapter5 = (EntityAdapter) this.first;
                Supplier supplier2 = (Supplier) this.second;
                ((ActionHandler) entityAdapter5.onItemClick).invoke(supplier2);
                return;
            // Any unmatched action treats the pair as a dashboard tile and sends the tile's route
            // to the adapter's bankMap callback.
            default:
                PaymentTileAdapter paymentTileAdapter2 = (PaymentTileAdapter) this.first;
                DashboardTile dashboardTile = (DashboardTile) this.second;
                ((Function1) paymentTileAdapter2.bankMap).invoke(dashboardTile.route);
                return;
        }
    }
}
