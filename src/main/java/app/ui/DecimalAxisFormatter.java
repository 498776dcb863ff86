/*
 * Turns a float axis value into a label. Type 0 looks the value up in a list of strings and type 1
 * formats it with a DecimalFormat; formatter holds whichever of the two the constructor set up.
 */
package app.ui;

import java.text.DecimalFormat;
import java.util.ArrayList;

import y5.md;

public final class DecimalAxisFormatter extends m4.b_2 {
    public final int type;
    public Object formatter;

    /**
     * This constructor always sets type 1, so a() formats with the DecimalFormat that
     * setDecimalPlaces stores in formatter.
     */
    public DecimalAxisFormatter(int i) {
        this.type = 1;
        setDecimalPlaces(i);
    }

    @Override // m4.b_2
    public final String a(float f) {
        switch (this.type) {
            case 0:
                ArrayList arrayList = (ArrayList) this.formatter;
                // The value is truncated to int and passed, together with w9.l_2.c(list), to md.a,
                // and the result is used as the index into the list.
                return (String) arrayList.get(md.a((int) f, w9.l_2.c(arrayList)));
            default:
                return ((DecimalFormat) this.formatter).format(f);
        }
    }

    public void setDecimalPlaces(int i) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 == 0) {
                stringBuffer.append(".");
            }
            stringBuffer.append("0");
        }
        // One point and then one zero per place are appended. For example, 2 gives
        // ###,###,###,##0.00, so 1234.5f prints as 1,234.50 in an English locale. A value of 0 or
        // less gives no fraction part.
        this.formatter = new DecimalFormat("###,###,###,##0" + stringBuffer.toString());
    }

    public DecimalAxisFormatter(ArrayList arrayList) {
        this.type = 0;
        this.formatter = arrayList;
    }
}
