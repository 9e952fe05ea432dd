/*
 * Empty Dagger module for the activity-retained component; it declares no provider methods or
 * bindings.
 */
package com.zoho.invoice.modules.settings.templates.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@InstallIn({ActivityRetainedComponent.class})
@dagger.Module
public final class TemplateActivityRetainedProvisionModule {
}
