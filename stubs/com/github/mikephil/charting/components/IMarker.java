// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// what a chart shows over the entry the user touches.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {
    /** Fills the marker for [entry] at [highlight]. */
    void refreshContent(Entry entry, Highlight highlight);

    /** Draws the marker with its anchor at (x, y) in pixels. */
    void draw(Canvas canvas, float x, float y);
}
