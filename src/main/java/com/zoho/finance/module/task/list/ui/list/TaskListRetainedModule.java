/*
 * Declares an empty Hilt module installed in the activity-retained component, adding no bindings.
 */
package com.zoho.finance.module.task.list.ui.list;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class TaskListRetainedModule {
}
