/*
 * Hilt entry point on the activity component through which a VoiceInputActivity receives its
 * members.
 */
package com.zoho.invoice.ui.voiceInput.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VoiceInputActivity.class)
@GeneratedEntryPoint
@InstallIn(value = ActivityComponent.class)
public interface VoiceInputActivityInjector {
    /**
     * Called by the context listener at most once per activity instance.
     */
    void inject(VoiceInputActivity voiceInputActivity);
}
