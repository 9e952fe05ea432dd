// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// a y axis: the space left above the highest value, in percent of the range, and where the labels
// go.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public float mSpacePercentTop = 10f;
    public YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public float getSpaceTop() {
        return mSpacePercentTop;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public YAxisLabelPosition getPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }
}
