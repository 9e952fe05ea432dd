/*
 * Empty entry point installed in the fragment component for ContactAddressBS; onAttach casts the
 * generated component to it.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ContactAddressBS.class)
public interface ContactAddressBSEntryPoint {
}
