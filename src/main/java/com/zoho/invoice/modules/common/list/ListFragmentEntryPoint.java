/*
 * Entry point installed in the fragment component; ListFragmentBase casts its generated component
 * to this type and calls inject once, on first attach, to fill ListFragment's injected members.
 */
package com.zoho.invoice.modules.common.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ListFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface ListFragmentEntryPoint {

  void inject(ListFragment ListFragment);
}
