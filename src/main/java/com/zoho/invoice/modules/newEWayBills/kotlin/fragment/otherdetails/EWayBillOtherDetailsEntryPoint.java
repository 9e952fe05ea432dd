package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point into the fragment component; it declares no accessors.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface EWayBillOtherDetailsEntryPoint {}
