// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// a chart view. It holds the data and the settings the app gives it, draws the data (BarChart,
// LineChart), the "no data" text when there is none, the legend, and the marker over the entry
// the user touches.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {
    protected T data;
    /**
     * The description is kept but never drawn, while MPAndroidChart draws its enabled description
     * text in the corner of the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private IMarker marker;
    private boolean drawMarkers = true;
    private boolean touchEnabled = true;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private int maxVisibleValueCount = 100;
    protected Highlight highlighted;
    protected Entry highlightedEntry;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10 * density);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        highlightedEntry = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setDrawMarkers(boolean draw) {
        drawMarkers = draw;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public int getMaxVisibleValueCount() {
        return maxVisibleValueCount;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    protected boolean isEmpty() {
        return data == null || data.getEntryCount() == 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            textPaint.setColor(noDataTextColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawChart(canvas);
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
        if (drawMarkers && marker != null && highlighted != null && highlightedEntry != null) {
            marker.draw(canvas, pixelX(highlightedEntry.getX()), pixelY(highlightedEntry.getY()));
        }
    }

    /** Draws axes and data; called only with data. */
    protected abstract void drawChart(Canvas canvas);

    /** Pixel position of a value, for the marker. */
    protected abstract float pixelX(float x);

    protected abstract float pixelY(float y);

    /** Height the legend takes at the bottom. */
    protected float legendHeight() {
        return legend.isEnabled() && !isEmpty() ? legend.getFormSize() * density + 8 * density : 0f;
    }

    private void drawLegend(Canvas canvas) {
        float size = legend.getFormSize() * density;
        float x = getPaddingLeft() + 4 * density;
        float y = getHeight() - getPaddingBottom() - 4 * density;
        Paint form = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(legend.getTextSize() * density);
        if (legend.getTypeface() != null) {
            textPaint.setTypeface(legend.getTypeface());
        }
        textPaint.setColor(Color.DKGRAY);
        for (IDataSet set : data.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            form.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + size / 2, y - size / 2, size / 2, form);
            } else if (legend.getForm() != Legend.LegendForm.NONE && legend.getForm() != Legend.LegendForm.EMPTY) {
                canvas.drawRect(x, y - size, x + size, y, form);
            }
            x += size + 3 * density;
            canvas.drawText(label, x, y, textPaint);
            x += textPaint.measureText(label) + legend.getXEntrySpace() * density;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Down and move events only ever set a highlight. Touching the same entry again does
            // not clear it, unlike MPAndroidChart, whose tap on the highlighted value removes the
            // highlight.
            highlightNearest(event.getX());
            return true;
        }
        return action == MotionEvent.ACTION_UP || super.onTouchEvent(event);
    }

    /** Highlights the entry whose x lies nearest to the touched pixel column. */
    private void highlightNearest(float px) {
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IDataSet set = sets.get(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                float d = Math.abs(pixelX(e.getX()) - px);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null) {
            return;
        }
        highlightedEntry = best;
        highlighted = new Highlight(best.getX(), best.getY(), bestSet);
        if (marker != null && drawMarkers) {
            marker.refreshContent(best, highlighted);
        }
        invalidate();
    }
}
