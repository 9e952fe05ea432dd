/*
 * Compose content lambda for the contact preferences screen: it keeps one back-navigation callback
 * per activity in the composition and renders the contact preference route with it.
 */
package com.zoho.invoice.ui.preferences;

import androidx.compose.runtime.Composer;

import com.finance.attachments.ui.AttachmentActionLambda;
import com.zoho.modules.settings.preference.contacts.presentation.ContactPreferenceUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactPreferencesContent implements Function2 {
    public final ContactPreferencesActivity activity;

    public ContactPreferencesContent(ContactPreferencesActivity contactPreferencesActivity) {
        this.activity = contactPreferencesActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Same skip check as the other content lambdas: changedArg & 11 equal to 2 with a skipping
        // composer means nothing needs redrawing.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-429623643);
            ContactPreferencesActivity contactPreferencesActivity = this.activity;
            // The callback is rebuilt only when the activity differs from the last composition or
            // nothing is remembered yet; otherwise the stored Function0 is reused, so the route
            // gets the same instance across recompositions.
            boolean changed = composer.changed(contactPreferencesActivity);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new AttachmentActionLambda(contactPreferencesActivity, 4);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onBack = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // A null first argument with default mask 1 lets the route create its own view model.
            ContactPreferenceUiKt.ContactPreferenceRoute(null, onBack, composer, 0, 1);
        }
        return Unit.INSTANCE;
    }
}
