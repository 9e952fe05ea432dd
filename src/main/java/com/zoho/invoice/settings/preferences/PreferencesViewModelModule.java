/*
 * Abstract Dagger module in the view-model component that declares no bindings.
 */
package com.zoho.invoice.settings.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class PreferencesViewModelModule {
}
