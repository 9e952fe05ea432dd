// Stand-in for MPAndroidChart's marker view (com.github.mikephil.charting, not served by the
// registries here). The app's subclasses fill the views "markerview" (the box), "monthTv" and
// "amountTv" in refreshContent(); this stand-in builds that box itself, finding the ids by name,
// and the chart draws it over the touched entry.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends LinearLayout implements IMarker {
    private Chart<?> chart;

    public MarkerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = Math.round(6 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setId(id(context, "markerview"));
        addView(label(context, "monthTv"));
        addView(label(context, "amountTv"));
    }

    private static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private static TextView label(Context context, String name) {
        TextView text = new TextView(context);
        text.setId(id(context, name));
        text.setTextColor(Color.WHITE);
        return text;
    }

    public void setChartView(Chart<?> chart) {
        this.chart = chart;
    }

    public Chart<?> getChartView() {
        return chart;
    }

    /** Where the box goes relative to the touched point, in pixels. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float x, float y) {
        MPPointF offset = getOffset();
        float left = x + offset.x;
        float top = y + offset.y;
        if (chart != null) {
            left = Math.max(0, Math.min(left, chart.getWidth() - getWidth()));
            top = Math.max(0, Math.min(top, chart.getHeight() - getHeight()));
        }
        int save = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
