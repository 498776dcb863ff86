/*
 * Shows a titled line chart inside a bottom sheet, built from fragment arguments. u copies the
 * title and a serialized list of SeriesData from the arguments into fields. v later inflates the
 * layout and wires the close button, then either clears the chart when the list is empty or turns
 * each series into one data set. Points are placed by their position in the series, and the x-axis
 * label list is built from the first series only. Fonts, offsets, axes and legend are set before a
 * final redraw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import ir.tortaren.savinhesab.R;

import java.io.Serializable;
import java.util.ArrayList;

import app.listeners.ActionClickListener;

public final class ChartBottomSheet extends l6.g_2 {
   /**
    * Assigned in v from the inflated layout; it is null before that, and each later read in v
    * checks it before use.
    */
   public LineChart chart;
   public String title;
   /**
    * Elements are cast to SeriesData only in v, so a list holding other types passes u but fails
    * there with a ClassCastException.
    */
   public ArrayList series;

   /**
    * These defaults hold when no arguments are set: an empty title and an empty list, which sends
    * v down its clear-chart branch.
    */
   public ChartBottomSheet() {
      this.title = "";
      this.series = new ArrayList();
   }

   @Override
   public final void u(Bundle bundle) {
      super.u(bundle);
      Bundle arguments = getArguments();
      // Without arguments, both fields keep their constructor defaults.
      if (arguments != null) {
         String argTitle = arguments.getString("arg_title", "");
         ka.h.d("getString(...)", argTitle);
         this.title = argTitle;
         Serializable serializable = arguments.getSerializable("arg_series");
         ArrayList list;
         // An absent value, or one of another type, becomes a new empty list rather than null, so
         // v can call isEmpty without a null check.
         if (serializable instanceof ArrayList) {
            list = (ArrayList)serializable;
         } else {
            list = null;
         }

         ArrayList argSeries;
         if (list == null) {
            argSeries = new ArrayList();
         } else {
            argSeries = list;
         }

         this.series = argSeries;
      }

   }

   @Override
   public final View v(LayoutInflater inflater, ViewGroup container) {
      ka.h.e("inflater", inflater);
      // attachToRoot is false, so the container only supplies layout parameters.
      View root = inflater.inflate(R.layout.fragment_chart_bottom_sheet, container, false);
      View view = root.findViewById(R.id.lineChart);
      ka.h.d("findViewById(...)", view);
      this.chart = (LineChart)view;
      view = root.findViewById(R.id.btnCloseChart);
      ka.h.d("findViewById(...)", view);
      ((ImageView)view).setOnClickListener(new ActionClickListener(8, this));
      view = root.findViewById(R.id.tvChartTitle);
      ka.h.d("findViewById(...)", view);
      ((TextView)view).setText(this.title);
      // With no series the chart is emptied and redrawn, and the method returns early, which also
      // keeps the later read of the first series away from an empty list.
      if (this.series.isEmpty()) {
         // no series: clear the chart data
         LineChart lineChart = this.chart;
         if (lineChart == null) {
            ka.h.k("chart");
            throw null;
         }
         lineChart.W = null;
         lineChart.v0 = false;
         lineChart.w0 = null;
         lineChart.k0.W = null;
         lineChart.invalidate();
         View chartView = this.chart;
         if (chartView == null) {
            ka.h.k("chart");
            throw null;
         }
         chartView.invalidate();
         return root;
      }

      ArrayList seriesList = this.series;
      ArrayList dataSets = new ArrayList(w9.m_2.i(seriesList, 10));
      int size = seriesList.size();
      int index = 0;
      while (index < size) {
         Object item = seriesList.get(index);
         index++;
         SeriesData seriesData = (SeriesData)item;
         Iterable points = seriesData.values;
         int color = seriesData.color;
         ArrayList entries = new ArrayList(w9.m_2.i(points, 10));
         int position = 0;
         // Each point is a Pair of a label and a number. x is the point's index, and y is the
         // number converted to long and then to float, so fractions are dropped. Example: ("A",
         // 3.9) and ("B", 7) give entries at (0, 3) and (1, 7).
         for (Object point : points) {
            int next = position + 1;
            // position goes negative only after the int counter wraps past its maximum.
            if (position < 0) {
               w9.l_2.h();
               throw null;
            }

            float value = ((Number)((kotlin.Pair)point).getSecond()).longValue();
            l4.c_2 entry = new l4.c_2();
            entry.W = null;
            entry.V = value;
            entry.X = position;
            entries.add(entry);
            position = next;
         }

         String label = seriesData.label;
         // The data set is filled field by field: defaults first, then the series label, then the
         // entries.
         l4.e_2 dataSet = new l4.e_2();
         dataSet.a = null;
         dataSet.b = null;
         dataSet.c = "DataSet";
         dataSet.d = 1;
         dataSet.e = true;
         dataSet.h = 3;
         dataSet.i = Float.NaN;
         dataSet.j = Float.NaN;
         dataSet.k = true;
         dataSet.l = true;
         dataSet.m = new s4.c_2(0);
         dataSet.n = 17.0F;
         dataSet.o = true;
         dataSet.a = new ArrayList();
         dataSet.b = new ArrayList();
         dataSet.a.add(Color.rgb(140, 234, 255));
         dataSet.b.add(-16777216);
         dataSet.c = label;
         dataSet.q = -3.4028235E38F;
         dataSet.r = Float.MAX_VALUE;
         dataSet.s = -3.4028235E38F;
         dataSet.t = Float.MAX_VALUE;
         dataSet.p = entries;
         // The four bounds start at the float extremes, and each non-null entry narrows them: t
         // and s end as the smallest and largest x, r and q as the smallest and largest y. For
         // entries (0, 3) and (1, 7) that gives t 0, s 1, r 3 and q 7. An empty series keeps the
         // extremes.
         if (!entries.isEmpty()) {
            dataSet.q = -3.4028235E38F;
            dataSet.r = Float.MAX_VALUE;
            dataSet.s = -3.4028235E38F;
            dataSet.t = Float.MAX_VALUE;
            int entryCount = entries.size();
            int entryIndex = 0;
            while (entryIndex < entryCount) {
               Object entryItem = entries.get(entryIndex);
               entryIndex++;
               l4.c_2 entry = (l4.c_2)entryItem;
               if (entry == null) {
                  continue;
               }

               float x = entry.X;
               if (x < dataSet.t) {
                  dataSet.t = x;
               }

               if (x > dataSet.s) {
                  dataSet.s = x;
               }

               float y = entry.V;
               if (y < dataSet.r) {
                  dataSet.r = y;
               }

               if (y > dataSet.q) {
                  dataSet.q = y;
               }
            }
         }

         dataSet.u = Color.rgb(255, 187, 115);
         dataSet.v = true;
         dataSet.w = true;
         dataSet.x = 0.5F;
         dataSet.x = s4.f_2.c(0.5F);
         Color.rgb(140, 234, 255);
         dataSet.y = 2.5F;
         dataSet.z = 1;
         dataSet.A = null;
         dataSet.B = -1;
         dataSet.C = 8.0F;
         dataSet.D = 4.0F;
         dataSet.E = 0.2F;
         dataSet.F = true;
         dataSet.G = true;
         // A and a are each cleared and given only the series color, so the light blue added above
         // does not survive in either list.
         dataSet.A = new ArrayList();
         dataSet.A.clear();
         dataSet.A.add(Color.rgb(140, 234, 255));
         if (dataSet.a == null) {
            dataSet.a = new ArrayList();
         }

         dataSet.a.clear();
         dataSet.a.add(color);
         if (dataSet.A == null) {
            dataSet.A = new ArrayList();
         }

         dataSet.A.clear();
         dataSet.A.add(color);
         dataSet.y = s4.f_2.c(2.0F);
         dataSet.C = s4.f_2.c(4.0F);
         dataSet.n = s4.f_2.c(10.0F);
         // Each data set gets its own PersianAxisFormatter instance.
         dataSet.f = new PersianAxisFormatter();
         dataSets.add(dataSet);
      }

      Context context = this.I();
      Typeface typeface;
      // For a restricted context the font is not loaded, and typeface stays null; that null is
      // then assigned everywhere below.
      if (context.isRestricted()) {
         typeface = null;
      } else {
         typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.iransansmobile);
      }

      j4.b_2 baseChart = this.chart;
      if (baseChart == null) {
         ka.h.k("chart");
         throw null;
      }
      l4.b_2 data = new l4.d_2();
      data.a = -3.4028235E38F;
      data.b = Float.MAX_VALUE;
      data.c = -3.4028235E38F;
      data.d = Float.MAX_VALUE;
      data.e = -3.4028235E38F;
      data.f = Float.MAX_VALUE;
      data.g = -3.4028235E38F;
      data.h = Float.MAX_VALUE;
      // All data sets go to the chart in one data object, in the same order as the series list.
      data.i = dataSets;
      data.a();
      baseChart.setData(data);
      baseChart = this.chart;
      if (baseChart == null) {
         ka.h.k("chart");
         throw null;
      }
      // The typeface is applied after setData, by reading the data sets back from the chart.
      ArrayList chartDataSets = ((l4.d_2)baseChart.getData()).i;
      ka.h.d("getDataSets(...)", chartDataSets);
      int dataSetCount = chartDataSets.size();
      int dataSetIndex = 0;
      while (dataSetIndex < dataSetCount) {
         Object dataSetItem = chartDataSets.get(dataSetIndex);
         dataSetIndex++;
         ((l4.e_2)dataSetItem).g = typeface;
      }

      // x labels come from the first series only, one per point, each taken from the Pair's first
      // element; the early return guarantees this series exists.
      Iterable firstPoints = ((SeriesData)w9.k_2.u(this.series)).values;
      ArrayList labels = new ArrayList(w9.m_2.i(firstPoints, 10));
      for (kotlin.Pair point : (Iterable<kotlin.Pair>)firstPoints) {
         labels.add((String)point.getFirst());
      }

      baseChart = this.chart;
      if (baseChart == null) {
         ka.h.k("chart");
         throw null;
      }
      baseChart.getXAxis().d = typeface;
      j4.a_2 axisChart = this.chart;
      if (axisChart == null) {
         ka.h.k("chart");
         throw null;
      }
      axisChart.getAxisLeft().d = typeface;
      axisChart = this.chart;
      if (axisChart == null) {
         ka.h.k("chart");
         throw null;
      }
      axisChart.getAxisRight().d = typeface;
      baseChart = this.chart;
      if (baseChart == null) {
         ka.h.k("chart");
         throw null;
      }
      baseChart.getLegend().d = typeface;
      baseChart = this.chart;
      if (baseChart == null) {
         ka.h.k("chart");
         throw null;
      }
      baseChart.getDescription().d = typeface;
      baseChart = this.chart;
      if (baseChart == null) {
         ka.h.k("chart");
         throw null;
      }
      // Extra room is added on the right and bottom only; left and top get none.
      baseChart.setExtraLeftOffset(0.0F);
      baseChart.setExtraTopOffset(0.0F);
      baseChart.setExtraRightOffset(20.0F);
      baseChart.setExtraBottomOffset(10.0F);
      baseChart = this.chart;
      if (baseChart == null) {
         ka.h.k("chart");
         throw null;
      }
      baseChart.getXAxis().B = 2;
      baseChart = this.chart;
      if (baseChart == null) {
         ka.h.k("chart");
         throw null;
      }
      baseChart.getXAxis().r = false;
      baseChart = this.chart;
      if (baseChart == null) {
         ka.h.k("chart");
         throw null;
      }
      baseChart.getXAxis().A = 270.0F;
      baseChart = this.chart;
      if (baseChart == null) {
         ka.h.k("chart");
         throw null;
      }
      k4.a_2 xAxis = baseChart.getXAxis();
      xAxis.p = 1.0F;
      xAxis.q = true;
      baseChart = this.chart;
      if (baseChart == null) {
         ka.h.k("chart");
         throw null;
      }
      // The x axis is given the labels collected from the first series.
      baseChart.getXAxis().g = new DecimalAxisFormatter(labels);
      axisChart = this.chart;
      if (axisChart == null) {
         ka.h.k("chart");
         throw null;
      }
      axisChart.getAxisRight().a = false;
      axisChart = this.chart;
      if (axisChart == null) {
         ka.h.k("chart");
         throw null;
      }
      axisChart.getAxisLeft().r = true;
      baseChart = this.chart;
      if (baseChart == null) {
         ka.h.k("chart");
         throw null;
      }
      k4.e_2 legend = baseChart.getLegend();
      legend.a = true;
      legend.i = 1;
      legend.h = 2;
      legend.j = 1;
      legend.u = true;
      baseChart = this.chart;
      if (baseChart == null) {
         ka.h.k("chart");
         throw null;
      }
      baseChart.getDescription().a = false;
      View chartView = this.chart;
      if (chartView == null) {
         ka.h.k("chart");
         throw null;
      }
      // Redraws once, with every setting above in place.
      chartView.invalidate();
      return root;
   }
}
