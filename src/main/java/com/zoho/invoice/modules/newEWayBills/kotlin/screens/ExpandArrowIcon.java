/*
 * Draws one icon whose vector resource follows the expanded state. Because the state is read
 * during composition, toggling it redraws the arrow.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Displays the up arrow while expanded and the down arrow otherwise.
 */
public final class ExpandArrowIcon implements Function2 {
    public final MutableState<Boolean> isExpanded;

    public ExpandArrowIcon(MutableState<Boolean> isExpanded) {
        this.isExpanded = isExpanded;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the masked flags equal 2 and the composer can skip, the icon drawn last time is
        // kept.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The content description is null. The default mask 12 is binary 1100, so the third
            // and fourth icon arguments fall back to their defaults.
            ComposeJvm.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion,
                    isExpanded.getValue().booleanValue() ? com.zoho.zsm.R.drawable.ic_new_up_arrow
                    : com.zoho.zsm.R.drawable.ic_new_down_arrow, composer, 8), null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
