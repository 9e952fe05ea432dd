/*
 * Empty Dagger module installed in Hilt's ViewModelComponent; it declares no bindings and
 * contributes nothing to that graph.
 */
package providers;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn({ViewModelComponent.class})
@StabilityInferred(parameters = 1)
public final class ViewModelProvidesModule {
}
