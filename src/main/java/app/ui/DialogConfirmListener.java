/*
 * Runs the action for a confirmed dialog as a two-argument callback that takes a DialogInterface
 * and an Integer; type fixes the roles of callback, firstArg and secondArg. Type 0 reads a
 * password from an EditText and, if it is not empty, passes a BackgroundTask for the zip file to
 * va.y_2.s on BackupRestoreActivity's lifecycle scope. Any other type does the same with
 * SupplierDeleteCheck for the given supplier and string on SuppliersActivity's scope.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;

import ir.tortaren.savinhesab.BackupRestoreActivity;
import ir.tortaren.savinhesab.SuppliersActivity;
import ir.tortaren.savinhesab.model.Supplier;

import app.tasks.BackgroundTask;

public final class DialogConfirmListener implements ja.p_2 {
    public final int type;
    /**
     * The field is typed as KeyEvent.Callback because both an EditText (type 0) and an Activity
     * (the other types) implement that interface.
     */
    public final KeyEvent.Callback callback;
    public final Object firstArg;
    public final Object secondArg;

    public DialogConfirmListener(KeyEvent.Callback callback, Object obj, Object obj2, int i) {
        this.type = i;
        this.callback = callback;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override // ja.p_2
    public final Object b(Object obj, Object obj2) {
        kotlin.Unit unit = v9.m_2.a;
        Object second = this.secondArg;
        Object first = this.firstArg;
        KeyEvent.Callback owner = this.callback;
        switch (this.type) {
            case 0:
                EditText editText = (EditText) owner;
                BackupRestoreActivity backupRestoreActivity = (BackupRestoreActivity) first;
                net.lingala.zip4j.ZipFile zipFile = (net.lingala.zip4j.ZipFile) second;
                DialogInterface dialogInterface = (DialogInterface) obj;
                int intValue = ((Integer) obj2).intValue();
                String password = editText.getText().toString();
                // An empty password stops here with a message, and no task is created. Only a
                // length of 0 counts as empty, so a password made only of spaces goes through.
                if (password.length() == 0) {
                    backupRestoreActivity.showMessage("رمز الزامی است");
                    return unit;
                }
                androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.q0_2.e(backupRestoreActivity);
                kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = va.h0_2.a;
                // The zip file, the password, the activity, null and the int 6 go to
                // BackgroundTask. The call also gets cb.d_2.X and the scope from
                // androidx.lifecycle.q0_2.e.
                va.y_2.s(scope, cb.d_2.X, null, new BackgroundTask(zipFile, password, backupRestoreActivity, null, 6), 2);
                return unit;
            default:
                Supplier supplier = (Supplier) first;
                String str = (String) second;
                DialogInterface dialogInterface2 = (DialogInterface) obj;
                int intValue2 = ((Integer) obj2).intValue();
                SuppliersActivity suppliersActivity = (SuppliersActivity) owner;
                ka.h.e("<unused var>", dialogInterface2);
                // Unlike type 0, no dispatcher is passed here, and the last argument is 3 rather
                // than 2.
                va.y_2.s(androidx.lifecycle.q0_2.e(suppliersActivity), null, null, new SupplierDeleteCheck(suppliersActivity, supplier, str, null), 3);
                return unit;
        }
    }
}
