/*
 * Empty abstract Hilt module installed in the ViewModel component, declaring no bindings.
 */
package di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@StabilityInferred(parameters = 1)
@InstallIn({ViewModelComponent.class})
public abstract class ViewModelModule {}
