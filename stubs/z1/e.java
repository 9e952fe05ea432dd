// Stand-in for MPAndroidChart's value formatter (com.github.mikephil.charting, not served by the
// registries here), under the short name the app's callers use: subclasses give the label in a().
package z1;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class e extends ValueFormatter {
    public String a(float value) {
        return plain(value);
    }

    @Override
    public String getFormattedValue(float value) {
        return a(value);
    }
}
