// Stand-in for hamsaa PersianDatePicker's Listener (JitPack only): told the date the user picked.
package ir.hamsaa.persiandatepicker;

import i9.PersianDate;

public interface Listener {
    void onDateSet(PersianDate date);
}
