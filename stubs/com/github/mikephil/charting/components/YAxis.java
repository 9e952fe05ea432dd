// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// a y axis. Field I is the space left above the highest value, in percent of the range, and K
// where the labels go, as the app's callers name them.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public float I = 10f;
    public YAxisLabelPosition K = YAxisLabelPosition.OUTSIDE_CHART;

    public float getSpaceTop() {
        return I;
    }

    public void setSpaceTop(float percent) {
        I = percent;
    }

    public YAxisLabelPosition getPosition() {
        return K;
    }

    public void setPosition(YAxisLabelPosition position) {
        K = position;
    }
}
