/*
 * When any button of a MainActivity dialog is clicked, opens a fixed web address in an app that
 * can handle browsable VIEW intents.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ir.tortaren.savinhesab.MainActivity;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public UpdateDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        // getClass() works as a null check: a null activity throws NullPointerException here,
        // before the try block.
        mainActivity.getClass();
        // Any exception, such as ActivityNotFoundException when no app can open the address, is
        // caught, and the click then does nothing.
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://updates.example/update"));
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setFlags(268435456);
            mainActivity.startActivity(intent);
        } catch (Exception unused) {
        }
    }
}
