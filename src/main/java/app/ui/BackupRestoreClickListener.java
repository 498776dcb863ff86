/*
 * Handles the two buttons of the backup and restore screen, chosen by the index fixed at
 * construction. Index 0 resolves a backup path and starts a BackupExporter coroutine on the
 * activity's scope. Any other index asks the system for a zip document and hands that request to
 * the activity's documentPicker.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.ui2.CashFundBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import ir.tortaren.savinhesab.BackupRestoreActivity;

import ka.Intrinsics;

import va.BuildersKt;

public final class BackupRestoreClickListener implements View.OnClickListener {
        public final int index;
        public final BackupRestoreActivity activity;

        public BackupRestoreClickListener(BackupRestoreActivity activity, int index) {
            this.index = index;
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            int index = this.index;
            BackupRestoreActivity activity = this.activity;
            switch (index) {
                case 0:
                        String str = activity.resolveBackupPath();

                        // A null path stops the export only when the checkbox is ticked; with it
                        // unticked the export still runs and backupPath becomes null, so
                        // BackupExporter must cope with a missing path.
                        if (str == null) {
                            CashFundBinding cashFundBinding = activity.binding;
                            if (cashFundBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (((MaterialCheckBox) cashFundBinding.checkBox).isChecked()) {
                                return;
                            }
                        }
                        activity.backupPath = str;
                        BuildersKt.launch(androidx.lifecycle.q0_2.e(activity), null, null, new BackupExporter(activity, null, 1), 3);
                    break;
                default:
                        // OPEN_DOCUMENT with the OPENABLE category limits the picker to files that
                        // can be opened as a stream, and the zip MIME type narrows it further to
                        // zip archives.
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.setType("application/zip");
                        activity.documentPicker.a(intent);
                    break;
            }
        }
    }
