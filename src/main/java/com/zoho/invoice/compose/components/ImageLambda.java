/*
 * Function2 that, given a Composer, calls IconComponentsKt.ResourceImage with a drawable resource
 * id, modifier, content scale and color filter it captured. The changed flags get bit 0 set and
 * pass through updateChangedFlags. The default flags pass unchanged, so ResourceImage can tell
 * which of its optional parameters take their defaults.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLambda implements Function2 {
    public final int imageRes;
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final ColorFilter colorFilter;
    public final int changedFlags;
    public final int defaultFlags;

    public ImageLambda(int imageRes, Modifier modifier, ContentScale contentScale, ColorFilter colorFilter, int changedFlags, int defaultFlags) {
        this.imageRes = imageRes;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.colorFilter = colorFilter;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second invoke argument is ignored; only the flags captured at construction reach
        // ResourceImage.
        IconComponentsKt.ResourceImage(this.imageRes, this.modifier, this.contentScale, this.colorFilter, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
