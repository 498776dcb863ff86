/*
 * Two-argument dialog callback tied to one Check, receiving the dialog and the pressed button.
 * Action 0 opens AddEditCheckActivity with the check and a transfer flag. Any other action
 * launches DeleteCheckCoroutine in the activity's lifecycle scope.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import ir.tortaren.savinhesab.AddEditCheckActivity;
import ir.tortaren.savinhesab.ChecksActivity;
import ir.tortaren.savinhesab.model.Check;

public final class DeleteCheckListener implements ja.p_2 {
   public final int action;
   public final ChecksActivity activity;
   public final Check check;

   public DeleteCheckListener(ChecksActivity activity, Check check, int action) {
      this.action = action;
      this.activity = activity;
      this.check = check;
   }

   @Override
   public final Object b(Object dialog, Object which) {
      int action = this.action;
      kotlin.Unit unit = v9.m_2.a;
      Check check = this.check;
      ChecksActivity activity = this.activity;
      DialogInterface dialogInterface = (DialogInterface)dialog;
      Integer button = (Integer)which;
      switch (action) {
         case 0:
            // Only action decides the branch; the dialog and button are merely touched, and a null
            // button throws in either branch.
            button.intValue();
            ka.h.e("<unused var>", dialogInterface);
            Intent intent = new Intent(activity, AddEditCheckActivity.class);
            // The check travels under check_to_edit, and check_to_transfer is set to true, so the
            // editor receives both.
            intent.putExtra("check_to_edit", check);
            intent.putExtra("check_to_transfer", true);
            activity.startActivity(intent);
            break;
         default:
            button.getClass();
            androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.q0_2.e(activity);
            va.y_2.s(scope, cb.d_2.X, null, new DeleteCheckCoroutine(activity, check, null, 0), 2);
      }

      return unit;
   }
}
