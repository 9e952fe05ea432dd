// Stand-in for MPAndroidChart's bar data set (com.github.mikephil.charting, not served by the
// registries here), under the short name the app's callers use.
package y1;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import java.util.List;

public class b_2 extends BarDataSet {
    public b_2(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
