package di.screens;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Hilt module scoped to the activity-retained component, listed in the adapters component; it declares no bindings.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class ScreenViewModelModule {
}
