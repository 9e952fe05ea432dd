// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// a pie chart; the app gives it no data, so it shows its "no data" text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class PieChart extends Chart<ChartData<IDataSet>> {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawChart(Canvas canvas) {
    }

    @Override
    protected float pixelX(float x) {
        return getWidth() / 2f;
    }

    @Override
    protected float pixelY(float y) {
        return getHeight() / 2f;
    }
}
