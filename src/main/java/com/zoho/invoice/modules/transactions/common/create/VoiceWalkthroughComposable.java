/*
 * Compose content that shows the voice feature walkthrough bottom sheet only while the fragment's
 * isSubmitting value is true. It passes the sheet the fragment's voice feature manager and two
 * callback objects built around the fragment.
 */
package com.zoho.invoice.modules.transactions.common.create;

import androidx.compose.material3.j4_2;
import androidx.compose.runtime.Composer;

import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager;
import com.zoho.invoice.ui.voiceInput.components.settings.VoiceFeatureWalkthroughBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoiceWalkthroughComposable implements Function2 {
    public final BaseTransactionsFragment fragment;

    public VoiceWalkthroughComposable(BaseTransactionsFragment baseTransactionsFragment) {
        this.fragment = baseTransactionsFragment;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            BaseTransactionsFragment baseTransactionsFragment = this.fragment;
            // When the value is false, nothing is emitted and the group is not skipped, so the
            // sheet is absent from this run.
            if (baseTransactionsFragment.isSubmitting.getValue().booleanValue()) {
                // The manager is read through getValue on the fragment's holder and cast to
                // VoicePoweredFeatureManager; any other type would throw ClassCastException here.
                VoiceFeatureWalkthroughBottomSheetKt.VoiceFeatureWalkthroughBottomSheet((VoicePoweredFeatureManager) baseTransactionsFragment.voicePoweredFeatureManager.getValue(), new j4_2(baseTransactionsFragment, 3), new coil.decode.b_2(baseTransactionsFragment, 4), null, composer, 8, 8);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
