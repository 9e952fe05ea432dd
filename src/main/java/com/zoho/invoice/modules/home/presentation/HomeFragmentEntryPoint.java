package com.zoho.invoice.modules.home.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for HomeFragment; it exposes no members, so injection only resolves the
 * component.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = HomeFragment.class)
@GeneratedEntryPoint
public interface HomeFragmentEntryPoint {
}
