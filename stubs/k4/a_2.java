// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components, JitPack only): B position (2 = bottom), A label rotation.
package k4;

import com.github.mikephil.charting.components.AxisBase;

public final class a_2 extends AxisBase {
    public int B;
    public float A;
}
