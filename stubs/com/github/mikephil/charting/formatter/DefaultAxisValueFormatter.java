// Stand-in for MPAndroidChart's default axis formatter (com.github.mikephil.charting, not served by
// the registries here): the value rounded to a whole number.
package com.github.mikephil.charting.formatter;

public class DefaultAxisValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }
}
