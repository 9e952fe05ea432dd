/*
 * Hilt module installed in the activity-retained component that declares no bindings.
 */
package di.modules;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityRetainedModule {
}
