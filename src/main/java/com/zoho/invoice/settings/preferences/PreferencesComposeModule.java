/*
 * Empty Dagger module installed in the view-model component, declaring no bindings, with a Compose
 * stability marker.
 */
package com.zoho.invoice.settings.preferences;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@StabilityInferred(parameters = 1)
@InstallIn({ViewModelComponent.class})
public final class PreferencesComposeModule {
}
