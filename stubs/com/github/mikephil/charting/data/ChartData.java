// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// the data sets a chart draws.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet> {
    public final List<T> mDataSets;

    /**
     * Keeps its own copy of the given list, so sets added to or removed from the caller's list
     * later are not seen; the real ChartData keeps and reads the list it is handed.
     */
    protected ChartData(List<? extends T> sets) {
        mDataSets = new ArrayList<>(sets);
    }

    @SafeVarargs
    protected ChartData(T... sets) {
        this(Arrays.asList(sets));
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** Called after the sets change; the stand-in reads them afresh when drawing. */
    public void notifyDataChanged() {
    }

    public void setValueTypeface(Typeface typeface) {
        for (T set : mDataSets) {
            set.setValueTypeface(typeface);
        }
    }

    /**
     * The min and max values are worked out afresh on every call and are 0 when there are no
     * entries; the real class returns bounds cached by notifyDataChanged(), which stay at
     * Float.MAX_VALUE and -Float.MAX_VALUE with no entries.
     */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getX());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            for (Entry e : set.getEntries()) {
                max = Math.max(max, e.getX());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getY());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            for (Entry e : set.getEntries()) {
                max = Math.max(max, e.getY());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntries().size();
        }
        return count;
    }
}
