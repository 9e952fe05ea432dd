/*
 * Hilt module installed in the ViewModel component; its body is empty, so it declares no bindings.
 */
package app.di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
@StabilityInferred(parameters = 1)
public final class ViewModelModule {
}
