// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// the bar series of a bar chart. Field j is the bar width in x units and j() recomputes after a
// change, as the app's callers name them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    public float j = 0.85f;

    public BarData(List<? extends IBarDataSet> sets) {
        super(sets);
    }

    public BarData(IBarDataSet... sets) {
        super(sets);
    }

    public float getBarWidth() {
        return j;
    }

    public void setBarWidth(float width) {
        j = width;
    }

    /** Called after the sets change; the stand-in reads them afresh when drawing. */
    public void j() {
    }
}
