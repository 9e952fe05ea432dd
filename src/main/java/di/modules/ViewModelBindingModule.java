/*
 * Abstract Hilt module in the ViewModel component that declares no bindings.
 */
package di.modules;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewModelBindingModule {
}
