// Stand-in for MPAndroidChart's MPPointF (com.github.mikephil.charting.utils, JitPack only), the icon offset of a data set.
package s4;

public final class c_2 {
    public float x;
    public float y;

    public c_2(int unused) {
    }
}
