/*
 * An empty Dagger module installed in Hilt's singleton component, contributing no bindings; it
 * lives in a different package from module.SingletonHiltModule.
 */
package singleton;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@StabilityInferred(parameters = 1)
@InstallIn({SingletonComponent.class})
public final class SingletonHiltModule {
}
