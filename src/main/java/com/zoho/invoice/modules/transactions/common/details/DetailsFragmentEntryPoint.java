/*
 * Hilt entry point installed in the fragment component; DetailsFragmentHiltBase casts its
 * generated component to this interface and calls inject on attach.
 */
package com.zoho.invoice.modules.transactions.common.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DetailsFragmentEntryPoint {
  void inject(DetailsFragment detailsFragment);
}
