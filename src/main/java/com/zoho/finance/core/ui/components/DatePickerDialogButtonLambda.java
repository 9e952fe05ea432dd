/*
 * Renders a TextButton with OkButton content built from the captured Context. Its click action is
 * a ConfirmDatePickerAction built from onDateSelected, the DatePickerState and onDismiss. That
 * action is kept in the composer's remembered slot and reused until one of those three inputs
 * changes.
 */
package com.zoho.finance.core.ui.components;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DatePickerDialogButtonLambda implements Function2 {
    public final Function1<Long, Unit> onDateSelected;
    public final DatePickerState state;
    public final Function0<Unit> onDismiss;
    public final Context context;

    public DatePickerDialogButtonLambda(Function1<? super Long, Unit> onDateSelected, DatePickerState state, Function0<Unit> onDismiss, Context context) {
        this.onDateSelected = (Function1<Long, Unit>) onDateSelected;
        this.state = state;
        this.onDismiss = onDismiss;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The replace group brackets the remembered slot, so the lookup below reads the value
            // this call site stored on its previous pass.
            composer.startReplaceGroup(1920082666);
            // Bitwise or is used rather than ||, so all three changed calls run and the composer
            // records every current value; short-circuiting would leave the later values
            // unrecorded once the first one differs.
            boolean changed = composer.changed(this.onDateSelected) | composer.changed(this.state) | composer.changed(this.onDismiss);
            Function1<Long, Unit> onDateSelected = this.onDateSelected;
            DatePickerState datePickerState = this.state;
            Function0<Unit> onDismiss = this.onDismiss;
            Object rememberedValue = composer.rememberedValue();
            // A new action is built on first composition, while the slot is still empty, or when
            // any input differs. For example, a recomposition passing a fresh onDismiss lambda
            // replaces the action, while equal inputs keep the old one.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ConfirmDatePickerAction(onDateSelected, datePickerState, onDismiss);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1157995650, true, new OkButton(this.context), composer, 54), composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
