// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// a chart with x and y axes. It maps values to pixels and draws the grid, axis lines and labels;
// subclasses draw the series.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is configurable but never drawn here, unlike MPAndroidChart, which draws it
     * while it is enabled.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * Pinch zoom, grid background, double-tap zoom and scaling are only stored: this stub neither
     * zooms nor scales nor fills a grid background.
     */
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean doubleTapToZoom = true;
    private boolean scaleEnabled = true;
    protected final RectF content = new RectF();
    protected float xMin, xMax, yMin, yMax;
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Extra x room on each side of the data, in x units (half a bar for bar charts). */
    protected abstract float xPadding();

    @Override
    protected void drawChart(Canvas canvas) {
        xMin = xAxis.getAxisMinimumOrNull() != null ? xAxis.getAxisMinimumOrNull() : data.getXMin() - xPadding();
        xMax = xAxis.getAxisMaximumOrNull() != null ? xAxis.getAxisMaximumOrNull() : data.getXMax() + xPadding();
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        // Without a set minimum, zero is always kept in range here. MPAndroidChart instead leaves
        // room below the data minimum by the axis's bottom space.
        yMin = axisLeft.getAxisMinimumOrNull() != null ? axisLeft.getAxisMinimumOrNull() : Math.min(0f, data.getYMin());
        float top = axisLeft.getAxisMaximumOrNull() != null ? axisLeft.getAxisMaximumOrNull() : data.getYMax();
        if (top <= yMin) {
            top = yMin + 1f;
        }
        yMax = top + (top - yMin) * axisLeft.getSpaceTop() / 100f;

        float gap = 4 * density;
        textPaint.setTextSize(10 * density);
        float textHeight = textPaint.getFontSpacing();
        float leftLabels = 0f;
        if (axisLeft.isEnabled() && axisLeft.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                leftLabels = Math.max(leftLabels, textPaint.measureText(axisLeft.format(yLabel(i))));
            }
            leftLabels += gap;
        }
        boolean xBottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP && xAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float xLabels = xAxis.isEnabled() ? textHeight + gap : 0f;
        content.set(getPaddingLeft() + gap + leftLabels,
                getPaddingTop() + gap + (xBottom ? 0f : xLabels),
                getWidth() - getPaddingRight() - gap,
                getHeight() - getPaddingBottom() - gap - (xBottom ? xLabels : 0f) - legendHeight());

        if (axisLeft.isEnabled()) {
            drawYAxis(canvas, gap);
        }
        if (xAxis.isEnabled()) {
            drawXAxis(canvas, xBottom, textHeight);
        }
        drawData(canvas);
    }

    /**
     * The labels are split evenly from yMin to yMax, whether or not forcing is on. MPAndroidChart
     * rounds the step to readable values unless the label count is forced.
     */
    private float yLabel(int i) {
        int n = Math.max(2, axisLeft.getLabelCount());
        return yMin + (yMax - yMin) * i / (n - 1);
    }

    private void drawYAxis(Canvas canvas, float gap) {
        textPaint.setColor(axisLeft.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        if (axisLeft.getTypeface() != null) {
            textPaint.setTypeface(axisLeft.getTypeface());
        }
        linePaint.setStrokeWidth(density);
        for (int i = 0; i < Math.max(2, axisLeft.getLabelCount()); i++) {
            float v = yLabel(i);
            float y = pixelY(v);
            if (axisLeft.mDrawGridLines) {
                linePaint.setColor(axisLeft.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
            if (axisLeft.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                canvas.drawText(axisLeft.format(v), content.left - gap, y + textPaint.getTextSize() / 3, textPaint);
            } else {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(axisLeft.format(v), content.left + gap, y - gap, textPaint);
                textPaint.setTextAlign(Paint.Align.RIGHT);
            }
        }
        linePaint.setColor(axisLeft.getAxisLineColor());
        canvas.drawLine(content.left, content.top, content.left, content.bottom, linePaint);
    }

    private void drawXAxis(Canvas canvas, boolean bottom, float textHeight) {
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (xAxis.getTypeface() != null) {
            textPaint.setTypeface(xAxis.getTypeface());
        }
        float step = (xMax - xMin) / Math.max(1, xAxis.getLabelCount());
        if (xAxis.isGranularityEnabled() && xAxis.getGranularity() > 0) {
            float g = xAxis.getGranularity();
            step = Math.max(g, (float) Math.ceil(step / g) * g);
        }
        float first = xAxis.isGranularityEnabled() ? (float) Math.ceil(xMin / step) * step : xMin;
        float baseline = bottom ? content.bottom + textHeight : content.top - textHeight / 3;
        linePaint.setStrokeWidth(density);
        for (float v = first; v <= xMax + 1e-3f; v += step) {
            float x = pixelX(v);
            if (xAxis.mDrawGridLines) {
                linePaint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, linePaint);
            }
            String label;
            try {
                label = xAxis.format(v);
            } catch (IndexOutOfBoundsException e) {
                // A formatter over a label list has none for values past its end.
                continue;
            }
            canvas.drawText(label, x, baseline, textPaint);
        }
        linePaint.setColor(xAxis.getAxisLineColor());
        float y = bottom ? content.bottom : content.top;
        canvas.drawLine(content.left, y, content.right, y, linePaint);
    }

    /** Draws the series inside [content]. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected float pixelX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    @Override
    protected float pixelY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** Draws a value label above (x, y) if the set asks for it and there are few enough entries. */
    protected void drawValue(Canvas canvas, IDataSet set, float value, float x, float y) {
        if (!set.isDrawValuesEnabled() || data.getEntryCount() > getMaxVisibleValueCount()) {
            return;
        }
        // The value colour and formatting are fixed here: the set's value text colour and value
        // formatter are ignored, unlike MPAndroidChart.
        textPaint.setColor(0xFF444444);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (set.getValueTypeface() != null) {
            textPaint.setTypeface(set.getValueTypeface());
        }
        canvas.drawText(com.github.mikephil.charting.formatter.ValueFormatter.plain(value), x, y - 3 * density, textPaint);
    }
}
