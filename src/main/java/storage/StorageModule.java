package storage;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt module for the singleton component with no bindings declared here.
 */
@Module
@InstallIn({SingletonComponent.class})
public final class StorageModule {
}
