// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// the x axis. Field I is its position and w keeps the first and last labels inside the chart, as
// the app's callers name them.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public XAxisPosition I = XAxisPosition.TOP;
    public boolean w;

    public XAxisPosition getPosition() {
        return I;
    }

    public void setPosition(XAxisPosition position) {
        I = position;
    }
}
