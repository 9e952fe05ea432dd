package com.zoho.invoice.ui.voiceInput

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Lets code outside Hilt injection reach the voice-input feature manager of the singleton graph. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface VoiceInputEntryPoint {
    fun voiceInputService(): VoicePoweredFeatureManager
}
