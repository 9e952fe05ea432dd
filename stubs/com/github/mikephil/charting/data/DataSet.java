// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// the entries of one series with how they are drawn. The one-letter members are the names the
// app's callers use: k highlight on, l value labels drawn, u highlight colour, H0(color) the colour.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet {
    private final List<T> entries;
    private final String label;
    private int color = 0xFF8CEAFF;
    private Typeface valueTypeface;
    public boolean k = true;
    public boolean l = true;
    public int u = 0xFFBB7373;

    protected DataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    @Override
    public List<T> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void H0(int color) {
        setColor(color);
    }

    @Override
    public int getHighLightColor() {
        return u;
    }

    public void setHighLightColor(int color) {
        u = color;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return l;
    }

    public void setDrawValues(boolean draw) {
        l = draw;
    }

    @Override
    public boolean isHighlightEnabled() {
        return k;
    }

    public void setHighlightEnabled(boolean enabled) {
        k = enabled;
    }

    @Override
    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    @Override
    public void B(Typeface typeface) {
        valueTypeface = typeface;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : entries) {
            min = Math.min(min, e.getY());
        }
        return entries.isEmpty() ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : entries) {
            max = Math.max(max, e.getY());
        }
        return entries.isEmpty() ? 0f : max;
    }
}
