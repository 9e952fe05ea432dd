// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// what an axis draws: text, grid and axis line colours, the value formatter, the granularity, the
// grid lines, the label count and the minimum and maximum.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public int mTextColor = 0xFF000000;
    public ValueFormatter mAxisValueFormatter;
    public int mGridColor = 0xFFCCCCCC;
    public int mAxisLineColor = 0xFF888888;
    public float mGranularity = 1f;
    public boolean mGranularityEnabled;
    public boolean mDrawGridLines = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private Float minimum;
    private Float maximum;

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setDrawGridLines(boolean draw) {
        mDrawGridLines = draw;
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

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public Float getAxisMinimumOrNull() {
        return minimum;
    }

    public Float getAxisMaximumOrNull() {
        return maximum;
    }

    /**
     * Without a set minimum this gives 0, while MPAndroidChart gives the minimum it computed from
     * the data.
     */
    public float getAxisMinimum() {
        return minimum != null ? minimum : 0f;
    }

    public void setAxisMinimum(float value) {
        minimum = value;
    }

    public void setAxisMaximum(float value) {
        maximum = value;
    }

    /** The label for [value]: the formatter's, else the value without trailing zeros. */
    public String format(float value) {
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter.getFormattedValue(value);
        }
        return ValueFormatter.plain(value);
    }
}
