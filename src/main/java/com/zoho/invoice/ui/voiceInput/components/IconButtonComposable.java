/*
 * Replays a call to IconButtonKt.show with the drawable, content description and click callback
 * captured at construction. This lets the composer restart that call on its own during
 * recomposition.
 */
package com.zoho.invoice.ui.voiceInput.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonComposable implements Function2 {
    public final int changedFlags;
    public final String contentDescription;
    public final int drawableRes;
    public final Function0 onClick;

    /**
     * changedFlags holds the flags of the original call, so a replay reports the same parameter
     * state.
     */
    public IconButtonComposable(int drawableRes, String contentDescription, Function0 onClick, int changedFlags) {
        this.drawableRes = drawableRes;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set on the captured flags before updateChangedFlags, so every replay passes the
        // same adjusted flags to show.
        IconButtonKt.show(this.drawableRes, this.contentDescription, this.onClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
