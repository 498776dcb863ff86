// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data, JitPack only).
package l4;

public final class d_2 extends b_2 {
}
