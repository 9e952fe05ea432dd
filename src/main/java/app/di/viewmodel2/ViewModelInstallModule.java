/*
 * Empty abstract Dagger module installed in ViewModelComponent; as shown, it declares no bindings.
 */
package app.di.viewmodel2;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@StabilityInferred(parameters = 1)
@InstallIn({ViewModelComponent.class})
public abstract class ViewModelInstallModule {
}
