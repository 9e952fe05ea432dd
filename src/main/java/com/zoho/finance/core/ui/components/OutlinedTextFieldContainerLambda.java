/*
 * Draws an outlined text field container by forwarding the captured enabled flag, error flag,
 * interaction source, colors and shape to OutlinedTextFieldJvm.Container. It also passes two
 * border thicknesses that it resolves at composition time, and it skips when the changed flags
 * pass the mask test and the composer allows it.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldContainerLambda implements Function2 {
    /**
     * enabled and isError are forwarded unchanged and no logic is applied to them here, so any
     * change to how disabled or error states look belongs in Container.
     */
    public final boolean enabled;
    public final boolean isError;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    public final Shape shape;

    public OutlinedTextFieldContainerLambda(boolean enabled, boolean isError, MutableInteractionSource interactionSource, TextFieldColors colors, Shape shape) {
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean enabled = this.enabled;
            boolean isError = this.isError;
            MutableInteractionSource mutableInteractionSource = this.interactionSource;
            TextFieldColors textFieldColors = this.colors;
            Shape shape = this.shape;
            // Focused border thickness comes from resources, unfocused keeps the Material default
            float dimensionResource = PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_1_5dp, composer, 0);
            float unfocusedBorderThickness = OutlinedTextFieldJvm.unfocusedBorderThickness();
            OutlinedTextFieldJvm.Container(enabled, isError, mutableInteractionSource, null, textFieldColors, shape, dimensionResource, unfocusedBorderThickness, composer, 100663680, 8);
        }
        return Unit.INSTANCE;
    }
}
