/*
 * Composable body that draws the container of a Material 3 outlined text field. The enabled state,
 * error state, interaction source, colours and shape all come from the fields captured when the
 * body is created, so the container matches the field that built it.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedFieldLambda implements Function2 {
    public final boolean $enabled;
    public final boolean $isError;
    public final MutableInteractionSource $interactionSource;
    public final Shape $shape;
    public final TextFieldColors $colors;

    public OutlinedFieldLambda(boolean enabled, boolean isError, MutableInteractionSource interactionSource, TextFieldColors colors, Shape shape) {
        this.$enabled = enabled;
        this.$isError = isError;
        this.$interactionSource = interactionSource;
        this.$colors = colors;
        this.$shape = shape;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Returns right after skipToGroupEnd, so neither the dimension resource nor the defaults
        // are read on a skip.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
        // The focused border thickness comes from the dp1 dimension resource, while the unfocused
        // thickness keeps the Material default read on the next line.
        float dimensionResource = PrimitiveResources_androidKt.dimensionResource(com.zoho.zsm.R.dimen.dp1, composer, 0);
        float unfocusedBorderThickness_D9Ej5fM = outlinedTextFieldDefaults.getUnfocusedBorderThickness_D9Ej5fM();
        // The fourth argument is passed as null, and the last two ints are passed through
        // unchanged.
        outlinedTextFieldDefaults.Container_4EFweAY(this.$enabled, this.$isError, this.$interactionSource, null, this.$colors, this.$shape, dimensionResource, unfocusedBorderThickness_D9Ej5fM, composer, 100663680, 8);
    }
}
