// Stand-in for MPAndroidChart's AxisBase (JitPack only), also used as the YAxis: r draws grid lines, p/q granularity, g the label formatter.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    public boolean r = true;
    public float p = 1f;
    public boolean q;
    public m4.b_2 g;
}
