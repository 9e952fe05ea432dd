/*
 * Lightens surface-coloured backgrounds according to elevation. The constructor reads the theme
 * attributes and display density once. applyElevationOverlay blends the overlay colour over the
 * surface by an elevation-derived fraction, optionally adds a faint accent layer, and returns any
 * non-surface colour unchanged.
 */
package app.ui.elevation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.zoho.zsm.R;

import k3.a_2;
import theme.ThemeAttributes;

public final class ElevationOverlayProvider {
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final int accentColor;
    public final float displayDensity;
    /**
     * 5.1 rounds to 5 out of 255, so the accent layer is about 2% opaque.
     */
    public static final int elevationAlpha = (int) Math.round(5.1000000000000005d);

    public ElevationOverlayProvider(@NonNull Context context) {
        // If the attribute is absent or not a boolean, the overlay stays disabled.
        TypedValue value = ThemeAttributes.resolve(R.attr.elevationOverlayEnabled, context);
        // 18 is the boolean value type
        this.overlayEnabled = (value == null || value.type != 18) ? false : value.data != 0;
        this.overlayColor = a_2.c(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = a_2.c(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = a_2.c(context, R.attr.colorSurface, 0);
        // Density turns pixel elevation into dp when the alpha fraction is computed.
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    private float calculateOverlayAlphaFraction(float elevation) {
        // Zero or negative elevation, or a zero density that would break the division, yields no
        // overlay.
        if (this.displayDensity <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        // Example: elevation 8 at density 2 gives 4 dp; log1p(4)≈1.609, times 4.5 is 7.24, plus 2
        // is 9.24, so the fraction is ≈0.092; the result is capped at 1.
        return Math.min(((((float) Math.log1p(elevation / this.displayDensity)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
    }

    @ColorInt
    public final int applyElevationOverlay(float elevation, @ColorInt int color) {
        int alpha;
        if (this.overlayEnabled) {
            int alphaComponent = ColorUtils.setAlphaComponent(color, 255);
            int themeSurfaceColor = this.surfaceColor;
            // RGB is compared with alpha forced opaque, so a translucent surface colour still
            // matches.
            if (alphaComponent == themeSurfaceColor) {
                float calculateOverlayAlphaFraction = calculateOverlayAlphaFraction(elevation);
                int originalAlpha = Color.alpha(color);
                int layeredColor = a_2.d(calculateOverlayAlphaFraction, ColorUtils.setAlphaComponent(color, 255), this.overlayColor);
                // The accent layer is added only when some overlay applies and an accent colour is
                // configured, where 0 means unset.
                if (calculateOverlayAlphaFraction > 0.0f && (alpha = this.accentColor) != 0) {
                    layeredColor = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(alpha, elevationAlpha), layeredColor);
                }
                // Restores the caller's alpha so translucent surfaces stay translucent.
                return ColorUtils.setAlphaComponent(layeredColor, originalAlpha);
            }
        }
        return color;
    }
}
