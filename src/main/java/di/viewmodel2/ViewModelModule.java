/*
 * An empty Dagger module installed in Hilt's ViewModelComponent, so it adds no view-model-scoped
 * bindings.
 */
package di.viewmodel2;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
@StabilityInferred(parameters = 1)
public final class ViewModelModule {
}
