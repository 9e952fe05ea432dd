/*
 * Renders a TextButton with OkButton content from the captured Context. Its click action is a
 * DateRangeConfirmAction built from textFieldState, the DateRangePickerState and onDismiss. The
 * action lives in the composer's remembered slot and is rebuilt only when one of those three
 * values changes.
 */
package com.zoho.finance.core.ui.components;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DateRangePickerButtonLambda implements Function2 {
    /**
     * Callback taking a Pair of two Long values. In this class it is only handed to
     * DateRangeConfirmAction and never called directly.
     */
    public final Function1<? super kotlin.Pair<Long, Long>, Unit> textFieldState;
    public final DateRangePickerState state;
    public final Function0<Unit> onDismiss;
    public final Context context;

    public DateRangePickerButtonLambda(Function1<? super kotlin.Pair<Long, Long>, Unit> textFieldState, DateRangePickerState state, Function0 onDismiss, Context context) {
        this.textFieldState = textFieldState;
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
            composer.startReplaceGroup(-1178618210);
            // All three changed calls must run, hence the bitwise or, so each current value is
            // stored in the composer for the next comparison.
            boolean changed = composer.changed(this.textFieldState) | composer.changed(this.state) | composer.changed(this.onDismiss);
            Function1<? super kotlin.Pair<Long, Long>, Unit> textFieldState = this.textFieldState;
            DateRangePickerState dateRangePickerState = this.state;
            Function0<Unit> onDismiss = this.onDismiss;
            Object rememberedValue = composer.rememberedValue();
            // On first composition the slot is empty and an action is created. A later
            // recomposition that passes an equal state and equal callbacks reuses that action,
            // while a new DateRangePickerState forces a new one.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DateRangeConfirmAction(textFieldState, dateRangePickerState, onDismiss);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1266431285, true, new OkButton(this.context), composer, 54), composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
