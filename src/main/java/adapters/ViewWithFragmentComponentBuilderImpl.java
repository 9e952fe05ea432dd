/*
 * Builder for a fragment-bound view component: view() must receive a non-null View before build,
 * which returns a new empty ViewWithFragmentComponentImpl. AppFragmentInjector hands out a fresh
 * builder per request.
 */
package adapters;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
    public View view;

    @Override // dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
    public final ViewWithFragmentComponentBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override // dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
    public final ViewWithFragmentComponent build() {
        // Throws IllegalStateException if view() was never called.
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ViewWithFragmentComponentImpl();
    }
}
