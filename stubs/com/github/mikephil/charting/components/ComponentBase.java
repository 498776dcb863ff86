// Stand-in for MPAndroidChart's ComponentBase (JitPack only), also used as the chart Description: a enabled, d typeface.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class ComponentBase {
    public boolean a = true;
    public Typeface d;
}
