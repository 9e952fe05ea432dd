/*
 * Hilt module installed in the singleton component that declares no provider methods or bindings.
 */
package di.singleton;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public final class SingletonModule {
}
