package com.zoho.invoice.modules.mainNavigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-scoped entry point tied to MainNavigationActivity; it exposes no injection method, since
 * the activity takes its view models from the Hilt view-model factory.
 */
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MainNavigationActivity.class)
public interface MainNavigationEntryPoint {
}
