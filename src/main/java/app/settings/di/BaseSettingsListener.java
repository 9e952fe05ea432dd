/*
 * Runs Hilt's one-time injection for the settings activity when a context becomes available. The
 * activity's injected flag is checked and set before anything else, so only the first callback
 * reaches the component. That component comes from the activity's generatedComponent() and is cast
 * to BaseSettingsComponent.
 */
package app.settings.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.settings.BaseSettingsActivity;
import com.zoho.invoice.settings.Hilt_BaseSettingsActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class BaseSettingsListener implements OnContextAvailableListener {

    public final Hilt_BaseSettingsActivity activity;

    public BaseSettingsListener(Hilt_BaseSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            // generatedComponent() must return an object that implements BaseSettingsComponent, or
            // this cast throws ClassCastException.
            BaseSettingsComponent component = (BaseSettingsComponent) activity.generatedComponent();
            BaseSettingsActivity injectedActivity = (BaseSettingsActivity) UnsafeCasts.unsafeCast(this.activity);
            // The entry point declares no members to inject.
            component.getClass();
        }
    }
}
