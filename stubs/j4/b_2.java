// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts, JitPack only): a plain View that draws each line data set it is given.
package j4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;

import java.util.List;

public class b_2 extends View {
    /** The data; W, v0, w0 and k0.W are cleared together to empty the chart. */
    public l4.b_2 W;
    public boolean v0;
    public Object w0;
    public final Highlighter k0 = new Highlighter();
    private final k4.a_2 xAxis = new k4.a_2();
    private final k4.e_2 legend = new k4.e_2();
    private final ComponentBase description = new ComponentBase();
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The touch listener's last highlighted value (W). */
    public static final class Highlighter {
        public Object W;
    }

    public b_2(Context context) {
        this(context, null);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(s4.f_2.c(10f));
    }

    public void setData(l4.b_2 data) {
        this.W = data;
        this.v0 = false;
        invalidate();
    }

    public l4.b_2 getData() {
        return W;
    }

    public k4.a_2 getXAxis() {
        return xAxis;
    }

    public k4.e_2 getLegend() {
        return legend;
    }

    /**
     * The description is handed out for callers to set up, but onDraw never draws it, unlike
     * MPAndroidChart, whose Chart draws an enabled description.
     */
    public ComponentBase getDescription() {
        return description;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = s4.f_2.c(offset);
    }

    public void setExtraTopOffset(float offset) {
        extraTop = s4.f_2.c(offset);
    }

    public void setExtraRightOffset(float offset) {
        extraRight = s4.f_2.c(offset);
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = s4.f_2.c(offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(xAxis.d);
        if (W == null || W.i == null || W.i.isEmpty()) {
            canvas.drawText("No chart data available.", getPaddingLeft() + extraLeft, getHeight() / 2f, textPaint);
            return;
        }
        float lineHeight = textPaint.getTextSize() * 1.5f;
        float left = getPaddingLeft() + extraLeft + lineHeight;
        float top = getPaddingTop() + extraTop + lineHeight;
        float right = getWidth() - getPaddingRight() - extraRight;
        float bottom = getHeight() - getPaddingBottom() - extraBottom - lineHeight * 2;
        float minX = W.d;
        float maxX = Math.max(W.c, minX + 1);
        float minY = Math.min(0f, W.b);
        float maxY = Math.max(W.a, minY + 1);
        float legendX = left;
        for (Object item : W.i) {
            l4.e_2 set = (l4.e_2) item;
            int color = colorOf(set.a);
            linePaint.setColor(color);
            linePaint.setStrokeWidth(set.y > 0 ? set.y : 2f);
            Path path = new Path();
            boolean first = true;
            for (Object point : set.p) {
                l4.c_2 entry = (l4.c_2) point;
                float x = left + (entry.X - minX) / (maxX - minX) * (right - left);
                float y = bottom - (entry.V - minY) / (maxY - minY) * (bottom - top);
                if (first) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                first = false;
                if (set.F) {
                    canvas.drawCircle(x, y, set.C > 0 ? set.C / 2 : 3f, linePaint);
                }
            }
            canvas.drawPath(path, linePaint);
            if (legend.a && set.c != null) {
                textPaint.setColor(color);
                canvas.drawText(set.c, legendX, getPaddingTop() + extraTop + textPaint.getTextSize(), textPaint);
                legendX += textPaint.measureText(set.c) + lineHeight;
            }
        }
        // Labels appear only when a formatter (g) was set, whereas MPAndroidChart's x axis falls
        // back to a default formatter and still labels the axis.
        if (xAxis.a && xAxis.g != null) {
            textPaint.setColor(Color.DKGRAY);
            for (int x = (int) Math.ceil(minX); x <= W.c; x++) {
                float px = left + (x - minX) / (maxX - minX) * (right - left);
                canvas.save();
                canvas.rotate(xAxis.A, px, bottom + lineHeight);
                canvas.drawText(xAxis.g.a(x), px, bottom + lineHeight, textPaint);
                canvas.restore();
            }
        }
    }

    private static int colorOf(List colors) {
        return colors != null && !colors.isEmpty() ? (Integer) colors.get(0) : Color.BLACK;
    }
}
