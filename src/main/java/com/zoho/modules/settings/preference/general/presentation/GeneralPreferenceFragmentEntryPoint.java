/*
 * Empty marker interface installed by Hilt in the fragment component. The fragment base casts its
 * generated component to this type during injection, and the interface declares no accessors.
 */
package com.zoho.modules.settings.preference.general.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = GeneralPreferenceFragment.class)
@GeneratedEntryPoint
public interface GeneralPreferenceFragmentEntryPoint {
}
