/*
 * Composable content for the sender email preference activity. It remembers a
 * FinishPreferenceAction built from the activity and hands it to SenderEmailPreferenceNavigation
 * as that call's only non-default argument. The action is rebuilt only when the activity instance
 * changes, so recompositions pass the same callback object.
 */
package com.zoho.modules.settings.senderEmailPreference;

import androidx.compose.foundation.FinishPreferenceAction;
import androidx.compose.runtime.Composer;

import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceNavigationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SenderEmailPreferenceContent implements Function2<Composer, Integer, Unit> {
    public final SenderEmailPreferenceActivity activity;

    public SenderEmailPreferenceContent(SenderEmailPreferenceActivity senderEmailPreferenceActivity) {
        this.activity = senderEmailPreferenceActivity;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        if ((num.intValue() & 11) != 2 || !composer2.getSkipping()) {
            // startReplaceGroup and endReplaceGroup must pair. The remembered slot lives between
            // them, so its group key has to stay the same across compositions.
            composer2.startReplaceGroup(655650832);
            SenderEmailPreferenceActivity senderEmailPreferenceActivity = this.activity;
            boolean changed = composer2.changed(senderEmailPreferenceActivity);
            Object rememberedValue = composer2.rememberedValue();
            // The action is rebuilt either when the activity changed or when nothing is stored
            // yet. On first composition, rememberedValue returns the Empty sentinel.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FinishPreferenceAction(senderEmailPreferenceActivity, 1);
                composer2.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // The first two arguments are left null, and only the remembered action is supplied.
            SenderEmailPreferenceNavigationKt.SenderEmailPreferenceNavigation(null, null, (Function0) rememberedValue, composer2, 0, 3);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
