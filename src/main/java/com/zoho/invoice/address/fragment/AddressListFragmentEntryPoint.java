package com.zoho.invoice.address.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point into the fragment component; it declares no accessors.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AddressListFragmentEntryPoint {}
