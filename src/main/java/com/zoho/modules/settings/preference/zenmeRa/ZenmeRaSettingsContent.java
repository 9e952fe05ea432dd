/*
 * Root Compose content for the settings activity that shows the screen composable with a back
 * action bound to the activity. The action is remembered, so one instance is reused across
 * recompositions until the activity reference changes.
 */
package com.zoho.modules.settings.preference.zenmeRa;

import androidx.compose.material.BackNavigationAction;
import androidx.compose.runtime.Composer;

import com.zoho.modules.settings.preference.zenmeRa.ui.ZenmeRaScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZenmeRaSettingsContent implements Function2 {
    public final ZenmeRaSettingsActivity activity;

    public ZenmeRaSettingsContent(ZenmeRaSettingsActivity zenmeRaSettingsActivity) {
        this.activity = zenmeRaSettingsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1798776876);
            ZenmeRaSettingsActivity zenmeRaSettingsActivity = this.activity;
            boolean changed = composer.changed(zenmeRaSettingsActivity);
            Object rememberedValue = composer.rememberedValue();
            // A new action is built only when the activity changed or the slot is empty on first
            // composition; otherwise the stored one is reused, so the screen does not receive a
            // new lambda on each pass.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new BackNavigationAction(zenmeRaSettingsActivity, 3);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // The remembered action is the screen's back callback.
            ZenmeRaScreenKt.zenmeRaScreen(null, function, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
