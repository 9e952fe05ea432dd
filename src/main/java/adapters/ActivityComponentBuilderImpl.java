/*
 * Builds an activity-level Hilt component from the singleton and retained parent components. Call
 * activity() before build(). The activity is only checked for presence; the new component receives
 * just the two parent components.
 */
package adapters;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public Activity activity;
    public final AppComponent2 singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ActivityComponentBuilderImpl(AppComponent2 appComponent2, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = appComponent2;
        this.retainedComponent = activityRetainedComponentImpl;
    }

    @Override // dagger.hilt.android.internal.builders.ActivityComponentBuilder
    public final ActivityComponentBuilder activity(Activity activity) {
        // A null activity throws NullPointerException here, so the problem shows up at the call
        // site rather than at build time.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override // dagger.hilt.android.internal.builders.ActivityComponentBuilder
    public final ActivityComponent build() {
        // Throws IllegalStateException if activity() was never called.
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new ActivityComponentImpl(this.singletonComponent, this.retainedComponent);
    }
}
