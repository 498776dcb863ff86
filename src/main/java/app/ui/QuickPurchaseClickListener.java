/*
 * One click handler shared by several controls of QuickPurchaseActivity, chosen by action code.
 * Code 0 opens a Persian date picker seeded with the selected date. Codes 1 and 3 open the
 * supplier and product definition screens. Codes 2 and 5 open the product and supplier pickers for
 * a result under the activity's request codes. Code 4 finishes the activity, and any other code
 * clears the chosen supplier.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import i9.PersianDate;
import app.ui2.EditorBinding;

import holder.TaggedHolder;

import ir.tortaren.savinhesab.AddSupplierActivity;
import ir.tortaren.savinhesab.DefineProductActivity;
import ir.tortaren.savinhesab.ProductPickerActivity;
import ir.tortaren.savinhesab.QuickPurchaseActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.SupplierPickerActivity;

public final class QuickPurchaseClickListener implements View.OnClickListener {
   public final int action;
   public final QuickPurchaseActivity activity;

   public QuickPurchaseClickListener(QuickPurchaseActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      QuickPurchaseActivity activity = this.activity;
      switch (action) {
         case 0:
            // The picker is given QuickPurchaseHandler with code 4, wrapped in TaggedHolder with
            // tag 23.
            QuickPurchaseHandler handler = new QuickPurchaseHandler(activity, 4);
            ir.hamsaa.persiandatepicker.j_2 picker = new ir.hamsaa.persiandatepicker.j_2(activity);
            picker.b = "لغو";
            picker.i = "امروز";
            picker.j = true;
            PersianDate date = activity.selectedDate;
            // d gets the selected date's year plus five.
            picker.d = date.year + 5;
            picker.a(date);
            picker.k = activity.getColor(R.color.primary_green);
            picker.t = true;
            picker.c = new TaggedHolder(23, handler);
            picker.b();
            break;
         case 1:
            activity.startActivity(new Intent(activity, AddSupplierActivity.class));
            return;
         case 2:
            Intent intent = new Intent(activity, ProductPickerActivity.class);
            // is_purchase is set to true for this launch, and the result comes back under
            // productRequestCode.
            intent.putExtra("is_purchase", true);
            activity.startActivityForResult(intent, activity.productRequestCode);
            break;
         case 3:
            activity.startActivity(new Intent(activity, DefineProductActivity.class));
            break;
         case 4:
            activity.finish();
            break;
         case 5:
            activity.startActivityForResult(new Intent(activity, SupplierPickerActivity.class), activity.supplierRequestCode);
            return;
         default:
            // Clears the supplier text, restores the hint and drops selectedSupplier. If binding
            // is null, it throws before any change is made.
            EditorBinding binding = activity.binding;
            if (binding == null) {
               ka.h.k("binding");
               throw null;
            }

            binding.supplierInput.setText(null);
            binding = activity.binding;
            if (binding != null) {
               binding.supplierInput.setHint("انتخاب فروشنده");
               activity.selectedSupplier = null;
            } else {
               ka.h.k("binding");
               throw null;
            }
      }

   }
}
