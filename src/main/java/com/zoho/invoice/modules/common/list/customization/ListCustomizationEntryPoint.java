/*
 * Entry point for ListCustomizationFragment in the fragment component; it declares no inject
 * method, so ListCustomizationFragmentBase only casts the component to it and no members are
 * injected.
 */
package com.zoho.invoice.modules.common.list.customization;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ListCustomizationFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface ListCustomizationEntryPoint {

}
