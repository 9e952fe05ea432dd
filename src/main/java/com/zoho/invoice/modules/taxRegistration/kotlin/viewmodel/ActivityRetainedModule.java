/*
 * An empty Hilt module installed in the activity-retained component; it declares no bindings.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class ActivityRetainedModule {
}
