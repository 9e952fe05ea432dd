/*
 * Empty Dagger Hilt module installed in the ViewModel component that declares no bindings at all.
 */
package app.di2;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@StabilityInferred(parameters = 1)
@InstallIn(ViewModelComponent.class)
public final class HiltViewModelModule {
}
