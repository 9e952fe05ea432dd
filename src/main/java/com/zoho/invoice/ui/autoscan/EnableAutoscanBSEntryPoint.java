/*
 * Empty Hilt entry point installed in the fragment component; the enable-autoscan bottom sheet's
 * Hilt base casts its component to this type on first attach.
 */
package com.zoho.invoice.ui.autoscan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = EnableAutoscanBS.class)
@GeneratedEntryPoint
public interface EnableAutoscanBSEntryPoint {
}
