/*
 * Replays CustomFabKt.extendedFab with every argument captured at construction, so the extended
 * floating action button can be drawn again from just a composer. The flags passed on come from
 * the captured changedFlags with the lowest bit set, run through updateChangedFlags.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatingActionButtonLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Shape shape;
    public final boolean enabled;
    public final FloatingActionButtonElevation elevation;
    public final int containerColorIndex;
    public final long containerColor;
    public final Function0 onFABButtonClick;
    /**
     * Flags of the original extendedFab call, used as the base for the flags each replay passes
     * on.
     */
    public final int changedFlags;

    public FloatingActionButtonLambda(Modifier modifier, String text, Shape shape, boolean enabled, FloatingActionButtonElevation elevation, int containerColorIndex, long containerColor, Function0 onFABButtonClick, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.shape = shape;
        this.enabled = enabled;
        this.elevation = elevation;
        this.containerColorIndex = containerColorIndex;
        this.containerColor = containerColor;
        this.onFABButtonClick = onFABButtonClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // The text and the click handler are copied to locals so the same references go through
        // the null checks and into extendedFab.
        String text = this.text;
        Function0 onClick = this.onFABButtonClick;
        // Null checks on the captured arguments
        androidx.compose.foundation.b0_2.b(changed, text, "$text", onClick, "$onFABButtonClick");
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CustomFabKt.extendedFab(this.modifier, text, this.shape, this.enabled, this.elevation, this.containerColorIndex, this.containerColor, onClick, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
