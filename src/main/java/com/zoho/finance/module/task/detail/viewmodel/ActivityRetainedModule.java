/*
 * Empty Dagger Hilt module installed in the activity-retained component; it declares no bindings.
 */
package com.zoho.finance.module.task.detail.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class ActivityRetainedModule {
}
