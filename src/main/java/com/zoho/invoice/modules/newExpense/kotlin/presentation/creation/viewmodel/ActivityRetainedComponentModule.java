/*
 * Empty Dagger module installed in the activity-retained component; it contributes no bindings.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityRetainedComponentModule {
}
