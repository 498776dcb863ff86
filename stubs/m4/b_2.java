// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter, JitPack only); a(value) is getFormattedValue.
package m4;

public abstract class b_2 {
    public abstract String a(float value);
}
