/*
 * Builder for a view-level component: view() must receive a non-null View before build, which
 * returns a new ViewComponentImpl.
 */
package adapters;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    public View view;

    @Override // dagger.hilt.android.internal.builders.ViewComponentBuilder
    public final ViewComponentBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override // dagger.hilt.android.internal.builders.ViewComponentBuilder
    public final ViewComponent build() {
        // Throws IllegalStateException when view() was never called before build.
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ViewComponentImpl();
    }
}
