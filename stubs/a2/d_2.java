// Stand-in for MPAndroidChart's highlight (com.github.mikephil.charting, not served by the
// registries here), under the short name the app's callers use: the touched entry's x (a) and
// y (b) values and the index of its data set.
package a2;

public class d_2 {
    public final float a;
    public final float b;
    public final int dataSetIndex;

    public d_2(float x, float y, int dataSetIndex) {
        this.a = x;
        this.b = y;
        this.dataSetIndex = dataSetIndex;
    }
}
