/*
 * Draws a back button whose click runs a ToggleOrExitFunction0 built from showDialog and 1. The
 * function is created on first composition and reused afterwards, so a different showDialog passed
 * in later is not picked up by the button.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.foundation.text.input.internal.ToggleOrExitFunction0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.feedback.reject.BackButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleVisibilityContent implements Function2<Composer, Integer, Unit> {
    public final MutableState<Boolean> showDialog;

    public ToggleVisibilityContent(MutableState<Boolean> mutableState) {
        this.showDialog = mutableState;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num2) {
        // Masked flags of 2 with skipping allowed keep the earlier button; flags of 3 give 3 & 11
        // = 3 and redraw it.
        if ((num2 & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(785413648);
            Object state = composer.rememberedValue();
            if (state == Composer.Companion.getEmpty()) {
                state = (Function0)(new ToggleOrExitFunction0(this.showDialog, 1));
                composer.updateRememberedValue(state);
            }
            Function0 function = (Function0) state;
            composer.endReplaceGroup();
            BackButtonKt.BackButton(function, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
