// Stand-in for hamsaa PersianDatePicker's Listener under its R8 name, whose callback is j(date).
package ir.hamsaa.persiandatepicker;

import i9.PersianDate;

public interface a_2 extends Listener {
    void j(PersianDate date);

    @Override
    default void onDateSet(PersianDate date) {
        j(date);
    }
}
