/*
 * Empty Dagger module installed in Hilt's singleton component; it contributes no bindings.
 */
package app.di.singleton2;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@StabilityInferred(parameters = 1)
@Module
@InstallIn({SingletonComponent.class})
public final class SingletonBindingsModule {
}
