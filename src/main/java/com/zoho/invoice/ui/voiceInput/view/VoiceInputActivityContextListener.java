/*
 * Injects the Hilt activity's members the first time its context becomes available.
 */
package com.zoho.invoice.ui.voiceInput.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class VoiceInputActivityContextListener implements OnContextAvailableListener {
    public final Hilt_VoiceInputActivity activity;

    public VoiceInputActivityContextListener(Hilt_VoiceInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_VoiceInputActivity hiltActivity = activity;
        // The flag is set before inject runs, so an inject that fails or re-enters is not
        // attempted twice on the same activity.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // Inject only on the first call.
            ((VoiceInputActivityInjector) hiltActivity.generatedComponent())
                    .inject((VoiceInputActivity) UnsafeCasts.unsafeCast(hiltActivity));
        }
    }
}
