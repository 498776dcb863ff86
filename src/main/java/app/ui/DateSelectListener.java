/*
 * Forwards a date chosen in the date picker to the stored callback.
 */
package app.ui;

import ir.hamsaa.persiandatepicker.a_2;

public final class DateSelectListener implements a_2 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 callback;

    public DateSelectListener(int mode, kotlin.jvm.functions.Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    /**
     * Every mode value, including unlisted ones, passes the same date to the callback, so mode has
     * no effect on the outcome.
     */
    @Override
    public final void j(i9.PersianDate date) {
        switch (this.mode) {
            case 0:
                this.callback.invoke(date);
                return;
            case 1:
                this.callback.invoke(date);
                return;
            case 2:
                this.callback.invoke(date);
                return;
            default:
                this.callback.invoke(date);
                return;
        }
    }
}
