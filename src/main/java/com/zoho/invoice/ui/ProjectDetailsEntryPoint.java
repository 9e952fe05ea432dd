/*
 * Hilt entry point installed in the activity component for ProjectDetailsActivity.
 */
package com.zoho.invoice.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ProjectDetailsActivity.class)
@GeneratedEntryPoint
public interface ProjectDetailsEntryPoint {

    /**
     * Hilt-generated code calls this to inject dependencies into the project details activity.
     */
    public abstract void inject(ProjectDetailsActivity projectDetailsActivity);
}
