// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// what an axis draws. The one-letter fields and methods are the names the app's callers use:
// f text colour, g value formatter, h grid colour, j axis line colour, q granularity,
// r granularity on, t grid lines drawn; h(float) the minimum, g(float) the maximum, j(int, boolean)
// the label count.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public int f = 0xFF000000;
    public ValueFormatter g;
    public int h = 0xFFCCCCCC;
    public int j = 0xFF888888;
    public float q = 1f;
    public boolean r;
    public boolean t = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private Float minimum;
    private Float maximum;

    public int getTextColor() {
        return f;
    }

    public void setTextColor(int color) {
        f = color;
    }

    public ValueFormatter getValueFormatter() {
        return g;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        g = formatter;
    }

    public int getGridColor() {
        return h;
    }

    public void setGridColor(int color) {
        h = color;
    }

    public int getAxisLineColor() {
        return j;
    }

    public void setAxisLineColor(int color) {
        j = color;
    }

    public float getGranularity() {
        return q;
    }

    public void setGranularity(float granularity) {
        q = granularity;
        r = true;
    }

    public boolean isGranularityEnabled() {
        return r;
    }

    public void setGranularityEnabled(boolean enabled) {
        r = enabled;
    }

    public void setDrawGridLines(boolean draw) {
        t = draw;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        forceLabels = force;
    }

    public void j(int count, boolean force) {
        setLabelCount(count, force);
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public Float getAxisMinimumOrNull() {
        return minimum;
    }

    public Float getAxisMaximumOrNull() {
        return maximum;
    }

    public float getAxisMinimum() {
        return minimum != null ? minimum : 0f;
    }

    public void setAxisMinimum(float value) {
        minimum = value;
    }

    public void h(float value) {
        setAxisMinimum(value);
    }

    public void setAxisMaximum(float value) {
        maximum = value;
    }

    public void g(float value) {
        setAxisMaximum(value);
    }

    /** The label for [value]: the formatter's, else the value without trailing zeros. */
    public String format(float value) {
        if (g != null) {
            return g.getFormattedValue(value);
        }
        return ValueFormatter.plain(value);
    }
}
