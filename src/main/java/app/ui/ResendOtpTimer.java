/*
 * Counts down the wait before a code can be resent, ticking once a second for the duration given
 * at construction. Each tick writes the remaining time into the verification activity's timer
 * text, and the text is hidden when the count ends.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.tasks.InstallmentDialogBinding;
import ir.tortaren.savinhesab.VerifyOtpActivity;
import runtime.NullChecks;

import java.util.Arrays;

public final class ResendOtpTimer extends CountDownTimer {
    public final VerifyOtpActivity activity;

    public ResendOtpTimer(VerifyOtpActivity verifyOtpActivity, long j) {
        super(j, 1000L);
        this.activity = verifyOtpActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // The activity's binding must exist while the timer runs, or this callback throws.
        InstallmentDialogBinding installmentDialogBinding = this.activity.binding;
        if (installmentDialogBinding != null) {
            ((TextView) installmentDialogBinding.timerText).setVisibility(View.GONE);
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        long j2 = 1000;
        long j3 = 60;
        // Splits the remaining milliseconds into whole minutes and seconds; e.g. 125000 ms is 125
        // s, which gives 2 and 5 and shows as 02:05.
        long j4 = (j / j2) / j3;
        long j5 = (j / j2) % j3;
        InstallmentDialogBinding installmentDialogBinding = this.activity.binding;
        if (installmentDialogBinding != null) {
            ((TextView) installmentDialogBinding.timerText).setText(String.format("ارسال مجدد کد تا %02d:%02d دیگر", Arrays.copyOf(new Object[]{Long.valueOf(j4), Long.valueOf(j5)}, 2)));
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }
}
