/*
 * Empty Dagger Hilt module installed in the application-wide singleton component, contributing no
 * bindings.
 */
package di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@StabilityInferred(parameters = 1)
@InstallIn({SingletonComponent.class})
public final class SingletonModule {}
