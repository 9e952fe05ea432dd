/*
 * Builds the view-model component that Hilt creates for each view model. A caller sets the
 * SavedStateHandle and the ViewModelLifecycle, then calls build. build returns a
 * HiltViewModelFactory2 wired to the app-wide component, the activity-retained component and the
 * handle. Both setters reject null and build rejects a missing value, so the setters may run in
 * either order but both must come before build.
 */
package adapters;

import androidx.lifecycle.SavedStateHandle;

import api.ApiModule;
import datasources.DataSourceModule;
import repositories.RepositoryModule;
import services.ServiceModule;
import stores.StoreModule;
import usecases.UseCaseModule;
import misc.MiscViewModelModule;
import providers.ViewModelProvidesModule;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    /**
     * Parents are fixed at construction and passed unchanged to each component this builder makes.
     */
    public final AppComponent2 applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Set by the setters and null until then, which build treats as missing.
     */
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(AppComponent2 appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.applicationComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
        return this;
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public final ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        // Each build gets new module instances, so module objects are never shared between two
        // view-model components.
        return new HiltViewModelFactory2(this.applicationComponent, this.activityRetainedComponent, new RepositoryModule(), new ServiceModule(), new UseCaseModule(), new ViewModelProvidesModule(), new MiscViewModelModule(), new DataSourceModule(), new ApiModule(), new StoreModule(), this.savedStateHandle);
    }
}
