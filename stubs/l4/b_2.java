// Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting.data, JitPack only): the data sets and their bounds.
package l4;

import java.util.ArrayList;

public class b_2 {
    /** y max/min, x max/min, left axis max/min, right axis max/min. */
    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;
    public float g;
    public float h;
    public ArrayList i;

    /** Recomputes the bounds from the data sets. */
    public void a() {
        a = -Float.MAX_VALUE;
        b = Float.MAX_VALUE;
        c = -Float.MAX_VALUE;
        d = Float.MAX_VALUE;
        if (i != null) {
            for (Object item : i) {
                e_2 set = (e_2) item;
                a = Math.max(a, set.q);
                b = Math.min(b, set.r);
                c = Math.max(c, set.s);
                d = Math.min(d, set.t);
            }
        }
        // Both axes take the y range of all sets, while MPAndroidChart splits the sets by their
        // axis.
        e = g = a;
        f = h = b;
    }
}
