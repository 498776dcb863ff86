// Stand-in for hamsaa PersianDatePicker's PersianDatePickerDialog under its R8 name.
package ir.hamsaa.persiandatepicker;

import android.content.Context;

public class j_2 extends PersianDatePickerDialog {
    public j_2(Context context) {
        super(context);
    }
}
