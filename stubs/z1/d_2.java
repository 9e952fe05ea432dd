// Stand-in for MPAndroidChart's default axis formatter (com.github.mikephil.charting, not served by
// the registries here), under the short name the app's callers use: the value rounded to a whole
// number.
package z1;

public class d_2 extends e {
    @Override
    public String a(float value) {
        return String.valueOf(Math.round(value));
    }
}
