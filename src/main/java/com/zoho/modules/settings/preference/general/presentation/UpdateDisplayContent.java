/*
 * Root Compose content for the general preferences fragment. Unless recomposition can be skipped,
 * it builds a GeneralPreferenceScreen from the fragment's view model and renders it with a back
 * action.
 */
package com.zoho.modules.settings.preference.general.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateDisplayContent implements Function2 {
    public final GeneralPreferenceFragment fragment;

    public UpdateDisplayContent(GeneralPreferenceFragment generalPreferenceFragment) {
        this.fragment = generalPreferenceFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            GeneralPreferenceFragment generalPreferenceFragment = this.fragment;
            // A new screen wrapper is built on each recomposition around whatever getViewModel
            // returns. The back lambda calls the same fragment onBackPressed that
            // BackPressCallback calls, so on-screen back and system back take one path.
            new GeneralPreferenceScreen(generalPreferenceFragment.getViewModel()).content(() -> {
                generalPreferenceFragment.onBackPressed();
                return Unit.INSTANCE;
            }, composer, 4144);
        }
        return Unit.INSTANCE;
    }
}
