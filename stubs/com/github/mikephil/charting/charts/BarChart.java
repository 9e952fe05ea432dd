// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// a bar chart; several sets are drawn side by side in each x slot, grouped from fromX with
// groupSpace between the groups once groupBars has run.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private Float groupFromX;
    private float groupSpace;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return data;
    }

    public void setDrawBarShadow(boolean draw) {
        drawBarShadow = draw;
    }

    public void setDrawValueAboveBar(boolean above) {
        drawValueAboveBar = above;
    }

    /**
     * Only fromX and groupSpace are kept: barSpace is ignored and the entries' x values stay as
     * they are, with bars placed at draw time. MPAndroidChart instead moves the entries' x values
     * and leaves barSpace between the bars of a group.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        groupFromX = fromX;
        this.groupSpace = groupSpace;
        invalidate();
    }

    @Override
    protected float xPadding() {
        return data != null ? data.getBarWidth() / 2f + 0.1f : 0.5f;
    }

    /** The x value at which the bar of [setIndex] for entry x is centred. */
    private float barCenter(float x, int setIndex, int sets) {
        float width = data.getBarWidth();
        if (sets <= 1) {
            return x;
        }
        float slot = width / sets;
        float start = groupFromX != null ? groupFromX + x * (width + groupSpace) : x - width / 2f;
        return start + slot * setIndex + slot / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<IBarDataSet> sets = data.getDataSets();
        float slot = data.getBarWidth() / Math.max(1, sets.size());
        float halfPx = Math.abs(pixelX(slot) - pixelX(0)) / 2f;
        float zero = pixelY(Math.max(yMin, 0f));
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            for (Entry e : set.getEntries()) {
                float cx = pixelX(barCenter(e.getX(), s, sets.size()));
                float y = pixelY(e.getY());
                if (drawBarShadow) {
                    // The shadow colour is fixed in this stub, while MPAndroidChart takes it from
                    // the data set's bar shadow colour.
                    barPaint.setColor(0x22000000);
                    canvas.drawRect(cx - halfPx, content.top, cx + halfPx, content.bottom, barPaint);
                }
                barPaint.setColor(highlightedEntry == e ? set.getHighLightColor() : set.getColor());
                canvas.drawRect(cx - halfPx, Math.min(y, zero), cx + halfPx, Math.max(y, zero), barPaint);
                drawValue(canvas, set, e.getY(), cx, drawValueAboveBar ? Math.min(y, zero) : Math.min(y, zero) + textPaint.getTextSize() + 3 * density);
            }
        }
    }
}
