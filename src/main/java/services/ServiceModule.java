package services;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Hilt module for the ViewModel component with no bindings declared here.
 */
@Module
@InstallIn({ViewModelComponent.class})
public final class ServiceModule {
}
