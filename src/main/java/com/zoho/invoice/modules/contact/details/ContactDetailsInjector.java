/*
 * Hilt entry point in the fragment component. Its one method injects a ContactDetailsFragment and
 * is called by ContactDetailsFragmentBase on first attach.
 */
package com.zoho.invoice.modules.contact.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ContactDetailsFragment.class
)
@GeneratedEntryPoint
public interface ContactDetailsInjector {
  void injectContactDetails(ContactDetailsFragment contactDetailsFragment);
}
