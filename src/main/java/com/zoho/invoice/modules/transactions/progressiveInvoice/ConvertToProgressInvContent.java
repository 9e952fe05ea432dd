/*
 * Composable content that renders the fragment's option list with the captured options, texts and
 * action callback, plus a dismiss handler built over the visibility state. The handler is created
 * on the first composition, stored in the composer's slot, and reused on every later
 * recomposition.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConvertToProgressInvContent implements Function2 {
    public final ConvertToProgressInvFragment fragment;
    public final List<String> options;
    public final Function1<ProgressiveInvoiceAction, Unit> onAction;
    public final String primaryText;
    public final String secondaryText;
    public final MutableState<Boolean> visibleState;

    public ConvertToProgressInvContent(ConvertToProgressInvFragment convertToProgressInvFragment, List<String> list, String str, String str2, Function1<? super ProgressiveInvoiceAction, Unit> function1, MutableState<Boolean> mutableState) {
        this.fragment = convertToProgressInvFragment;
        this.options = list;
        this.primaryText = str;
        this.secondaryText = str2;
        this.onAction = (Function1<ProgressiveInvoiceAction, Unit>) function1;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as the other content lambdas: skip only when the changed bits masked by
        // 11 equal 2 and the composer allows skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The replace group gives the remembered value a stable slot; every start must be
            // matched by the end below.
            composer.startReplaceGroup(-100206036);
            Object rememberedValue = composer.rememberedValue();
            // The Empty sentinel means nothing is stored yet, so the action is built and saved.
            // After that the stored action, with the visibleState it was first built with, is
            // returned.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new com.zoho.finance.module.task.transactiontasks.ui.TaskMenuStateAction(this.visibleState, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // The remembered value is cast to Function0 and passed to OptionList as its dismiss
            // argument.
            this.fragment.OptionList(this.options, this.primaryText, this.secondaryText, this.onAction, (Function0) rememberedValue, composer, 286720);
        }
        return Unit.INSTANCE;
    }
}
