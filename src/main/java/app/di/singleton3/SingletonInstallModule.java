/*
 * Empty final Dagger module installed in SingletonComponent; as shown, it provides nothing.
 */
package app.di.singleton3;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@StabilityInferred(parameters = 1)
@InstallIn({SingletonComponent.class})
public final class SingletonInstallModule {
}
