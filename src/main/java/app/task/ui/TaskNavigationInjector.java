/*
 * Runs Hilt's one-time injection for the task navigation activity when a context becomes
 * available. The activity's injected flag is checked and set first, so only the first callback
 * reaches the component. That component comes from the activity's generatedComponent() and is cast
 * to TaskNavigationComponent.
 */
package app.task.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.finance.module.task.base.Hilt_TaskNavigationActivity;
import com.zoho.finance.module.task.base.TaskNavigationActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class TaskNavigationInjector implements OnContextAvailableListener {

    public final Hilt_TaskNavigationActivity activity;

    public TaskNavigationInjector(Hilt_TaskNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            // generatedComponent() must return an object that implements TaskNavigationComponent,
            // or this cast throws ClassCastException.
            TaskNavigationComponent component = (TaskNavigationComponent) activity.generatedComponent();
            TaskNavigationActivity injectedActivity = (TaskNavigationActivity) UnsafeCasts.unsafeCast(this.activity);
            // The entry point declares no members to inject.
            component.getClass();
        }
    }
}
