/*
 * Declares an empty Hilt module installed in the activity-retained component, so it adds no
 * bindings there.
 */
package com.zoho.finance.module.custommodule.details.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityRetainedModule {
}
