/*
 * An empty Dagger module installed in Hilt's SingletonComponent; it contributes no bindings.
 */
package di.singleton2;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@StabilityInferred(parameters = 1)
public final class SingletonModule {
}
