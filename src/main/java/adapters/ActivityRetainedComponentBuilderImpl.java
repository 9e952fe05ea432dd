/*
 * Builds the activity-retained component in two steps. First savedStateHandleHolder must be called
 * with a non-null holder, then build constructs the component from the application component.
 */
package adapters;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
  public final AppComponent2 applicationComponent;

  /**
   * Null until savedStateHandleHolder is called; build checks it.
   */
  public SavedStateHandleHolder stateHandleHolder;

  public ActivityRetainedComponentBuilderImpl(AppComponent2 applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  @Override
  public final ActivityRetainedComponentBuilder savedStateHandleHolder(
      SavedStateHandleHolder savedStateHandleHolder) {
    // Null is rejected here at once with a NullPointerException rather than later in build.
    this.stateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public final ActivityRetainedComponent build() {
    // Throws IllegalStateException if the holder was never set.
    Preconditions.checkBuilderRequirement(stateHandleHolder, SavedStateHandleHolder.class);
    return new ActivityRetainedComponentImpl(applicationComponent);
  }
}
