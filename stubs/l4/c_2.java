// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting.data, JitPack only): V is y, X is x, W the attached data.
package l4;

public final class c_2 {
    public float V;
    public Object W;
    public float X;
}
