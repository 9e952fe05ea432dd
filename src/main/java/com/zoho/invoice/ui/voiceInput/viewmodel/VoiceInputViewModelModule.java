package com.zoho.invoice.ui.voiceInput.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Hilt module scoped to the ViewModel component, listed in the adapters component; it declares no bindings.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class VoiceInputViewModelModule {
}
