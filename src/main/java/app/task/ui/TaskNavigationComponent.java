/*
 * Hilt entry-point interface for TaskNavigationActivity, installed in ActivityComponent; it
 * declares no methods, so it exposes no bindings.
 */
package app.task.ui;

import com.zoho.finance.module.task.base.TaskNavigationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = TaskNavigationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TaskNavigationComponent {
}
