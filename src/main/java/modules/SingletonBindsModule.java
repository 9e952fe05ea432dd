/*
 * Abstract Dagger module installed in Hilt's SingletonComponent; it declares no bindings, so it
 * contributes nothing.
 */
package modules;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
@StabilityInferred(parameters = 1)
public abstract class SingletonBindsModule {
}
