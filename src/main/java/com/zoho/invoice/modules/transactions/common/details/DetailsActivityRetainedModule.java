package com.zoho.invoice.modules.transactions.common.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Empty Dagger module installed in the Hilt activity-retained component; it adds no bindings.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class DetailsActivityRetainedModule {
}
