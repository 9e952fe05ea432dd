/*
 * Positions a tab indicator drawable while it slides between two tab views. For a progress offset
 * it takes each view's bounds and eases the left and right edges with separate sine and cosine
 * curves, so one edge runs ahead of the other. It then sets the drawable's horizontal bounds
 * between the two views and keeps its current top and bottom.
 */
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import animation.AnimationHelper;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator extends com.google.android.material.tabs.a_2 {
    @Override
    public final void b(TabLayout tabLayout, View view, View view2, float offset, @NonNull Drawable drawable) {
        RectF startBounds = com.google.android.material.tabs.a_2.a(tabLayout, view);
        RectF endBounds = com.google.android.material.tabs.a_2.a(tabLayout, view2);
        float leftFraction;
        float rightFraction;
        // The leading edge moves slowly first, the trailing edge catches up, giving a stretch effect.
        if (startBounds.left < endBounds.left) {
            // Example at offset 0.5 moving right: the left fraction is 1 - cos(π/4) ≈ 0.293 and
            // the right fraction is sin(π/4) ≈ 0.707; both reach 1 at offset 1.
            leftFraction = (float) (1.0d - Math.cos((offset * 3.141592653589793d) / 2.0d));
            rightFraction = (float) Math.sin((offset * 3.141592653589793d) / 2.0d);
        } else {
            leftFraction = (float) Math.sin((offset * 3.141592653589793d) / 2.0d);
            rightFraction = (float) (1.0d - Math.cos((offset * 3.141592653589793d) / 2.0d));
        }
        int startLeft = (int) startBounds.left;
        int endLeft = (int) endBounds.left;
        LinearInterpolator linearInterpolator = AnimationHelper.LINEAR_INTERPOLATOR;
        int startRight = (int) startBounds.right;
        // Edges are truncated to int before interpolating, then rounded: with start left 100, end
        // left 300 and fraction 0.293, the left edge lands at 100 + round(58.6) = 159.
        drawable.setBounds(Math.round(leftFraction * (endLeft - startLeft)) + startLeft, drawable.getBounds().top, Math.round(rightFraction * ((int) endBounds.right - startRight)) + startRight, drawable.getBounds().bottom);
    }
}
