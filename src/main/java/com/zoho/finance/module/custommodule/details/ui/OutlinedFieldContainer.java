/*
 * Composable body that draws the container of an outlined text field with a given shape and
 * interaction source. The field is enabled and not in error, and the border thickness comes from
 * the 1dp dimension resource.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedFieldContainer implements Function2 {
    /**
     * Shared with the text field, so the container reacts to the same focus and press events.
     */
    public final MutableInteractionSource interactionSource;

    public final RoundedCornerShape shape;

    public OutlinedFieldContainer(MutableInteractionSource mutableInteractionSource, RoundedCornerShape roundedCornerShape) {
        this.interactionSource = mutableInteractionSource;
        this.shape = roundedCornerShape;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();

        // Unchanged flags on a composer that allows skipping keep the previous container.
        if((i & 11) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        }
        else {
            OutlinedTextFieldDefaults value = OutlinedTextFieldDefaults.INSTANCE;
            // The same 1dp resource is used for the focused and the unfocused border thickness, so
            // the border width stays the same when focus changes.
            value.Container_4EFweAY(
                    true,
                    false,
                    interactionSource,
                    null,
                    null,
                    shape,
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_1dp, it, 0),
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_1dp, it, 0),
                    it,
                    100663734,
                    24
            );
        }
        return Unit.INSTANCE;
    }
}
