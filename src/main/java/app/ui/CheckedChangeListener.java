/*
 * Checked-state listener whose action depends on kind. Kind 0 shows BackupRestoreActivity's
 * password layout while the button is checked and sets it to GONE otherwise, so the hidden layout
 * takes no space. Any other kind ignores the change.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;

import app.ui2.CashFundBinding;
import ir.tortaren.savinhesab.BackupRestoreActivity;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public CheckedChangeListener(KeyEvent.Callback callback, int i10) {
        this.kind = i10;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z10) {
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 0:
                BackupRestoreActivity backupRestoreActivity = (BackupRestoreActivity) callback;
                ka.h.e("<unused var>", compoundButton);
                CashFundBinding cashFundBinding = backupRestoreActivity.binding;
                // With binding still null, this branch ends in throw null, so the activity must
                // set binding before this switch can change.
                if (cashFundBinding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((LinearLayout) cashFundBinding.passwordLayout).setVisibility(z10 ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
