/*
 * Empty Hilt entry point in the fragment component, tied to StateListBottomSheet; the base class
 * casts its component to this type on attach.
 */
package com.zoho.invoice.modules.states.java.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = StateListBottomSheet.class)
@GeneratedEntryPoint
public interface StateListBottomSheetEntryPoint {
}
