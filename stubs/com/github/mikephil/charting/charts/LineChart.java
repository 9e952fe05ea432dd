// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// a line chart: straight or smoothed lines, optional fill below, circles and a highlight line at
// the touched entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return data;
    }

    @Override
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet iset : data.getDataSets()) {
            List<Entry> entries = new ArrayList<>(iset.getEntries());
            if (entries.isEmpty()) {
                continue;
            }
            Collections.sort(entries, (a, b) -> Float.compare(a.getX(), b.getX()));
            LineDataSet set = iset instanceof LineDataSet ? (LineDataSet) iset : null;
            // Both bezier modes are drawn as the same curve, with control points at the horizontal
            // midpoint. Cubic intensity and the stepped mode are ignored, so stepped sets come out
            // as straight lines, unlike MPAndroidChart.
            boolean smooth = set != null && (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER || set.getMode() == LineDataSet.Mode.CUBIC_BEZIER);
            Path line = new Path();
            float px = pixelX(entries.get(0).getX());
            float py = pixelY(entries.get(0).getY());
            line.moveTo(px, py);
            for (int i = 1; i < entries.size(); i++) {
                float x = pixelX(entries.get(i).getX());
                float y = pixelY(entries.get(i).getY());
                if (smooth) {
                    float mid = (px + x) / 2f;
                    line.cubicTo(mid, py, mid, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                px = x;
                py = y;
            }
            if (set != null && set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                float bottom = pixelY(Math.max(yMin, 0f));
                fill.lineTo(px, bottom);
                fill.lineTo(pixelX(entries.get(0).getX()), bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getFillColor());
                    // The fill alpha is fixed at 85 here. The set's own fill alpha is ignored,
                    // while MPAndroidChart uses it.
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                }
            }
            paint.setAlpha(255);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(iset.getColor());
            paint.setStrokeWidth((set != null ? set.getLineWidth() : 1f) * density);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float x = pixelX(e.getX());
                float y = pixelY(e.getY());
                if (set != null && set.isDrawCirclesEnabled()) {
                    float r = set.getCircleRadius() * density;
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, r, paint);
                    paint.setColor(set.getCircleHoleColor());
                    // The hole is always half the circle and always drawn. The set's circle hole
                    // radius and hole switch are ignored, unlike MPAndroidChart.
                    canvas.drawCircle(x, y, r / 2f, paint);
                }
                drawValue(canvas, iset, e.getY(), x, y);
            }
            if (highlightedEntry != null && iset.getEntries().contains(highlightedEntry) && iset.isHighlightEnabled()) {
                float x = pixelX(highlightedEntry.getX());
                float y = pixelY(highlightedEntry.getY());
                paint.setColor(iset.getHighLightColor());
                paint.setStrokeWidth(density);
                if (set == null || set.isVerticalHighlightIndicatorEnabled()) {
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
                if (set == null || set.isHorizontalHighlightIndicatorEnabled()) {
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
            }
        }
    }
}
