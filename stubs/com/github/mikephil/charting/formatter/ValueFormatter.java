// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registries here):
// turns a value into the label drawn for it.
package com.github.mikephil.charting.formatter;

import java.math.BigDecimal;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return plain(value);
    }

    /** The value without trailing zeros, e.g. 2.50 gives "2.5" and 3.0 gives "3". */
    public static String plain(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
