// Stand-in for MPAndroidChart's point (com.github.mikephil.charting, not served by the registries
// here), under the short name the app's callers use: an x, y offset in pixels.
package g2;

public class e {
    public final float x;
    public final float y;

    public e(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
