/*
 * Empty Dagger module installed in the activity-retained component; it declares no bindings.
 */
package com.zoho.invoice.settings.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class PreferencesActivityRetainedModule {
}
