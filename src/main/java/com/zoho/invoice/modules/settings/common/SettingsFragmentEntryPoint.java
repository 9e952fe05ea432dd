package com.zoho.invoice.modules.settings.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point into the fragment component; it declares its inject method.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SettingsFragmentEntryPoint {
    void inject(SettingsFragment settingsFragment);
}
