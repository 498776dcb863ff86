/*
 * Handles clicks for AddEditCheckActivity, with one class serving several buttons according to the
 * type given at construction. Type 0 starts barcode scanning after a camera permission check, type
 * 1 sets up a Persian date picker from the activity's pickerCalendar, and any other type closes
 * the activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import ir.tortaren.savinhesab.AddEditCheckActivity;
import ir.tortaren.savinhesab.BarcodeScannerActivity;
import ir.tortaren.savinhesab.R;

import holder.TaggedHolder;
import androidx.core.content.ContextCompat;

public final class AddEditCheckClickListener implements View.OnClickListener {
    public final int type;
    public final AddEditCheckActivity activity;

    public AddEditCheckClickListener(AddEditCheckActivity addEditCheckActivity, int i) {
        this.type = i;
        this.activity = addEditCheckActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        AddEditCheckActivity addEditCheckActivity = this.activity;
        switch (i) {
            case 0:
                AddEditCheckActivity addEditCheckActivity2 = addEditCheckActivity;
                // The camera permission is checked first. A result of 0
                // (PackageManager.PERMISSION_GRANTED) sends a BarcodeScannerActivity intent to
                // barcodeScannerLauncher.a. Otherwise only cameraPermissionLauncher.a is called
                // with the permission name, and no intent is built.
                if (ContextCompat.checkSelfPermission(addEditCheckActivity2, "android.permission.CAMERA") == 0) {
                    Intent intent = new Intent(addEditCheckActivity2, (Class<?>) BarcodeScannerActivity.class);
                    addEditCheckActivity2.barcodeScannerLauncher.a(intent);
                    return;
                }
                addEditCheckActivity2.cameraPermissionLauncher.a("android.permission.CAMERA");
                return;
            case 1:
                ir.hamsaa.persiandatepicker.j_2 datePicker = new ir.hamsaa.persiandatepicker.j_2(addEditCheckActivity);
                datePicker.b = "انصراف";
                datePicker.i = "امروز";
                datePicker.j = true;
                i9.PersianDate pickerCalendar = addEditCheckActivity.pickerCalendar;
                // pickerCalendar must be set before this click. If it is null, ka.h.k is called
                // with the field name and throw null ends the method, so the picker is not set up
                // any further.
                if (pickerCalendar == null) {
                    ka.h.k("pickerCalendar");
                    throw null;
                }
                // d is set five above pickerCalendar.V before a(pickerCalendar) is called; for
                // example, V = 10 gives d = 15.
                datePicker.d = pickerCalendar.V + 5;
                datePicker.a(pickerCalendar);
                datePicker.k = addEditCheckActivity.getColor(R.color.primary_green);
                datePicker.s = 2;
                datePicker.t = true;
                // A TaggedHolder built from 14 and the activity is assigned to c before b() is
                // called, so it is already in place when b() runs.
                datePicker.c = new TaggedHolder(14, addEditCheckActivity);
                datePicker.b();
                return;
            // Any type other than 0 or 1 (for example 2) only closes the activity.
            default:
                addEditCheckActivity.finish();
                return;
        }
    }
}
