/*
 * Dispatches clicks on the quick sale screen by kind. Kind 0 passes a QuickSaleActionHandler of
 * kind 3 to the activity's runAction. Kinds 1 and 3 open the add-customer and define-product
 * screens, and kinds 2 and 5 open the product and customer pickers for a result under the
 * activity's two request codes. Kind 4 closes the screen, and any other kind clears the chosen
 * customer.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import ir.tortaren.savinhesab.AddCustomerActivity;
import ir.tortaren.savinhesab.CustomerPickerActivity;
import ir.tortaren.savinhesab.DefineProductActivity;
import ir.tortaren.savinhesab.ProductPickerActivity;
import ir.tortaren.savinhesab.QuickSaleActivity;

import app.ui2.EditorBinding;
import intrinsics.Intrinsics;

public final class QuickSaleClickListener implements View.OnClickListener {
    public final int kind;
    public final QuickSaleActivity activity;

    public QuickSaleClickListener(QuickSaleActivity quickSaleActivity, int i) {
        this.kind = i;
        this.activity = quickSaleActivity;
    }

    @Override
    public final void onClick(View view) {
        QuickSaleActivity quickSaleActivity = this.activity;
        switch (this.kind) {
            case 0:
                quickSaleActivity.runAction(new QuickSaleActionHandler(quickSaleActivity, 3));
                return;
            case 1:
                quickSaleActivity.startActivity(new Intent(quickSaleActivity, AddCustomerActivity.class));
                return;
            case 2:
                // Separate request codes let the activity tell a returned product from a returned
                // customer.
                quickSaleActivity.startActivityForResult(new Intent(quickSaleActivity, ProductPickerActivity.class), quickSaleActivity.productPickerRequestCode);
                return;
            case 3:
                quickSaleActivity.startActivity(new Intent(quickSaleActivity, DefineProductActivity.class));
                return;
            case 4:
                quickSaleActivity.finish();
                return;
            case 5:
                // Both pickers go through startActivityForResult, so the picked customer returns
                // to the activity with customerPickerRequestCode.
                quickSaleActivity.startActivityForResult(new Intent(quickSaleActivity, CustomerPickerActivity.class), quickSaleActivity.customerPickerRequestCode);
                return;
            default:
                // clear the chosen customer
                EditorBinding editorBinding = quickSaleActivity.binding;
                // binding must be set before this button is clicked, otherwise the
                // uninitialized-property exception is thrown.
                if (editorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both the shown name and selectedCustomer are reset, keeping the text and the
                // stored choice in step.
                editorBinding.nameInput.setText((CharSequence) null);
                quickSaleActivity.selectedCustomer = null;
                return;
        }
    }
}
