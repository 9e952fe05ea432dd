/*
 * Hilt module in the ViewModel component, marked for Compose stability inference, that declares no
 * bindings.
 */
package di.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@StabilityInferred(parameters = 1)
@InstallIn(ViewModelComponent.class)
public final class ViewModelModule {
}
