/*
 * Declares a Dagger module installed in Hilt's activity-retained component; it has no methods, so
 * it contributes no bindings.
 */
package com.zoho.invoice.settings.subscription2.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class SubscriptionActivityRetainedModule {
}
