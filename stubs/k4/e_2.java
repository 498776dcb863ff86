// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components, JitPack only): h/i/j alignment and orientation, u word wrap.
package k4;

import com.github.mikephil.charting.components.ComponentBase;

public final class e_2 extends ComponentBase {
    public int h;
    public int i;
    public int j;
    public boolean u;
}
