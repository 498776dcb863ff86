// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting.charts, JitPack only): adds the left and right y axes.
package j4;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;

public class a_2 extends b_2 {
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();

    public a_2(Context context) {
        super(context);
    }

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }
}
