/*
 * Replays a call to VoiceListeningIndicatorKt.show with the modifier, stroke width, two colors,
 * corner radius and enabled flag captured at construction. The composer can then restart that call
 * by itself. The flags passed in are ignored in favor of the captured ones.
 */
package com.zoho.invoice.ui.voiceInput.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedComponentComposable implements Function2 {
    /**
     * Flags of the original call, reused so a restart reports the same parameter state.
     */
    public final int changedFlags;
    public final float cornerRadius;
    public final boolean enabled;
    public final Modifier modifier;
    public final long primaryColor;
    public final long secondaryColor;
    public final float strokeWidth;

    public ThemedComponentComposable(Modifier modifier, float strokeWidth, long primaryColor, long secondaryColor,
            float cornerRadius, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.cornerRadius = cornerRadius;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set on the captured flags and passed through updateChangedFlags before show
        // runs.
        VoiceListeningIndicatorKt.show(this.modifier, this.strokeWidth, this.primaryColor, this.secondaryColor,
                this.cornerRadius, this.enabled, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
