// Stand-in for MPAndroidChart's bar data (com.github.mikephil.charting, not served by the
// registries here), under the short name the app's callers use.
package y1;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class a_2 extends BarData {
    public a_2(List<? extends IBarDataSet> sets) {
        super(sets);
    }

    public a_2(IBarDataSet... sets) {
        super(sets);
    }
}
