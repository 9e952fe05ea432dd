/*
 * Empty Dagger module in the singleton component; it adds no bindings or providers.
 */
package adapters;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
@StabilityInferred(parameters = 1)
public abstract class SingletonModule {
}
