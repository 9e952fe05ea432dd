/*
 * Compose content that shows the voice feature walkthrough bottom sheet while the fragment's
 * showVoiceWalkthrough value is true and emits nothing otherwise. The sheet gets the fragment's
 * voice feature manager and three callback objects, each built around the fragment.
 */
package com.zoho.invoice.modules.common.list;

import androidx.compose.runtime.Composer;

import com.zoho.invoice.ui.voiceInput.components.settings.VoiceFeatureWalkthroughBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListWalkthroughContent implements Function2 {
    public final ListFragment fragment;

    public ListWalkthroughContent(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Same skip rule as the surrounding surface content: unchanged inputs on a skipping
        // composer go straight to skipToGroupEnd.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // When false, nothing is emitted, so on recomposition the sheet leaves the
            // composition.
            if (this.fragment.showVoiceWalkthrough.getValue().booleanValue()) {
                ListFragment listFragment = this.fragment;
                VoiceFeatureWalkthroughBottomSheetKt.VoiceFeatureWalkthroughBottomSheet(listFragment.getVoiceFeatureManager(), new com.stripe.android.stripe3ds2.views.m(listFragment, 2), new coil3.n_2(listFragment, 2), new androidx.compose.foundation.gestures.SearchSubmitAction(listFragment, 3), composer, 8, 0);
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
