// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// a data set as charts read it.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;
import com.github.mikephil.charting.data.Entry;
import java.util.List;

public interface IDataSet {
    List<? extends Entry> getEntries();

    String getLabel();

    int getColor();

    int getHighLightColor();

    boolean isDrawValuesEnabled();

    boolean isHighlightEnabled();

    Typeface getValueTypeface();

    void setValueTypeface(Typeface typeface);
}
