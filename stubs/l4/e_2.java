// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data, JitPack only); the caller fills its fields directly.
package l4;

import android.graphics.Typeface;

import java.util.List;

public final class e_2 {
    /** Line colors. */
    public List a;
    /** Value text colors. */
    public List b;
    /** Label shown in the legend. */
    public String c;
    public int d;
    public boolean e;
    public m4.b_2 f;
    public Typeface g;
    public int h;
    public float i;
    public float j;
    public boolean k;
    public boolean l;
    public s4.c_2 m;
    public float n;
    public boolean o;
    /** The entries (c_2), in x order. */
    public List p;
    /** Largest and smallest y, then largest and smallest x. */
    public float q;
    public float r;
    public float s;
    public float t;
    public int u;
    public boolean v;
    public boolean w;
    public float x;
    /** Line width in pixels. */
    public float y;
    public int z;
    /** Circle colors. */
    public List A;
    public int B;
    /** Circle radius in pixels. */
    public float C;
    public float D;
    public float E;
    public boolean F;
    public boolean G;
}
