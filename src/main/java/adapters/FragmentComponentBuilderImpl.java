/*
 * Builds a fragment component in two steps. The fragment method must first receive a non-null
 * fragment, then build creates an AppFragmentInjector over the application, retained and activity
 * components given to the constructor.
 */
package adapters;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
  public final AppComponent2 applicationComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponentImpl;

  /**
   * Null until fragment is called; build throws IllegalStateException if it is still null.
   */
  public Fragment fragment;

  public FragmentComponentBuilderImpl(AppComponent2 applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponentImpl) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public final FragmentComponentBuilder fragment(Fragment fragment) {
    // Null is rejected here with a NullPointerException.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public final FragmentComponent build() {
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new AppFragmentInjector(applicationComponent, activityRetainedComponent, activityComponentImpl);
  }
}
